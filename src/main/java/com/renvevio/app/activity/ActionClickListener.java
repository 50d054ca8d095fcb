package com.renvevio.app.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.helper.widget.SplashCountdownRunnable;

import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;

import toast.ToastUtils;

/**
 * Click dispatcher shared by several screens: kind picks the handler, target is what it runs on
 * (2 splash image: enter the app; 10 a parsed link: copy it; 20 home placard card; 21 "me"
 * privacy policy).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The kind decides how target is cast; a mismatched pair fails with a ClassCastException.
        switch (this.kind) {
            case 2:
                SplashCountdownRunnable.leaveSplash(((FirstActivity$1) this.target).owner);
                return;
            case 10:
                // The link comes without its scheme, as in the twin copy button of VideoParseRunnable.
                String link = (String) this.target;
                try {
                    ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", kotlinx.coroutines.internal.UrlParser.parse("http" + link)));
                    ToastUtils.makeText(view.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // A failed parse or copy is only logged, and the confirmation toast is
                    // skipped.
                    e.printStackTrace();
                }
                return;
            case 20:
                HomeFragment.openPlacard((HomeFragment) this.target, view);
                return;
            // Every kind other than 2, 10 and 20 lands here and needs a HomeMeFragment target.
            default:
                ((HomeMeFragment) this.target).openPrivacyPolicy(view);
                return;
        }
    }
}
