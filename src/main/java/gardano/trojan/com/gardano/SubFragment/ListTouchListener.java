/*
 * Touch listener for MainListFragment that always returns false, so it never consumes events and
 * the view's own handling proceeds.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener{
    final MainListFragment fragment;

    ListTouchListener(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
