package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchLanActivityTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        WebConfig.load();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void searchesTheLibraryAndOpensAFileOrAFolder() {
        SearchLanActivity activity = Robolectric.setupActivity(SearchLanActivity.class);
        View search = activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        search.performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        activity.binding.textInputEditText.setText("工具");
        search.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        // Measuring and laying out the list creates its rows, which the clicks below need.
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 2000);
        // The first row is a file, so it opens the details screen with its title and URL.
        activity.binding.rv.getChildAt(0).performClick();
        Intent file = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanAppDetailsActivity.class.getName(), file.getComponent().getClassName());
        assertEquals("扫码工具", file.getStringExtra("title"));
        assertEquals("https://lanzou.example.com/iAbc102", file.getStringExtra("url"));
        // The second row is a folder, so it opens the folder screen. getNextStartedActivity
        // returns the started intents in order.
        activity.binding.rv.getChildAt(1).performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanFloderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("https://lanzou.example.com/b0tools", folder.getStringExtra("url"));
    }
}
