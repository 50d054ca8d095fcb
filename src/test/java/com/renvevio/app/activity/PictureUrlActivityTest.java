package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.TextView;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StubServer;

/**
 * Each test starts its own stub server and stops it afterwards, so no server carries over from one
 * test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void uploadsThePickedPictureAndShowsItsLink() throws Exception {
        // The tool is opened through the tool router by its label, the same way its chip opens it.
        PictureUrlActivity activity = Pictures.open("图片转链接");
        Pictures.pick(activity, activity.binding.button1, Pictures.png(activity, "a.png", 2, 2));
        assertTrue(activity.binding.path.getText().toString().endsWith("/a.png"));
        activity.binding.button2.performClick();
        AppDriver.waitUntil(() -> activity.binding.textview.getText().length() > 0);
        String link = activity.binding.textview.getText().toString();
        // Only the form of the link is fixed: the file name may be any 32 hex digits.
        assertTrue(link, link.matches("https://img01\\.sogoucdn\\.com/app/a/100520146/[0-9a-f]{32}\\.png"));
    }

    @Test
    public void uploadingWithoutAPictureAsksForOne() {
        PictureUrlActivity activity = Robolectric.setupActivity(PictureUrlActivity.class);
        activity.binding.button2.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedUploadShowsTheError() throws Exception {
        PictureUrlActivity activity = Robolectric.setupActivity(PictureUrlActivity.class);
        Uri picture = Pictures.png(activity, "gone.png", 2, 2);
        Pictures.pick(activity, activity.binding.button1, picture);
        // The file is deleted after it is picked, so the upload has to read a file that no longer
        // exists.
        new File(picture.getPath()).delete();
        activity.binding.button2.performClick();
        AppDriver.waitUntil(() -> {
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return message != null && message.getText().toString().contains("FileNotFoundException");
        });
        // When the upload fails, the link field stays empty.
        assertEquals("", activity.binding.textview.getText().toString());
    }
}
