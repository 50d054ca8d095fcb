package com.renvevio.app.application;

/**
 * The app's Application class, named in the manifest. {@code status} is shared state that ToolsActivity reads.
 */
public class Application extends android.app.Application {
    public static int status;
}
