/*
 * When the description field is touched, blanks that field's hint and restores the phone field's
 * hint, mirroring PhoneTouchListener.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.MotionEvent;
import android.view.View;

import gardano.trojan.com.gardano.R;

/**
 * Description touch listener
 */
class DescriptionTouchListener implements View.OnTouchListener {

    final QnaDialog dialog;

    DescriptionTouchListener(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.phoneEdit.setHint(R.string.qna_info2);
        dialog.descriptionEdit.setHint("");
        // Returning false leaves the event unconsumed, so the EditText still takes focus and
        // places its cursor.
        return false;
    }
}
