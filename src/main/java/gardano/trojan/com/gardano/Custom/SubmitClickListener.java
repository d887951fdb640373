/*
 * On a click in the Q&A dialog, hides the soft keyboard and then calls QnaDialog.submitInquiry to
 * post the inquiry. No input is checked here, so empty fields are sent as they are.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

/**
 * Submit button click for this Dialog
 */
class SubmitClickListener implements View.OnClickListener {
    final QnaDialog dialog;

    SubmitClickListener(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.hideFocusedKeyboard(dialog.context);
        dialog.submitInquiry();
    }
}
