package com.renvevio.app.activity;

import android.view.View;

import com.renvevio.app.fragment.HomeFragment;

/**
 * Click dispatcher of the home page: kind 12 is the game card, which opens the game search.
 */
public final class ToolClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToolClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind opens the game search, not just 12. target must be a HomeFragment or the cast
        // throws.
        switch (this.kind) {
            case 12:
            default:
                HomeFragment.openGameSearch((HomeFragment) this.target, view);
                return;
        }
    }
}
