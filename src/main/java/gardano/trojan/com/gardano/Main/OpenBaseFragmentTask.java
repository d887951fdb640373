/*
 * Launches BaseFragmentActivity with the extra "fragment_key" set to 16, expecting a result under
 * request code 1 in the activity's onActivityResult.
 */
package gardano.trojan.com.gardano.Main;

import android.content.Intent;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

class OpenBaseFragmentTask implements Runnable{

    final MainActivity activity;

    OpenBaseFragmentTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 16);
        activity.startActivityForResult(intent, 1);
    }
}
