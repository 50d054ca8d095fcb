/*
 * One click listener serves many screens, picking a static handler on the target's class by the
 * index given at construction. Each branch casts the untyped target before the call, so the target
 * must be an instance of the class its index expects; otherwise the click throws
 * ClassCastException. Indexes 0 to 19 each map to one activity or fragment handler, and any other
 * value falls to the tools fragment's resource dialog. Only index 13 does its own work, opening
 * the download screen with a shared-element transition.
 */
package com.renvevio.app.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.renvevio.app.activity.movie.activity.MovieActivity;
import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

public final class MenuClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;

    public MenuClickListener(int index, Object target) {
        this.index  = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        final int callbackIndex = this.index;
        final Object target   = this.target;
        // Every branch except 13 only casts the target and delegates, passing the clicked view
        // along.
        switch (callbackIndex) {
            case 0:
                AbbreviationActivity.onBackClick(
                        (AbbreviationActivity) target, v);
                break;
            case 1:
                BiliVideoActivity.parseClick(
                        (BiliVideoActivity) target, v);
                break;
            case 2:
                FontSizeActivity.applyFontScale(
                        (FontSizeActivity) target, v);
                break;
            case 3:
                LedActivity.pickTextColor((LedActivity) target, v);
                break;
            case 4:
                MusicActivity.onMusicClick(
                        (MusicActivity) target, v);
                break;
            case 5:
                MusicSearchActivity.onNavigationClick(
                        (MusicSearchActivity) target, v);
                break;
            case 6:
                PictureCompressActivity.onCompressClick(
                        (PictureCompressActivity) target, v);
                break;
            case 7:
                PictureNineActivity.onNineClick(
                        (PictureNineActivity) target, v);
                break;
            case 8:
                PictureWaterActivity.pickColor(
                        (PictureWaterActivity) target, v);
                break;
            case 9:
                QRCodeActivity.onQrCodeClick(
                        (QRCodeActivity) target, v);
                break;
            case 10:
                RandomActivity.handleBackClick(
                        (RandomActivity) target, v);
                break;
            case 11:
                RubbishActivity.onBackClick(
                        (RubbishActivity) target, v);
                break;
            case 12:
                SgameQueryActivity.onQueryClick(
                        (SgameQueryActivity) target, v);
                break;
            case 13:
            {
                // Index 13 expects a ShortVideoParser and reaches its ShortVideoActivity through
                // owner.this$0. The same string is set on the view and passed to
                // makeSceneTransitionAnimation, because the scene transition pairs the view with a
                // shared element of that name.
                final ShortVideoParser parser = (ShortVideoParser) target;
                v.setTransitionName("transition");
                final ShortVideoActivity activity = parser.owner.this$0;
                // The activity's context field is cast to Activity because
                // makeSceneTransitionAnimation requires one. options.toBundle carries the
                // animation into startActivity.
                final ActivityOptions options =
                        ActivityOptions.makeSceneTransitionAnimation(
                                (Activity) activity.context, v,
                                "transition");
                activity.startActivity(new Intent(
                        activity.context, DownloadActivity.class),
                                       options.toBundle());
                break;
            }
            case 14:
                VideoActivity.onBackClick(
                        (VideoActivity) target, v);
                break;
            case 15:
                VideoWallpaperActivity.onApplyWallpaperClick(
                        (VideoWallpaperActivity) target, v);
                break;
            case 16:
                MovieActivity.openSearch(
                        (MovieActivity) target, v);
                break;
            case 17:
                com.renvevio.app.activity.movie.activity.PlayerActivity.openInPlayerApp(
                        (com.renvevio.app.activity.movie.activity.PlayerActivity) target, v);
                break;
            case 18:
                HomeFragment.showResourceDialog(
                        (HomeFragment) target, v);
                break;
            case 19:
                HomeMeFragment.openCardPurchase(
                        (HomeMeFragment) target, v);
                break;
            // Catches index 20 and above as well as negative indexes.
            default:
                HomeToolsFragment.showResourceDialog(
                        (HomeToolsFragment) target, v);
                break;
        }
    }


}
