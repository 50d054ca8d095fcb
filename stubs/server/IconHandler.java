package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the icon library search named in the config under 图标库搜索接口 (icons.example/search): answers the
 * icons of data/icons.json whose name contains the {@code keyword} parameter (case-insensitive), as a JSON list of
 * {@code {name, show_svg}}.
 */
final class IconHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        String keyword = request.param("keyword").trim().toLowerCase(Locale.ROOT);
        if (!request.path().equals("search") || keyword.isEmpty()) {
            return null;
        }
        List<Map<String, String>> icons = StubServer.GSON.fromJson(StubServer.data("icons.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> icon : icons) {
            if (icon.get("name").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(icon);
            }
        }
        return StubServer.GSON.toJson(found);
    }
}
