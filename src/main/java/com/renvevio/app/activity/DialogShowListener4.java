/*
 * OnShowListener whose action decides what happens once a dialog appears: 0 defers to
 * DrawActivity, 1 wires the dialog's positive and neutral buttons here, and any other value defers
 * to MovieDetailsActivity. The buttons are fetched in onShow because AlertDialog.getButton returns
 * them only after the dialog has been created.
 */
package com.renvevio.app.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.disk.PanThreeFragment$2;
import com.renvevio.app.activity.movie.activity.MovieDetailsActivity;
import com.renvevio.app.databinding.DialogSeekbarBinding;

import java.util.HashMap;

import app.dialog2.CancelClickListener;
import app.dialog2.DetailDialogClickListener;

public final class DialogShowListener4 implements DialogInterface.OnShowListener {
    public final int action;
    public final Object target;
    public final AlertDialog dialog;
    public final Object data;

    public DialogShowListener4(int action, final AlertDialog dialog, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (action){
            case 0: {
                DrawActivity.onDialogShow((DrawActivity) target, dialog, (DialogSeekbarBinding) data, dialogInterface);
                break;
            }
            case 1:{
                PanThreeFragment$2 value = (PanThreeFragment$2)target;
                HashMap<String, Object> value2 = (HashMap<String, Object>) data;
                // getClass() throws NullPointerException when target is null, before any button is
                // wired.
                value.getClass();
                View button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                View button2 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                // The positive button gets a detail listener that carries the map, and the neutral
                // button a cancel listener. The negative button is left as the builder set it.
                button1.setOnClickListener(new DetailDialogClickListener(value, dialog, value2, 0));
                button2.setOnClickListener(new CancelClickListener(dialog, 0));
                break;
            }
            // Any action other than 0 and 1 ends here, with data cast to the map.
            default:{
                MovieDetailsActivity.onDialogShow((MovieDetailsActivity) target,dialog,(HashMap<String, Object>) data,dialogInterface);
                break;
            }
        }
    }
}
