/*
 * Debounced ButterKnife click binding passing the clicked view to SignPhoneFragment.OnButton;
 * repeat clicks wait for the main-thread re-enable.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignPhoneCodeClickListener extends DebouncingOnClickListener {
    final SignPhoneFragment$$ViewBinder binder;
    final SignPhoneFragment fragment;

    SignPhoneCodeClickListener(SignPhoneFragment$$ViewBinder viewBinder, SignPhoneFragment sf) {
        this.binder = viewBinder;
        this.fragment = sf;
    }

    @Override
    public void doClick(View view) {
        fragment.OnButton(view);
    }

}
