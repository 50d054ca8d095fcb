package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;
import com.renvevio.app.AppDriver;
import com.renvevio.app.R;
import com.renvevio.app.activity.AboutActivity;
import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.DownloadActivity;
import com.renvevio.app.activity.LoginActivity;
import com.renvevio.app.activity.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMeFragmentTest {

    private StubServer server;
    private SharedPreferences sp;

    @Before
    public void start() throws IOException {
        server = StubServer.start();
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before the page reads them. user
        // "false" is the non-member case.
        sp.edit().putString("账号", "10001").putString("密码", "pw").putString("email", "10001@qq.com")
                .putString("token", "t-1").putString("user", "false").commit();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsTheAccountAndEachButtonOpensItsPage() throws IOException {
        HomeMeFragment page = HomePages.show(new HomeMeFragment());
        assertEquals("10001", page.binding.name.getText().toString());
        assertEquals("普通用户", page.binding.size.getText().toString());
        View[] buttons = {page.binding.gyrj, page.binding.xiazai, page.binding.liuyan, page.binding.yhxy,
                page.binding.yszc, page.binding.materialbutton1};
        Class<?>[] screens = {AboutActivity.class, DownloadActivity.class, BrowserActivity.class,
                BrowserActivity.class, BrowserActivity.class, VipActivity.class};
        // null where the screen gets no 网址 extra.
        String[] pages = {null, null, "https://feedback.example/", "https://docs.example/agreement.html",
                "https://docs.example/privacy.html", null};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent started = shadowOf(page.requireActivity()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(pages[i], started.getStringExtra("网址"));
        }

        page.binding.download.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // Logging out empties 账号 and 密码 rather than removing them. A removed key would read as
        // null here.
        assertEquals("", sp.getString("账号", null));
        assertEquals("", sp.getString("密码", null));
    }

    @Test
    public void aMemberSeesTheExpiryDate() throws IOException {
        // Overrides the start() values before the page reads them.
        sp.edit().putString("user", "true").putString("time", "2027-01-01").commit();
        HomeMeFragment page = HomePages.show(new HomeMeFragment());
        assertEquals("超级会员", page.binding.size.getText().toString());
        assertEquals("续费会员", page.binding.materialbutton1.getText().toString());
        assertEquals("2027-01-01 到期", page.binding.vipDate.getText().toString());
    }

    @Test
    public void aCardKeyIsRequiredAndAnUnknownOneIsRefused() throws IOException {
        HomeMeFragment page = HomePages.show(new HomeMeFragment());
        page.binding.kami.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty key is stopped at the field with an error and sends no request.
        assertEquals("请输入卡密", ((TextInputLayout) dialog.findViewById(R.id.text_input)).getError().toString());

        ((EditText) dialog.findViewById(R.id.edit_text)).setText("CARD-0001");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The answer to the key is asynchronous, so this waits for any toast first.
        AppDriver.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("卡密不存在或已被使用", ShadowToast.getTextOfLatestToast());
        // A refused key leaves the dialog open and membership unchanged.
        assertTrue(dialog.isShowing());
        assertFalse("true".equals(sp.getString("user", "")));
    }
}
