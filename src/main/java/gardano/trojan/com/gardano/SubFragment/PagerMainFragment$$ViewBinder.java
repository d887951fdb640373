/*
 * Binds the view with id vpPager into the target's viewPager field, which the fragment sets up in
 * onCreateView, and unbind sets that field back to null.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

// Generated code from Butter Knife. Do not modify!
public class PagerMainFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.PagerMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vpPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
