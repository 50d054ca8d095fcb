package com.renvevio.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.renvevio.app.AppDriver;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.dialog.LanAppListBinder;

/** Test helper for the picture tools: writes small PNG pictures and answers a screen's picker with one. */
final class Pictures {

    /**
     * Only static helpers; no instances.
     */
    private Pictures() {
    }

    /** Opens a tool as its ToolsActivity chip does (through the tool router) and returns the started screen. */
    static <T extends Activity> T open(String label) {
        Activity tools = Robolectric.setupActivity(ToolsActivity.class);
        LanAppListBinder.handleAppItem(tools, label);
        return AppDriver.next(tools);
    }

    /** A w x h PNG in the cache folder: pixel (x, y) is opaque with red = 40 x, green = 40 y, blue = 200. */
    static Uri png(Context context, String name, int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // For example, pixel (1, 2) is 0xff000000 | 40 << 16 | 80 << 8 | 200 = 0xff2850c8.
                image.setRGB(x, y, 0xff000000 | (40 * x) << 16 | (40 * y) << 8 | 200);
            }
        }
        File file = new File(context.getCacheDir(), name);
        // ImageIO runs on the host JVM, so the file is a real PNG whatever the Android graphics
        // shadow does.
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** Clicks the pick button and answers the picker the screen started with uri (null: closed without a choice). */
    static void pick(Activity activity, View button, Uri uri) {
        button.performClick();
        // This throws if the click started no activity for result.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A null uri is answered as RESULT_CANCELED with no data Intent.
        shadowOf(activity).receiveResult(request, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        // Running the main looper until it is idle lets work posted by the result handler finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses "下载" in the save dialog that is up and returns the saved file once the media scanner has it. */
    static java.io.File saveFromDialog() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.renvevio.app.R.id.button2).performClick();
        AppDriver.waitUntil(() -> !org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        // This takes the first path the scanner got. An earlier save in the same test would be
        // returned instead.
        return new java.io.File(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().iterator().next());
    }
}
