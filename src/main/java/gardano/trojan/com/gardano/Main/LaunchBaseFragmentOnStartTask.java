/*
 * Starts BaseFragmentActivity with 16 under "fragment_key" and asks for a result. The result comes
 * back to the activity's onActivityResult under request code 1.
 */
package gardano.trojan.com.gardano.Main;

import android.content.Intent;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

class LaunchBaseFragmentOnStartTask implements Runnable{

    final MainActivity activity;

    LaunchBaseFragmentOnStartTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 16);
        activity.startActivityForResult(intent, 1);
    }
}
