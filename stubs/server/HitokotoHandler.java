package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the hitokoto quote service (v1.hitokoto.cn): answers one random quote from data/hitokoto.json, limited
 * to the category named by the {@code c} parameter when one is given.
 */
final class HitokotoHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        List<Map<String, String>> quotes = StubServer.GSON.fromJson(StubServer.data("hitokoto.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        List<Map<String, String>> pool = new ArrayList<>();
        for (Map<String, String> quote : quotes) {
            if (request.param("c").isEmpty() || request.param("c").equals(quote.get("type"))) {
                pool.add(quote);
            }
        }
        return pool.isEmpty() ? null : StubServer.GSON.toJson(pool.get(ThreadLocalRandom.current().nextInt(pool.size())));
    }
}
