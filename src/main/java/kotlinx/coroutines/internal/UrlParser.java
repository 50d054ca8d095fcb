package kotlinx.coroutines.internal;

/**
 * The app's link cleaner under the name app.player.task.ActivityTaskRunnable uses: the same as
 * {@link ufeafufeb5u62aufedd_2#ﻝجﻭق(String)}, which the other link handlers call.
 */
public final class UrlParser {
    private UrlParser() {
    }

    public static String parse(String url) {
        return ufeafufeb5u62aufedd_2.ﻝجﻭق(url);
    }
}
