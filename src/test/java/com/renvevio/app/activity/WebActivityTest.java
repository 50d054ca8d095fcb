package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void listsTheSiteCollectionFiltersItAndOpensASite() throws Exception {
        WebConfig.load();
        WebActivity activity = Robolectric.setupActivity(WebActivity.class);
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.textInputEditText.setText("百科");
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 2000);
        activity.binding.rv.getChildAt(0).performClick();
        BrowserHideActivity site = AppDriver.next(activity);
        assertEquals("https://wiki.example/", shadowOf(site.binding.webview).getLastLoadedUrl());
    }
}
