package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the config's Lanzou library search ({@code search.php?key=}): answers {@code item[]} with the entries of
 * data/lanzou_search.json whose name contains the keyword. The library's share pages, on the same host, are
 * {@link LanzouHandler}'s.
 */
final class LanSearchHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        if (!request.path().equals("search.php")) {
            // the library's share pages are on this host too
            return new LanzouHandler().handle(request);
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : StubServer.GSON.fromJson(StubServer.data("lanzou_search.json"), JsonArray.class)) {
            if (e.getAsJsonObject().get("name_all").getAsString().contains(request.param("key"))) {
                items.add(e);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("zt", items.size() > 0 ? 1 : 0);
        reply.put("item", items);
        return StubServer.GSON.toJson(reply);
    }
}
