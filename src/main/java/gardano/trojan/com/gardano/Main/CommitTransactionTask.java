/*
 * Shows a fragment in the fl_base container in a fixed order. It first lets the activity check its
 * drawer, then optionally attaches arguments and optionally records the change on the back stack.
 * Finally it either adds the fragment over what fl_base holds or replaces the container's
 * contents, and commits.
 */
package gardano.trojan.com.gardano.Main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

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
        // checkDrawer runs before the transaction and outside the try, so an exception it throws
        // is not caught here.
        activity.checkDrawer();

        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // A null bundle leaves the fragment's existing arguments as they were.
            if (bundle != null)
                fragment.setArguments(bundle);

            // With a null name the entry can still be popped by Back, but it cannot be looked up
            // by name.
            if (addToBackStack)
                transaction.addToBackStack((String)null);

            // When replace is true the fragment is added on top of the current ones; when false,
            // the container's contents are swapped for it.
            if (replace){
                // Untagged fragments are removed only when activity.getSupportFragmentManager().getFragments() holds more than one
                // entry. The same call with fl_base follows either way.
                if (activity.getSupportFragmentManager() != null && activity.getSupportFragmentManager().getFragments() != null && activity.getSupportFragmentManager().getFragments().size() > 1){
                    activity.removeUntaggedFragments();
                    transaction.add(R.id.fl_base, fragment);
                }
                else
                    transaction.add(R.id.fl_base, fragment);
            }
            else
                transaction.replace(R.id.fl_base, fragment);
            // A commit after the state is saved throws IllegalStateException, which the catch only
            // prints, so the transaction is lost.
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
