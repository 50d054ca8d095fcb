package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Map;

/**
 * Map helpers: show a map value in a text view, load a map value as an image.
 */
public final class MapValues {

    private MapValues() {
    }

    /** Sets the text of view to the value of key in map (the text "null" when there is none). */
    public static void setText(Map<?, ?> map, String key, TextView view) {
        // String.valueOf turns an absent key or a null value into the text "null".
        view.setText(String.valueOf(map.get(key)));
    }

    /** A Glide request for the value of key in map, as text. */
    public static RequestBuilder<Drawable> load(Map<?, ?> map, String key, RequestManager glide) {
        // A missing key becomes the string "null", which Glide is asked to load like any other
        // model.
        return glide.load(String.valueOf(map.get(key)));
    }
}
