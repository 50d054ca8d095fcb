package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

    @Test
    public void eachTapShowsTheNextColourAndTheLastEnds() {
        ScreenActivity activity = Robolectric.setupActivity(ScreenActivity.class);
        // The order of the colours matters: the tap on black finishes the screen.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
        for (int colour : colours) {
            assertEquals(colour, ((ColorDrawable) activity.binding.screen.getBackground()).getColor());
            // The screen is not finishing before any tap, so only the fifth tap ends it.
            assertFalse(activity.isFinishing());
            activity.binding.screen.performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
