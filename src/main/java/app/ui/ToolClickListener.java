/*
 * Routes clicks through one listener type keyed by an int. kind selects the action and target is
 * cast to what that action needs, so a mismatched pair fails with ClassCastException when clicked.
 * Most kinds pass the target and the clicked view to a static method on an activity, fragment or
 * dialog. Kind 0 calls handleTap on a PressTracker, and kind 11 treats target as link text and
 * copies it to the clipboard. Kinds outside 0 to 20 fall to the ColorPickerDialog handler.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.renvevio.app.activity.AIWritActivity;
import com.renvevio.app.activity.Base64Activity;
import com.renvevio.app.activity.DateCalculatorActivity;
import com.renvevio.app.activity.HotSearchActivity;
import com.renvevio.app.activity.LedActivity;
import com.renvevio.app.activity.PictureHideActivity;
import com.renvevio.app.activity.PictureTextActivity;
import com.renvevio.app.activity.QqPrivilegeActivity;
import com.renvevio.app.activity.Rc4Activity;
import com.renvevio.app.activity.SgameInfoActivity;
import com.renvevio.app.activity.TestActivity;
import com.renvevio.app.activity.ToolsActivity;
import com.renvevio.app.activity.Video2GifActivity;
import com.renvevio.app.activity.VipActivity;
import com.renvevio.app.activity.WallpaperTwoActivity;
import com.renvevio.app.activity.movie.activity.MovieSearchActivity;
import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeOneFragment;
import com.renvevio.app.fragment.HomeToolsFragment;
import com.renvevio.app.widget.ColorPickerDialog;

import toast.ToastUtils;

/**
 * Both fields are final, so each instance stays bound to one action.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    // kind selects the handler; target is the object the handler works on
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((PressTracker) this.target).handleTap();
                return;
            case 1:
                AIWritActivity.write((AIWritActivity) this.target, view);
                return;
            case 2:
                Base64Activity.copyClick((Base64Activity) this.target, view);
                return;
            case 3:
                DateCalculatorActivity.pickStartDate((DateCalculatorActivity) this.target, view);
                return;
            case 4:
                HotSearchActivity.reload((HotSearchActivity) this.target, view);
                return;
            case 5:
                LedActivity.onBackClick((LedActivity) this.target, view);
                return;
            case 6:
                PictureHideActivity.handleClick((PictureHideActivity) this.target, view);
                return;
            case 7:
                PictureTextActivity.handleClick((PictureTextActivity) this.target, view);
                return;
            case 8:
                QqPrivilegeActivity.handleSearchClick((QqPrivilegeActivity) this.target, view);
                return;
            case 9:
                Rc4Activity.handleClick((Rc4Activity) this.target, view);
                return;
            case 10:
                SgameInfoActivity.handleClick((SgameInfoActivity) this.target, view);
                return;
            case 11:
                // The cast sits outside the try, so a non-String target throws instead of being
                // caught.
                String link = (String) this.target;
                try {
                    // The parse reply escapes its slashes ("\/"); they are stripped, as for playing and saving.
                    ((ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", kotlinx.coroutines.internal.UrlParser.parse("http" + link.replace("\\", ""))));
                    // The toast appears only after the clip has been set.
                    ToastUtils.makeText(view.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
            case 12:
                TestActivity.showFloatWindow((TestActivity) this.target, view);
                return;
            case 13:
                ToolsActivity.toggleSevenCard((ToolsActivity) this.target, view);
                return;
            case 14:
                Video2GifActivity.handleClick((Video2GifActivity) this.target, view);
                return;
            case 15:
                VipActivity.selectThreeOption((VipActivity) this.target, view);
                return;
            case 16:
                WallpaperTwoActivity.onBackClick((WallpaperTwoActivity) this.target, view);
                return;
            case 17:
                MovieSearchActivity.search((MovieSearchActivity) this.target, view);
                return;
            case 18:
                HomeFragment.openMusic((HomeFragment) this.target, view);
                return;
            case 19:
                HomeOneFragment.openSearch((HomeOneFragment) this.target, view);
                return;
            case 20:
                HomeToolsFragment.openMusic((HomeToolsFragment) this.target, view);
                return;
            // Any kind above 20 or below 0 ends here, so the target must then be a
            // ColorPickerDialog.
            default:
                ColorPickerDialog.handleClick((ColorPickerDialog) this.target, view);
                return;
        }
    }

    public ToolClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
