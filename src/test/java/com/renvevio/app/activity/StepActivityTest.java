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
public class StepActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String submit(StepActivity activity, String user, String password, String step) {
        // Cleared first so the wait below sees only this submit's answer, not the previous one.
        activity.binding.result.setText("");
        activity.binding.account.setText(user);
        activity.binding.password.setText(password);
        activity.binding.step.setText(step);
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.result.length() > 0);
        return activity.binding.result.getText().toString();
    }

    @Test
    public void setsTheStepsOfAKnownAccount() {
        StepActivity activity = Robolectric.setupActivity(StepActivity.class);
        // A known account with the right password gets the new step count echoed back.
        assertEquals("修改成功，当前步数：20000", submit(activity, "13800000001", "walk2024", "20000"));
    }

    @Test
    public void reportsWrongPasswordsOutOfRangeStepsAndEmptyFields() {
        StepActivity activity = Robolectric.setupActivity(StepActivity.class);
        assertEquals("账号或密码错误", submit(activity, "13800000001", "nope", "20000"));
        // The accepted range is 1 to 98800, so 100000 is refused with that message.
        assertEquals("步数需在1到98800之间", submit(activity, "13800000001", "walk2024", "100000"));
        // An empty field gets a toast at once, with no wait for an answer.
        activity.binding.step.setText("");
        activity.binding.button.performClick();
        assertEquals("请填写完整", ShadowToast.getTextOfLatestToast());
    }
}
