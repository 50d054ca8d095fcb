package com.renvevio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.LanAppListBinder;

@RunWith(RobolectricTestRunner.class)
public class DeviceToolChipsTest {

    /**
     * Depth-first search for the first TextView whose text equals the label. It returns null when
     * none matches, and the caller's click then fails.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void eachDeviceChipOpensItsScreen() {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        // Each chip label is paired with the activity it must start. The label also serves as the
        // assertion message.
        Object[][] chips = {{"指南针", CompassActivity.class}, {"水平仪", LevelActivity.class},
                {"刻度尺", RulerActivity.class}, {"量角器", ProtractorActivity.class}, {"分贝仪", DecibelActivity.class},
                {"金属探测器", MetalDetectingActivity.class}, {"步数修改", StepActivity.class},
                {"屏幕坏点检测", ScreenActivity.class}, {"时间屏幕", ClockActivity.class}, {"LED滚动字幕", LedActivity.class},
                {"系统字体大小调节", FontSizeActivity.class}, {"电子琴", PianoActivity.class}, {"简易画板", DrawActivity.class}};
        for (Object[] chip : chips) {
            // getNextStartedActivity removes the start it returns, so each chip's check sees only
            // the start its own click caused.
            find(tools.getWindow().getDecorView(), (String) chip[0]).performClick();
            assertEquals((String) chip[0], ((Class<?>) chip[1]).getName(),
                    shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        }
        // The notch simulator is in no chip list; the router opens it by its name.
        LanAppListBinder.handleAppItem(tools, "模拟刘海屏");
        // The router must start TestActivity for this name.
        assertEquals(TestActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }
}
