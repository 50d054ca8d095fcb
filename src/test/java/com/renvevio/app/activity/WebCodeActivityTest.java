package com.renvevio.app.activity;

import static org.junit.Assert.assertTrue;

import com.renvevio.app.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebCodeActivityTest {

    @Test
    public void showsThePageSource() throws Exception {
        // Started in the test and stopped in finally, so a failed assertion still frees the port.
        StubServer server = StubServer.start();
        try {
            WebCodeActivity activity = Robolectric.setupActivity(WebCodeActivity.class);
            activity.binding.textInputEditText.setText("https://tools.example/article?id=4");
            activity.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
            // The page source is fetched asynchronously, so the text stays empty until it arrives.
            AppDriver.waitUntil(() -> activity.binding.text.getText().length() > 0);
            assertTrue(activity.binding.text.getText().toString().contains("\"title\":\"雨夜\""));
        } finally {
            server.stop();
        }
    }
}
