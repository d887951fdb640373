package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The debouncing base ignores further clicks until the main thread re-enables it. The view is
 * passed to OnClick.
 */
class LoginEmailClickListener extends DebouncingOnClickListener {
    final LoginEmailFragment$$ViewBinder binder;
    final LoginEmailFragment fragment;

    LoginEmailClickListener(LoginEmailFragment$$ViewBinder loginEmailFragment$$ViewBinder, LoginEmailFragment loginEmailFragment) {
        super();
        this.binder = loginEmailFragment$$ViewBinder;
        this.fragment = loginEmailFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.OnClick(view);
    }
}
