/*
 * Dispatches clicks for many screens through one listener class, choosing by the index given at
 * construction. Most indices cast target to an activity or fragment and call its static handler
 * with the view. Index 5 expects an ActivityResultLauncher, 14 a UrlHolder whose address is copied
 * to the clipboard, and 16 an AlertDialog that is dismissed directly. Any index above 18 or below
 * 0 goes to HomeToolsFragment.openShortVideo. Casts happen only on click, so a wrong target type
 * surfaces as ClassCastException then.
 */
package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.parse.UrlHolder;
import com.renvevio.app.activity.util.ToastUtils;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeThreeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

// Shared listener; index selects the target handler.
public final class ToolClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Type varies by index: an activity, a fragment, a launcher, a UrlHolder or an AlertDialog.
     */
    public final Object target;

    public ToolClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                AtlasKuaishouActivity.handleBackClick((AtlasKuaishouActivity) obj, view);
                return;
            case 1:
                DownloadActivity.onNavigationClick((DownloadActivity) obj, view);
                return;
            case 2:
                IconSearchActivity.copySvg((IconSearchActivity) obj, view);
                return;
            case 3:
                LanAppDetailsActivity.openSharePage((LanAppDetailsActivity) obj, view);
                return;
            case 4:
                LivePlayActivity.onBackClick((LivePlayActivity) obj, view);
                return;
            case 5:
                // Here target is the launcher itself, not an activity, so callers must pass the
                // launcher rather than the screen.
                PictureBlurActivity.launchPicker((ActivityResultLauncher) obj, view);
                return;
            case 6:
                PictureColorActivity.onViewClick((PictureColorActivity) obj, view);
                return;
            case 7:
                PlacardActivity.onViewClick((PlacardActivity) obj, view);
                return;
            case 8:
                QRCodeActivity.onViewClick((QRCodeActivity) obj, view);
                return;
            case 9:
                SearchActivity.onSearchClick((SearchActivity) obj, view);
                return;
            case 10:
                ShortVideoActivity.onBackClick((ShortVideoActivity) obj, view);
                return;
            case 11:
                SpecialActivity.onViewClick((SpecialActivity) obj, view);
                return;
            case 12:
                VideoParseActivity.onToolbarBackClick((VideoParseActivity) obj, view);
                return;
            case 13:
                VideoWallpaperTwoActivity.onToolbarBackClick((VideoWallpaperTwoActivity) obj, view);
                return;
            case 14:
                UrlHolder urlHolder = (UrlHolder) obj;
                try {
                    ((ClipboardManager) view.getContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", urlHolder.getUrl()));
                    ToastUtils.makeText(view.getContext(), "复制成功").show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 15:
                WebCodeActivity.fetchSource((WebCodeActivity) obj, view);
                return;
            case 16:
                ((AlertDialog) obj).dismiss();
                return;
            case 17:
                HomeMeFragment.openDownloads((HomeMeFragment) obj, view);
                return;
            case 18:
                HomeThreeFragment.showDonateDialog((HomeThreeFragment) obj, view);
                return;
            default:
                HomeToolsFragment.openShortVideo((HomeToolsFragment) obj, view);
                return;
        }
    }
}
