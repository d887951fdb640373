/*
 * Binds the coupon code field of a PaymentCouponFragment and attaches a handler, built from this
 * binder and the target, to its submit button; unbind clears only the field.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class PaymentCouponFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.PaymentCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_coupon, "field 'EtCoupon'");
    target.EtCoupon = finder.castView(view, R.id.et_coupon, "field 'EtCoupon'");
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'OnClick'");
    view.setOnClickListener(new PaymentCouponClickHandler(this, target));
  }

  @Override public void unbind(T target) {
    target.EtCoupon = null;
  }
}
