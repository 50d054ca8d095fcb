/*
 * Sets up an AlertDialog once it is shown, dispatching on the type stored at construction. The
 * general constructor takes an untyped target and extra whose real classes depend on that type;
 * the second constructor fixes type 3 with a binding and a context. Types 0 and 1 pass everything
 * to static show handlers on the music activities. Type 2, type 3 and unknown types replace the
 * click listeners on the dialog's own buttons, so pressing those buttons runs custom code.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.disk.PanTwoFragment$2;
import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.DialogEditMusicBinding;

import java.util.HashMap;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Picks the branch in onShow and also decides how target and extra are cast, so a target and
     * extra of the wrong classes throw ClassCastException when the dialog is shown.
     */
    public final int type;
    public final Object target;
    public final AlertDialog dialog;
    public final Object extra;

    public DialogShowListener(int type, AlertDialog dialog, Object target, Object extra) {
        this.type   = type;
        this.target = target;
        this.dialog = dialog;
        this.extra  = extra;
    }

    /**
     * Runs after the dialog is shown, when the AlertDialog's buttons exist and getButton can
     * return them.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        final int callbackIndex = this.type;
        final AlertDialog dialogRef = this.dialog;
        final Object target  = this.target;
        final Object extra   = this.extra;
        switch (callbackIndex) {
            case 0:
                MusicKwActivity.onKwDialogShow(
                        (MusicKwActivity) target, dialogRef,
                        (DialogEditMusicBinding) extra, dialog);
                break;
            case 1:
                MusicSearchActivity.onSearchDialogShow(
                        (MusicSearchActivity) target, dialogRef,
                        (DialogEditBinding) extra, dialog);
                break;
            case 2:
            {
                // Type 2 expects a PanTwoFragment$2 target and a HashMap extra. The positive
                // button gets a DialogBindingClickListener with index 3 carrying both. The neutral
                // button gets a DialogButtonClickListener with index 3, which lands in that
                // class's plain dismiss branch.
                final PanTwoFragment$2 listener = (PanTwoFragment$2) target;
                final HashMap rowMap = (HashMap) extra;
                final View renameButton =
                        dialogRef.getButton(AlertDialog.BUTTON_POSITIVE);
                final View deleteButton =
                        dialogRef.getButton(AlertDialog.BUTTON_NEUTRAL);
                // A listener set directly on the button view replaces the dialog's built-in
                // handler, so the dialog stays open unless the new listener dismisses it.
                renameButton.setOnClickListener(
                        new DialogBindingClickListener(3, dialogRef,
                                                       listener, rowMap));
                deleteButton.setOnClickListener(
                        new DialogButtonClickListener(dialogRef, 3));
                break;
            }
            case 3:
            default:
            {
                // Type 3 and any unknown type expect a DialogEditBinding target and a Context
                // extra. The positive and negative buttons each get an index-2 listener from the
                // two other listener classes.
                final DialogEditBinding binding = (DialogEditBinding) target;
                final Context context = (Context) extra;
                final View positiveButton =
                        dialogRef.getButton(AlertDialog.BUTTON_POSITIVE);
                final View negativeButton =
                        dialogRef.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(
                        new DialogButtonClickListener2(2, dialogRef, binding,
                                                       context));
                negativeButton.setOnClickListener(
                        new DialogClickListener2(2, dialogRef, context));
                break;
            }
        }
    }

    /**
     * Edit dialog variant: target is the binding, extra is the context.
     */
    public DialogShowListener(Context context,
                              AlertDialog dialog,
                              DialogEditBinding binding) {
        this.type   = 3;
        this.dialog = dialog;
        this.target = binding;
        this.extra  = context;
    }


}
