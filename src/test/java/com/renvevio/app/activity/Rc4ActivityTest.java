package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Rc4ActivityTest {

    @Test
    public void encryptsWithTheKeyAndDecryptsBack() {
        Rc4Activity activity = Robolectric.setupActivity(Rc4Activity.class);
        activity.binding.textInputEditText.setText("Plaintext");
        activity.binding.key.setText("Key");
        activity.binding.button1.performClick();
        // RC4("Key", "Plaintext") = BBF316E8D940AF0AD3, the published test vector.
        assertEquals("u/MW6NlArwrT", activity.binding.textview.getText().toString());
        // The cipher text is shown in Base64: nine bytes make twelve characters with no padding.
        // Decrypting it must give the plaintext back.
        activity.binding.textInputEditText.setText("u/MW6NlArwrT");
        activity.binding.button2.performClick();
        assertEquals("Plaintext", activity.binding.textview.getText().toString());
    }

    @Test
    public void aMissingKeyOnlyAsks() {
        Rc4Activity activity = Robolectric.setupActivity(Rc4Activity.class);
        activity.binding.textInputEditText.setText("Plaintext");
        activity.binding.button1.performClick();
        assertEquals("请输入内容和密钥", ShadowToast.getTextOfLatestToast());
        // Without a key, nothing is written to the output.
        assertEquals("", activity.binding.textview.getText().toString());
    }
}
