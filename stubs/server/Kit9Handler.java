package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for api.kit9.cn: {@code api/qq_privilege/api.php?qq=N} answers the paid services of a QQ number from
 * data/qq_privilege.json (avatar, name and {@code data[]}); a number with none gets a text in {@code data}.
 */
final class Kit9Handler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        if (!request.path().equals("api/qq_privilege/api.php")) {
            return null;
        }
        String qq = request.param("qq");
        JsonObject all = StubServer.GSON.fromJson(StubServer.data("qq_privilege.json"), JsonObject.class);
        Map<String, Object> reply = new LinkedHashMap<>();
        JsonObject account = all.getAsJsonObject(qq);
        if (account == null) {
            reply.put("code", 201);
            reply.put("data", "该QQ未开通任何业务");
            return StubServer.GSON.toJson(reply);
        }
        reply.put("code", 200);
        reply.put("avatar", "https://q1.qlogo.example/headimg_dl?dst_uin=" + qq);
        reply.put("name", account.get("name").getAsString());
        reply.put("data", account.get("services"));
        return StubServer.GSON.toJson(reply);
    }
}
