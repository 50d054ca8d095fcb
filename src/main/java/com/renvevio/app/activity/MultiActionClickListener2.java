package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogEditBinding;

import app.info.RootUtils;
import toast.ToastUtils;

/**
 * Dialog-button dispatcher with three arguments and a kind: kind 1 is the "自定义DPI" dialog's
 * confirm (DialogEditBinding, dialog, Context): an empty field shows an error, otherwise the dialog
 * closes and, with root, "wm density N" runs; kind 3 is a text dialog's confirm (dialog, Context,
 * text): the text is copied to the clipboard and the dialog closes.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    /**
     * The meaning and type of first, second and third depend on kind. A mismatched combination
     * fails at the cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public MultiActionClickListener2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                DialogEditBinding binding = (DialogEditBinding) this.first;
                AlertDialog dialog = (AlertDialog) this.second;
                Context context = (Context) this.third;
                // The text is trimmed, so a field of only spaces counts as empty.
                String dpi = String.valueOf(binding.textInputEditText.getText()).trim();
                if (TextUtils.isEmpty(dpi)) {
                    binding.textInputLayout.setError("请输入DPI值");
                    binding.textInputLayout.setErrorEnabled(true);
                    return;
                }
                // The dialog closes before the root check, so it closes even when the command
                // cannot run.
                dialog.dismiss();
                if (RootUtils.hasRoot()) {
                    // The trimmed text goes into the command as typed: 480 gives "wm density 480".
                    RootUtils.runCommand("wm density " + dpi);
                } else {
                    ToastUtils.makeError(context, "无Root权限").show();
                }
                return;
            }
            // Every kind other than 1 is treated as the copy confirm.
            default: {
                AlertDialog dialog = (AlertDialog) this.first;
                Context context = (Context) this.second;
                String text = (String) this.third;
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", text));
                ToastUtils.makeSuccess(context, "复制成功").show();
                dialog.dismiss();
                return;
            }
        }
    }
}
