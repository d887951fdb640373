/*
 * Connects the point-entry layout to a PaymentPointFragment. bind stores the three required views
 * in their fields and gives bt_submit a listener built from this binder and the target; unbind
 * clears the three fields. A missing or wrongly typed view fails with the named field or method in
 * its message.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class PaymentPointFragment$$ViewBinder<T extends PaymentPointFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTvPossessionPoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_page_point_possession_point, "field 'mTvPossessionPoint'"), R.id.tv_my_page_point_possession_point, "field 'mTvPossessionPoint'");
    target.mTvServiceablePoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_my_page_point_serviceable_point, "field 'mTvServiceablePoint'"), R.id.tv_my_page_point_serviceable_point, "field 'mTvServiceablePoint'");
    target.EtPoint = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_point, "field 'EtPoint'"), R.id.et_point, "field 'EtPoint'");
    // The submit button is a click target only, so it is not kept in a field.
    view = (View) finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new PaymentPointFragmentClickHandler(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvPossessionPoint = null;
    target.mTvServiceablePoint = null;
    target.EtPoint = null;
  }
}
