/*
 * ButterKnife debounced click binding for SettingFragment. It calls the no-argument OnClick, so
 * the fragment is not told which view was clicked.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
    final SettingFragment$$ViewBinder binder;
    final SettingFragment fragment;

    SettingClickListener(SettingFragment$$ViewBinder viewBinder, SettingFragment sf) {
        this.binder = viewBinder;
        this.fragment = sf;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick();
    }
}
