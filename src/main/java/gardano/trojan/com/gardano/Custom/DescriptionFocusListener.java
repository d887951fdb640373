/*
 * Puts back the description field's hint when that field loses focus, undoing the blank hint that
 * DescriptionTouchListener sets on touch.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

import gardano.trojan.com.gardano.R;

/**
 * Description field on change focus listener
 */
class DescriptionFocusListener implements View.OnFocusChangeListener {
    final QnaDialog dialog;

    DescriptionFocusListener(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus leaves the hint as it is.
        if ( !hasFocus )
            dialog.descriptionEdit.setHint(R.string.qna_info1);
    }
}
