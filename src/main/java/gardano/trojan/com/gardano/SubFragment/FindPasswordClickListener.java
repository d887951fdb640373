package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base drops repeat clicks until the main thread re-enables it. The clicked view is
 * passed on to onClick.
 */
class FindPasswordClickListener extends DebouncingOnClickListener {
    final FindPasswordFragment$$ViewBinder binder;
    final FindPasswordFragment fragment;

    FindPasswordClickListener(FindPasswordFragment$$ViewBinder findPasswordFragment$$ViewBinder, FindPasswordFragment findPasswordFragment) {
        super();
        this.binder = findPasswordFragment$$ViewBinder;
        this.fragment = findPasswordFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
