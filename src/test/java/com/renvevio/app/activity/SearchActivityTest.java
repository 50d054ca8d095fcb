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
public class SearchActivityTest {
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
    public void findsAppsByNameAndOpensTheirDetails() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        View search = activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        search.performClick();
        // An empty query is refused with a toast.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        activity.binding.textInputEditText.setText("软件3");
        search.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter() != null);
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create its row views. Without this,
        // getChildAt(0) returns null.
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 2000);
        activity.binding.rv.getChildAt(0).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The app id is passed as the string "3".
        assertEquals("3", details.getStringExtra("appid"));

        activity.binding.textInputEditText.setText("没有这个");
        search.performClick();
        // A search with no match keeps the adapter but empties it, and shows a toast.
        AppDriver.waitUntil(() -> activity.binding.rv.getAdapter().getItemCount() == 0);
        assertEquals("没有找到相关软件", ShadowToast.getTextOfLatestToast());
    }
}
