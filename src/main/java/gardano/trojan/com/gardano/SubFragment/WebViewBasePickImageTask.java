/*
 * Runnable posted from WebViewBaseFragment.JsBridge when the page asks for an image. A user
 * AppPrefs reports as not logged in is sent to BaseFragmentActivity instead, and the picker is not
 * opened afterwards.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.provider.MediaStore;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.session.AppPrefs;

class WebViewBasePickImageTask implements Runnable {
    final WebViewBaseFragment.JsBridge action;

    WebViewBasePickImageTask(WebViewBaseFragment.JsBridge action) {
        this.action = action;
    }

    @Override
    public void run() {
        if(!AppPrefs.isLoggedIn()) {
            Intent loginIntent = new Intent(this.action.fragment.getActivity(), BaseFragmentActivity.class);
            // The same key and value 16 appear in the not-logged-in paths of WebViewEventLoginTask
            // and WebViewEventPickImageTask, so all three open the same screen.
            loginIntent.putExtra("fragment_key", 16);
            this.action.fragment.startActivity(loginIntent);
        } else {
            Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1 is what the fragment's onActivityResult receives along with the
            // gallery picker's result.
            this.action.fragment.startActivityForResult(pickIntent, 1);
        }

    }
}
