/*
 * Handles clicks for MusicKwActivity, with the type fixed by the constructor used. The
 * DialogEditBinding constructor sets type 0 and forwards the click to
 * MusicKwActivity.onEditDialogConfirm. The Chip constructor sets type 1, which dismisses the
 * dialog and calls MusicKwActivity.searchMusic on the outer activity with the chip's text.
 */
package com.renvevio.app.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.renvevio.app.databinding.DialogEditBinding;

public final class MusicKwClickListener implements View.OnClickListener {

    // 0: edit dialog confirm, otherwise: history chip click
    public final int type;

    public final Object target;

    public final AlertDialog dialog;

    public final Object extra;

    public MusicKwClickListener(AlertDialog dialog, MusicKwActivity activity, DialogEditBinding binding) {
        this.type = 0;
        this.target = activity;
        this.extra = binding;
        this.dialog = dialog;
    }

    public MusicKwClickListener(MusicKwActivity$3 host, AlertDialog dialog, Chip chip) {
        this.type = 1;
        this.target = host;
        this.dialog = dialog;
        this.extra = chip;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MusicKwActivity.onEditDialogConfirm((MusicKwActivity) this.target, (DialogEditBinding) this.extra, this.dialog, view);
                return;
            default:

                MusicKwActivity$3 host = (MusicKwActivity$3) this.target;
                Chip chip = (Chip) this.extra;

                host.getClass();
                // The dialog is dismissed before the search starts. A chip reading "abc" searches
                // "abc", and a null text becomes the string "null".
                this.dialog.dismiss();

                MusicKwActivity.searchMusic(host.this$0, String.valueOf(chip.getText()));
                return;
        }
    }
}
