/*
 * Sends a click from a tool page or home fragment to that screen's static handler, along with the
 * screen instance and the clicked view. The caseIndex and target pair is fixed at construction, so
 * one class covers fifteen branches: 0 to 13 plus a default.
 */
package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

// Routes a click to the handler picked by caseIndex.
public final class ToolPageClickDispatcher implements View.OnClickListener {
    public final int caseIndex;
    /**
     * target is held as Object and cast per case, so it must be an instance of the class its
     * caseIndex names. For example, caseIndex 4 needs a QRCodeActivity.
     */
    public final Object target;

    /**
     * The argument order is caseIndex then target. Several other listeners here, such as
     * DialogDismissListener, take the target first.
     */
    public ToolPageClickDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        Object obj = target;
        switch (i) {
            case 0:
                AtlasKuaishouActivity.handleSubmitClick((AtlasKuaishouActivity) obj, view);
                return;
            case 1:
                MetalDetectingActivity.goBack((MetalDetectingActivity) obj, view);
                return;
            case 2:
                PictureBlurActivity.handleClick((PictureBlurActivity) obj, view);
                return;
            case 3:
                PlacardActivity.handleClick((PlacardActivity) obj, view);
                return;
            case 4:
                QRCodeActivity.handleClick((QRCodeActivity) obj, view);
                return;
            case 5:
                RandomArticleActivity.handleClick((RandomArticleActivity) obj, view);
                return;
            case 6:
                ShortVideoActivity.onParseClick((ShortVideoActivity) obj, view);
                return;
            case 7:
                ShortVideoWebActivity.onParseClick((ShortVideoWebActivity) obj, view);
                return;
            case 8:
                SpecialActivity.handleClick((SpecialActivity) obj, view);
                return;
            case 9:
                ToolsActivity.onBackClick((ToolsActivity) obj, view);
                return;
            case 10:
                TranslationActivity.handleClick((TranslationActivity) obj, view);
                return;
            case 11:
                YellowActivity.onBackClick((YellowActivity) obj, view);
                return;
            case 12:
                HomeFragment.openNews((HomeFragment) obj, view);
                return;
            case 13:
                HomeMeFragment.openFeedback((HomeMeFragment) obj, view);
                return;
            // Any caseIndex outside 0 to 13, negatives included, lands here. An unknown index with
            // a target that is not a HomeToolsFragment throws ClassCastException.
            default:
                HomeToolsFragment.openVipVideoParse((HomeToolsFragment) obj, view);
                return;
        }
    }
}
