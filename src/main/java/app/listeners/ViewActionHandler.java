/*
 * Routes events from several callback interfaces to the activity, fragment or listener held in
 * `target`. Only `onItemClick` reads `type`. The other callbacks always cast `target` to one fixed
 * class and hand it their arguments, mostly through static helpers on that class.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.ApkActivityListener;
import com.renvevio.app.activity.AtlasDouyinActivityListener;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.LiveListActivityListener;
import com.renvevio.app.activity.LivePlayActivity;
import com.renvevio.app.activity.PictureBlurActivity;
import com.renvevio.app.activity.PictureNineActivity;
import com.renvevio.app.activity.SniffingActivity;
import com.renvevio.app.activity.VipVideoParseActivity;
import com.renvevio.app.activity.movie.activity.MovieActivity;
import com.renvevio.app.activity.movie.activity.MovieSearchActivity;
import com.renvevio.app.activity.movie.fragment.MovieFragment;
import com.renvevio.app.activity.movie.fragment.MovieFragmentListener;
import com.renvevio.app.base.BaseAdapter;

import app.info.AppDialogUtil;
import app.info.AppInfo;
import app.util.ToastUtils;
import app.voice.VoiceListenerHost;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class ViewActionHandler implements Actions.Action, VoiceListenerHost.VoiceSelectListener,
		BaseAdapter.OnItemChildClickListener, ActivityResultCallback, Consumer<Object>,
		TabLayoutMediator.TabConfigurationStrategy {

	// Selects which item-click branch handles the event.
	public final int type;
	/**
	 * Cast on each call to the class the active callback expects; a mismatch throws
	 * ClassCastException when the event arrives.
	 */
	public final Object target;

	public ViewActionHandler(int type,Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void invoke(Object arg) {
		// Reports the snapshot's play-when-ready flag and playback state together to the listener
		// given as arg.
		PlayerSnapshot snapshot = (PlayerSnapshot) target;
		((MediaPlayerWrapper.PlayerListener) arg).onPlayerStateChanged(snapshot.playWhenReady, snapshot.playbackState);
	}

	@Override
	public final void accept(Object error) {
		PictureNineActivity.showLoadError((PictureNineActivity) target, (Throwable) error);
	}

	@Override
	public final void onItemClick(View view, int pos, Object i) {
		switch (type){
			// Any type without its own case (2, 3, 4, 7, 8) opens movie search with the item's
			// "title" as "name"; a missing key becomes the text "null".
			default:
				MovieFragmentListener activity1=(MovieFragmentListener)target;
				HashMap<String, String> item1=(HashMap<String, String>)i;
				MovieFragment f = activity1.fragment;
				Intent intent = new Intent(f.context, MovieSearchActivity.class);
				intent.putExtra("name", String.valueOf(item1.get("title")));
				f.context. startActivity(intent);
				break;

			case 2:
				// Type 2 items are AppInfo objects, and the row position goes to the app menu with
				// them.
				ApkActivityListener activity=(ApkActivityListener)target;
				AppInfo item = (AppInfo)i;
				ApkActivity.showAppMenu(activity.activity,item,pos);
				break;

			case 3:
				AtlasDouyinActivityListener listener = (AtlasDouyinActivityListener) this.target;
				HashMap<String, String> item2 = (HashMap<String, String>) i;
				// Type 3 saves the item's "img" URL as a PNG named from the current time, e.g.
				// "Image-14-05-09.png" at 14:05:09.
				AppDialogUtil.showSaveDialog(listener.activity.context, "保存图片", "图片保存路径：手机储存/示例应用/图片/",
						String.valueOf(item2.get("img")), "/示例应用/图片/", "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
				break;
			case 4:
				LiveListActivityListener activity2=(LiveListActivityListener)target;
				HashMap<String, String> item3 = (HashMap<String, String>) i;
				// When config "直播" reads "开启", playback needs the "user" preference in the private
				// "sp" file to equal "true", otherwise only a toast shows; any other or missing
				// value (String.valueOf gives "null") opens the player directly.
				if(String.valueOf(FirstActivity.config.get("直播")).equals("开启")){
					SharedPreferences sps=activity2.activity.getSharedPreferences("sp", Context.MODE_PRIVATE);
					if (!sps.getString("user","").equals("true")){
						ToastUtils.makeText(activity2.activity.context,"请开通会员后使用").show();
					}else {
						// Both paths start LivePlayActivity with "url" taken from "address", plus
						// "title", and with "islive" set to true.
						Intent intent1 = new Intent();
						intent1.putExtra("url", String.valueOf(item3.get("address")));
						intent1.putExtra("title", String.valueOf(item3.get("title")));
						intent1.putExtra("islive", true);
						intent1.setClass(activity2.activity.context, LivePlayActivity.class);
						activity2.activity.startActivity(intent1);
					}
				}else {
					Intent intent1 = new Intent();
					intent1.putExtra("url", String.valueOf(item3.get("address")));
					intent1.putExtra("title", String.valueOf(item3.get("title")));
					intent1.putExtra("islive", true);
					intent1.setClass(activity2.activity.context, LivePlayActivity.class);
					activity2.activity.startActivity(intent1);
				}
				break;
			case 7:
				// Types 7 and 8 pass view, item and position straight to static handlers on the
				// target activity.
				SniffingActivity.showImageDialog((SniffingActivity)target,view,(HashMap<String,String>)i,pos);
				break;
			case 8:
				VipVideoParseActivity.onMovieItemClick((VipVideoParseActivity)target,view,(HashMap<String,String>)i,pos);
				break;
		}
	}

	/**
	 * The returned object is cast to a Uri for the blur activity; tabs below get their titles from
	 * the movie activity by position.
	 */
	@Override
	public final void onActivityResult(Object o) {
		PictureBlurActivity.applyBlurResult((PictureBlurActivity) target, (Uri) o);
	}

	@Override
	public final void onConfigureTab(TabLayout.Tab tab, int pos) {
		MovieActivity.setTabTitle((MovieActivity) target,tab,pos);
	}
}
