/*
 * Adapts one object to several callback interfaces and forwards each event to whatever `target`
 * holds. The `type` fixed at construction steers only `invoke` and `onItemClick`. The other
 * callbacks always cast `target` to one fixed class, so each instance suits only the callbacks its
 * target matches.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.renvevio.app.activity.PictureGreyActivity;
import com.renvevio.app.activity.PictureNineActivity;
import com.renvevio.app.activity.PictureNineActivityListener;
import com.renvevio.app.activity.VideoWallpaperTwoActivityListener;
import com.renvevio.app.activity.WallpaperOneActivityListener;
import com.renvevio.app.activity.WallpaperTwoActivity;
import com.renvevio.app.activity.disk.DiskSearchActivity;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityPictureNineBinding;
import com.renvevio.app.fragment.HomeTwoFragment;

import app.dispatch.CallbackSource;
import app.info.AppDialogUtil;
import app.info.ImageLoader;
import app.voice.VoiceListenerHost;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ActionHandler implements VoiceListenerHost.VoiceSelectListener, Consumer<Object>,
		ActivityResultCallback, BaseAdapter.OnItemClickListener, BaseAdapter.OnItemChildClickListener,
		ViewUtils.OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener {

	// Selects which callback branch handles the event.
	public final int type;

	/**
	 * Cast on each call, so a target of the wrong class fails with ClassCastException when the
	 * event fires, not at construction.
	 */
	public final Object target;

	public ActionHandler(int type,Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void invoke(Object arg) {
		// Type 0 reads `target` as a player snapshot and tells the listener in `arg` whether it
		// counts as playing; any other type ignores `target` and flushes the CallbackSource in
		// `arg`.
		switch (type){
			case 0:
				PlayerSnapshot snapshot = (PlayerSnapshot) this.target;
				((MediaPlayerWrapper.PlayerListener) arg).onIsPlayingChanged(PlayerConstants.isPlaying(snapshot));
				break;
			default:
				((CallbackSource) arg).flush();
				break;
		}
	}

	@Override
	public final void accept(Object error) {
		ImageLoader imageLoader = (ImageLoader) this.target;
		Throwable e = (Throwable) error;
		e.printStackTrace();
		ImageLoader.Callback callback = imageLoader.listener;
		// With no listener attached only the trace is printed; otherwise the listener must be a
		// PictureNineActivityListener, whose activity then gets both progress and result layouts
		// hidden.
		if(callback != null) {
			PictureNineActivity activity = ((PictureNineActivityListener) callback).activity;
			ActivityPictureNineBinding binding = ((ActivityPictureNineBinding) activity.binding);
			binding.layoutProgress.setVisibility(View.GONE);
			binding.layoutResult.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onActivityResult(Object o) {
		PictureGreyActivity.applyResult((PictureGreyActivity) this.target, (Uri) o);
	}

	@Override
	public final void onItemClick(View view, int pos, Object i) {
		switch (type){
			case 4:
				VideoWallpaperTwoActivityListener listener = (VideoWallpaperTwoActivityListener) this.target;
				HashMap<String, String> item2 = (HashMap<String, String>) i;
				// Type 4 offers to save the item's "video" URL under a time-based name, e.g. at
				// 14:05:09 it becomes "Video-14-05-09.mp4", so saves within one second get the
				// same name.
				AppDialogUtil.showSaveDialog(listener.activity.context, "保存视频", "视频保存路径：手机储存/示例应用/视频/",
						String.valueOf(item2.get("video")), "/示例应用/视频/","Video-"+new SimpleDateFormat("HH-mm-ss").format(new Date())+".mp4");
				break;
			default:
				// Other types open WallpaperTwoActivity with "name" as "bt" and "id" as "id";
				// String.valueOf turns a missing key into the text "null" instead of failing.
				WallpaperOneActivityListener f = (WallpaperOneActivityListener) this.target;
				HashMap<String, String> item = (HashMap<String, String>) i;
				Intent intent = new Intent();
				Context context = f.activity;
				intent.setClass(context, WallpaperTwoActivity.class);
				intent.putExtra("bt", String.valueOf(item.get("name")));
				intent.putExtra("id", String.valueOf(item.get("id")));
				context.startActivity(intent);
				break;
		}
	}

	/**
	 * Insets and menu callbacks ignore `type` and return the static helper's result unchanged.
	 */
	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialMargins) {
		return DiskSearchActivity.handleFabInsets((DiskSearchActivity) this.target, view, insets, initialMargins);
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		return HomeTwoFragment.onMenuItemSelected((HomeTwoFragment) this.target, item);
	}

}
