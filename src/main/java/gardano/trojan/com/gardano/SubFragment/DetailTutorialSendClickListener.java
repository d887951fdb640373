/*
 * Forwards clicks on the view bound by DetailTutorialFragment$$ViewBinder to the fragment's
 * OnSend. The debouncing base class drops repeat clicks that arrive before it resets.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailTutorialSendClickListener extends DebouncingOnClickListener {
    final DetailTutorialFragment$$ViewBinder binder;
    final DetailTutorialFragment fragment;

    DetailTutorialSendClickListener(DetailTutorialFragment$$ViewBinder binder, DetailTutorialFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnSend();
    }
}
