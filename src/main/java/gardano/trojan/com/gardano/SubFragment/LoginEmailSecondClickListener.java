package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base ignores further clicks until the main thread re-enables it. The view is
 * passed so OnClick knows what was tapped.
 */
class LoginEmailSecondClickListener extends DebouncingOnClickListener {
    final LoginEmailFragment$$ViewBinder binder;
    final LoginEmailFragment fragment;

    LoginEmailSecondClickListener(LoginEmailFragment$$ViewBinder loginEmailFragment$$ViewBinder, LoginEmailFragment loginEmailFragment) {
        super();
        this.binder = loginEmailFragment$$ViewBinder;
        this.fragment = loginEmailFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick(view);
    }
}
