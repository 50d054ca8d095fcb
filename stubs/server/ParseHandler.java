package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the video parse interfaces of the config (短视频解析接口, 哔哩哔哩解析接口, 视频解析接口) on parse.example:
 * each takes the pasted link in {@code url}, finds the video's id in it (the number at its end, or a Bilibili BV
 * number) and, when data/parse.json knows that id, answers the video's address; otherwise an error code and message.
 * {@code short} answers as PHP does, with escaped slashes; {@code bili} as {@code {code: 0, data: {title, url}}};
 * {@code video} as {@code {code: 200, title, url}} (an m3u8 stream).
 */
final class ParseHandler implements StubServer.Handler {

    private static final Pattern NUMBER = Pattern.compile("(\\d+)\\D*$");
    private static final Pattern BV = Pattern.compile("BV[0-9A-Za-z]{10}");

    @Override
    public String handle(StubServer.Request request) throws IOException {
        Map<String, Map<String, String>> known = StubServer.GSON.fromJson(StubServer.data("parse.json"),
                new TypeToken<Map<String, Map<String, String>>>() { }.getType());
        String link = request.param("url");
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> data = new LinkedHashMap<>();
        switch (request.path()) {
            case "short": {
                String id = find(NUMBER, link, 1);
                if (id == null || !known.get("short").containsKey(id)) {
                    reply.put("code", 201);
                    reply.put("msg", "解析失败，请检查链接");
                    return StubServer.GSON.toJson(reply);
                }
                reply.put("code", 200);
                reply.put("msg", "解析成功");
                data.put("title", known.get("short").get(id));
                data.put("cover", "https://img.example/short/" + id + ".jpg");
                data.put("url", "https://v.example/video/" + id + ".mp4");
                reply.put("data", data);
                return StubServer.GSON.toJson(reply).replace("/", "\\/");
            }
            case "bili": {
                String id = find(BV, link, 0);
                if (id == null || !known.get("bili").containsKey(id)) {
                    reply.put("code", -404);
                    reply.put("msg", "啥都木有");
                    return StubServer.GSON.toJson(reply);
                }
                reply.put("code", 0);
                data.put("title", known.get("bili").get(id));
                data.put("url", "https://v.example/bili/" + id + ".mp4");
                reply.put("data", data);
                return StubServer.GSON.toJson(reply);
            }
            case "video": {
                String id = find(NUMBER, link, 1);
                if (id == null || !known.get("video").containsKey(id)) {
                    reply.put("code", 404);
                    reply.put("msg", "未找到视频");
                    return StubServer.GSON.toJson(reply);
                }
                reply.put("code", 200);
                reply.put("title", known.get("video").get(id));
                reply.put("url", "https://vod.example/" + id + "/index.m3u8");
                return StubServer.GSON.toJson(reply);
            }
            default:
                return null;
        }
    }

    private static String find(Pattern pattern, String text, int group) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group(group) : null;
    }
}
