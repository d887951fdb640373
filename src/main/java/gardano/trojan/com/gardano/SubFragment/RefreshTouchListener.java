/*
 * Touch listener that keeps MainGridFragment's SwRefresh disabled while a finger moves and enables
 * it again when the gesture ends.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.MotionEvent;
import android.view.View;

class RefreshTouchListener implements View.OnTouchListener {
    final MainGridFragment val$target;

    RefreshTouchListener(final MainGridFragment val$target) {
        this.val$target = val$target;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Action 2 is ACTION_MOVE, and 1 and 3 are ACTION_UP and ACTION_CANCEL. Every branch
        // returns false, so the touch is never consumed and still reaches the view's own handling.
        switch (motionEvent.getAction()) {
            case 1:
            case 3:
                this.val$target.SwRefresh.setEnabled(true);
                return false;
            case 2:
                this.val$target.SwRefresh.setEnabled(false);
                return false;
        }
        return false;
    }
}
