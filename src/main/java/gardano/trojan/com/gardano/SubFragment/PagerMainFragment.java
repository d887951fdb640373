/*
 * Hosts a ViewPager with two MainListFragment pages, and each page is given this fragment's
 * arguments. A local broadcast receiver for the "broadcast_sub" and "broadcast_viewpager" actions
 * is registered in onCreate and unregistered in onDestroy, so it listens for the fragment's whole
 * lifetime, not just while its view exists.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.R;

public class PagerMainFragment extends BaseFragment {

    @Bind(R.id.vpPager)
    ViewPager viewPager;

    /**
     * Built with this fragment. It must stay the same instance so that onDestroy unregisters
     * exactly what onCreate registered.
     */
    private BroadcastReceiver receiver = new PagerMainBroadcastReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter("broadcast_sub");
        filter.addAction("broadcast_viewpager");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.pager_main_fragment, null);
        ButterKnife.bind(this, mView);

        setupPages(viewPager);

        return mView;
    }

    private void setupPages(ViewPager viewPager) {

        MainListFragment fragment;
        Bundle args = getArguments();

        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager());

        fragment = new MainListFragment();
        fragment.setArguments(args);
        adapter.addFragment(fragment);

        fragment = new MainListFragment();
        fragment.setArguments(args);
        adapter.addFragment(fragment);

        // Both pages are added before the adapter is attached, so the pager sees a count of two
        // from the start.
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Page order is insertion order. getItem reads this list directly, so any position outside
         * 0 to size-1 throws.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // page fragment at the given position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        // number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }
}
