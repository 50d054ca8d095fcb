/*
 * Forwards toggle-group check changes to a static handler on one of two activities, chosen by the
 * kind set at construction: kind 0 goes to FontSizeActivity and any other value goes to
 * VideoWallpaperActivity.
 */
package com.renvevio.app.activity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.renvevio.app.base.BaseActivity;

public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Must be the activity that matches kind, because onButtonChecked casts it, and a mismatch
     * throws ClassCastException.
     */
    public final BaseActivity activity;
    public final int kind;


    public ToggleCheckListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (this.kind) {
            
            default:{
                VideoWallpaperActivity.onMusicToggled((VideoWallpaperActivity) activity, group, checkedId, isChecked);
                break;
            }
            case 0:{
                FontSizeActivity.onFontOptionChecked((FontSizeActivity) activity, group, checkedId, isChecked);
                break;
            }
        }
    }
}
