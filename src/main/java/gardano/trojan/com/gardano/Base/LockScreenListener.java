/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches.
 */
package gardano.trojan.com.gardano.Base;

import android.view.MotionEvent;
import android.view.View;

class LockScreenListener implements View.OnTouchListener {
    final BaseFragment fragment;

    LockScreenListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
