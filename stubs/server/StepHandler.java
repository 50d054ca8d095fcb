package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the step-count service of "步数修改" (step.example, the config key 步数修改接口): checks the account and
 * password against data/step_accounts.json and takes a step count from 1 to 98800, answering
 * {@code {"code":..,"msg":..,"step":..}}.
 */
final class StepHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        List<Map<String, String>> accounts = StubServer.GSON.fromJson(StubServer.data("step_accounts.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        Map<String, Object> reply = new LinkedHashMap<>();
        boolean known = false;
        for (Map<String, String> account : accounts) {
            known |= account.get("user").equals(request.param("user"))
                    && account.get("password").equals(request.param("password"));
        }
        int step;
        try {
            step = Integer.parseInt(request.param("step"));
        } catch (NumberFormatException e) {
            step = -1;
        }
        if (!known) {
            reply.put("code", 401);
            reply.put("msg", "账号或密码错误");
        } else if (step < 1 || step > 98800) {
            reply.put("code", 400);
            reply.put("msg", "步数需在1到98800之间");
        } else {
            reply.put("code", 200);
            reply.put("msg", "修改成功");
            reply.put("step", step);
        }
        return StubServer.GSON.toJson(reply);
    }
}
