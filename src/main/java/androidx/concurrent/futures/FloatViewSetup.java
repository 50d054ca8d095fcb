package androidx.concurrent.futures;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;

import com.lzf.easyfloat.data.FloatConfig;
import com.renvevio.app.R;
import com.white.progressview.CircleProgressView;

/**
 * Sets up a float window's view once it is made. kind is the variant the caller asked for; kind 5,
 * the notch panel of TestActivity, shows the battery state at once (level and whether it is plugged in),
 * which BatteryPanel then keeps current from the battery broadcasts.
 */
public final class FloatViewSetup implements FloatConfig.OnInvokeView {
    public final int kind;

    public FloatViewSetup(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(View view) {
        // Every kind other than 5 gets no setup.
        if (kind != 5) {
            return;
        }
        // The battery state is a sticky broadcast: registering no receiver just returns the last one.
        Intent battery = view.getContext().getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return;
        }
        // level is -1 when the extra is missing. scale defaults to 100, so the percent then equals
        // level.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        CircleProgressView progress = view.findViewById(R.id.battery_progress);
        // A missing level, a zero scale or an absent view leaves the progress untouched.
        if (progress != null && level >= 0 && scale > 0) {
            // The percent uses integer division: level 45 of scale 50 gives 90.
            progress.setProgress(level * 100 / scale);
        }
        // Plugged in, as BatteryPanel's power-connected broadcast means it.
        boolean charging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        View notCharging = view.findViewById(R.id.dianliang);
        View chargingMark = view.findViewById(R.id.battery_charging);
        // Both views must be present, and exactly one of them is shown.
        if (notCharging != null && chargingMark != null) {
            notCharging.setVisibility(charging ? View.GONE : View.VISIBLE);
            chargingMark.setVisibility(charging ? View.VISIBLE : View.GONE);
        }
    }
}
