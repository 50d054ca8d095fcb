/*
 * Answers a list-dialog click in one of two modes set by kind. Kind 0 treats target as a Context
 * and reads the checked list item. With root access it writes the global policy_control setting
 * through RootUtils; without root it builds and shows a permission-error dialog. Every other kind
 * casts target to ColorPickerDialog and passes the click to its static handler. Callers must pair
 * kind with the right target type, because a mismatch only fails at the cast.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.info.RootUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.CancelClickListener;
import com.renvevio.app.activity.AlertDismissClickListener;
import com.renvevio.app.databinding.DialogPermissionBinding;
import com.renvevio.app.widget.ColorPickerDialog;

/**
 * Handles list dialog clicks: kind 0 applies the selected immersive mode through root (or shows a
 * missing-root dialog), any other kind forwards the click to the color picker dialog.
 */
public final class ImmersiveModeClickListener implements DialogInterface.OnClickListener {
    /** Constructs a listener of the given kind for the given context or color picker dialog. */
    public ImmersiveModeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        // Only 0 is handled here; any other value, not just 1, takes the color picker branch.
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                // The checked item is read from the list instead of using the position argument;
                // the cast requires the dialog to be an AlertDialog.
                int selectedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                // With nothing checked, the click is ignored before root is checked, so no error
                // dialog appears either.
                if (selectedPosition == ListView.INVALID_POSITION) {
                    return;
                }

                if (RootUtils.hasRootAccess()) {
                    // Positions 0 to 3 map to status bar, navigation bar, full immersive and a
                    // null policy. At most one of these independent ifs can match, and any other
                    // position runs nothing.
                    if (selectedPosition == 0) {
                        RootUtils.runCommand("settings put global policy_control immersive.status=*");
                    }
                    if (selectedPosition == 1) {
                        RootUtils.runCommand("settings put global policy_control immersive.navigation=*");
                    }
                    if (selectedPosition == 2) {
                        RootUtils.runCommand("settings put global policy_control immersive.full=*");
                    }
                    if (selectedPosition == 3) {
                        RootUtils.runCommand("settings put global policy_control null");
                    }
                } else {
                    DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                    builder.setView(binding.getRoot());
                    AlertDialog dialog = builder.create();
                    // The window attributes are read after show(), and the width set below
                    // replaces the one the window first appeared with.
                    dialog.show();
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    // Integer division comes first: a 1080 px display gives 1080 / 10 = 108, times
                    // 8 = 864 px, and 1085 px gives the same 864.
                    lp.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                    // Passes the changed attributes and a resource id to the helper, which applies
                    // them to this dialog's window.
                    androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, lp, 2131886374);
                    binding.lottie.setAnimation("error.json");
                    binding.title.setText("无Root权限");
                    binding.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
                    binding.button1.setText("取消");
                    binding.button2.setText("确定");
                    binding.button1.setOnClickListener(new CancelClickListener(dialog, 1));
                    binding.button2.setOnClickListener(new AlertDismissClickListener(dialog, 1));
                }
                return;
            }
            default:
                // Here target must be a ColorPickerDialog, and the raw click position is forwarded
                // rather than the checked item.
                ColorPickerDialog.onDialogClick((ColorPickerDialog) target, dialogInterface, position);
                return;
        }
    }

    public final int kind;
    public final Object target;
}
