package kotlinx.coroutines.internal;

/**
 * The app's link cleaner, which the link handlers call.
 */
public final class UrlParser {
    private UrlParser() {
    }

    /**
     * URL-decodes text as UTF-8 (%XX escapes and '+'), giving a link that was received encoded in readable form;
     * text that is not validly encoded comes back unchanged.
     */
    public static String parse(String url) {
        try {
            return java.net.URLDecoder.decode(url, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }
}
