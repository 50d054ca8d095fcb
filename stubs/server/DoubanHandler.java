package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Douban's film lists ({@code movie.douban.com/j/search_subjects}): the subjects of data/douban.json of
 * the {@code type} (movie, tv) carrying the {@code tag}, from offset {@code page_start}, at most {@code page_limit},
 * as {@code {subjects: [{title, rate, cover, episodes_info}]}}.
 */
final class DoubanHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        if (!request.path().equals("j/search_subjects")) {
            return null;
        }
        List<Map<String, Object>> all = StubServer.GSON.fromJson(StubServer.data("douban.json"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> subject : all) {
            if (subject.get("type").equals(request.param("type"))
                    && ((List<?>) subject.get("tags")).contains(request.param("tag"))) {
                Map<String, Object> row = new LinkedHashMap<>(subject);
                row.remove("type");
                row.remove("tags");
                found.add(row);
            }
        }
        int start = Math.min(found.size(), number(request.param("page_start"), 0));
        int end = Math.min(found.size(), start + number(request.param("page_limit"), 20));
        return StubServer.GSON.toJson(Map.of("subjects", found.subList(start, end)));
    }

    private static int number(String text, int otherwise) {
        return text.isEmpty() ? otherwise : Integer.parseInt(text);
    }
}
