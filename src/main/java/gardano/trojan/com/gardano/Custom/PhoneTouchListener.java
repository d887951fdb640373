/*
 * When the phone field is touched, blanks its hint and restores the description field's hint,
 * mirroring DescriptionTouchListener.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.MotionEvent;
import android.view.View;

import gardano.trojan.com.gardano.R;

/**
 * Phone touch listener
 */
class PhoneTouchListener implements View.OnTouchListener {

    final QnaDialog dialog;

    PhoneTouchListener(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.descriptionEdit.setHint(R.string.qna_info1);
        dialog.phoneEdit.setHint("");
        // Returning false lets the EditText still handle the touch normally.
        return false;
    }
}
