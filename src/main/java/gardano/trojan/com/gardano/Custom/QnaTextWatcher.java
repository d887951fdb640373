package gardano.trojan.com.gardano.Custom;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by both fields of the inquiry form: the submit button is enabled only while there is an
 * inquiry to send.
 */
class QnaTextWatcher implements TextWatcher {
    final QnaDialog dialog;

    QnaTextWatcher(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (dialog.submitButton != null && dialog.descriptionEdit != null) {
            dialog.submitButton.setEnabled(dialog.descriptionEdit.getText().toString().trim().length() > 0);
        }
    }
}
