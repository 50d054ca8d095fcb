package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LanAppListBinder;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QqPrivilegeActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        // The stub server is started before WebConfig.load runs.
        WebConfig.load();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheServicesOfAQqNumber() {
        // The router is called from a MorseActivity here, not from ToolsActivity.
        MorseActivity from = Robolectric.setupActivity(MorseActivity.class);
        LanAppListBinder.handleAppItem(from, "QQ业务查询");
        QqPrivilegeActivity activity = AppDriver.next(from);
        activity.binding.textInputEditText.setText("10001");
        // The search action is the end icon of the text input layout.
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // The adapter is set only once the answer has arrived.
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals("示例用户", activity.binding.name.getText().toString());
        // The stub lists two services for 10001.
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyNumberOrOneWithoutServicesOnlyTells() {
        QqPrivilegeActivity activity = Robolectric.setupActivity(QqPrivilegeActivity.class);
        View search = activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        search.performClick();
        // An empty number is refused with a toast.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        activity.binding.textInputEditText.setText("30003");
        search.performClick();
        // The stub has no services for 30003, so only a toast appears and the details panel stays
        // hidden.
        AppDriver.waitUntil(() -> "未开通任何业务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.binding.constraint.getVisibility());
    }
}
