package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the plain-text APIs of the tool chips (api.pearktrue.cn, cloud.qqshabi.cn, api.vvhan.com): each path
 * answers one line of its list in data/texts.json; the line index is the number of earlier requests to that path, so
 * repeated taps go through the list.
 */
final class TextApiHandler implements StubServer.Handler {

    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    @Override
    public String handle(StubServer.Request request) throws IOException {
        String path = request.path().replaceFirst("/+$", "");
        Map<String, List<String>> texts = StubServer.GSON.fromJson(StubServer.data("texts.json"),
                new TypeToken<Map<String, List<String>>>() { }.getType());
        List<String> lines = texts.get(path);
        if (lines == null || lines.isEmpty()) {
            return null;
        }
        int n = counts.computeIfAbsent(path, p -> new AtomicInteger()).getAndIncrement();
        return lines.get(n % lines.size());
    }
}
