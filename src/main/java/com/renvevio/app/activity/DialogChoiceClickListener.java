/*
 * Handles a choice made in a dialog in one of two ways, picked by kind. Kind 0 passes the dialog
 * and the clicked index to the video parse screen. Any other kind reads the checked row of a
 * single-choice list and, when root access is present, runs a shell command that sets the screen
 * density. Without root it opens a custom dialog built from a permission layout instead.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.databinding.DialogPermissionBinding;
import app.dialog2.CancelClickListener;
import app.info.RootUtils;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 routes to the API selection handler; any other value runs the density chooser.
     */
    public final int kind;
    /**
     * Cast to the video parse activity for kind 0, and used for layout inflation and dialog
     * building otherwise.
     */
    public final Context context;

    public DialogChoiceClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                VipVideoParseActivity.onApiSelected((VipVideoParseActivity) context, dialogInterface, i);
                return;
            default:
                // The choice comes from the list's checked row, not from the argument i; -1 means
                // no row is checked, and then the click does nothing.
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    if (RootUtils.hasRoot()) {
                        // Rows 0 to 5 map to densities 320 to 520 in steps of 40, so row 3 runs wm
                        // density 440; a checked row above 5 runs no command but still returns
                        // without the error dialog.
                        if (checkedItemPosition == 0) {
                            RootUtils.runCommand("wm density 320");
                        }
                        if (checkedItemPosition == 1) {
                            RootUtils.runCommand("wm density 360");
                        }
                        if (checkedItemPosition == 2) {
                            RootUtils.runCommand("wm density 400");
                        }
                        if (checkedItemPosition == 3) {
                            RootUtils.runCommand("wm density 440");
                        }
                        if (checkedItemPosition == 4) {
                            RootUtils.runCommand("wm density 480");
                        }
                        if (checkedItemPosition == 5) {
                            RootUtils.runCommand("wm density 520");
                        }
                        return;
                    }
                    // Reached only when the root check fails: the explanatory dialog is built from
                    // its view binding.
                    DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                    AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).create();
                    // The dialog is shown first, and only then are its window attributes read,
                    // resized and handed to the helper together with the style value.
                    dialog.show();
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Width is 80 percent of the screen with integer division done first, e.g.
                    // 1080 px gives 108 * 8 = 864 px, and 1085 px also gives 864.
                    attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                    androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, attributes, 2131886374);
                    binding.lottie.setAnimation("error.json");
                    binding.title.setText("\u65e0Root\u6743\u9650");
                    binding.subTitle.setText("\u5f53\u524d\u8bbe\u5907\u6ca1\u6709Root\u6743\u9650\uff0cRoot\u6743\u9650\u4e3a\u7cfb\u7edf\u6700\u9ad8\u6743\u9650\uff0c\u5fc5\u987b\u83b7\u53d6\u5b8c\u6574\u7684Root\u6743\u9650\u624d\u80fd\u4fdd\u8bc1\u7a0b\u5e8f\u7684\u90e8\u5206\u529f\u80fd\u6b63\u5e38\u8fd0\u884c");
                    binding.button1.setText("\u53d6\u6d88");
                    binding.button2.setText("\u786e\u5b9a");
                    // Both buttons get listeners that hold the dialog itself, so either one can
                    // act on it.
                    binding.button1.setOnClickListener(new CancelClickListener(dialog, 1));
                    binding.button2.setOnClickListener(new DismissClickListener(dialog, 1));
                    return;
                }
                return;
        }
    }
}
