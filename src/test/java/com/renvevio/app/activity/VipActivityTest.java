package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    private StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsThePricesAndPaysForTheChosenPlan() {
        VipActivity activity = Robolectric.setupActivity(VipActivity.class);
        // Prices arrive on another thread; the test waits for the second plan's price before
        // checking all three.
        AppDriver.waitUntil(() -> activity.binding.twoText.getText().toString().startsWith("¥ "));
        assertEquals("¥ 9.9", activity.binding.oneText.getText().toString());
        assertEquals("¥ 29.9", activity.binding.twoText.getText().toString());
        assertEquals("¥ 99.9", activity.binding.threeText.getText().toString());

        activity.binding.button.performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        // With nothing chosen the order is plan one with alipay, and email and token are empty
        // here.
        assertTrue(first.getStringExtra("网址").endsWith("pay/index.php?email=&token=&value=one&type=alipay"));

        // Picking plan two and WeChat pay must change both the value and type in the address.
        activity.binding.two.performClick();
        activity.binding.wxpay.performClick();
        activity.binding.button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("网址").endsWith("value=two&type=wxpay"));
    }
}
