/*
 * Handles a click on a dialog button by kind: kind 0 reads the checked row of the dialog's list
 * and starts a hero query over HTTP, and any other kind builds and shows a second dialog for
 * entering a custom DPI value. The target and payload are cast per kind, so kind 0 needs a
 * SgameQueryActivity$1 and a HashMap holding "cname", and other kinds need a Context and a
 * DialogEditBinding. Query results arrive later in SgameQueryCallback or AreaInfoCallback.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.databinding.DialogEditBinding;

import java.util.HashMap;

import app.dialog.ActionDialogShowListener;
import app.dialog.ErrorClearWatcher;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int kind;

    public DialogClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // kind 0 runs the qq or wx hero query picked in the list; any other kind opens the custom DPI dialog
        switch (this.kind) {
            case 0: {
                SgameQueryActivity$1 queryCallback = (SgameQueryActivity$1)this.target;
                HashMap hashMap = (HashMap)this.payload;
                // Kind 0 assumes the clicked dialog is an AlertDialog with a choice list. A value
                // of -1 means no row is checked, so nothing is sent.
                int checkedPosition = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
                if (checkedPosition == -1) return;
                // Each row shows a loading dialog first and hands the response to a different
                // callback. Rows past 1 match neither if, so no request is sent.
                if (checkedPosition == 0) {
                    AppDialogUtil.showLoading(queryCallback.outer.context);
                    HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
                    requestBuilder.url = "https://www.sapi.run/hero/select.php?hero=" + hashMap.get("cname") + "&type=qq";
                    requestBuilder.build().enqueue(new SgameQueryCallback(queryCallback));
                }
                if (checkedPosition == 1) {
                    AppDialogUtil.showLoading(queryCallback.outer.context);
                    HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
                    requestBuilder.url = "https://www.sapi.run/hero/select.php?hero=" + hashMap.get("cname") + "&type=wx";
                    requestBuilder.build().enqueue(new AreaInfoCallback(queryCallback));
                }
                return;
            }
            default: {
                Context context = (Context)this.target;
                DialogEditBinding dialogEditBinding = (DialogEditBinding)this.payload;
                // Both buttons get null listeners here. The dialog, context and binding are handed
                // to ActionDialogShowListener, which runs when show() is called below.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", null).setNegativeButton("取消", null);
                AlertDialog dialog = builder.create();
                dialog.setTitle("自定义DPI");
                dialog.setMessage("请合理输入数值，建议300到600之间");
                dialog.setView(dialogEditBinding.getRoot());
                dialogEditBinding.textInputLayout.setHint("请输入DPI值");
                // Only digits can be entered.
                dialogEditBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                dialogEditBinding.textInputEditText.addTextChangedListener(new ErrorClearWatcher(dialogEditBinding));
                dialog.setOnShowListener(new ActionDialogShowListener(context, dialog, dialogEditBinding));
                dialog.show();
                android.view.Window window = dialog.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Width is nine tenths of the screen, and the division happens first: 1080 px
                // gives 108 * 9 = 972.
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, layoutParams, 2131886374);
                return;
            }
        }
    }
}
