/*
 * Restores the phone field's hint once that field loses focus, reversing the blank hint that
 * PhoneTouchListener sets.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

import gardano.trojan.com.gardano.R;

/**
 * Phone editable focus listener
 */
class PhoneFocusListener implements View.OnFocusChangeListener {
    final QnaDialog dialog;

    PhoneFocusListener(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus leaves the hint unchanged.
        if ( !hasFocus )
            dialog.phoneEdit.setHint(R.string.qna_info2);
    }
}
