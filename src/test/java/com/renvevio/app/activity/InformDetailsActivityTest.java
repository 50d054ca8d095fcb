package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.info.AppDialogUtil;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InformDetailsActivityTest {

    private StubServer server;

    @Before
    public void start() throws IOException {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Starts the screen for one notice id and waits until the loading dialog has closed, so the
     * checks see the finished request rather than the loading state.
     */
    private static InformDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformDetailsActivity.class).putExtra("id", id);
        InformDetailsActivity activity = Robolectric.buildActivity(InformDetailsActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> !AppDialogUtil.isDialogShowing());
        return activity;
    }

    @Test
    public void showsTheNoticeToASignedInUser() {
        // commit() writes synchronously, so the email and token are stored before the screen is
        // built and sends its request.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit()
                .putString("email", "10001@qq.com").putString("token", "t-1").commit();
        InformDetailsActivity activity = open("6");
        assertEquals("通知6", InformDetailsActivity.getBinding(activity).ctl.getTitle().toString());
        assertEquals("2026-12-06", InformDetailsActivity.getBinding(activity).ctl.getSubtitle().toString());
        assertTrue(InformDetailsActivity.getBinding(activity).rtv.getText().toString().contains("第6条通知的正文。"));
    }

    @Test
    public void aRefusedRequestLeavesThePageBlank() {
        // Nothing is stored in "sp" here, so the request is refused and the subtitle and body stay
        // empty instead of failing.
        InformDetailsActivity activity = open("6");
        assertEquals("", InformDetailsActivity.getBinding(activity).ctl.getSubtitle().toString());
        assertEquals("", InformDetailsActivity.getBinding(activity).rtv.getText().toString());
    }
}
