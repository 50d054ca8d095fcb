package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the config's daily-list addresses (daily.example, data/daily.json): {@code history.php?date=MM-dd}
 * answers the events of that day, {@code hot.php?type=} the trending topics of one platform (each with a search link),
 * {@code news.php?date=yyyy-MM-dd} the brief of that day.
 */
final class DailyHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        JsonObject all = StubServer.GSON.fromJson(StubServer.data("daily.json"), JsonObject.class);
        Map<String, Object> reply = new LinkedHashMap<>();
        List<JsonObject> list = new ArrayList<>();
        switch (request.path()) {
            case "history.php":
                for (JsonElement e : all.getAsJsonArray("history")) {
                    if (e.getAsJsonObject().get("date").getAsString().equals(request.param("date"))) {
                        list.add(e.getAsJsonObject());
                    }
                }
                break;
            case "hot.php":
                JsonArray topics = all.getAsJsonObject("hot").getAsJsonArray(request.param("type"));
                if (topics == null) {
                    reply.put("code", 404);
                    return StubServer.GSON.toJson(reply);
                }
                for (JsonElement e : topics) {
                    JsonObject topic = e.getAsJsonObject().deepCopy();
                    topic.addProperty("href", "https://s.example/search?type=" + request.param("type") + "&q="
                            + topic.get("text").getAsString());
                    list.add(topic);
                }
                break;
            case "news.php":
                LocalDate date = LocalDate.parse(request.param("date"));
                JsonArray news = all.getAsJsonArray("news");
                for (int i = 0; i < news.size(); i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", (i + 1) + "、" + news.get((i + date.getDayOfMonth()) % news.size()).getAsString());
                    list.add(item);
                }
                reply.put("date", date.toString());
                break;
            default:
                return null;
        }
        reply.put("code", 200);
        reply.put("data", list);
        return StubServer.GSON.toJson(reply);
    }
}
