package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DateCalculatorActivityTest {

    /**
     * Sets the latest date dialog and confirms it. Months are zero-based, as in DatePickerDialog,
     * so 0 is January. The looper is drained so the picked date reaches the screen.
     */
    private static void pick(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsTheDaysBetweenTwoPickedDates() {
        DateCalculatorActivity activity = Robolectric.setupActivity(DateCalculatorActivity.class);
        activity.binding.start.performClick();
        pick(2024, 0, 1);
        activity.binding.end.performClick();
        pick(2024, 2, 1);
        assertEquals("开始日期：2024-01-01", activity.binding.start.getText().toString());
        // From 2024-01-01 to 2024-03-01 is 31 + 29 = 60 days, because 2024 is a leap year.
        assertEquals("相差 60 天", activity.binding.textview.getText().toString());
    }
}
