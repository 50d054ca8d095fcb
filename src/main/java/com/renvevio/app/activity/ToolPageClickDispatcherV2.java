/*
 * Second click router for tool activities and home fragments. Each caseIndex picks one static
 * handler, and the target is cast to that screen's type before it is passed on with the clicked
 * view. It covers twenty-three branches, 0 to 21 plus a default, and keeps no state beyond its two
 * final fields, so one instance can serve repeated clicks on the same view.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeLanFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

// Routes a click to the handler picked by caseIndex.
public final class ToolPageClickDispatcherV2 implements View.OnClickListener {
    public final int caseIndex;
    /**
     * target is usually the screen itself. For case 10 it must be an ActivityResultLauncher, which
     * PictureSketchActivity.handleClick receives instead of an activity.
     */
    public final Object target;

    /**
     * A mismatch between caseIndex and target type shows up only on click, as ClassCastException
     * from the cast in onClick.
     */
    public ToolPageClickDispatcherV2(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        Object obj = target;
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (i) {
            case 0:
                AIWritActivity.write((AIWritActivity) obj, view);
                return;
            case 1:
                ApkActivity.onNavigationClick((ApkActivity) obj, view);
                return;
            case 2:
                AppDetailsActivity.askDownload((AppDetailsActivity) obj, view);
                return;
            case 3:
                Base64Activity.decodeClick((Base64Activity) obj, view);
                return;
            case 4:
                DateCalculatorActivity.pickStartDate((DateCalculatorActivity) obj, view);
                return;
            case 5:
                DictionaryActivity.search((DictionaryActivity) obj, view);
                return;
            case 6:
                DrawActivity.showBrushSizeDialog((DrawActivity) obj, view);
                return;
            case 7:
                FontSizeActivity.onNavigateBack((FontSizeActivity) obj, view);
                return;
            case 8:
                PictureClarityActivity.handleClick((PictureClarityActivity) obj, view);
                return;
            case 9:
                PictureColorMakeActivity.handleClick((PictureColorMakeActivity) obj, view);
                return;
            case 10:
                PictureSketchActivity.handleClick((ActivityResultLauncher) obj, view);
                return;
            case 11:
                PictureWaterActivity.goBack((PictureWaterActivity) obj, view);
                return;
            case 12:
                Rc4Activity.handleClick((Rc4Activity) obj, view);
                return;
            case 13:
                SearchToolActivity.handleClick((SearchToolActivity) obj, view);
                return;
            case 14:
                TestActivity.onNavigationClick((TestActivity) obj, view);
                return;
            case 15:
                ToolsActivity.toggleFiveCard((ToolsActivity) obj, view);
                return;
            case 16:
                TranslationActivity.onActionClick((TranslationActivity) obj, view);
                return;
            case 17:
                VideoWallpaperActivity.onNavigationClick((VideoWallpaperActivity) obj, view);
                return;
            case 18:
                VipActivity.selectOneOption((VipActivity) obj, view);
                return;
            case 19:
                HomeFragment.openSearchTool((HomeFragment) obj, view);
                return;
            case 20:
                HomeLanFragment.openSearch((HomeLanFragment) obj, view);
                return;
            case 21:
                HomeMeFragment.joinGroup((HomeMeFragment) obj, view);
                return;
            // Any index above 21 or below 0 goes to HomeToolsFragment.openVideoWallpaper. For
            // example, caseIndex 22 and caseIndex -1 both land here.
            default:
                HomeToolsFragment.openVideoWallpaper((HomeToolsFragment) obj, view);
                return;
        }
    }
}
