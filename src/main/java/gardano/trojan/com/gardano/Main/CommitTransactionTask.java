package gardano.trojan.com.gardano.Main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ag;

import gardano.trojan.com.gardano.R;

class CommitTransactionTask implements Runnable {

    final MainActivity activity;
    final Bundle bundle;
    final Fragment fragment;
    final boolean addToBackStack;
    final boolean replace;

    CommitTransactionTask(MainActivity activity, Bundle bundle, Fragment fragment, boolean addToBackStack, boolean replace) {
        this.activity = activity;
        this.bundle = bundle;
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
        this.replace = replace;
    }

    @Override
    public void run() {
        // This runs before the try, so an exception from checkDrawer is not caught here.
        activity.checkDrawer();

        try {
            ag transaction = activity.f().a();
            if (bundle != null)
                fragment.setArguments(bundle);

            // When a back-stack entry is requested, it gets a null name.
            if (addToBackStack)
                transaction.a((String)null);

            if (replace){
                // Untagged fragments are removed only when activity.f().f() holds more than one
                // entry. The same call with fl_base follows either way.
                if (activity.f() != null && activity.f().f() != null && activity.f().f().size() > 1){
                    activity.removeUntaggedFragments();
                    transaction.a(R.id.fl_base, fragment);
                }
                else
                    transaction.a(R.id.fl_base, fragment);
            }
            else
                transaction.b(R.id.fl_base, fragment);
            transaction.b();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
