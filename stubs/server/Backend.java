package server;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own backend (its address is hidden in the app). Sign-in registers an unknown account and
 * accepts its password from then on, but an account is never a paying member; any other GET answers the app's config
 * document.
 */
final class Backend implements StubServer.Handler {

    private final Map<String, String> passwords = new LinkedHashMap<>();

    @Override
    public String handle(StubServer.Request request) throws IOException {
        switch (request.path()) {
            case "api/login.php":
                return login(request.param("email"), request.param("code"));
            default:
                return "GET".equals(request.method) ? StubServer.data("config.json") : null;
        }
    }

    private synchronized String login(String email, String code) {
        Map<String, String> reply = new LinkedHashMap<>();
        if (email.isEmpty() || code.isEmpty() || !code.equals(passwords.computeIfAbsent(email, e -> code))) {
            reply.put("msg", "账号或密码错误");
            return StubServer.GSON.toJson(reply);
        }
        reply.put("msg", "登录成功");
        reply.put("email", email);
        reply.put("token", UUID.nameUUIDFromBytes((email + code).getBytes()).toString());
        reply.put("notice", "欢迎使用");
        reply.put("user", "false");
        reply.put("time", "");
        return StubServer.GSON.toJson(reply);
    }
}
