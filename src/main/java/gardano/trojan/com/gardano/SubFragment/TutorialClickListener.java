/*
 * Debounced click listener from TutorialFragment$$ViewBinder. It passes the clicked view to
 * TutorialFragment.OnClick, so the fragment can tell which bound view was pressed.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TutorialClickListener extends DebouncingOnClickListener {
    final TutorialFragment$$ViewBinder binder;
    final TutorialFragment fragment;

    TutorialClickListener(TutorialFragment$$ViewBinder binder, TutorialFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick(view);
    }
}
