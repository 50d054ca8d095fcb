package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RubbishActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheBoundPhoneOrTheServersMessage() {
        RubbishActivity activity = Robolectric.setupActivity(RubbishActivity.class);
        activity.binding.textInputEditText.setText("123456");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.textview.getText().length() > 0);
        // The stub's phone number is shown masked, together with where it is from.
        assertEquals("手机号：139****3456\n归属地：北京", activity.binding.textview.getText().toString());

        activity.binding.textInputEditText.setText("99999");
        activity.binding.button.performClick();
        // The stub has no binding for 99999, so its message replaces the earlier result.
        AppDriver.waitUntil(() -> activity.binding.textview.getText().toString().equals("未查询到绑定信息"));
    }

    @Test
    public void refusesABadNumberAndReportsAFailedRequest() {
        RubbishActivity activity = Robolectric.setupActivity(RubbishActivity.class);
        activity.binding.textInputEditText.setText("12");
        activity.binding.button.performClick();
        // A two-digit number is refused with a toast.
        assertEquals("请输入正确的QQ号", ShadowToast.getTextOfLatestToast());

        // This runs after loadConfig in @Before, so it replaces the loaded entry with a URL the
        // stub does not serve.
        FirstActivity.config.put("Q绑查询接口", "https://tools.example/missing");
        activity.binding.textInputEditText.setText("123456");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed request leaves the result empty.
        assertEquals("", activity.binding.textview.getText().toString());
    }
}
