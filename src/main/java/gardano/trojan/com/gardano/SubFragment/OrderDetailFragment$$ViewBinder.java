/*
 * Looks up each view of the order detail screen by resource id in the source and casts it into the
 * matching field of the target fragment, so the fragment can use those fields once bind returns.
 * The cancel control is the only view that also gets a click listener, an OrderDetailClickListener
 * built from this binder and the target. unbind sets all twelve fields back to null, the same set
 * that bind fills.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.OrderDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its quoted description when the id is absent from the
   * source, so the layout passed in must hold every id listed here.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'TvDate'");
    target.TvDate = finder.castView(view, R.id.tv_date, "field 'TvDate'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'TvOrderNumber'");
    target.TvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'TvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_shipping_status, "field 'TvShippingStatus'");
    target.TvShippingStatus = finder.castView(view, R.id.tv_shipping_status, "field 'TvShippingStatus'");
    // The view found here serves twice: it is cast into BtCancel and also given the click
    // listener, which is why its description names both the field and OnClick.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'BtCancel' and method 'OnClick'");
    target.BtCancel = finder.castView(view, R.id.bt_cancel, "field 'BtCancel'");
    view.setOnClickListener(new OrderDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_user, "field 'TvUser'");
    target.TvUser = finder.castView(view, R.id.tv_user, "field 'TvUser'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'TvPhone'");
    target.TvPhone = finder.castView(view, R.id.tv_phone, "field 'TvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'TvAddress'");
    target.TvAddress = finder.castView(view, R.id.tv_address, "field 'TvAddress'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'LvContent'");
    target.LvContent = finder.castView(view, R.id.lv_content, "field 'LvContent'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'TvProductPrice'");
    target.TvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'TvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_carry_price, "field 'TvCarryPrice'");
    target.TvCarryPrice = finder.castView(view, R.id.tv_carry_price, "field 'TvCarryPrice'");
    view = finder.findRequiredView(source, R.id.tv_point_price, "field 'TvPointPrice'");
    target.TvPointPrice = finder.castView(view, R.id.tv_point_price, "field 'TvPointPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'TvTotalPrice'");
    target.TvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'TvTotalPrice'");
  }

  /**
   * Clearing the fields drops the target's references to the views, so the fragment must not touch
   * them again until it is bound anew.
   */
  @Override public void unbind(T target) {
    target.TvDate = null;
    target.TvOrderNumber = null;
    target.TvShippingStatus = null;
    target.BtCancel = null;
    target.TvUser = null;
    target.TvPhone = null;
    target.TvAddress = null;
    target.LvContent = null;
    target.TvProductPrice = null;
    target.TvCarryPrice = null;
    target.TvPointPrice = null;
    target.TvTotalPrice = null;
  }
}
