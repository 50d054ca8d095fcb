package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the software library's details service named in the config under 应用详情接口
 * (appinfo.example/api/app_info.php): answers the app of data/apps.json whose appid the request names, with the
 * Lanzou share link of its package ({@code link}), or a message when there is none.
 */
final class AppInfoHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        if (!request.path().equals("api/app_info.php")) {
            return null;
        }
        List<Map<String, String>> apps = StubServer.GSON.fromJson(StubServer.data("apps.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("msg", "软件不存在");
        for (Map<String, String> app : apps) {
            if (app.get("appid").equals(request.param("appid"))) {
                reply.put("msg", "获取成功");
                reply.putAll(app);
                reply.put("link", "https://lanzou.example.com/iapp" + app.get("appid"));
            }
        }
        return StubServer.GSON.toJson(reply);
    }
}
