package app.ui;

import android.widget.EditText;

/**
 * A password field with a show/hide toggle, the target of DecryptClickListener kind 0: the click
 * switches {@link #editText}'s masking and then {@link #updatePasswordToggle()} redraws the toggle.
 */
public abstract class PasswordFieldHolder {
    public EditText editText;

    /**
     * Must run after editText's masking has changed, so the toggle shows the new state.
     */
    public abstract void updatePasswordToggle();
}
