package gardano.trojan.com.gardano.Custom;

import gardano.trojan.com.gardano.Util.CommonUtils;

/**
 * Simple Runnable to call for hiding the keyboard
 */
class HideKeyboardTask implements Runnable {
    final QnaDialog dialog;

    HideKeyboardTask(QnaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Uses the dialog's stored context and keeps the dialog referenced until the task runs.
        CommonUtils.hideFocusedKeyboard(dialog.context);
    }
}
