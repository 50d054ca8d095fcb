package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.renvevio.app.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        AppDriver.loadConfig();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheMeaningsAndCopiesATappedOne() {
        AbbreviationActivity activity = Robolectric.setupActivity(AbbreviationActivity.class);
        activity.binding.textInputEditText.setText("yyds");
        activity.binding.button.performClick();
        AppDriver.waitUntil(() -> activity.binding.rv.getChildCount() == 2);
        // Each row shows its meaning and then the abbreviation, so two rows yield four texts.
        assertEquals(List.of("永远的神", "yyds", "永远单身", "yyds"), AppDriver.texts(activity.binding.rv));
        // Tapping row 1 copies its meaning, not the abbreviation.
        activity.binding.rv.getChildAt(1).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("永远单身", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
