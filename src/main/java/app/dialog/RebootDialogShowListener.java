/*
 * Replaces the positive and negative button handlers of an AlertDialog when it appears. The
 * positive button goes to MultiActionClickListener with the context, dialog and edit binding, and
 * the negative button to AlertDialogClickListener2 with the variant value 2.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.MultiActionClickListener;
import com.renvevio.app.activity.AlertDialogClickListener2;
import com.renvevio.app.databinding.DialogEditBinding;

/** Binds positive and negative actions once the dialog is visible. */
public final class RebootDialogShowListener implements DialogInterface.OnShowListener {
    public RebootDialogShowListener(Context context, AlertDialog dialog, DialogEditBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getButton returns the views only after the dialog has been created, which is why the
        // wiring waits for onShow.
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Overriding the button's click listener replaces the dialog's own handler for it.
        positiveButton.setOnClickListener(new MultiActionClickListener(context, dialog, binding));
        negativeButton.setOnClickListener(new AlertDialogClickListener2(dialog, 2));
    }

    public final AlertDialog dialog;
    public final DialogEditBinding binding;
    public final Context context;
}
