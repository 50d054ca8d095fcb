package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {

    @Test
    public void generatesVariantsAndClears() {
        SpecialActivity activity = Robolectric.setupActivity(SpecialActivity.class);
        activity.binding.textInputEditText.setText("ab c");
        activity.binding.button.performClick();
        String text = activity.binding.textview.getText().toString();
        // Every character, space included, is followed by U+0336, the combining long stroke.
        assertTrue(text, text.contains("删除线：a\u0336b\u0336 \u0336c\u0336\n"));
        // Full-width turns the space into U+3000. The reverse goes character by character: "ab c"
        // becomes "c ba".
        assertTrue(text, text.contains("全角：ａｂ\u3000ｃ\n倒序：c ba"));
        activity.binding.clear.performClick();
        assertEquals("", activity.binding.textview.getText().toString());
    }
}
