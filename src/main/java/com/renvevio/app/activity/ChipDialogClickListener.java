package com.renvevio.app.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.renvevio.app.fragment.HomeTwoFragment;

// Shared listener; index selects the target handler.
public final class ChipDialogClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;
    public final KeyEvent.Callback callback;

    /**
     * callback must match the index: an AlertDialog for 0 and 1, a Chip otherwise. host must be
     * the matching activity or HomeTwoFragment, or a ClassCastException is thrown on click.
     */
    public ChipDialogClickListener(Object host, KeyEvent.Callback callback, int index) {
        this.index = index;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        KeyEvent.Callback callback2 = this.callback;
        Object obj = this.host;
        // Any index other than 0 or 1 goes to the chip handler.
        switch (i) {
            case 0:
                DecibelActivity.onDialogClick((DecibelActivity) obj, (AlertDialog) callback2, view);
                return;
            case 1:
                LanAppDetailsActivity.onDialogClick((LanAppDetailsActivity) obj, (AlertDialog) callback2, view);
                return;
            default:
                HomeTwoFragment.onChipClick((HomeTwoFragment) obj, (Chip) callback2, view);
                return;
        }
    }
}
