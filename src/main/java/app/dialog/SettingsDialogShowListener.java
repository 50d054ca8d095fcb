/*
 * Replaces the positive and negative button handlers of an edit AlertDialog when it is shown. The
 * positive button goes to QqCardClickListener with the dialog, binding and context, and the
 * negative button to MusicDialogClickListener with the dialog only.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.QqCardClickListener;
import com.renvevio.app.activity.MusicDialogClickListener;
import com.renvevio.app.databinding.DialogEditBinding;

/** Sets up click handlers for the dialog buttons once the dialog is shown. */
public final class SettingsDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final DialogEditBinding binding;
    public final Context context;

    public SettingsDialogShowListener(Context context, AlertDialog dialog, DialogEditBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // These views are only available after the dialog has been created, so they are looked up
        // inside onShow.
        View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // The values 2 and 1 are passed through as variant selectors, and the new listener
        // replaces the dialog's default handler for the button.
        positiveButton.setOnClickListener(new QqCardClickListener(2, dialog, binding, context));
        negativeButton.setOnClickListener(new MusicDialogClickListener(dialog, 1));
    }
}
