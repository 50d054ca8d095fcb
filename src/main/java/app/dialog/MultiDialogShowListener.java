/*
 * Sets up an edit dialog's buttons when the dialog is shown, in a mode fixed by the constructor
 * used. The Context constructor sets kind 0, and onShow then attaches PanFourClickListener and
 * DismissClickListener to the positive and negative buttons itself. The HomeFragment constructor
 * sets kind 1, and onShow then hands the whole setup to HomeFragment.setupDialogButtons.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.dialog2.DismissClickListener;
import app.dialog2.PanFourClickListener;

import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.fragment.HomeFragment;

public final class MultiDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Either 0 or 1, chosen by the constructor; it picks the onShow branch and the type that
     * target is cast to.
     */
    public final int kind;
    public final AlertDialog dialog;
    public final DialogEditBinding binding;
    /**
     * Holds a Context for kind 0 and a HomeFragment for kind 1.
     */
    public final Object target;

    public MultiDialogShowListener(Context context, AlertDialog dialog, DialogEditBinding binding) {
        this.kind = 0;
        this.dialog = dialog;
        this.binding = binding;
        this.target = context;
    }

    public MultiDialogShowListener(HomeFragment fragment, AlertDialog dialog, DialogEditBinding binding) {
        this.kind = 1;
        this.target = fragment;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // The buttons only exist once the dialog is shown. The positive listener gets the
                // binding and context, while the negative one only gets the dialog.
                positiveButton.setOnClickListener(new PanFourClickListener(2, dialog, binding, context));
                negativeButton.setOnClickListener(new DismissClickListener(dialog, 1));
                break;
            }
            default:
                // Any kind other than 0 ends up here, so target must be a HomeFragment; only the
                // second constructor guarantees that.
                HomeFragment.setupDialogButtons((HomeFragment) target, dialog, binding, dialogInterface);
                break;
        }
    }
}
