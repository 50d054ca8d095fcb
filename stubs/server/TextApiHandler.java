package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the plain-text APIs of the tool chips (api.pearktrue.cn, cloud.qqshabi.cn, api.vvhan.com, and
 * video.example named in the config under 随机美女视频接口, whose answer is a clip address): each path
 * answers one line of its list in data/texts.json; the line index is the number of earlier requests to that path, so
 * repeated taps go through the list. The photo-set parser api/tuji/api.php is the one path computed otherwise.
 */
final class TextApiHandler implements StubServer.Handler {

    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    @Override
    public String handle(StubServer.Request request) throws IOException {
        String path = request.path().replaceFirst("/+$", "");
        if (path.equals("api/tuji/api.php")) {
            return atlas(request.param("url"));
        }
        Map<String, List<String>> texts = StubServer.GSON.fromJson(StubServer.data("texts.json"),
                new TypeToken<Map<String, List<String>>>() { }.getType());
        List<String> lines = texts.get(path);
        if (lines == null || lines.isEmpty()) {
            return null;
        }
        int n = counts.computeIfAbsent(path, p -> new AtomicInteger()).getAndIncrement();
        return lines.get(n % lines.size());
    }

    /**
     * The photo-set parser (api/tuji/api.php?url=): takes the share link (v.douyin.com/... or v.kuaishou.com/...) out of
     * the pasted text and answers its pictures as {"images": [...]}, their number taken from data/atlases.json; text
     * without such a link is answered with a message and no images.
     */
    private static String atlas(String text) throws IOException {
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("v\\.(douyin|kuaishou)\\.com/\\w+").matcher(text);
        Map<String, Integer> atlases = StubServer.GSON.fromJson(StubServer.data("atlases.json"),
                new TypeToken<Map<String, Integer>>() { }.getType());
        if (!link.find()) {
            return StubServer.GSON.toJson(Map.of("code", 201, "msg", "不支持的链接"));
        }
        if (!atlases.containsKey(link.group())) {
            return null;
        }
        List<String> images = new java.util.ArrayList<>();
        for (int n = 1; n <= atlases.get(link.group()); n++) {
            images.add("https://p3.img.example/" + link.group() + "/" + n + ".jpeg");
        }
        return StubServer.GSON.toJson(Map.of("code", 200, "msg", "解析成功", "images", images));
    }
}
