package com.renvevio.app.activity;

import app.battery.BatteryPanel;

/**
 * Named form of TestActivity's battery-panel listener: BatteryPanel's receiver reaches the notch
 * overlay's screen through {@link #this$0}.
 */
public class TestActivity$1 implements BatteryPanel.Listener {
    /**
     * The owning screen, fixed at construction.
     */
    public final TestActivity this$0;

    public TestActivity$1(TestActivity activity) {
        this.this$0 = activity;
    }
}
