/*
 * Replaces the handlers of an AlertDialog's positive and negative buttons at the moment the dialog
 * appears. The positive button is routed to MultiActionClickListener2 with the edit binding, the
 * dialog and the context, and the negative button to DismissClickListener.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.MultiActionClickListener2;
import com.renvevio.app.activity.DismissClickListener;
import com.renvevio.app.databinding.DialogEditBinding;

/** Binds positive and negative actions once the dialog is visible. */
public final class ActionDialogShowListener implements DialogInterface.OnShowListener {
    public ActionDialogShowListener(Context context, AlertDialog dialog, DialogEditBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getButton only returns the button views once the dialog has been created, so the lookup
        // is done in onShow rather than in the constructor.
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Setting a listener on the button view replaces the handler the dialog installed for it;
        // the 1 and 2 arguments are passed on unchanged as variant values.
        positiveButton.setOnClickListener(new MultiActionClickListener2(binding, dialog, context, 1));
        negativeButton.setOnClickListener(new DismissClickListener(dialog, 2));
    }

    public final AlertDialog dialog;
    public final DialogEditBinding binding;
    public final Context context;
}
