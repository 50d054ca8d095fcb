package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppNameAndVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // The title shown is the collapsing toolbar's. The text below it joins the app name and
        // version.
        assertEquals("关于软件", activity.binding.ctl.getTitle().toString());
        assertEquals("工具箱 1.0", activity.binding.textview.getText().toString());
    }
}
