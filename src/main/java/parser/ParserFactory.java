package parser;

import java.io.IOException;
import java.util.Locale;

import http.SharedHttpClient;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.UrlUtils;

/**
 * Picks the parser for a share link by its host: Douyin and Kuaishou share pages are read directly; other
 * links get none (the caller then opens them in its web view).
 */
public final class ParserFactory {

    /** Host endings of the Douyin and Kuaishou share and video pages. */
    private static final String[] HOSTS = {
            "douyin.com", "iesdouyin.com", "kuaishou.com", "gifshow.com", "chenzhongtech.com", "kuaishouapp.com"
    };

    /**
     * One parser serves every supported host. It keeps no state between calls.
     */
    private final VideoParser pageParser = new PageParser();

    /** The parser for url, or null when its host is not a supported short-video site. */
    public VideoParser getParser(String url) {
        // HttpUrl.parse gives null for anything that is not an http or https address, so share
        // text without a scheme gets no parser.
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        String host = parsed.host().toLowerCase(Locale.ROOT);
        for (String known : HOSTS) {
            // This matches the host itself or a subdomain of it. The leading dot keeps a host such
            // as notdouyin.com from matching douyin.com.
            if (host.equals(known) || host.endsWith("." + known)) {
                return pageParser;
            }
        }
        return null;
    }

    /**
     * Loads the share page as a phone would and reads the video address from it (see
     * {@link UrlUtils#decodeUrl}). A page without one gives an empty {@link VideoInfo}; a failed request
     * gives an error.
     */
    private static final class PageParser implements VideoParser {
        @Override
        public boolean parse(String url, VideoParserListener listener) {
            Request request;
            try {
                // Builder.url throws on a malformed address. Returning false here means nothing is
                // reported, as VideoParser requires.
                request = new Request.Builder().url(url).header("User-Agent", UrlUtils.MOBILE_USER_AGENT).build();
            } catch (IllegalArgumentException e) {
                return false;
            }
            // Each call starts a new thread because execute blocks. The listener is called on this
            // thread, never on the main one.
            new Thread(() -> {
                try (Response response = SharedHttpClient.get().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx response or a missing body reports the status code in the error
                    // text.
                    if (!response.isSuccessful() || body == null) {
                        listener.onError("解析失败：" + response.code());
                        return;
                    }
                    // body.string reads the whole page into memory. A page with no video address
                    // still gives a result, with "".
                    listener.onResult(new VideoInfo(UrlUtils.decodeUrl(body.string())));
                } catch (IOException e) {
                    listener.onError("解析失败：" + e.getMessage());
                }
            }, "video-parser").start();
            return true;
        }
    }
}
