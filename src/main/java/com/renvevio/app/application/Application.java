package com.renvevio.app.application;

/**
 * The app's Application class, named in the manifest. {@code status} is shared state that ToolsActivity reads.
 */
public class Application extends android.app.Application {
    public static int status;

    @Override
    public void onCreate() {
        super.onCreate();
        // Tracks the Activity on top for code that holds only a non-Activity context.
        kotlinx.coroutines.internal.TopActivityHolder.watch(this);
    }
}
