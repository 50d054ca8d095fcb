package com.renvevio.app.activity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.renvevio.app.base.BaseActivity;

/**
 * Forwards toggle-group checks to a static handler. Kind 0 goes to FontSizeActivity and any other
 * value to VideoWallpaperActivity, so activity must be of the matching type.
 */
public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BaseActivity activity;
    public final int kind;


    public ToggleCheckListener(BaseActivity counter, int i) {
        this.kind = i;
        this.activity = counter;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        switch (this.kind) {
            
            default:{
                VideoWallpaperActivity.onMusicToggled((VideoWallpaperActivity) activity, materialButtonToggleGroup, i, z);
                break;
            }
            case 0:{
                FontSizeActivity.onFontOptionChecked((FontSizeActivity) activity, materialButtonToggleGroup, i, z);
                break;
            }
        }
    }
}
