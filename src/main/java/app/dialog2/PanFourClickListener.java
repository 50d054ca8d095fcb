/*
 * Click handler whose mode picks one of three actions. Mode 0 opens the browser activity on a
 * rewritten url. Mode 1 delegates to DownloadAdapter.onDialogClick. Any other mode validates an
 * account number typed into the dialog's edit field and then opens a profile-card URI. The meaning
 * of payload and extra depends on mode, and each branch casts them to the types it needs.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.common.AbsEntity;
import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.disk.PanFourFragment;
import com.renvevio.app.activity.disk.PanFourFragment$2;
import com.renvevio.app.adapter.DownloadAdapter;
import com.renvevio.app.databinding.DialogEditBinding;

import java.util.HashMap;

public final class PanFourClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    /**
     * Per mode: a PanFourFragment$2, a DownloadAdapter, or a DialogEditBinding.
     */
    public final Object payload;
    /**
     * Per mode: a HashMap with a url entry, an AbsEntity, or a Context used to start the activity.
     */
    public final Object extra;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PanFourFragment$2 panFourFragment$2 = (PanFourFragment$2) payload;
                HashMap map = (HashMap) extra;
                PanFourFragment panFourFragment = panFourFragment$2.this$0;
                dialog.dismiss();
                // String.valueOf turns a missing url entry into the text null. The replace call
                // rewrites each /s/ segment, so /s/abc becomes /cv/abc before the fixed prefix is
                // added.
                panFourFragment.startActivity(new Intent(panFourFragment.context, BrowserActivity.class).putExtra("网址", "https://www.aipanso.com" + String.valueOf(map.get("url")).replace("/s/", "/cv/")));
                return;
            case 1:
                DownloadAdapter.onDialogClick((DownloadAdapter) payload, dialog, (AbsEntity) extra, view);
                return;
            default:
                DialogEditBinding dialogEditBinding = (DialogEditBinding) payload;
                Context context = (Context) extra;
                // An empty field shows an inline error and returns early, leaving the dialog open
                // so the user can retry.
                if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                    dialogEditBinding.textInputLayout.setError("请输入QQ帐号");
                    dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    return;
                }
                dialog.dismiss();
                // The entered text is passed through Uri.encode before it is placed in the uin
                // query parameter.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + Uri.encode(String.valueOf(dialogEditBinding.textInputEditText.getText())) + "&card_type=person&source=qrcode")));
        }
    }

    /**
     * Argument order here puts mode first, unlike the other listeners in this package.
     */
    public PanFourClickListener(int mode, AlertDialog dialog, Object payload, Object extra) {
        this.mode = mode;
        this.payload = payload;
        this.dialog = dialog;
        this.extra = extra;
    }
}
