/*
 * Handles clicks that either open a parsed link in another app or forward to HomeTwoFragment. For
 * index 0, owner is a VipVideoParseActivity$1 and data is a UrlHolder whose address is sent as an
 * ACTION_VIEW intent from the enclosing activity. Any other index passes the fragment, its
 * FragmentHomeTwoBinding and the view to HomeTwoFragment.onBindingClick.
 */
package com.renvevio.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.renvevio.app.activity.parse.UrlHolder;
import com.renvevio.app.databinding.FragmentHomeTwoBinding;
import com.renvevio.app.fragment.HomeTwoFragment;

// Shared listener; index selects the target handler.
public final class LinkOpenClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;
    public final Object data;

    public LinkOpenClickListener(int index, Object owner, Object data) {
        this.index = index;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Object obj = this.data;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                VipVideoParseActivity$1 parseCallback = (VipVideoParseActivity$1) obj2;
                UrlHolder urlHolder = (UrlHolder) obj;
                parseCallback.getClass();
                // Any exception, such as a null or unparseable address or no installed app able to
                // view it, is printed and swallowed, so the click has no visible effect.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(urlHolder.getUrl()));
                    parseCallback.this$0.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                HomeTwoFragment.onBindingClick((HomeTwoFragment) obj2, (FragmentHomeTwoBinding) obj, view);
                return;
        }
    }
}
