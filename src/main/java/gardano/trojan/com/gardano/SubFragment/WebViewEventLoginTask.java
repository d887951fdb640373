/*
 * Runnable from WebViewEventFragment.JsInterface. When AppPrefs reports no login, it starts
 * BaseFragmentActivity with fragment_key 16, the same screen the pick-image tasks open. A
 * logged-in user gets no action at all.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.session.AppPrefs;

class WebViewEventLoginTask implements Runnable {
    final WebViewEventFragment.JsInterface action;

    WebViewEventLoginTask(WebViewEventFragment.JsInterface action) {
        this.action = action;
    }

    @Override
    public void run() {
        if(!AppPrefs.isLoggedIn()) {
            Intent loginIntent = new Intent(this.action.fragment.getActivity(), BaseFragmentActivity.class);
            loginIntent.putExtra("fragment_key", 16);
            this.action.fragment.startActivity(loginIntent);
        }

    }
}
