package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the live-TV sources: the IPTV channel file on cdn.jsdelivr.net (data/iptv.txt, lines {@code name,url}),
 * and live.example, whose {@code pingtai.json} (config 直) lists the live platforms of data/live.json as
 * {@code {pingtai: [{title, img, address}]}} and whose {@code platform/<id>.json} lists one platform's hosts as
 * {@code {zhubo: [{title, img, address}]}}.
 */
final class LiveHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        String path = request.path();
        if (path.endsWith("/iptv/iptv.txt")) {
            return StubServer.data("iptv.txt");
        }
        List<Map<String, Object>> platforms = StubServer.GSON.fromJson(StubServer.data("live.json"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (path.equals("pingtai.json")) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> platform : platforms) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("title", platform.get("title"));
                row.put("img", platform.get("img"));
                row.put("address", "platform/" + platform.get("id") + ".json");
                rows.add(row);
            }
            return StubServer.GSON.toJson(Map.of("pingtai", rows));
        }
        for (Map<String, Object> platform : platforms) {
            if (path.equals("platform/" + platform.get("id") + ".json")) {
                return StubServer.GSON.toJson(Map.of("zhubo", platform.get("hosts")));
            }
        }
        return null;
    }
}
