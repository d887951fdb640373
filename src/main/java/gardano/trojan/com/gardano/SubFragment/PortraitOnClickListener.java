package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife debouncing base ignores further clicks until the main thread re-enables it, so
 * OnClick runs once per tap.
 */
class PortraitOnClickListener extends DebouncingOnClickListener {
    final DetailTutorialPortraitFragment$$ViewBinder binder;
    final DetailTutorialPortraitFragment fragment;

    PortraitOnClickListener(DetailTutorialPortraitFragment$$ViewBinder binder, DetailTutorialPortraitFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick();
    }
}
