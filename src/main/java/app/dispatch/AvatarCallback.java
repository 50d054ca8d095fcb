/*
 * Packs a selector and two untyped references so that one class can serve as a listener-dispatch
 * callback, an item click handler and a refresh/load-more handler. invoke and handle forward owner
 * and payload to the AnalyticsListener argument. onItemClick starts a song lookup for the tapped
 * row. onRefresh and onLoadMore pass owner as the fragment and payload as its binding to static
 * fragment methods. Which casts succeed depends on what the creator stored, so each instance fits
 * only some of these roles.
 */
package app.dispatch;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renvevio.app.activity.MusicKwActivity$6;
import com.renvevio.app.activity.MusicKwSongLoader;
import com.renvevio.app.adapter.HomeMusicAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.FragmentAvatarBinding;
import com.renvevio.app.databinding.FragmentLanAppListBinding;
import com.renvevio.app.fragment.AvatarFragament;
import com.renvevio.app.fragment.LanAppListFragment;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;
import app.listeners.MediaPlayerWrapper;
import app.listeners.PlaybackException;
import media.MusicEntry;
import voice.MusicItemHandler;
import voice.VoiceListenerHost;

public final class AvatarCallback implements VoiceListenerHost.ClickHandler, VoiceListenerHost.VoiceSelectListener, BaseAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
	public final int selector;
	public final Object owner;
	public final Object payload;

	@Override
	public final void invoke(Object obj) {
		// Selector 1 reports payload as a playback error; any other value forwards it as a
		// MusicEntry and then calls afterUpdate.
		switch (selector) {
			case 1:
				((AnalyticsListener) obj).onPlaybackError((AnalyticsListener.EventTime) owner, (PlaybackException) payload);
				return;
			default:
				AnalyticsListener listener = (AnalyticsListener) obj;
				listener.onMusicEntry((AnalyticsListener.EventTime) owner, (MusicEntry) payload);
				listener.afterUpdate();
				return;
		}
	}

	@Override
	public final void handle(Object obj, MusicItemHandler musicItemHandler) {
		((AnalyticsListener) obj).onPlayerItems((MediaPlayerWrapper) payload, new AnalyticsListener.Events(musicItemHandler, ((SongRecord) owner).entries));
	}

	@Override
	public final void onItemClick(View view, int position, Object item) {
		MusicKwActivity$6 callback = (MusicKwActivity$6) owner;
		HomeMusicAdapter homeMusicAdapter = (HomeMusicAdapter) payload;
		HashMap row = (HashMap) item;
		// The adapter selection is set before the loading dialog and the request, so the tapped
		// row stays marked even if the lookup fails.
		homeMusicAdapter.setSelection(position);
		AppDialogUtil.showLoading(callback.this$0.context);
		HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
		// The row's id value is appended as text, so a row without an id key puts the literal null
		// into the query.
		httpRequestBuilder.url = "http://m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=" + row.get("id") + "&httpsStatus=1&reqId=87e511b1-48e1-11eb-adc3-bdfbd8d9306e";
		// The response goes to MusicKwSongLoader, which receives both the activity callback and
		// the clicked row.
		httpRequestBuilder.build().enqueue(new MusicKwSongLoader(callback, row));
	}

	public AvatarCallback(int selector, Object owner, Object payload) {
		this.selector = selector;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void onRefresh(RefreshLayout smartRefreshLayout) {
		AvatarFragament.refresh((AvatarFragament) this.owner, (FragmentAvatarBinding) this.payload, smartRefreshLayout);
	}

	@Override
	public final void onLoadMore(RefreshLayout refreshLayout) {
		LanAppListFragment.onLoadMore((LanAppListFragment) this.owner, (FragmentLanAppListBinding) this.payload, refreshLayout);
	}
}
