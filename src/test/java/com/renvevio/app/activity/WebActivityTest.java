package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.AppDriver;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void listsTheSiteCollectionFiltersItAndOpensASiteAndItsLinksToApps() throws Exception {
        // Must come before the activity is created: the list is counted straight after setup with
        // no wait.
        WebConfig.load();
        WebActivity activity = Robolectric.setupActivity(WebActivity.class);
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        activity.binding.textInputEditText.setText("百科");
        // Filtering happens as the text changes, so the count is checked at once.
        assertEquals(1, activity.binding.rv.getAdapter().getItemCount());
        // RecyclerView makes no child views until measured and laid out, so getChildAt(0) would be
        // null.
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 2000);
        activity.binding.rv.getChildAt(0).performClick();
        BrowserHideActivity site = AppDriver.next(activity);
        assertEquals("https://wiki.example/", shadowOf(site.binding.webview).getLastLoadedUrl());

        // a page's link to an app asks first, then hands the link to the system; the request's address is all the
        // screen reads of it
        WebResourceRequest appLink = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse("weixin://dl/chat"));
        // True means the WebView does not load the link itself. The screen opens a dialog instead.
        assertTrue(shadowOf(site.binding.webview).getWebViewClient().shouldOverrideUrlLoading(site.binding.webview, appLink));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The intent is only started after the positive button of that dialog.
        Intent open = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("weixin://dl/chat", open.getDataString());
    }
}
