/*
 * Packs a selector and two untyped references so that one class can be a listener-dispatch
 * callback, a file consumer for PictureNineActivity and a refresh/load-more handler for several
 * fragments. Each entry point casts owner and payload to the types its role needs. It then
 * forwards them either to a listener method or to a static method on the owning screen. An
 * instance therefore works only for the roles that match what it was built with.
 */
package app.dispatch;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.activity.PictureNineActivity;
import com.renvevio.app.activity.disk.PanThreeFragment;
import com.renvevio.app.activity.movie.fragment.MovieFragment;
import com.renvevio.app.databinding.FragmentMovieBinding;
import com.renvevio.app.databinding.FragmentPanBinding;
import com.renvevio.app.databinding.FragmentVideoListBinding;
import com.renvevio.app.fragment.VideoListFragment;

import java.io.File;
import java.util.ArrayList;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import consumer.ValueConsumer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import listeners.PlaybackListener;
import model.SongInfo;
import voice.VoiceListenerHost;

public final class FragmentBindingCallback implements VoiceListenerHost.VoiceSelectListener, ValueConsumer, OnRefreshListener, OnLoadMoreListener {
	public final int selector;
	public final Object owner;
	public final Object payload;

	@Override
	public final void invoke(Object obj) {
		// Selector 0 ignores owner and payload and calls onReset; 1 sends payload as SongInfo; any
		// other value sends it as a PlaybackListener.
		switch (selector) {
			case 0:
				((AnalyticsListener) obj).onReset();
				return;
			case 1:
				((AnalyticsListener) obj).onSongInfo((AnalyticsListener.EventTime) owner, (SongInfo) payload);
				return;
			default:
				((AnalyticsListener) obj).onPlaybackListener((AnalyticsListener.EventTime) owner, (PlaybackListener) payload);
				return;
		}
	}

	public FragmentBindingCallback(int selector, Object owner, Object payload) {
		this.selector = selector;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void accept(Object obj) {
		// The accepted File comes from the caller and is passed alongside the list stored as
		// payload.
		PictureNineActivity.handleFile((PictureNineActivity) this.owner, (File) obj, (ArrayList) this.payload);
	}

	@Override
	public final void onRefresh(RefreshLayout smartRefreshLayout) {
		// Selector 4 refreshes the first page of PanThreeFragment and every other value refreshes
		// VideoListFragment; onLoadMore ignores the selector.
		switch (this.selector) {
			case 4:
				PanThreeFragment.refreshFirstPage((PanThreeFragment) this.owner, (FragmentPanBinding) this.payload, smartRefreshLayout);
				return;
			default:
				VideoListFragment.refreshVideos((VideoListFragment) this.owner, (FragmentVideoListBinding) this.payload, smartRefreshLayout);
				return;
		}
	}

	@Override
	public final void onLoadMore(RefreshLayout refreshLayout) {
		MovieFragment.dispatchLoadMore((MovieFragment) this.owner, (FragmentMovieBinding) this.payload, refreshLayout);
	}
}
