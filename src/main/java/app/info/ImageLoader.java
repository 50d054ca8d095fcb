package app.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads a picked picture as a Bitmap off the main thread and hands it to its {@link #listener} on the main
 * thread; a failure goes to the error consumer given to {@link #load}.
 */
public final class ImageLoader {

    /** Receives a loaded picture. */
    public interface Callback {
        void onImageLoaded(Bitmap bitmap);
    }

    /** The receiver of loaded pictures; null drops them. */
    public Callback listener;

    public ImageLoader(Callback listener) {
        this.listener = listener;
    }

    /** Decodes the picture at uri; errors (unreadable or not a picture) go to onError. */
    public Disposable load(Context context, Uri uri, Consumer<? super Throwable> onError) {
        // The application context is kept instead, so the background work holds no screen.
        Context app = context.getApplicationContext();
        // Decoding runs on the io scheduler and delivery on the main thread. Disposing the
        // returned Disposable drops a result that arrives after its screen is gone.
        return Single.fromCallable(() -> decode(app, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    // Read once into a local, so the listener set at delivery time gets the
                    // picture and a null one drops it.
                    Callback callback = listener;
                    if (callback != null) {
                        callback.onImageLoaded(bitmap);
                    }
                }, onError);
    }

    private static Bitmap decode(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null, and decodeStream returns null for data it cannot
            // read. Both become one IOException, so onError gets every failure.
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not a picture: " + uri);
            }
            return bitmap;
        }
    }
}
