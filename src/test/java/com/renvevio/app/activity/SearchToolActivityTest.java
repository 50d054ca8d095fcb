package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchToolActivityTest {

    @Test
    public void findsToolsByNameAndOpensOne() {
        SearchToolActivity activity = Robolectric.setupActivity(SearchToolActivity.class);
        // 热搜 matches exactly one tool, and that tool's row opens HotSearchActivity.
        activity.binding.textInputEditText.setText("热搜");
        activity.binding.button.performClick();
        assertEquals(1, activity.binding.group.getChildCount());
        activity.binding.group.getChildAt(0).performClick();
        assertEquals(HotSearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second search replaces the earlier rows instead of adding to them; with no match the
        // list ends up empty and a toast says so.
        activity.binding.textInputEditText.setText("没有这个工具");
        activity.binding.button.performClick();
        assertEquals(0, activity.binding.group.getChildCount());
        assertEquals("没有找到相关工具", ShadowToast.getTextOfLatestToast());
    }
}
