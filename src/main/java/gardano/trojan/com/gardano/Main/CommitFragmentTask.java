package gardano.trojan.com.gardano.Main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import gardano.trojan.com.gardano.R;

class CommitFragmentTask implements Runnable {

    final MainActivity activity;
    final Bundle bundle;
    final Fragment fragment;

    CommitFragmentTask(MainActivity activity, Bundle bundle, Fragment fragment){
        this.activity = activity;
        this.bundle = bundle;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The first launch opens the tutorial at once, so this runs after the activity saved its
        // state; the grid is still put in place and shows when the user comes back.
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (bundle != null)
                fragment.setArguments(bundle);
            // The "main" tag is what MainBroadcastReceiver checks before resetting the header on
            // logout.
            transaction.replace(R.id.fl_base, fragment, "main");
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
