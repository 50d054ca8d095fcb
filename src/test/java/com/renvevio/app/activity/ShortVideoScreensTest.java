package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import xyz.doikki.videocontroller.component.TitleView;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoScreensTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        Videos.setUp();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void shortVideoParsesTheShareLinkPlaysAndCopiesTheVideo() {
        ShortVideoActivity activity = Pictures.open("短视频去水印");
        // Empty input is turned down with a toast before anything is sent.
        activity.binding.button.performClick();
        assertEquals("请输入分享链接", ShadowToast.getTextOfLatestToast());

        Videos.stream("https://v.example/video/7001.mp4");
        // The link sits inside other text, so the screen has to pull the URL out before it can
        // parse it.
        activity.binding.textInputEditText.setText("看看这个 https://v.douyin.example/share/7001 复制打开");
        activity.binding.button.performClick();
        Videos.choose(1);
        // The result panel becomes visible only after a successful parse.
        AppDriver.waitUntil(() -> activity.binding.linear.getVisibility() == View.VISIBLE);
        assertEquals("解析成功", ShadowToast.getTextOfLatestToast());
        AppDriver.waitUntil(activity.binding.videoview::isPlaying);
        activity.binding.button1.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // button1 copies the parsed video address, not the share link that was typed in.
        assertEquals("https://v.example/video/7001.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.binding.button2.performClick();
        java.io.File saved = Pictures.saveFromDialog();
        // The digits in the name come from the clock, so only their shape is checked:
        // Video-dd-dd-dd.mp4 under 无意空间/无水印视频.
        assertTrue(saved.getPath(), saved.getPath().matches(".*/无意空间/无水印视频/Video-\\d\\d-\\d\\d-\\d\\d\\.mp4"));
        assertTrue(saved.length() > 0);
        // Saving closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A share id with no video ends in 解析失败. The toast is waited for because the answer is
        // asynchronous.
        activity.binding.textInputEditText.setText("https://v.douyin.example/share/9999");
        activity.binding.button.performClick();
        Videos.choose(0);
        AppDriver.waitUntil(() -> "解析失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shortVideoWebPlaysTheVideoOfADouyinSharePage() throws Exception {
        ShortVideoWebActivity activity = Pictures.open("快手去水印");
        // This screen parses from the input field's end icon. Empty input gives a toast.
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        // The share URL is buried in surrounding text. Video 7001 in the share link becomes the
        // play address .../video/7001/play/index.mp4.
        activity.binding.textInputEditText.setText("1.28 海边日落 https://www.iesdouyin.com/share/video/7001/ 复制此链接");
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        // Waits until the player has left its initial state 0.
        AppDriver.waitUntil(() -> activity.binding.videoview.getCurrentPlayState() != 0);
        assertEquals("https://v.example/video/7001/play/index.mp4", Videos.url(activity.binding.videoview));
        // one set of controls over the player, not one more per parse
        assertEquals(1, titleViews(activity.binding.videoview));
    }

    /**
     * Counts every TitleView under the view, the view itself included, by a depth-first walk.
     */
    private static int titleViews(View view) {
        int n = view instanceof TitleView ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += titleViews(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    @Test
    public void biliVideoPlaysTheParsedVideoOrSaysWhyNot() {
        BiliVideoActivity activity = Pictures.open("哔哩哔哩解析");
        activity.binding.button.performClick();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());

        Videos.stream("https://v.example/bili/BV1Xx411c7mD.mp4");
        // A link with a query after the BV id still plays that id's video.
        activity.binding.textInputEditText.setText("https://www.bilibili.com/video/BV1Xx411c7mD/?share=1");
        activity.binding.button.performClick();
        Videos.choose(0);
        AppDriver.waitUntil(activity.binding.videoview::isPlaying);
        assertEquals("解析成功", ShadowToast.getTextOfLatestToast());

        // An av link finds no video. The toast carries the reason after the colon.
        activity.binding.textInputEditText.setText("https://www.bilibili.com/video/av170001");
        activity.binding.button.performClick();
        Videos.choose(0);
        AppDriver.waitUntil(() -> "解析失败：啥都木有".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void vipVideoParseOpensTheLinkBehindTheChosenLine() {
        VipVideoParseActivity activity = Robolectric.buildActivity(VipVideoParseActivity.class, new Intent()).setup().get();
        // Row 1 opens a site screen that carries its address in the 网址 extra.
        Videos.clickRow(activity.binding.rv, 1);
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.iqiyi.com/", site.getStringExtra("网址"));

        activity.binding.button.performClick();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());
        activity.binding.textInputEditText.setText("https://v.qq.com/x/cover/abc123.html");
        activity.binding.button.performClick();
        Videos.choose(0);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The chosen line's prefix is joined to the raw input without encoding:
        // parse.example/vod?url= followed by the v.qq.com link as typed.
        assertEquals("https://parse.example/vod?url=https://v.qq.com/x/cover/abc123.html", play.getDataString());
    }

    @Test
    public void videoParsePlaysTheAddressHereOrCopiesIt() {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class, new Intent()).setup().get();
        activity.binding.button.performClick();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());

        Videos.stream("https://vod.example/201/index.m3u8");
        activity.binding.textInputEditText.setText("https://vod.example/play/201");
        activity.binding.button.performClick();
        // The address list arrives asynchronously. Choosing before the list dialog is up would
        // find no list.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        Videos.choose(0);
        AppDriver.waitUntil(activity.binding.videoview::isPlaying);

        activity.binding.textInputEditText.setText("https://vod.example/play/404");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> "解析失败：未找到视频".equals(ShadowToast.getTextOfLatestToast()));
        // A failed parse leaves the video that is already playing untouched.
        assertTrue(activity.binding.videoview.isPlaying());
    }
}
