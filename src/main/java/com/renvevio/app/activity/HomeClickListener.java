/*
 * Routes a view click to one static handler chosen by the integer case id, passing the stored
 * target, cast to the type that handler expects, together with the clicked view. Both fields are
 * set once in the constructor and never change, so the case id and target must be paired correctly
 * when the listener is created; a wrong pairing only shows up when the view is clicked.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

/**
 * 通过不同的 caseId 执行不同的操作。
 */
public final class HomeClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch: 0 to 19 each map to one handler, and every other value, including
     * negatives, falls to the default branch.
     */
    public final int caseId; // 操作类型标识
    /**
     * Its runtime type must match the cast in the chosen branch or onClick throws
     * ClassCastException; a null target passes any cast and reaches the handler as null.
     */
    public final Object target; // 目标对象

    // 构造函数
    public HomeClickListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    // Click 事件
    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                AtlasDouyinActivity.handleSubmitClick((AtlasDouyinActivity) this.target, view);
                break;

            case 1:
                BrowserXbActivity.reload((BrowserXbActivity) this.target, view);
                break;

            case 2:
                GameSearchActivity.onNavigateBack((GameSearchActivity) this.target, view);
                break;

            case 3:
                // IPTV
                IptvActivity.handleBackClick((IptvActivity) this.target, view);
                break;

            case 4:
                LevelActivity.onBackClick((LevelActivity) this.target, view);
                break;

            case 5:
                MainActivity.openUpdateUrl((MainActivity) this.target, view);
                break;

            case 6:
                // target 是 ActivityResultLauncher
                PictureHideActivity.onLaunchClick((ActivityResultLauncher) this.target, view);
                break;

            case 7:
                PictureTextActivity.onButtonClick((PictureTextActivity) this.target, view);
                break;

            case 8:
                QRCodeActivity.onScanButtonClicked((QRCodeActivity) this.target, view);
                break;

            case 9:
                RandomActivity.handleResetClick((RandomActivity) this.target, view);
                break;

            case 10:
                RubbishActivity.onQueryClick((RubbishActivity) this.target, view);
                break;

            case 11:
                SniffingActivity.onButtonClick((SniffingActivity) this.target, view);
                break;

            case 12:
                TranslationActivity.onButtonClick((TranslationActivity) this.target, view);
                break;

            case 13:
                VideoDetailsActivity.onToolbarNavigationClick((VideoDetailsActivity) this.target, view);
                break;

            case 14:
                VideoWallpaperOneActivity.onNavigationClick((VideoWallpaperOneActivity) this.target, view);
                break;

            case 15:
                VipVideoParseActivity.onButtonClick((VipVideoParseActivity) this.target, view);
                break;

            case 16:
                WebActivity.onBackClick((WebActivity) this.target, view);
                break;

            case 17:
                com.renvevio.app.activity.movie.activity.PlayerActivity.copyUrl((com.renvevio.app.activity.movie.activity.PlayerActivity) this.target, view);
                break;

            case 18:
                HomeFragment.openMovie((HomeFragment) this.target, view);
                break;

            case 19:
                HomeMeFragment.logout((HomeMeFragment) this.target, view);
                break;

            // Catches 20 and any unassigned id, so a mistyped id paired with some other target
            // fails here as a cast to HomeToolsFragment.
            default:
                HomeToolsFragment.openAvatar((HomeToolsFragment) this.target, view);
                break;
        }
    }
}
