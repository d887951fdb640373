/*
 * Connects the find-password layout to its fragment. bind looks up the email field and the submit
 * button inside source, stores the field on the target and sends button clicks to target.onClick.
 * unbind clears the stored field so the fragment stops holding that view.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

public class FindPasswordFragment$$ViewBinder<T extends FindPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_find_password_email, "field 'mEditEmail'");
    target.mEditEmail = finder.castView(view, R.id.et_find_password_email, "field 'mEditEmail'");
    view = finder.findRequiredView(source, R.id.ll_find_password_button, "method 'onClick'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditEmail = null;
  }
}
