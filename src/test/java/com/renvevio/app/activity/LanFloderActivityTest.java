package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.info.AppDialogUtil;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LanFloderActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The screen as a folder row of the Lanzou library starts it. */
    private static LanFloderActivity open(String name, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanFloderActivity.class)
                .putExtra("name", name).putExtra("url", url).putExtra("position", 0);
        return Robolectric.buildActivity(LanFloderActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheNoticeFoldersAndFilesAndOpensThem() {
        LanFloderActivity activity = open("软件合集", "https://lanzou.example.com/b0example");
        RecyclerView rv = activity.binding.rv;
        // Rows arrive asynchronously, and the adapter is set only once the page has loaded.
        AppDriver.waitUntil(() -> rv.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.binding.contentCard.getVisibility());
        assertEquals("欢迎来到示例软件库，每日更新。", activity.binding.content.getText().toString());
        // Views are not laid out on their own in the test. A 20000 px tall layout binds every row,
        // so findViewHolderForAdapterPosition does not return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(List.of("工具合集", "点击查看文件夹详情"), AppDriver.texts(rv.findViewHolderForAdapterPosition(0).itemView));

        // Row 0 is a subfolder and reopens this same screen for its address. Row 1 is a file and
        // starts the details screen.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanFloderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("工具合集", folder.getStringExtra("name"));
        assertEquals("https://lanzou.example.com/b0tools", folder.getStringExtra("url"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent file = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanAppDetailsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("文件管理器", file.getStringExtra("title"));
        assertEquals("https://lanzou.example.com/iAbc101", file.getStringExtra("url"));
    }

    @Test
    public void aFailedPageRequestClosesTheLoadingDialog() {
        // Points the server setting at a loopback port with nothing listening, so the page request
        // fails.
        System.setProperty("app.http.server", "127.0.0.1:1");
        open("软件合集", "https://lanzou.example.com/b0example");
        // The one-second wait keeps the check from passing before the dialog was ever shown. Only
        // after that does a closed dialog show that the failure path closed it.
        long failed = System.currentTimeMillis() + 1000;
        AppDriver.waitUntil(() -> System.currentTimeMillis() > failed && !AppDialogUtil.isShowing());
    }
}
