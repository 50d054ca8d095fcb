/*
 * Routes clicks from many views through one listener type. kind is fixed at construction and
 * selects a handler, and target is cast to the type that handler needs, so a mismatched pair fails
 * with ClassCastException on the first click. Kind 0 works directly on a PasswordFieldHolder's
 * edit text. Kinds 1 to 16 pass the target and the clicked view to a static method of an activity
 * or fragment, and every other value falls through to HomeToolsFragment.openWeb.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.renvevio.app.activity.AppDetailsActivity;
import com.renvevio.app.activity.AvatarActivity;
import com.renvevio.app.activity.DrawActivity;
import com.renvevio.app.activity.HistoryActivity;
import com.renvevio.app.activity.LoginActivity;
import com.renvevio.app.activity.MorseActivity;
import com.renvevio.app.activity.NewsActivity;
import com.renvevio.app.activity.PictureColorActivity;
import com.renvevio.app.activity.PictureUrlActivity;
import com.renvevio.app.activity.RandomBeautiesActivity;
import com.renvevio.app.activity.SearchLanActivity;
import com.renvevio.app.activity.StepActivity;
import com.renvevio.app.activity.ToolsActivity;
import com.renvevio.app.activity.VideoSearchActivity;
import com.renvevio.app.fragment.HomeFragment;
import com.renvevio.app.fragment.HomeMeFragment;
import com.renvevio.app.fragment.HomeToolsFragment;

/**
 * Both fields are final, so an instance's routing cannot change after construction.
 */
public final class DecryptClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    // kind selects the handler; kind 0 toggles password masking and keeps the cursor position
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) this.target;
                // Without an edit text the click is ignored and the toggle is not refreshed.
                if (passwordFieldHolder.editText != null) {
                    // The cursor end is saved because changing the transformation method can move
                    // the cursor; a negative value means there is no selection and nothing is
                    // restored.
                    int selectionEnd = passwordFieldHolder.editText.getSelectionEnd();
                    // A field masked by a PasswordTransformationMethod is switched to null, which
                    // shows plain text; any other method, including none, is replaced by the
                    // password mask.
                    passwordFieldHolder.editText.setTransformationMethod((passwordFieldHolder.editText == null || !(passwordFieldHolder.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) ? PasswordTransformationMethod.getInstance() : null);
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.editText.setSelection(selectionEnd);
                    }
                    // Runs after the mask has changed, so it sees the new state.
                    passwordFieldHolder.updatePasswordToggle();
                    return;
                }
                return;
            case 1:
                AppDetailsActivity.askDownload((AppDetailsActivity) this.target, view);
                return;
            case 2:
                AvatarActivity.handleBackClick((AvatarActivity) this.target, view);
                return;
            case 3:
                DrawActivity.showBrushSizeDialog((DrawActivity) this.target, view);
                return;
            case 4:
                HistoryActivity.reload((HistoryActivity) this.target, view);
                return;
            case 5:
                LoginActivity.onNavigationClick((LoginActivity) this.target, view);
                return;
            case 6:
                MorseActivity.decodeText((MorseActivity) this.target, view);
                return;
            case 7:
                NewsActivity.handleClick((NewsActivity) this.target, view);
                return;
            case 8:
                PictureColorActivity.handleClick((PictureColorActivity) this.target, view);
                return;
            case 9:
                PictureUrlActivity.copyResult((PictureUrlActivity) this.target, view);
                return;
            case 10:
                RandomBeautiesActivity.handleClick((RandomBeautiesActivity) this.target, view);
                return;
            case 11:
                SearchLanActivity.onSearchClick((SearchLanActivity) this.target, view);
                return;
            case 12:
                StepActivity.handleClick((StepActivity) this.target, view);
                return;
            case 13:
                ToolsActivity.toggleTwoCard((ToolsActivity) this.target, view);
                return;
            case 14:
                VideoSearchActivity.handleClick((VideoSearchActivity) this.target, view);
                return;
            case 15:
                HomeFragment.openVipVideoParse((HomeFragment) this.target, view);
                return;
            case 16:
                HomeMeFragment.openUserAgreement((HomeMeFragment) this.target, view);
                return;
            // Kinds above 16 and negative kinds all land here, so the target must then be a
            // HomeToolsFragment.
            default:
                HomeToolsFragment.openWeb((HomeToolsFragment) this.target, view);
                return;
        }
    }

    public DecryptClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
