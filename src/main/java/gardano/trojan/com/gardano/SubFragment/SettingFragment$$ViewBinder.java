/*
 * Wires SettingFragment to its layout. The current and server version text views are found by id
 * and cast into the fragment's fields, and the ll_price_compare_cart container gets a click
 * listener built from this binder and the target. unbind clears only the two fields.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_setting_current_ver, "field 'mTvCurrentVer'");
    target.mTvCurrentVer = finder.castView(view, R.id.tv_setting_current_ver, "field 'mTvCurrentVer'");
    view = finder.findRequiredView(source, R.id.tv_setting_server_ver, "field 'TvServerVersion'");
    target.TvServerVersion = finder.castView(view, R.id.tv_setting_server_ver, "field 'TvServerVersion'");
    view = finder.findRequiredView(source, R.id.ll_price_compare_cart, "method 'OnClick'");
    view.setOnClickListener(
      new SettingClickListener(this,target));
  }

  @Override public void unbind(T target) {
    target.mTvCurrentVer = null;
    target.TvServerVersion = null;
  }
}
