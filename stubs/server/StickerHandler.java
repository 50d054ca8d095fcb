package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the sticker search named in the config under 表情包搜索接口 (sticker.example/search): answers the
 * stickers of data/stickers.json whose tags hold the {@code keyword} parameter, as a JSON list of {@code {path}} (the
 * picture is https://image.dbbqb.com/ + path).
 */
final class StickerHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        String keyword = request.param("keyword").trim();
        if (!request.path().equals("search") || keyword.isEmpty()) {
            return null;
        }
        List<Map<String, String>> stickers = StubServer.GSON.fromJson(StubServer.data("stickers.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> sticker : stickers) {
            if (sticker.get("tags").contains(keyword)) {
                found.add(Map.of("path", sticker.get("path")));
            }
        }
        return StubServer.GSON.toJson(found);
    }
}
