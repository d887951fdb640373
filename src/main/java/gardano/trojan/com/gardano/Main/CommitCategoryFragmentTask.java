/*
 * Puts a fragment into the fl_base container under the tag "main". Unless the category is -1, it
 * first gives the fragment the category as a string argument.
 */
package gardano.trojan.com.gardano.Main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import gardano.trojan.com.gardano.R;

class CommitCategoryFragmentTask implements Runnable{

    final MainActivity activity;
    final int category;
    final Fragment fragment;

    CommitCategoryFragmentTask(MainActivity activity, int category, Fragment fragment){
        this.activity = activity;
        this.category = category;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // -1 means no category, so the fragment keeps whatever arguments it already had.
            if (category != -1) {
                Bundle args = new Bundle();
                // The number is stored as text, e.g. category 3 becomes "3" under
                // "bundle_category".
                args.putString("bundle_category", String.valueOf(category));
                fragment.setArguments(args);
            }

            transaction.replace(R.id.fl_base, fragment, "main");
            // A plain commit throws IllegalStateException once the activity has saved its state.
            // That exception is caught and only printed, so the swap is dropped in that case.
            transaction.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
