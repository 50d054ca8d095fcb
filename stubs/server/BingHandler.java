package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the oioweb Bing picture API (api.oioweb.cn/api/bing): answers {@code {code, result[], msg}} with the
 * seven newest pictures of data/bing.json (by date, newest first).
 */
final class BingHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        if (!request.path().equals("api/bing")) {
            return null;
        }
        List<Map<String, String>> pictures = new ArrayList<>(StubServer.GSON.fromJson(StubServer.data("bing.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType()));
        pictures.sort((a, b) -> b.get("date").compareTo(a.get("date")));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("result", pictures.subList(0, Math.min(7, pictures.size())));
        answer.put("msg", "success");
        return StubServer.GSON.toJson(answer);
    }
}
