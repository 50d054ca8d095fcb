package android.support.v4.media;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Image helper: a Glide load with a cross-fade.
 */
public final class GlideCrossFade {

    private GlideCrossFade() {
    }

    /** The given Glide request with a cross-fade of duration ms (crossFadeEnabled as in Glide's factory). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> RequestBuilder<T> withCrossFade(int duration, boolean crossFadeEnabled, RequestBuilder<T> request) {
        // The raw type lets the drawable transition options go on a request of any T. The cast
        // returns the same builder under its original type.
        return (RequestBuilder<T>) ((RequestBuilder) request).transition(DrawableTransitionOptions.withCrossFade(
                new DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFadeEnabled).build()));
    }
}
