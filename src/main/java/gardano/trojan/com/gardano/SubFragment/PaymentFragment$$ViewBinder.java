/*
 * Connects the payment screen's layout views to a PaymentFragment and wires up its clickable
 * views. bind looks up each required view in source by id, casts it and stores it in the target's
 * field. It then attaches a listener object, built from this binder and the target, to each of the
 * six clickable views. unbind clears only the ten view fields and leaves the listeners on the
 * views. The description strings passed to the finder name the field or method a view serves, and
 * appear in the error when a required view is missing or has the wrong type.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;
import com.linearlistview.LinearListView;

public class PaymentFragment$$ViewBinder<T extends PaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.TvUserInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_info, "field 'TvUserInfo'"), R.id.tv_user_info, "field 'TvUserInfo'");
    target.TvProductPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_price, "field 'TvProductPrice'"), R.id.tv_product_price, "field 'TvProductPrice'");
    target.LvContent = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_content, "field 'LvContent'"), R.id.lv_content, "field 'LvContent'");
    target.TvPaymentProductPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_payment_product_price, "field 'TvPaymentProductPrice'"), R.id.tv_payment_product_price, "field 'TvPaymentProductPrice'");
    target.TvCarryPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carry_price, "field 'TvCarryPrice'"), R.id.tv_carry_price, "field 'TvCarryPrice'");
    target.TvPoint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_point, "field 'TvPoint'"), R.id.tv_point, "field 'TvPoint'");
    target.TvCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'TvCoupon'"), R.id.tv_coupon, "field 'TvCoupon'");
    target.TvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'TvTotalPrice'"), R.id.tv_total_price, "field 'TvTotalPrice'");
    // iv_point and iv_coupon are both a field and a click target, so the found view is kept in the
    // local variable, cast into the field, and then given its listener.
    view = (View) finder.findRequiredView(source, R.id.iv_point, "field 'IvPoint' and method 'onClick'");
    target.IvPoint = (ImageView) finder.castView(view, R.id.iv_point, "field 'IvPoint'");
    view.setOnClickListener(new PaymentFragmentFirstClickHandler(this, target));
    view = (View) finder.findRequiredView(source, R.id.iv_coupon, "field 'IvCoupon' and method 'onClick'");
    target.IvCoupon = (ImageView) finder.castView(view, R.id.iv_coupon, "field 'IvCoupon'");
    view.setOnClickListener(new PaymentFragmentSecondClickHandler(this, target));
    // The last four ids are click targets only: no field holds them, so each is found, given a
    // listener and not stored.
    view = (View) finder.findRequiredView(source, R.id.ll_address_edit, "method 'onClick'");
    view.setOnClickListener(new PaymentFragmentThirdClickHandler(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_point, "method 'onClick'");
    view.setOnClickListener(new PaymentFragmentFourthClickHandler(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    view.setOnClickListener(new PaymentFragmentFifthClickHandler(this, target));
    view = (View) finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new PaymentFragmentSixthClickHandler(this, target));
  }

  /**
   * Nulling the fields keeps the fragment from holding on to views that are gone; binding again
   * fills them anew.
   */
  @Override public void unbind(T target) {
    target.TvUserInfo = null;
    target.TvProductPrice = null;
    target.LvContent = null;
    target.TvPaymentProductPrice = null;
    target.TvCarryPrice = null;
    target.TvPoint = null;
    target.TvCoupon = null;
    target.TvTotalPrice = null;
    target.IvPoint = null;
    target.IvCoupon = null;
  }
}
