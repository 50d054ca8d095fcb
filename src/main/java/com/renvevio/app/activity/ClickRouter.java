package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.activity.disk.DiskSearchActivity;
import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;

/**
 * Click dispatcher shared by several screens: kind picks the handler, target is the screen it
 * runs on (17 disk-search back, 18 home hot-search card, 19 "me" update log).
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 17:
                DiskSearchActivity.handleBackClick((DiskSearchActivity) this.target, view);
                return;
            case 18:
                HomeFragment.openHotSearch((HomeFragment) this.target, view);
                return;
            default:
                ((HomeMeFragment) this.target).showUpdateLog(view);
                return;
        }
    }
}
