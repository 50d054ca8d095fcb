package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the horoscope site (m.xzw.com) and the sign list kept in a code repository (repo.example): a fortune
 * page {@code /fortune/<sign>/} is HTML built from that sign's entry in data/horoscope.json; the list
 * {@code /app/raw/master/xingzuo} names every sign with its picture and page address.
 */
final class HoroscopeHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        List<Map<String, String>> signs = StubServer.GSON.fromJson(StubServer.data("horoscope.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        String path = request.path();
        if (path.endsWith("xingzuo")) {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, String> sign : signs) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("name", sign.get("name"));
                item.put("img", "https://m.xzw.com/static/" + sign.get("sign") + ".png");
                item.put("url", "https://m.xzw.com/fortune/" + sign.get("sign") + "/");
                list.add(item);
            }
            return StubServer.GSON.toJson(list);
        }
        for (Map<String, String> sign : signs) {
            if (path.equals("fortune/" + sign.get("sign") + "/") || path.equals("fortune/" + sign.get("sign"))) {
                return "<html><head><meta name=\"description\" content=\"" + sign.get("description") + "\"></head><body>"
                        + "<div><em><img src=\"/static/" + sign.get("sign") + ".png\"></em><h2>" + sign.get("title")
                        + "<i></i></h2><h3><i></i>" + sign.get("line") + "<i></i></h3></div></body></html>";
            }
        }
        return null;
    }
}
