package com.renvevio.app.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.R;

/**
 * The colorpicker library's dialog ({@link com.jaredrummler.android.colorpicker.ColorPickerDialog}) under the
 * app's name, with the two button actions the app's shared click dispatchers forward to it: choosing the
 * colour ({@link #onDialogClick}) and switching between the custom picker and the presets
 * ({@link #handleClick}).
 */
public class ColorPickerDialog extends com.jaredrummler.android.colorpicker.ColorPickerDialog {

    /**
     * Kept here as well as passed to the library, so the static click handlers can reach it.
     */
    private ColorPickerDialogListener listener;

    @Override
    public void setColorPickerDialogListener(ColorPickerDialogListener listener) {
        super.setColorPickerDialogListener(listener);
        this.listener = listener;
    }

    /**
     * The positive button: reports the colour shown in the picker's "new colour" panel (the dialog's start
     * colour when the presets are shown) to the listener, or to the host activity when it is the listener,
     * and closes the dialog.
     */
    public static void onDialogClick(ColorPickerDialog dialog, DialogInterface dialogInterface, int which) {
        Bundle args = dialog.getArguments();
        // Without arguments, both the start colour and the dialog id fall back to 0.
        int color = args == null ? 0 : args.getInt("color");
        int dialogId = args == null ? 0 : args.getInt("id");
        Dialog shown = dialog.getDialog();
        // This is null when the dialog is not shown or the presets are showing. The start colour
        // from the arguments is then reported.
        ColorPanelView panel = shown == null ? null : shown.findViewById(R.id.cpv_color_panel_new);
        if (panel != null) {
            color = panel.getColor();
        }
        ColorPickerDialogListener target = dialog.listener;
        // A listener set through setColorPickerDialogListener takes precedence. The host activity
        // is used only when none was set.
        if (target == null && dialog.getActivity() instanceof ColorPickerDialogListener) {
            target = (ColorPickerDialogListener) dialog.getActivity();
        }
        // With no listener, and a host that is not one, the colour is dropped but the dialog still
        // closes.
        if (target != null) {
            target.onColorSelected(dialogId, color);
        }
        dialogInterface.dismiss();
    }

    /**
     * The neutral button: switches between the custom picker and the presets, as the library's own
     * neutral-button handler does.
     */
    public static void handleClick(ColorPickerDialog dialog, View view) {
        // Only an AlertDialog has a neutral button to forward to. Any other dialog, or none,
        // ignores the click.
        if (!(dialog.getDialog() instanceof AlertDialog)) {
            return;
        }
        Button neutral = ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL);
        // The click is skipped when it came from the neutral button itself, so a forwarded click
        // does not click it again in a loop.
        if (neutral != null && neutral != view) {
            neutral.performClick();
        }
    }
}
