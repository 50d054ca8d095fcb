/*
 * Handles a click by index. Index 0 saves a QR code image shown in an ImageView, 1 saves a video
 * described by a HashMap, and 2 or any other value reads a number from an edit dialog and opens it
 * through a view intent. Target and extra are untyped, and each branch casts them to the classes
 * it needs, so the objects passed must match the index.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogEditBinding;

import java.util.HashMap;

public final class QqCardClickListener implements View.OnClickListener {

    public final int index;
    public final Object target;
    public final AlertDialog dialog;
    public final Object extra;

    public QqCardClickListener(int index, AlertDialog dialog, Object target,
                               Object extra) {
        this.index  = index;
        this.target = target;
        this.dialog = dialog;
        this.extra  = extra;
    }

    @Override
    public final void onClick(View v) {
        final int callbackIndex = this.index;
        final AlertDialog dialog   = this.dialog;
        final Object target   = this.target;
        final Object extra    = this.extra;
        switch (callbackIndex) {
            case 0:
                QRCodeActivity.saveQrCode((QRCodeActivity) target,
                                          dialog, (ImageView) extra,
                                          v);
                break;
            case 1:
                SniffingActivity.saveVideo((SniffingActivity) target,
                                           dialog, (HashMap) extra, v);
                break;
            case 2:
            default:
            {
                final DialogEditBinding dialogBinding = (DialogEditBinding) target;
                final Context context = (Context) extra;
                // TextUtils.isEmpty treats both null and zero-length text as empty. In that case
                // an error is shown on the input layout and the dialog stays open.
                if (TextUtils.isEmpty(dialogBinding.textInputEditText.getText())) {
                    dialogBinding.textInputLayout.setError("请输入QQ帐号");
                    dialogBinding.textInputLayout.setErrorEnabled(true);
                } else {
                    dialog.dismiss();
                    // The dialog is dismissed first, then the entered text is placed into the URI
                    // as the uin query parameter, and the intent is started from the stored
                    // context.
                    final Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" +
                                      dialogBinding.textInputEditText.getText() +
                                      "&card_type=group&source=qrcode"));
                    context.startActivity(intent);
                }
                break;
            }
        }
    }


}
