package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;

/**
 * Click dispatcher shared by the home pages: kind picks the handler, target is the page it runs on
 * (15 home AI card: the game/AI browser; 16 "me" VIP button).
 */
public final class MenuClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The kind must match the target's type, or the cast fails.
        switch (this.kind) {
            case 15:
                HomeFragment.openGameBrowser((HomeFragment) this.target, view);
                return;
            // Every kind other than 15 is treated as the VIP button, so target must then be a
            // HomeMeFragment.
            default:
                ((HomeMeFragment) this.target).openVip(view);
                return;
        }
    }
}
