/*
 * Adapts one object to four callback interfaces; each instance holds a target and a kind, and each
 * callback casts target to the type it needs, so a mismatched target raises ClassCastException.
 * Only onItemClick reads kind: 1 hands an AppInfo click to the APK activity, and any other value
 * builds a video details intent from a HashMap row. The remaining callbacks each forward to one
 * fixed method.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.PictureSketchActivity;
import com.renvevio.app.activity.VideoDetailsActivity;
import com.renvevio.app.activity.VideoSearchActivity;
import com.renvevio.app.activity.VideoSearchActivity$1;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.fragment.HomeXianbaoFragment;

import app.events.ListenerRegistry;
import app.info.AppInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Forwards callbacks of several listener types to the target object;
 * {@code kind} selects the behaviour for item clicks.
 */
public final class ItemClickListener implements ListenerRegistry.VoiceSelectListener, BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {

    /**
     * Read only by onItemClick.
     */
    public final int kind;
    /**
     * Object whose runtime type must suit the callback used: PlayerConstants, List,
     * PictureSketchActivity, ApkActivity or the search callback.
     */
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * arg must be a PlayerListener; it receives the available commands held by the PlayerConstants
     * target.
     */
    @Override
    public final void invoke(Object arg) {
        PlayerConstants playerConstants = (PlayerConstants)this.target;
        ((MediaPlayerWrapper.PlayerListener)arg).onAvailableCommandsChanged(playerConstants.availableCommands);
    }

    /**
     * The target list and the position are handed to setTabTitle to name each tab.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        HomeXianbaoFragment.setTabTitle((List) this.target, tab, position);
    }

    @Override
    public final void onActivityResult(Object object) {
        PictureSketchActivity.handleResult((PictureSketchActivity) this.target, (Uri) object);
    }

    @Override
    public final void onItemClick(View rootView, int position, Object itemData) {
        // Only kind 1 is special; every other kind, including 0, takes the video branch.
        switch (kind) {
            case 1:
                ApkActivity.onItemClick((ApkActivity) this.target, rootView, (AppInfo) itemData, position);
                break;
            default:
                VideoSearchActivity$1 searchCallback = (VideoSearchActivity$1) this.target;
                HashMap hashMap = (HashMap) itemData;
                searchCallback.getClass();
                Intent intent = new Intent();
                VideoSearchActivity videoSearchActivity = searchCallback.outer;
                intent.setClass(videoSearchActivity.context, VideoDetailsActivity.class);
                // Each of the four extras goes through String.valueOf, so a missing key becomes
                // the text "null".
                intent.putExtra("name", String.valueOf(hashMap.get("name")));
                intent.putExtra("name1", String.valueOf(hashMap.get("name1")));
                intent.putExtra("img", String.valueOf(hashMap.get("img")));
                intent.putExtra("url", String.valueOf(hashMap.get("url")));
                // Started from the outer activity itself, while the intent's class is resolved
                // against its context field.
                videoSearchActivity.startActivity(intent);
                break;
        }
    }

}
