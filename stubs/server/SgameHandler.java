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
 * Stand-in for the Honor of Kings hosts: www.sapi.run {@code hero/select.php?hero=&type=qq|wx} answers a hero's lowest
 * area/city/province power for the region, and the config's hero list ({@code hero/list.php?name=}) answers the heroes
 * whose name contains the keyword; both from data/heroes.json.
 */
final class SgameHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        JsonArray heroes = StubServer.GSON.fromJson(StubServer.data("heroes.json"), JsonArray.class);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (request.path().equals("hero/list.php")) {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : heroes) {
                JsonObject hero = e.getAsJsonObject();
                String cname = hero.get("cname").getAsString();
                if (cname.contains(request.param("name"))) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("cname", cname);
                    item.put("title", hero.get("title").getAsString());
                    list.add(item);
                }
            }
            reply.put("data", list);
            return StubServer.GSON.toJson(reply);
        }
        if (!request.path().equals("hero/select.php")) {
            return null;
        }
        String type = request.param("type");
        for (JsonElement e : heroes) {
            JsonObject hero = e.getAsJsonObject();
            JsonElement power = hero.getAsJsonObject("power").get(type);
            if (hero.get("cname").getAsString().equals(request.param("hero")) && power != null) {
                int area = power.getAsInt();
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("alias", hero.get("cname").getAsString() + ("qq".equals(type) ? "（安卓QQ区）" : "（安卓微信区）"));
                data.put("updatetime", LocalDate.now().toString());
                data.put("area", "示例区");
                data.put("areaPower", area);
                data.put("city", "示例市");
                data.put("cityPower", area + 1000);
                data.put("province", "示例省");
                data.put("provincePower", area + 3000);
                reply.put("code", 200);
                reply.put("data", data);
                return StubServer.GSON.toJson(reply);
            }
        }
        reply.put("code", 404);
        reply.put("msg", "未找到该英雄");
        return StubServer.GSON.toJson(reply);
    }
}
