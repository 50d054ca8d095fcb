package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the adesk picture services (service.picasso.adesk.com, service.videowp.adesk.com, m.adesk.com) and the
 * config's wallpaper addresses (wallpaper.example): the categories of data/adesk.json (still wallpapers "vertical",
 * video wallpapers "videowp", avatars "avatar"), and one category's items, made from its id and count and paged by
 * {@code skip}/{@code limit}; {@code v1/search?keyword=} answers the wallpapers of the categories whose name or tags
 * hold the keyword. Answers are wrapped as the services do: {"code": 0, "res": {...}}.
 */
final class AdeskHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        Map<String, List<Map<String, Object>>> all = StubServer.GSON.fromJson(StubServer.data("adesk.json"),
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        String[] path = request.path().split("/");
        Map<String, Object> res = new LinkedHashMap<>();
        if (request.path().matches("v1/(vertical|aibizhi|avatar)/category")) {
            String kind = path[1].equals("aibizhi") ? "videowp" : path[1];
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> c : all.get(kind)) {
                Map<String, Object> category = new LinkedHashMap<>();
                category.put(kind.equals("avatar") ? "_id" : "id", c.get("id"));
                category.put("name", c.get("name"));
                category.put("cover", "http://img5.adesk.com/" + kind + "/" + c.get("id") + "/cover.jpg");
                categories.add(category);
            }
            res.put("category", categories);
        } else if (request.path().matches("v1/vertical/category/\\w+/vertical")) {
            res.put("vertical", items(all.get("vertical"), path[3], "", request));
        } else if (request.path().matches("v1/aibizhi/category/\\w+")) {
            res.put("videowp", items(all.get("videowp"), path[3], "", request));
        } else if (request.path().equals("v1/avatar/avatar")) {
            res.put("avatar", items(all.get("avatar"), request.param("cid"), "", request));
        } else if (request.path().equals("v1/search") && !request.param("keyword").isBlank()) {
            res.put("vertical", items(all.get("vertical"), "", request.param("keyword").trim(), request));
        } else {
            return null;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("msg", "success");
        reply.put("res", res);
        reply.put("code", 0);
        return StubServer.GSON.toJson(reply);
    }

    /** The page (skip, limit) of the items of the category with id cid, or of every category matching keyword. */
    private static List<Map<String, Object>> items(List<Map<String, Object>> categories, String cid, String keyword,
            StubServer.Request request) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            String id = (String) c.get("id");
            if (!id.equals(cid) && (keyword.isEmpty() || !(c.get("name") + " " + c.get("tags")).contains(keyword))) {
                continue;
            }
            String base = "http://img5.adesk.com/" + id + "/";
            for (int n = 1; n <= ((Number) c.get("count")).intValue(); n++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id + "-" + n);
                item.put("name", c.get("name") + " " + n);
                item.put("type", 1);
                item.put("img", base + n + ".jpg");
                item.put("preview", base + n + "-preview.jpg");
                item.put("thumb", base + n + "-thumb.jpg");
                item.put("video", "http://video.adesk.com/" + id + "/" + n + ".mp4");
                items.add(item);
            }
        }
        int skip = number(request.param("skip"), 0);
        int limit = number(request.param("limit"), 30);
        return items.subList(Math.min(skip, items.size()), Math.min(skip + limit, items.size()));
    }

    private static int number(String text, int otherwise) {
        return text.matches("\\d+") ? Integer.parseInt(text) : otherwise;
    }
}
