/*
 * Handles a click in a reboot-options list dialog by reading its checked item. When RootUtils
 * reports root access, it runs the matching shell command. Positions 0 to 6 map to reboot, zygote
 * restart, killing SystemUI, power off, recovery, bootloader and setting the safe-mode property;
 * other positions do nothing. Without root it builds, sizes and shows a permission-error dialog
 * whose two buttons get listeners bound to that new dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.AlertDialogClickListener;
import com.renvevio.app.activity.ActionClickListener2;
import com.renvevio.app.databinding.DialogPermissionBinding;

import app.info.RootUtils;

/** Runs the selected reboot option through root, or shows a missing-root dialog. */
public final class RebootMenuClickListener implements DialogInterface.OnClickListener {
    /** Constructs a listener that handles reboot menu selections. */
    public RebootMenuClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int switchPosition) {
        // The switchPosition argument is ignored in favor of the list's checked item, and the cast
        // requires an AlertDialog.
        int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
        // Nothing checked means nothing runs and no error dialog is shown.
        if (position == ListView.INVALID_POSITION) {
            return;
        }
        if (RootUtils.hasRootAccess()) {
            if (position == 0) {
                RootUtils.runCommand("reboot");
            }
            if (position == 1) {
                RootUtils.runCommand("setprop ctl.restart zygote");
            }
            if (position == 2) {
                RootUtils.runCommand("killall com.android.systemui");
            }
            if (position == 3) {
                RootUtils.runCommand("reboot -p");
            }
            if (position == 4) {
                RootUtils.runCommand("reboot recovery");
            }
            if (position == 5) {
                RootUtils.runCommand("reboot bootloader");
            }
            if (position == 6) {
                // Only sets a persistent property; no reboot command is issued here.
                RootUtils.runCommand("setprop persist.sys.safemode 1");
            }
        } else {

            DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setView(binding.getRoot());
            AlertDialog dialog = builder.create();
            // Attributes are adjusted after show(), so the width below overrides the one the
            // window appeared with.
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // 80% of screen width with integer division first: 720 px gives 72 * 8 = 576 px.
            lp.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, lp, 2131886374);
            binding.lottie.setAnimation("error.json");
            binding.title.setText("无Root权限");
            binding.subTitle.setText("当前设备没有Root权限，Root权限为系统最高权限，必须获取完整的Root权限才能保证程序的部分功能正常运行");
            binding.button1.setText("取消");
            binding.button2.setText("确定");
            // Both listeners receive the new permission dialog and the variant value 2.
            binding.button1.setOnClickListener(new ActionClickListener2(dialog, 2));
            binding.button2.setOnClickListener(new AlertDialogClickListener(dialog, 2));
        }

    }

    public final Context context;
}
