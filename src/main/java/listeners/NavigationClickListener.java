package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.DialogShowListener4;
import com.renvevio.app.activity.disk.PanThreeFragment$2;
import com.renvevio.app.base.BaseAdapter;

import java.util.HashMap;

/**
 * Item-click dispatcher of a result list: kind 12 is a Baidu-disk result of PanThreeFragment (the
 * target is its page callback); it shows the result's detail dialog, whose "打开" opens the share
 * page (wired by DialogShowListener4 kind 1).
 */
public final class NavigationClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (this.kind) {
            case 12:
            default:
                PanThreeFragment$2 callback = (PanThreeFragment$2) this.target;
                HashMap<String, Object> result = (HashMap<String, Object>) item;
                // Both buttons start with no action; the show listener set below wires "打开".
                AlertDialog dialog = new MaterialAlertDialogBuilder(callback.this$0.context)
                        .setPositiveButton("打开", null)
                        .setNeutralButton("取消", null)
                        .create();
                // The name is parsed as HTML, so markup in it is rendered rather than shown as
                // tags.
                dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(result.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                // The result's "url" is appended to the site root; a missing one gives a link
                // ending in "null".
                dialog.setMessage("https://www.xiongdipan.com" + result.get("url"));
                // Must be set before show() so the listener runs for this showing.
                dialog.setOnShowListener(new DialogShowListener4(1, dialog, callback, result));
                dialog.show();
                return;
        }
    }
}
