package util;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import http.SharedHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Link helpers of the short-video screen: the link in a pasted share text, where a short link redirects to,
 * and the video address in a share page's HTML.
 */
public final class UrlUtils {

    /** A mobile browser's user agent; the share pages answer a phone with the page that holds the video. */
    public static final String MOBILE_USER_AGENT = "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36"
            + " (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";

    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    /** Where share pages keep the video address, most specific first; group 1 is the address. */
    private static final Pattern[] VIDEO = {
            Pattern.compile("\"srcNoMark\"\\s*:\\s*\"([^\"]+)\""),
            Pattern.compile("\"play_addr\"\\s*:\\s*\\{.*?\"url_list\"\\s*:\\s*\\[\\s*\"([^\"]+)\"", Pattern.DOTALL),
            Pattern.compile("\"playAddr\"\\s*:\\s*(?:\\[\\s*\\{\\s*\"src\"\\s*:\\s*)?\"([^\"]+)\""),
            Pattern.compile("\"photoUrl\"\\s*:\\s*\"([^\"]+)\""),
            Pattern.compile("<video[^>]*?\\ssrc\\s*=\\s*\"([^\"]+)\"", Pattern.CASE_INSENSITIVE),
    };

    private UrlUtils() {
    }

    /** The first http(s) link in text (a share text holds one among other words); else text trimmed. */
    public static String extractUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : text.trim();
    }

    /**
     * The address url finally leads to after its redirects (a short share link leads to the video page);
     * url itself when it does not redirect or cannot be reached. Blocks: call it off the main thread.
     */
    public static String resolveUrl(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).header("User-Agent", MOBILE_USER_AGENT).build();
        } catch (IllegalArgumentException e) {
            return url;
        }
        try (Response response = SharedHttpClient.get().newCall(request).execute()) {
            Request last = response.request();
            String original = last.header(SharedHttpClient.ORIGINAL_URL_HEADER);
            return original != null ? original : last.url().toString();
        } catch (IOException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * The video address in a share page's HTML, unescaped (JSON {@code \u002F} and {@code \/}, HTML
     * {@code &amp;}), with Douyin's watermarked {@code playwm} address turned into the plain {@code play}
     * one; "" when the page holds none.
     */
    public static String decodeUrl(String html) {
        if (html == null) {
            return "";
        }
        for (Pattern pattern : VIDEO) {
            Matcher matcher = pattern.matcher(html);
            if (matcher.find()) {
                String address = matcher.group(1)
                        .replace("\\u002F", "/")
                        .replace("\\u0026", "&")
                        .replace("\\/", "/")
                        .replace("&amp;", "&");
                return address.replace("/playwm/", "/play/");
            }
        }
        return "";
    }
}
