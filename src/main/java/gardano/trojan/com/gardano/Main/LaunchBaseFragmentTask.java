/*
 * Opens BaseFragmentActivity for a result, passing 16 as "fragment_key". The reply arrives in the
 * activity's onActivityResult with request code 1.
 */
package gardano.trojan.com.gardano.Main;

import android.content.Intent;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

class LaunchBaseFragmentTask implements Runnable {

    final MainActivity activity;

    LaunchBaseFragmentTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 16);
        activity.startActivityForResult(intent, 1);
    }

}
