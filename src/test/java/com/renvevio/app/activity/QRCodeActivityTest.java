package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Test
    public void drawsTheTypedTextAsAReadableQrCode() throws Exception {
        QRCodeActivity activity = Pictures.open("二维码生成");
        activity.binding.textInputEditText.setText("你好 QR 123");
        activity.binding.button.performClick();
        Bitmap code = ((BitmapDrawable) activity.binding.img.getDrawable()).getBitmap();
        // The shown bitmap is read back as ARGB ints and decoded with ZXing. A successful round
        // trip proves the code is readable, non-ASCII text included.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("你好 QR 123", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void savesTheCodeFromThePreviewAndReadsAPictureBack() throws Exception {
        QRCodeActivity activity = Robolectric.setupActivity(QRCodeActivity.class);
        activity.binding.textInputEditText.setText("https://a.example/q?id=7");
        // The generate button opens a preview dialog, and its positive button saves the code.
        activity.binding.button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next()).length() > 0);

        // Clearing first means any text that shows up afterwards can only come from the scanned
        // picture.
        activity.binding.clear.performClick();
        assertEquals("", activity.binding.textInputEditText.getText().toString());
        // The code is copied into an RGB BufferedImage so that ImageIO can write a real PNG on the
        // host. setRGB drops the alpha channel.
        BufferedImage png = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        Bitmap code = QRCodeActivity.encode("https://a.example/q?id=7", 600);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 600; x++) {
                png.setRGB(x, y, code.getPixel(x, y));
            }
        }
        File file = new File(activity.getCacheDir(), "code.png");
        ImageIO.write(png, "png", file);
        // Picking through the scan button decodes the picture into the text field.
        Pictures.pick(activity, activity.binding.scan, Uri.fromFile(file));
        assertEquals("https://a.example/q?id=7", activity.binding.textInputEditText.getText().toString());
    }

    @Test
    public void emptyTextOnlyAsksForContent() {
        QRCodeActivity activity = Robolectric.setupActivity(QRCodeActivity.class);
        activity.binding.button.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Empty input shows a toast and draws nothing.
        assertNull(activity.binding.img.getDrawable());
    }
}
