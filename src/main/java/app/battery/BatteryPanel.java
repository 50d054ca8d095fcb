/*
 * Reacts to battery and charger broadcasts by updating a view taken from OverlayWindow. The inner
 * BatteryReceiver reads the outer listener field and casts it to TestActivity$1. Through that
 * object's this$0 it reaches the activity's system services, context and binding. A charge-level
 * change sets a progress view. Plugging in or unplugging a charger swaps the visibility of two
 * views and resizes a third, with an animated transition. The class never registers the receiver
 * itself; it only exposes it as a field.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.white.progressview.CircleProgressView;
import com.renvevio.app.activity.TestActivity;
import com.renvevio.app.activity.TestActivity$1;
import com.renvevio.app.databinding.ActivityTestBinding;

import app.info.AppDialogUtil;
import app.overlay.OverlayWindow;

/**
 * 电池面板管理器
 */
public final class BatteryPanel {

	/**
	 * A marker type with no methods, so the receiver casts it to a concrete type to get at the
	 * activity.
	 */
	public interface Listener {
	}

	/**
	 * 电池状态广播接收器
	 */
	public final class BatteryReceiver extends BroadcastReceiver {
		/**
		 * A null intent is ignored. Low and okay levels are matched but do nothing, and unmatched
		 * actions fall through with no effect.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			String action = intent.getAction();
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				// 电池电量变化
				if (listener != null) {
					// The cast throws ClassCastException if listener holds any other Listener
					// implementation.
					TestActivity$1 callback = (TestActivity$1) listener;
					View view = OverlayWindow.getView();
					if (view != null) {
						// The capacity is read as a percentage from BatteryManager rather than
						// from the intent extras, then shown on the progress view.
						BatteryManager batteryManager = (BatteryManager) callback.this$0.getSystemService(Context.BATTERY_SERVICE);
						((CircleProgressView) view.findViewById(2131230852))
								.setProgress(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
					}
				}
			} else if (Intent.ACTION_BATTERY_LOW.equals(action) || Intent.ACTION_BATTERY_OKAY.equals(action)) {
				// 电池电量低或者正常
			} else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
				// 充电器插入
				if (listener != null) {
					TestActivity$1 callback = (TestActivity$1) listener;
					View view = OverlayWindow.getView();
					if (view != null) {
						// Starting the delayed transition before the visibility and width changes
						// makes them animate instead of jumping.
						TransitionManager.beginDelayedTransition((ViewGroup) view, new AutoTransition());
						view.findViewById(2131230964).setVisibility(View.GONE);
						view.findViewById(2131230850).setVisibility(View.VISIBLE);
						// The view's params must be LinearLayoutCompat.LayoutParams, or this cast
						// throws.
						LinearLayout.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) view.findViewById(2131230888)
								.getLayoutParams();
						// While charging, the width is fixed at 120 dp, converted to pixels by
						// dp2px.
						layoutParams.width = AppDialogUtil.dp2px(callback.this$0.context, 120.0F);
						view.findViewById(2131230888).setLayoutParams(layoutParams);
					}
				}
			} else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
				// 充电器拔出
				if (listener != null) {
					TestActivity$1 callback = (TestActivity$1) listener;
					View view = OverlayWindow.getView();
					if (view != null) {
						TransitionManager.beginDelayedTransition((ViewGroup) view, new AutoTransition());
						view.findViewById(2131230964).setVisibility(View.VISIBLE);
						view.findViewById(2131230850).setVisibility(View.GONE);
						LinearLayout.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) view.findViewById(2131230888)
								.getLayoutParams();
						TestActivity activity = callback.this$0;
						// On unplugging, the width comes from seekbar1's current progress, read as
						// dp; for example, a progress of 80 gives dp2px of 80 dp.
						layoutParams.width = AppDialogUtil.dp2px(activity.context,
								((ActivityTestBinding) activity.binding).seekbar1.getProgress());
						view.findViewById(2131230888).setLayoutParams(layoutParams);
					}
				}
			}
		}
	}

	/**
	 * While this is null, every handled action does nothing.
	 */
	public Listener listener;

	/**
	 * Created along with the panel; callers register and unregister this instance with a Context.
	 */
	public final BatteryReceiver receiver = new BatteryReceiver();

	public BatteryPanel(Context context) {

	}
}
