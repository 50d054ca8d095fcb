package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
            case "api/frie.php":
                return list(StubServer.data("frie.json"), null, "1");
            case "api/app.php":
                return list(StubServer.data("apps.json"), request.param("type"), request.param("page"));
            case "api/wrie.php":
                return list(StubServer.data("notices.json"), request.param("type"), request.param("page"));
            case "api/wrie_tali.php":
                return notice(request.param("token"), request.param("id"));
            case "api/search.php":
                return search(StubServer.data("apps.json"), request.param("name"));
            case "api/gift.php":
                return reply(request.param("gift").isEmpty() ? "请输入卡密" : "卡密不存在或已被使用");
            case "pay/index.php":
                return pay(request);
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

    /** The software library's rows whose name contains the keyword, as {@code list}. */
    private static String search(String json, String name) {
        List<Map<String, String>> rows = StubServer.GSON.fromJson(json, new TypeToken<List<Map<String, String>>>() { }.getType());
        rows.removeIf(row -> name.isEmpty() || !String.valueOf(row.get("name")).contains(name));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("msg", rows.isEmpty() ? "没有找到相关软件" : "获取成功");
        reply.put("list", rows);
        return StubServer.GSON.toJson(reply);
    }

    /** One page of ten rows of a data list, limited to the rows of the given type (null: all), as {@code list}. */
    private static String list(String json, String type, String page) {
        List<Map<String, String>> rows = StubServer.GSON.fromJson(json, new TypeToken<List<Map<String, String>>>() { }.getType());
        List<Map<String, String>> matching = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (type == null || type.equals(row.get("type"))) {
                matching.add(row);
            }
        }
        int from;
        try {
            from = (Integer.parseInt(page) - 1) * 10;
        } catch (NumberFormatException e) {
            return reply("参数错误");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("msg", "获取成功");
        reply.put("list", from < 0 ? List.of() : matching.subList(Math.min(from, matching.size()), Math.min(from + 10, matching.size())));
        return StubServer.GSON.toJson(reply);
    }

    /** One notice with its text, for a signed-in caller. */
    private static String notice(String token, String id) throws IOException {
        if (token.isEmpty()) {
            return reply("请先登录");
        }
        List<Map<String, String>> rows = StubServer.GSON.fromJson(StubServer.data("notices.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        for (Map<String, String> row : rows) {
            if (row.get("id").equals(id)) {
                Map<String, String> reply = new LinkedHashMap<>();
                reply.put("msg", "获取成功");
                reply.put("name", row.get("name"));
                reply.put("time", row.get("date"));
                reply.put("content", row.get("content"));
                return StubServer.GSON.toJson(reply);
            }
        }
        return reply("通知不存在");
    }

    /** The membership prices ({@code type=get}), or the pay page of a plan, which never receives a payment. */
    private static String pay(StubServer.Request request) throws IOException {
        if ("get".equals(request.param("type"))) {
            return StubServer.data("prices.json");
        }
        Map<String, String> prices = StubServer.GSON.fromJson(StubServer.data("prices.json"),
                new TypeToken<Map<String, String>>() { }.getType());
        String price = prices.get(request.param("value"));
        if (price == null || !List.of("alipay", "wxpay", "qqpay").contains(request.param("type"))) {
            return "<html><body>参数错误</body></html>";
        }
        return "<html><body><h3>订单金额 ¥" + price + "</h3><p>支付方式 " + request.param("type")
                + "</p><p>订单未支付</p></body></html>";
    }

    private static String reply(String msg) {
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("msg", msg);
        return StubServer.GSON.toJson(reply);
    }
}
