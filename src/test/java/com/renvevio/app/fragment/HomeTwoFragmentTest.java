package com.renvevio.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvevio.app.R;
import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.SearchToolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The all-tools page, hosted the way a home page is. */
@RunWith(RobolectricTestRunner.class)
public class HomeTwoFragmentTest {

    /**
     * This is a depth-first search for an exact text match. It returns the first match in child
     * order, or null, and on null the caller's click throws.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        // For a view that is not a ViewGroup, the loop condition fails at once and the method
        // returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aChipOpensItsToolAndASectionCloses() throws IOException {
        HomeTwoFragment page = HomePages.show(new HomeTwoFragment());
        find(page.binding.getRoot(), "软件管理").performClick();
        assertEquals(ApkActivity.class.getName(), shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // performIdentifierAction runs the search item's handler without opening the menu.
        page.binding.toolbar.getMenu().performIdentifierAction(R.id.search_tool, 0);
        assertEquals(SearchToolActivity.class.getName(), shadowOf(page.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        page.binding.two.performClick();
        assertEquals(View.GONE, page.binding.twoCard.getVisibility());
        // Closing the section stores false under "2". The default of true means a section is
        // shown.
        assertFalse(page.requireContext().getSharedPreferences("sp", Context.MODE_PRIVATE).getBoolean("2", true));
    }
}
