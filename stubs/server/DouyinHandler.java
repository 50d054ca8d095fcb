package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for Douyin's share pages ({@code www.iesdouyin.com/share/video/<id>/}): the page of a video that
 * data/parse.json knows (under "short") carries its title and, in the page's JSON, its watermarked address
 * ({@code play_addr.url_list}, slashes as {@code \u002F}); an unknown id gives a page without a video.
 */
final class DouyinHandler implements StubServer.Handler {

    private static final Pattern VIDEO = Pattern.compile("share/video/(\\d+)/?");

    @Override
    public String handle(StubServer.Request request) throws IOException {
        Matcher matcher = VIDEO.matcher(request.path());
        if (!matcher.matches()) {
            return null;
        }
        Map<String, Map<String, String>> known = StubServer.GSON.fromJson(StubServer.data("parse.json"),
                new TypeToken<Map<String, Map<String, String>>>() { }.getType());
        String id = matcher.group(1);
        String title = known.get("short").get(id);
        if (title == null) {
            return "<html><head><title>抖音</title></head><body>作品不存在</body></html>";
        }
        String address = ("https://v.example/video/" + id + "/playwm/index.mp4").replace("/", "\\u002F");
        return "<html><head><title>" + title + " - 抖音</title></head><body><script>window._ROUTER_DATA = "
                + "{\"item\":{\"desc\":\"" + title + "\",\"video\":{\"play_addr\":{\"uri\":\"v0200" + id
                + "\",\"url_list\":[\"" + address + "\"]}}}}</script></body></html>";
    }
}
