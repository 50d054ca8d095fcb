/*
 * Packs a selector and two untyped references so that one class can act both as a
 * listener-dispatch callback and as a refresh/load-more handler for several fragments. invoke
 * forwards owner and payload to the AnalyticsListener it receives. onRefresh and onLoadMore pass
 * owner as the fragment and payload as its binding to a static fragment method. The fields are
 * fixed at construction, and a type mismatch shows up as a ClassCastException when the method is
 * called.
 */
package app.dispatch;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.activity.disk.PanFourFragment;
import com.renvevio.app.databinding.FragmentAppListBinding;
import com.renvevio.app.databinding.FragmentInformListBinding;
import com.renvevio.app.databinding.FragmentPanBinding;
import com.renvevio.app.fragment.AppListFragment;
import com.renvevio.app.fragment.InformListFragment;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import voice.VoiceListenerHost;

public final class AppListCallback implements VoiceListenerHost.VoiceSelectListener, OnLoadMoreListener, OnRefreshListener {
	public final int selector;
	public final Object owner;
	public final Object payload;

	@Override
	public final void invoke(Object obj) {
		// Selector 0 sends owner and payload as text; any other value ignores payload and calls
		// onKeySelected, then afterUpdate.
		switch (selector) {
			case 0:
				((AnalyticsListener) obj).onText((AnalyticsListener.EventTime) owner, (String) payload);
				return;
			default:
				AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
				AnalyticsListener listener = (AnalyticsListener) obj;
				listener.onKeySelected(eventTime);
				listener.afterUpdate();
				return;
		}
	}

	public AppListCallback(int selector, Object owner, Object payload) {
		this.selector = selector;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void onRefresh(RefreshLayout smartRefreshLayout) {
		AppListFragment.refresh((AppListFragment) this.owner, (FragmentAppListBinding) this.payload, smartRefreshLayout);
	}

	@Override
	public final void onLoadMore(RefreshLayout refreshLayout) {
		// Selector 2 goes to PanFourFragment and every other value goes to InformListFragment;
		// onRefresh ignores the selector.
		switch (this.selector) {
			case 2:
				PanFourFragment.handleLoadMore((PanFourFragment) this.owner, (FragmentPanBinding) this.payload, refreshLayout);
				return;
			default:
				InformListFragment.onLoadMore((InformListFragment) this.owner, (FragmentInformListBinding) this.payload, refreshLayout);
				return;
		}
	}
}
