/*
 * Serves as a listener-dispatch callback chosen by selector and as the pull-to-refresh handler for
 * LanAppListFragment. That fragment receives owner as the fragment and payload as its binding, and
 * onRefresh ignores the selector.
 */
package app.dispatch;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renvevio.app.databinding.FragmentLanAppListBinding;
import com.renvevio.app.fragment.LanAppListFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.player.task.VideoSize;
import voice.VoiceListenerHost;

public final class LanAppListCallback implements VoiceListenerHost.VoiceSelectListener, OnRefreshListener {
	public final int selector;
	public final Object owner;
	public final Object payload;

	@Override
	public final void invoke(Object obj) {
		// Selector 0 needs only owner and calls onKeyCleared, then afterKeyCleared; any other
		// value treats payload as a VideoSize, reports it, then calls afterVideoSize.
		switch (selector) {
			case 0:
				AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
				AnalyticsListener listener = (AnalyticsListener) obj;
				listener.onKeyCleared(eventTime);
				listener.afterKeyCleared();
				return;
			default:
				AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) owner;
				VideoSize videoSize = (VideoSize) payload;
				AnalyticsListener listener2 = (AnalyticsListener) obj;
				// With a null payload, the width read below throws before afterVideoSize is
				// reached.
				listener2.onVideoSize(eventTime2, videoSize);
				// read but not used further
				int size = videoSize.width;
				listener2.afterVideoSize();
				return;
		}
	}

	public LanAppListCallback(int selector, Object owner, Object payload) {
		this.selector = selector;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void onRefresh(RefreshLayout smartRefreshLayout) {
		LanAppListFragment.onRefresh((LanAppListFragment) this.owner, (FragmentLanAppListBinding) this.payload, smartRefreshLayout);
	}
}
