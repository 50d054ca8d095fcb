package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;


import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;

/**
 * Every test here stubs the wallpaper service with Wallpapers, so a set wallpaper is read from its
 * static field and never from the system.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperScreensTest.Wallpapers.class)
public class WallpaperScreensTest {
    /**
     * Started fresh before each test and stopped after it.
     */
    private StubServer server;

    /**
     * The host's wallpaper service: Robolectric's own WallpaperManager shadow names a class this SDK lacks
     * (android.app.wallpaper.WallpaperDescription) and fails to load, so the tests bring one that keeps the bitmap set.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Static, so it lives past one test; start() clears it so that a null result in one test
         * cannot come from another test.
         */
        static Bitmap wallpaper;

        /**
         * Keeps only the bitmap. The crop, backup flag and target screens are ignored.
         */
        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
            wallpaper = bitmap;
            // A non-zero id, since WallpaperManager.setBitmap returns zero on failure.
            return 1;
        }

        @Implementation
        protected void clear() {
            wallpaper = null;
        }
    }

    @Before
    public void start() throws Exception {
        // Must be cleared before the screens run so that a null check proves nothing was set in
        // this test.
        Wallpapers.wallpaper = null;
        AppDriver.host();
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void categoriesOpenPagedWallpapersThatOpenFullSizeAndBecomeTheWallpaper() {
        WallpaperOneActivity one = Pictures.open("壁纸大全");
        // The categories arrive asynchronously, so the adapter is null until they do.
        AppDriver.waitUntil(() -> one.binding.rv.getAdapter() != null);
        assertEquals("风景", AppDriver.texts(AppDriver.row(one.binding.rv, 0)).get(0));
        assertEquals(3, one.binding.rv.getAdapter().getItemCount());

        AppDriver.row(one.binding.rv, 0).performClick();
        WallpaperTwoActivity two = AppDriver.next(one);
        assertEquals("风景", two.binding.ctl.getTitle().toString());
        AppDriver.waitUntil(() -> two.binding.rv.getAdapter() != null);
        // The first page holds 30 wallpapers, and load more adds a second page of 10, giving 40.
        assertEquals(30, two.binding.rv.getAdapter().getItemCount());
        two.binding.srl.autoLoadMore();
        AppDriver.waitUntil(() -> two.binding.rv.getAdapter().getItemCount() == 40);

        // Row 39 is the fortieth wallpaper, the last of the second page, and its address is
        // checked below.
        AppDriver.row(two.binding.rv, 39).performClick();
        WallpaperThreeActivity three = AppDriver.next(two);
        assertEquals("http://img5.adesk.com/4e4d610cdf714d2966000000/40-preview.jpg", three.getIntent().getStringExtra("url"));
        // button1 only sets a picture that has loaded. Without this wait the click would give the
        // still-loading toast of aPictureThatDidNotLoadIsNotSet.
        AppDriver.waitUntil(() -> three.binding.img.getDrawable() != null);
        three.binding.button1.performClick();
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(Wallpapers.wallpaper);
    }

    @Test
    public void aLongPressedWallpaperIsSavedToTheAppsPictures() {
        // Built directly with the extras the category row would pass, bt as title and id as
        // category, skipping the first screen.
        WallpaperTwoActivity two = Robolectric.buildActivity(WallpaperTwoActivity.class,
                new Intent().putExtra("bt", "萌宠").putExtra("id", "4e4d610cdf714d2966000002")).setup().get();
        AppDriver.waitUntil(() -> two.binding.rv.getAdapter() != null);
        assertEquals(8, two.binding.rv.getAdapter().getItemCount());
        AppDriver.row(two.binding.rv, 2).performLongClick();
        File saved = Pictures.saveFromDialog();
        assertTrue(saved.getPath(), saved.getPath().contains("/示例应用/图片/Image-"));
        // A non-empty file shows the picture's bytes were written, not just a name made.
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aPictureThatDidNotLoadIsNotSet() {
        WallpaperThreeActivity three = Robolectric.buildActivity(WallpaperThreeActivity.class,
                new Intent().putExtra("jj", "1").putExtra("url", "http://service.picasso.adesk.com/v1/gone")).setup().get();
        // the picture's address answers 404: Glide shows nothing
        three.binding.button1.performClick();
        // With no drawable the click only toasts. Wallpapers.wallpaper stays null.
        assertEquals("壁纸还在加载，请稍候", ShadowToast.getTextOfLatestToast());
        assertNull(Wallpapers.wallpaper);
    }

    @Test
    public void searchFindsWallpapersByKeyword() {
        WallpaperSearchActivity search = Pictures.open("壁纸搜索");
        // The text field's end icon is the search button.
        View go = search.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        // An empty keyword is refused before any request.
        go.performClick();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        search.binding.textInputEditText.setText("猫");
        go.performClick();
        AppDriver.waitUntil(() -> search.binding.rv.getAdapter() != null);
        assertEquals(8, search.binding.rv.getAdapter().getItemCount());
        AppDriver.row(search.binding.rv, 0).performClick();
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(WallpaperThreeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://img5.adesk.com/4e4d610cdf714d2966000002/1-preview.jpg", open.getStringExtra("url"));

        search.binding.textInputEditText.setText("火星");
        go.performClick();
        // Waits on a count of 0 rather than on the adapter, because the adapter from the 猫 search
        // is still set.
        AppDriver.waitUntil(() -> search.binding.rv.getAdapter().getItemCount() == 0);
        assertEquals("未搜索到壁纸", ShadowToast.getTextOfLatestToast());
    }
}
