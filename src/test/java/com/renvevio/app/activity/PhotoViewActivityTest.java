package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void showsThePictureAndSavesIt() throws Exception {
        // Only this test needs the server; the other test loads nothing.
        StubServer server = StubServer.start();
        Intent intent = new Intent().putExtra("url", "https://img.example/bing/OHR.Pic10_ZH-CN_1920x1080.jpg");
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        AppDriver.waitUntil(() -> activity.binding.img.getDrawable() != null);
        // Stopping the server before saving shows the save works from the picture already shown.
        server.stop();
        activity.binding.save.performClick();
        // String.valueOf copes with a null latest toast before any toast appears.
        AppDriver.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到："));
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        assertTrue(saved, saved.contains("/示例应用/图片/Image-"));
        assertEquals("已保存到：" + saved, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingBeforeThePictureLoadsOnlyHints() {
        // Without a url extra the picture never loads.
        PhotoViewActivity activity = Robolectric.setupActivity(PhotoViewActivity.class);
        activity.binding.save.performClick();
        assertEquals("图片未加载完成", ShadowToast.getTextOfLatestToast());
    }
}
