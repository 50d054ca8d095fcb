/*
 * Routes a click to one of seventeen static handlers, chosen by an integer kind fixed at
 * construction, so one listener class serves many screens. The kind selects both the handler and
 * the cast applied to target, and the target is handed over together with the clicked view. Kinds
 * 0 to 15 each map to their own handler, and any other value falls through to the home tools
 * wallpaper handler.
 */
package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler and must agree with the runtime type of target, since a mismatched pair
     * throws ClassCastException when the click arrives.
     */
    public final int kind;
    /**
     * Screen or fragment instance the handler acts on, cast according to kind.
     */
    public final Object target;

    public ActivityClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Every branch returns right after its call, so exactly one handler runs per click.
        switch (i) {
            case 0:
                DebugActivity.onButtonClick((DebugActivity) obj, view);
                return;
            case 1:
                ExtractAudioActivity.onButtonClick((ExtractAudioActivity) obj, view);
                return;
            case 2:
                GameSearchActivity.onSearchClick((GameSearchActivity) obj, view);
                return;
            case 3:
                IconSearchActivity.onButtonClick((IconSearchActivity) obj, view);
                return;
            case 4:
                LanAppDetailsActivity.resolveDownload((LanAppDetailsActivity) obj, view);
                return;
            case 5:
                PictureCompressActivity.onButtonClick((PictureCompressActivity) obj, view);
                return;
            case 6:
                PictureHideActivity.onButtonClick((PictureHideActivity) obj, view);
                return;
            case 7:
                PictureUrlActivity.goBack((PictureUrlActivity) obj, view);
                return;
            case 8:
                QRCodeActivity.onButtonClick((QRCodeActivity) obj, view);
                return;
            case 9:
                SearchActivity.onBackClick((SearchActivity) obj, view);
                return;
            case 10:
                ShortVideoWebActivity.navigateBack((ShortVideoWebActivity) obj, view);
                return;
            case 11:
                SpecialActivity.onButtonClick((SpecialActivity) obj, view);
                return;
            case 12:
                TranslationActivity.onButtonClick((TranslationActivity) obj, view);
                return;
            case 13:
                VideoWallpaperPlayerActivity.onButtonClick((VideoWallpaperPlayerActivity) obj, view);
                return;
            case 14:
                WebCodeActivity.onBackClick((WebCodeActivity) obj, view);
                return;
            case 15:
                HomeMeFragment.openAbout((HomeMeFragment) obj, view);
                return;
            // The default catches kind 16 and every unlisted value, including negatives, so an
            // out-of-range kind still casts target to HomeToolsFragment.
            default:
                HomeToolsFragment.openWallpaper((HomeToolsFragment) obj, view);
                return;
        }
    }
}
