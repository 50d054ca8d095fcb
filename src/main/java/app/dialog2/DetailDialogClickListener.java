/*
 * Click handler that mode selects between two screens. Mode 0 closes the dialog and opens the
 * browser activity on a page built from the params url entry. Any other mode hands the click to
 * MovieDetailsActivity.playEpisode.
 */
package app.dialog2;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.disk.PanThreeFragment;
import com.renvevio.app.activity.disk.PanThreeFragment$2;
import com.renvevio.app.activity.movie.activity.MovieDetailsActivity;

import java.util.HashMap;

public final class DetailDialogClickListener implements View.OnClickListener {

    public final HashMap params;
    public final AlertDialog dialog;
    /**
     * Its runtime type must match mode: a PanThreeFragment$2 for mode 0 and a MovieDetailsActivity
     * otherwise, or the cast throws on click.
     */
    public final Object target;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PanThreeFragment$2 panThreeFragment$2 = (PanThreeFragment$2) target;
                PanThreeFragment panThreeFragment = panThreeFragment$2.this$0;
                dialog.dismiss();
                // The activity is started from the this$0 fragment, with the url entry appended to
                // a fixed site prefix under the address extra key.
                panThreeFragment.startActivity(new Intent(panThreeFragment.context, BrowserActivity.class).putExtra("网址", "https://www.xiongdipan.com" + params.get("url")));
                return;
            default:
                MovieDetailsActivity.playEpisode((MovieDetailsActivity) target, dialog, params, view);
        }
    }

    public DetailDialogClickListener(Object target, AlertDialog dialog, HashMap params, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
        this.params = params;
    }
}
