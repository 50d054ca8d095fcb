package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.renvevio.app.databinding.FragmentHomeTwoBinding;
import com.renvevio.app.fragment.HomeThreeFragment;
import com.renvevio.app.fragment.HomeTwoFragment;

/**
 * Dispatches a click by kind; target and arg are cast differently per kind, so constructor
 * arguments must match it.
 */
public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public MultiTargetClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        // Kind 0 needs ToolsActivity and Chip, kind 1 HomeThreeFragment and AlertDialog; any other
        // kind casts to HomeTwoFragment and its binding.
        switch (i) {
            case 0:
                ToolsActivity.launchChipTool((ToolsActivity) obj2, (Chip) obj, view);
                return;
            case 1:
                HomeThreeFragment.onDonateLinkClick((HomeThreeFragment) obj2, (AlertDialog) obj, view);
                return;
            default:
                HomeTwoFragment.onButtonClick((HomeTwoFragment) obj2, (FragmentHomeTwoBinding) obj, view);
                return;
        }
    }
}
