/*
 * Forwards a click to one of three handlers chosen by kind, passing the stored target and an extra
 * argument whose type depends on kind. That is a chip for the tools screen (0), an alert dialog
 * for the donate link (1), and the home two fragment's view binding for any other kind.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.renvevio.app.databinding.FragmentHomeTwoBinding;
import com.renvevio.app.fragment.HomeThreeFragment;
import com.renvevio.app.fragment.HomeTwoFragment;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Its type is tied to kind; a mismatched pair fails with ClassCastException on click.
     */
    public final Object arg;

    public MultiTargetClickListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ToolsActivity.launchChipTool((ToolsActivity) this.target, (Chip) this.arg, view);
                return;
            case 1:
                HomeThreeFragment.onDonateLinkClick((HomeThreeFragment) this.target, (AlertDialog) this.arg, view);
                return;
            default:
                HomeTwoFragment.onButtonClick((HomeTwoFragment) this.target, (FragmentHomeTwoBinding) this.arg, view);
                return;
        }
    }
}
