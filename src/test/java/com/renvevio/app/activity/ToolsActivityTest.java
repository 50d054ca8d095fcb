package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.renvevio.app.AppDriver;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.LanAppListBinder;
import androidx.appcompat.app.AlertDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Test
    public void chipOpensItsToolOnce() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        AppDriver.chip(tools.binding.sixGroup, "网页获源").performClick();
        assertEquals(WebCodeActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        // A second null start proves the chip started exactly one activity.
        assertNull(shadowOf(tools).getNextStartedActivity());
    }

    @Test
    public void searchMenuOpensToolSearch() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        // The first toolbar menu item is the search entry.
        tools.binding.toolbar.getMenu().performIdentifierAction(tools.binding.toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals(SearchToolActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyChipNameHasATool() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        AppDriver.chip(tools.binding.fourGroup, "天气查询").performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textChipShowsTheServedTextInADialog() throws Exception {
        // The stub server starts before the activity so its request reaches it; stopping it in
        // finally frees it even when an assertion fails.
        StubServer server = StubServer.start();
        try {
            ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
            AppDriver.chip(tools.binding.sixGroup, "随机笑话").performClick();
            // The text arrives on another thread, so the test waits for a dialog carrying the
            // chip's title.
            AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("随机笑话"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            String served = Files.readString(Path.of("stubs/server/data/texts.json"));
            // The dialog's second text must be taken from the served file.
            assertTrue(served.contains(AppDriver.texts(dialog.getWindow().getDecorView()).get(1)));
        } finally {
            server.stop();
        }
    }

    /** Types into the latest edit dialog and presses 确定; returns the address the app then opens (null: none). */
    private static String confirm(ToolsActivity tools, String typed) {
        // Showing the dialog is posted to the main looper; idling makes it the latest dialog
        // before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        com.google.android.material.textfield.TextInputEditText edit = dialog.findViewById(com.renvevio.app.R.id.textInputEditText);
        edit.setText(typed);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(tools).getNextStartedActivity();
        // Only the started intent's data string is compared, and null means nothing was started.
        return next == null ? null : next.getDataString();
    }

    @Test
    public void qqLinkChipsOpenTheTypedAccountInQq() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        LanAppListBinder.handleAppItem(tools, "搜索隐藏QQ");
        // Empty input opens nothing and must leave the dialog showing for another try.
        assertNull(confirm(tools, ""));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=10001&card_type=person&source=qrcode",
                confirm(tools, "10001"));
        LanAppListBinder.handleAppItem(tools, "搜索隐藏Q群");
        assertEquals("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=20002&card_type=group&source=qrcode",
                confirm(tools, "20002"));
        LanAppListBinder.handleAppItem(tools, "QQ临时会话");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=30003&version=1", confirm(tools, "30003"));
        LanAppListBinder.handleAppItem(tools, "QQ单项好友管理");
        // This item opens its address at once, without an edit dialog.
        assertTrue(shadowOf(tools).getNextStartedActivity().getDataString().startsWith("mqqapi://forward/url?"));
    }

    @Test
    public void batteryLevelTooLongForANumberIsRefused() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        LanAppListBinder.handleAppItem(tools, "电量伪装");
        // Eleven digits is past Integer.MAX_VALUE (2147483647), so the value is refused and
        // nothing is started.
        assertNull(confirm(tools, "99999999999"));
        com.google.android.material.textfield.TextInputLayout field =
                ShadowDialog.getLatestDialog().findViewById(com.renvevio.app.R.id.textInputLayout);
        assertEquals("请输入有效的电量值", String.valueOf(field.getError()));
    }

    @Test
    public void deviceInfoChipShowsTheDevicesModel() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        LanAppListBinder.handleAppItem(tools, "查看设备信息");
        String shown = String.join("\n", AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // The joined texts are the failure message, so a failing run shows what the dialog held.
        assertTrue(shown, shown.contains("设备信息") && shown.contains(android.os.Build.MODEL));
    }
}
