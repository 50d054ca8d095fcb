/*
 * Routes several unrelated callbacks through one class. The int type chosen at construction picks
 * the branch, and target is cast to whatever object that branch expects. As a ListenerSet action,
 * it forwards either a playback suppression reason or a seek-processed event to each listener. As
 * an item-click listener, it handles an app entry, opens a save-image dialog, starts a video
 * player or opens a movie details screen. As an Rx consumer, it installs a list of split picture
 * bitmaps, and as an icon listener it saves the chosen icon.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.info.AppDialogUtil;
import app.info.AppInfo;
import app.common.AppInfoHolder;
import app.icons.IconSelection;
import app.player.PlayerEventListener;
import app.search.IconSelectListener;
import app.util.ListenerSet;

import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.ApkActivity$2;
import com.renvevio.app.activity.AtlasKuaishouActivity$1;
import com.renvevio.app.activity.IconSearchActivity;
import com.renvevio.app.activity.PictureNineActivity;
import com.renvevio.app.activity.PictureNineActivity$1;
import com.renvevio.app.activity.VideoWallpaperPlayerActivity;
import com.renvevio.app.activity.VideoWallpaperTwoActivity;
import com.renvevio.app.activity.VideoWallpaperTwoActivity$2;
import com.renvevio.app.activity.movie.activity.MovieDetailsActivity;
import com.renvevio.app.activity.movie.fragment.MovieSearchFragment;
import com.renvevio.app.activity.movie.fragment.MovieSearchFragment$2;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ActivityPictureNineBinding;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class ActionDispatcher implements ListenerSet.Action, BaseAdapter.OnItemClickListener, Consumer<Object>, IconSelectListener {
    // Selects which callback this instance carries out; target is the object it acts on.
    public final int type;
    public final Object target;

    /**
     * Ignores type and always treats target as an AppInfoHolder; when the holder has no callback
     * nothing happens, not even recycling its bitmap.
     */
    @Override
    public final void accept(Object result) {
        AppInfoHolder holder = (AppInfoHolder) this.target;
        List list = (List) result;
        AppInfoHolder.Callback callback = holder.callback;
        if (callback != null) {
            // A non-null list means a finished result; the null case falls through below and hides
            // both the progress and the result layouts, so neither is shown.
            if (list != null) {
                Bitmap bitmap = holder.bitmap;
                PictureNineActivity$1 pictureCallback = (PictureNineActivity$1) callback;
                // The source bitmap is recycled before the views are touched, so holder.bitmap
                // must not be drawn or reused after a non-null result.
                bitmap.recycle();
                PictureNineActivity pictureNineActivity = pictureCallback.this$0;
                PictureNineActivity.getState(pictureNineActivity).value = null;
                // Result views are emptied and hidden first, and only then is the old bitmap list
                // recycled, so no visible view is left pointing at a recycled bitmap.
                for (ImageView imageView : (List<ImageView>) PictureNineActivity.getResultViews(pictureNineActivity)) {
                    imageView.setImageBitmap(null);
                    imageView.setVisibility(View.GONE);
                }
                if (PictureNineActivity.getBitmaps(pictureNineActivity) != null) {
                    for (Bitmap bitmap2 : (List<Bitmap>) PictureNineActivity.getBitmaps(pictureNineActivity)) {
                        bitmap2.recycle();
                    }
                }
                // Clearing the stored list right after recycling keeps the activity from holding
                // recycled bitmaps while the new ones are assigned.
                PictureNineActivity.setBitmaps(pictureNineActivity, null);
                // Image view i gets list.get(i), so the list needs at least as many bitmaps as
                // there are image views; with nine views, entries 0 through 8 are shown.
                for (int i = 0; i < PictureNineActivity.getImageViews(pictureNineActivity).size(); i++) {
                    ((ImageView) PictureNineActivity.getImageViews(pictureNineActivity).get(i)).setImageBitmap((Bitmap) list.get(i));
                    ((ImageView) PictureNineActivity.getImageViews(pictureNineActivity).get(i)).setVisibility(View.VISIBLE);
                }
                // The new list is the one recycled on the next non-null result.
                PictureNineActivity.setBitmaps(pictureNineActivity, list);
                ((ActivityPictureNineBinding) pictureNineActivity.binding).layoutProgress.setVisibility(View.GONE);
                ((ActivityPictureNineBinding) pictureNineActivity.binding).layoutResult.setVisibility(View.VISIBLE);
                return;
            }
            PictureNineActivity pictureNineActivity2 = ((PictureNineActivity$1) callback).this$0;
            ((ActivityPictureNineBinding) pictureNineActivity2.binding).layoutProgress.setVisibility(View.GONE);
            ((ActivityPictureNineBinding) pictureNineActivity2.binding).layoutResult.setVisibility(View.GONE);
        }
    }

    /**
     * Type 0 treats target as a PlaybackState and sends its suppression reason to a player
     * listener; every other type ignores target and reports a processed seek.
     */
    @Override
    public final void invoke(Object o) {
        switch (this.type) {
            case 0:
                PlaybackState playbackState = (PlaybackState) this.target;
                ((MediaPlayerWrapper.PlayerListener) o).onPlaybackSuppressionReasonChanged(playbackState.reason);
                return;
            default:
                ((PlayerEventListener) o).onSeekProcessed();
                return;
        }
    }

    /**
     * Types 2, 3 and 5 have their own branches, and any other type falls to the movie search
     * branch, so target must be the object that branch casts to or the click throws
     * ClassCastException.
     */
    @Override
    public final void onItemClick(View view, int i, Object o) {
        switch (this.type) {
            case 2:
                ApkActivity$2 apkCallback = (ApkActivity$2) this.target;
                AppInfo appInfo = (AppInfo) o;
                // The clicked position i is passed on with the app entry; the other branches
                // ignore it.
                ApkActivity.handleItemClick(apkCallback.this$0, appInfo, i);
                return;
            case 3:
                AtlasKuaishouActivity$1 atlasCallback = (AtlasKuaishouActivity$1) this.target;
                HashMap hashMap = (HashMap) o;
                // Shows a save dialog with fixed title and path text, the map's img value as the
                // source and a file name built from the current time, so a click at 14:05:09 gives
                // Image-14-05-09.png.
                AppDialogUtil.showSaveResult(atlasCallback.this$0.context, "\u4fdd\u5b58\u56fe\u7247",
                        "\u56fe\u7247\u4fdd\u5b58\u8def\u5f84\uff1a\u624b\u673a\u50a8\u5b58/\u793a\u4f8b\u5e94\u7528/\u56fe\u7247/",
                        String.valueOf(hashMap.get("img")), "/\u793a\u4f8b\u5e94\u7528/\u56fe\u7247/",
                        "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                return;
            case 5:
                VideoWallpaperTwoActivity$2 wallpaperCallback = (VideoWallpaperTwoActivity$2) this.target;
                HashMap hashMap2 = (HashMap) o;
                Intent intent = new Intent();
                // String.valueOf turns a missing key into the text null rather than failing.
                intent.putExtra("url", String.valueOf(hashMap2.get("video")));
                intent.putExtra("title", String.valueOf(hashMap2.get("name")));
                // The live flag is always false for items opened from this list.
                intent.putExtra("islive", false);
                VideoWallpaperTwoActivity videoWallpaperTwoActivity = wallpaperCallback.this$0;
                intent.setClass(videoWallpaperTwoActivity.context, VideoWallpaperPlayerActivity.class);
                videoWallpaperTwoActivity.startActivity(intent);
                return;
            default:
                MovieSearchFragment$2 movieCallback = (MovieSearchFragment$2) this.target;
                HashMap hashMap3 = (HashMap) o;
                MovieSearchFragment movieSearchFragment = movieCallback.this$0;
                // Copies the vod fields of the clicked map into extras for the details screen; the
                // pubdate extra is taken from type_name.
                Intent intent2 = new Intent(movieSearchFragment.requireContext(), MovieDetailsActivity.class);
                intent2.putExtra("name", String.valueOf(hashMap3.get("vod_name")));
                intent2.putExtra("content", String.valueOf(hashMap3.get("vod_content")));
                intent2.putExtra("image", String.valueOf(hashMap3.get("vod_pic")));
                intent2.putExtra("remarks", String.valueOf(hashMap3.get("vod_remarks")));
                intent2.putExtra("pubdate", String.valueOf(hashMap3.get("type_name")));
                FragmentActivity fragmentActivity = movieSearchFragment.context;
                // The play url is passed through AppDialogUtil.splitUrl with "$$$" and an empty
                // string before it is stored.
                intent2.putExtra("playurl", AppDialogUtil.splitUrl(String.valueOf(hashMap3.get("vod_play_url")), "$$$", ""));
                movieSearchFragment.startActivity(intent2);
                return;
        }
    }

    /**
     * Stores the selector and its target without checks; a mismatch shows up only as a
     * ClassCastException when the callback fires.
     */
    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onIconSelected(IconSelection selection) {
        IconSearchActivity.saveIcon((IconSearchActivity) this.target, selection);
    }
}
