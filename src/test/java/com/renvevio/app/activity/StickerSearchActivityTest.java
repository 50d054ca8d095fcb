package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StickerSearchActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        AppDriver.host();
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The search runs from the field's end icon; this screen has no separate search button.
     */
    private static void search(SniffingActivity.StickerSearchActivity activity, String keyword) {
        activity.binding.textInputEditText.setText(keyword);
        activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
    }

    @Test
    public void foundStickersAreCopiedOrQueuedForDownload() {
        SniffingActivity.StickerSearchActivity activity = Pictures.open("表情包搜索");
        search(activity, "");
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        search(activity, "猫");
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        // 猫 yields 3 stickers: row 1 is cat-sleep.png and row 0 is cat-hello.gif.
        assertEquals(3, activity.binding.rv.getAdapter().getItemCount());

        AppDriver.row(activity.binding.rv, 1).performClick();
        // Runs queued main-thread work so the row's dialog is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://image.dbbqb.com/upload/2024/cat-sleep.png", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        String url = "https://image.dbbqb.com/upload/2024/cat-hello.gif";
        AppDriver.row(activity.binding.rv, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The snackbar is up while the download is queued, and gone long before a slow download ends.
        AppDriver.waitUntil(() -> AppDriver.texts(activity.binding.getRoot()).contains("已添加到下载列表"));
        // The snackbar's action opens the download list.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The task list can be null until Aria holds any task, so it is checked before it is
        // streamed.
        AppDriver.waitUntil(() -> Aria.download(activity).getTaskList() != null
                && Aria.download(activity).getTaskList().stream().anyMatch(t -> url.equals(t.getUrl())));
        // Waits for completion, since only a finished task has its file written.
        AppDriver.waitUntil(() -> Aria.download(activity).getTaskList().stream()
                .anyMatch(t -> url.equals(t.getUrl()) && t.getState() == IEntity.STATE_COMPLETE));
        DownloadEntity task = Aria.download(activity).getTaskList().stream().filter(t -> url.equals(t.getUrl())).findFirst().get();
        // Saved under 工具箱/图片 as Image-dd-dd-dd, keeping the source's gif or png extension. The
        // digits depend on the clock.
        assertTrue(task.getFilePath(), task.getFilePath().matches(".*/工具箱/图片/Image-\\d\\d-\\d\\d-\\d\\d\\.(gif|png)"));
        assertTrue(new java.io.File(task.getFilePath()).length() > 0);
    }

    @Test
    public void aKeywordWithoutStickersSaysSo() {
        SniffingActivity.StickerSearchActivity activity = Pictures.open("表情包搜索");
        search(activity, "火星");
        // An adapter is set even when nothing is found, so waiting for it also covers the empty
        // case.
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
        assertEquals("未搜索到表情包", ShadowToast.getTextOfLatestToast());
    }
}
