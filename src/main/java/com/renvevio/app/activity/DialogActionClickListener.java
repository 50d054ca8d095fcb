/*
 * Shared click handler for several dialogs: kind picks the action, and first and second carry
 * objects that the chosen branch casts to the types it needs, so a wrong pairing throws
 * ClassCastException on click. Kind 0 hands off to BrowserActivity.handleUrlAction. Kind 1 closes
 * the dialog and copies the text to the clipboard. Kind 2 checks an edit box and opens
 * SniffingActivity with its text, and any other kind goes to HomeFragment.submitUrl.
 */
package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.fragment.HomeFragment;

import toast.ToastUtils;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final AlertDialog dialog;

    public DialogActionClickListener(int kind, AlertDialog dialog, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BrowserActivity.handleUrlAction((BrowserActivity) first, dialog, (String) second, view);
                break;
            case 1:
                BrowserXbCopyListener listener = (BrowserXbCopyListener) first;
                String text = (String) second;
                dialog.dismiss();
                ((ClipboardManager) listener.activity.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("clipboard", text));
                break;
            case 2:
                DialogEditBinding binding = (DialogEditBinding) first;
                Context context = (Context) second;
                // TextUtils.isEmpty counts null and "" as empty, so input of only spaces passes;
                // on empty input the dialog stays open after the error toast.
                if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                    ToastUtils.makeError(context, "输入不能为空").show();
                } else {
                    dialog.dismiss();
                    context.startActivity(new Intent(context, SniffingActivity.class)
                            .putExtra("网址", String.valueOf(binding.textInputEditText.getText())));
                }
                break;
            default:
                HomeFragment.submitUrl((HomeFragment) first, (DialogEditBinding) second, dialog, view);
                break;
        }
    }

    /**
     * Sets the same fields as the other constructor with the parameters in a different order;
     * second is typed String, matching kinds 0 and 1.
     */
    public DialogActionClickListener(Object first, AlertDialog dialog, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.dialog = dialog;
        this.second = second;
    }
}
