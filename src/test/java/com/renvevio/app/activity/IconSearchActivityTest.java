package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IconSearchActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the screen through Pictures, types the keyword and searches. It then lays the list out
     * so the rows exist as child views.
     */
    private static IconSearchActivity search(String keyword) {
        IconSearchActivity activity = Pictures.open("图标库搜索");
        activity.binding.textInputEditText.setText(keyword);
        activity.binding.button.performClick();
        // Either a toast or some rows ends the wait, so a search that finds nothing does not wait
        // for rows that never come.
        AppDriver.waitUntil(() -> ShadowToast.shownToastCount() > 0 || activity.binding.rv.getAdapter().getItemCount() > 0);
        activity.binding.rv.measure(0, 0);
        activity.binding.rv.layout(0, 0, 1000, 4000);
        return activity;
    }

    @Test
    public void findsIconsByKeywordAndSavesTheTappedOne() throws Exception {
        IconSearchActivity activity = search("home");
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        assertEquals("home 主页", AppDriver.texts(activity.binding.rv).get(0));

        // Tapping a row asks whether to save the icon. The positive button writes it, and the
        // looper is drained so the save completes.
        activity.binding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The saved file is passed to the media scanner, which is how the test learns its path.
        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The file is named after the icon's shown title with ".svg", inside the icon folder.
        assertTrue(saved.endsWith("/示例应用/图标/home 主页.svg"));
        // The file must hold SVG markup, not an empty or error body.
        assertTrue(new String(Files.readAllBytes(new File(saved).toPath()), "UTF-8").startsWith("<svg"));
    }

    @Test
    public void aKeywordWithoutIconsOnlyHints() {
        IconSearchActivity activity = search("zebra");
        // A keyword with no icons must toast and leave the list empty.
        assertEquals("未搜索到图标", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.binding.rv.getAdapter().getItemCount());
    }
}
