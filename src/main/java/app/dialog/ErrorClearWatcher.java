/*
 * A TextWatcher whose only work is in onTextChanged, where it turns off the error state of
 * textInputLayout in the shared edit-dialog binding; the other two callbacks are empty.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.renvevio.app.databinding.DialogEditBinding;

/** Hides the input layout's error when the user edits the text. */
public final class ErrorClearWatcher implements TextWatcher {
    public ErrorClearWatcher(DialogEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called for every change, including deletions, so an error on the layout disappears as
        // soon as the text is edited.
        binding.textInputLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private final DialogEditBinding binding;
}
