/*
 * One click listener class shared by many screens: the index fixed at construction picks which
 * static handler receives the target and the clicked view. Indices 0 to 14 each name a different
 * activity, and 15 and 16 go to HomeFragment and HomeMeFragment. Every other value, negatives
 * included, goes to HomeToolsFragment.openTools. Target is cast to the type its index expects, so
 * a mismatched pair fails with ClassCastException only when clicked.
 */
package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

// Shared listener; index selects the target handler.
public final class SixClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Activity or fragment whose type must match index; this listener keeps a strong reference to
     * it.
     */
    public final Object target;

    /**
     * Nothing checks that target suits index. For example, new SixClickListener(4, drawActivity)
     * reaches DrawActivity.pickColor, while pairing 4 with any other type throws on click.
     */
    public SixClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                AIWritActivity.copyText((AIWritActivity) obj, view);
                return;
            case 1:
                Base64Activity.encodeClick((Base64Activity) obj, view);
                return;
            case 2:
                DateCalculatorActivity.pickEndDate((DateCalculatorActivity) obj, view);
                return;
            case 3:
                DictionaryActivity.showDetail((DictionaryActivity) obj, view);
                return;
            case 4:
                DrawActivity.pickColor((DrawActivity) obj, view);
                return;
            case 5:
                FontSizeActivity.requestFontPermission((FontSizeActivity) obj, view);
                return;
            case 6:
                LedActivity.pickBackgroundColor((LedActivity) obj, view);
                return;
            case 7:
                PictureNineActivity.onViewClick((PictureNineActivity) obj, view);
                return;
            case 8:
                PictureSketchActivity.onViewClick((PictureSketchActivity) obj, view);
                return;
            case 9:
                QqPrivilegeActivity.handleBackClick((QqPrivilegeActivity) obj, view);
                return;
            case 10:
                Rc4Activity.onViewClick((Rc4Activity) obj, view);
                return;
            case 11:
                TestActivity.requestOverlayPermission((TestActivity) obj, view);
                return;
            case 12:
                ToolsActivity.toggleSixCard((ToolsActivity) obj, view);
                return;
            case 13:
                Video2GifActivity.onViewClick((Video2GifActivity) obj, view);
                return;
            case 14:
                VipActivity.selectTwoOption((VipActivity) obj, view);
                return;
            case 15:
                HomeFragment.openGameBrowser((HomeFragment) obj, view);
                return;
            case 16:
                HomeMeFragment.openVip((HomeMeFragment) obj, view);
                return;
            // Covers 17 and above and any negative index.
            default:
                HomeToolsFragment.openTools((HomeToolsFragment) obj, view);
                return;
        }
    }
}
