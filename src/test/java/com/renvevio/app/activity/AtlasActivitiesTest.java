package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvevio.app.AppDriver;
import com.renvevio.app.databinding.ActivityAtlasBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.info.AppDialogUtil;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AtlasActivitiesTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // host() comes first because the saved pictures go to shared storage, which needs room.
        AppDriver.host();
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void submit(ActivityAtlasBinding binding, String text) {
        binding.textInputEditText.setText(text);
        // The text field's end icon is the submit button.
        binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    @Test
    public void aDouyinShareLinksPicturesAreListedAndSaved() {
        AtlasDouyinActivity activity = Pictures.open("抖音图集提取");
        submit(activity.binding, "");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        // Empty input only toasts, and the screen stays open.
        assertFalse(activity.isFinishing());

        // The whole share text is submitted, with the link among other words.
        submit(activity.binding, "3.07 复制打开抖音，看看【小林的图文作品】 https://v.douyin.com/iRNBho5/ 06/12");
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());
        // Row 2 is the last of the three.
        AppDriver.row(activity.binding.rv, 2).performClick();
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保存图片"));
        File saved = Pictures.saveFromDialog();
        assertTrue(saved.getPath(), saved.getPath().contains("/示例应用/图片/Image-") && saved.length() > 0);

        submit(activity.binding, "https://v.douyin.com/unknown/");
        // The loading dialog closing marks the reply as handled.
        AppDriver.waitUntil(() -> !AppDialogUtil.isShowing());
        // An unknown link leaves the earlier three pictures listed.
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());
        // a link the service does not handle: its answer holds no images, and the list shows none
        submit(activity.binding, "https://www.example.com/post/1");
        AppDriver.waitUntil(() -> !AppDialogUtil.isShowing());
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        // Clicks every ImageButton in the toolbar, the navigation button among them, which
        // finishes the screen.
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                activity.binding.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aKuaishouShareLinksPicturesAreListedAndSaved() {
        AtlasKuaishouActivity activity = Pictures.open("快手图集提取");
        submit(activity.binding, "https://v.kuaishou.com/Fq8sLm 看图集");
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(4, activity.binding.rv.getAdapter().getItemCount());
        AppDriver.row(activity.binding.rv, 0).performClick();
        File saved = Pictures.saveFromDialog();
        assertTrue(saved.getPath(), saved.getPath().contains("/示例应用/图片/Image-") && saved.length() > 0);
    }
}
