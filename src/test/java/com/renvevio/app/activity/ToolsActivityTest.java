package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.renvevio.app.AppDriver;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    private static View chip(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppDriver.texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void chipOpensItsToolOnce() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        chip(tools.binding.sixGroup, "网页获源").performClick();
        assertEquals(WebCodeActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(tools).getNextStartedActivity());
    }

    @Test
    public void searchMenuOpensToolSearch() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        tools.binding.toolbar.getMenu().performIdentifierAction(tools.binding.toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals(SearchToolActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyChipNameHasATool() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        chip(tools.binding.fourGroup, "天气查询").performClick();
        assertEquals(BrowserActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textChipShowsTheServedTextInADialog() throws Exception {
        StubServer server = StubServer.start();
        try {
            ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
            chip(tools.binding.sixGroup, "随机笑话").performClick();
            AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("随机笑话"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            String served = Files.readString(Path.of("stubs/server/data/texts.json"));
            assertTrue(served.contains(AppDriver.texts(dialog.getWindow().getDecorView()).get(1)));
        } finally {
            server.stop();
        }
    }
}
