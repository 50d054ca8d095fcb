package com.renvevio.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    @Test
    public void aFileTheBrowserDownloadsIsListedAndCompletes() throws Exception {
        StubServer server = StubServer.start();
        try {
            AppDriver.host();
            DownloadActivity downloads = Robolectric.setupActivity(DownloadActivity.class);
            // Aria is one per process: earlier tests' downloads (https ones retrying at the proxy) would hold its slots
            Aria.download(downloads).removeAllTask(true);
            // The task list is emptied asynchronously. The wait ends when the list is empty, and a
            // null list counts as empty.
            AppDriver.waitUntil(() -> {
                List<?> tasks = Aria.download(downloads).getTotalTaskList();
                return tasks == null || tasks.isEmpty();
            });
            BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                    new Intent().putExtra("网址", "http://files.example/")).setup().get();
            // The filename in the content disposition is the name the download list must show.
            shadowOf(browser.binding.webview).getDownloadListener().onDownloadStart("http://files.example/tools.zip",
                    "ua", "attachment; filename=tools.zip", "application/zip", 10);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            RecyclerView list = downloads.binding.recycerView;
            // The new task is the last row. Its first two texts must be the file name and the
            // finished status.
            AppDriver.waitUntil(() -> list.getAdapter().getItemCount() > 0 && AppDriver.texts(
                    AppDriver.row(list, list.getAdapter().getItemCount() - 1)).subList(0, 2).equals(List.of("tools.zip", "已完成")));
        } finally {
            server.stop();
        }
    }
}
