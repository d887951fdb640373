/*
 * Binds CartFragment's five views through ButterKnife: the cart list, the delete area, the payment
 * area, the menu area and the total-price text. The delete, payment and menu views each get their
 * own click listener class, built from this binder and the target. unbind sets all five view
 * fields to null but leaves the click listeners on their views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class CartFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.CartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if its id is missing from the layout, so binding stops at
    // the first absent view.
    view = finder.findRequiredView(source, R.id.lv_cart_list, "field 'mLvCart'");
    target.mLvCart = finder.castView(view, R.id.lv_cart_list, "field 'mLvCart'");
    view = finder.findRequiredView(source, R.id.ll_cart_delete, "field 'mLlDelete' and method 'onClick'");
    target.mLlDelete = finder.castView(view, R.id.ll_cart_delete, "field 'mLlDelete'");
    view.setOnClickListener(
      new CartBinderClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.fl_cart_payment, "field 'mFlPayment' and method 'onClick'");
    target.mFlPayment = finder.castView(view, R.id.fl_cart_payment, "field 'mFlPayment'");
    view.setOnClickListener(
      new CartClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_cart_menu, "field 'LfMenu' and method 'onClick'");
    target.LfMenu = finder.castView(view, R.id.ll_cart_menu, "field 'LfMenu'");
    view.setOnClickListener(
      new CartViewClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_cart_total_price, "field 'mTvCartTotalPrice'");
    // CartFragment looks up this same id again in bindTotalPriceView after binding and overwrites
    // this field with the result.
    target.mTvCartTotalPrice = finder.castView(view, R.id.tv_cart_total_price, "field 'mTvCartTotalPrice'");
  }

  @Override public void unbind(T target) {
    target.mLvCart = null;
    target.mLlDelete = null;
    target.mFlPayment = null;
    target.LfMenu = null;
    target.mTvCartTotalPrice = null;
  }
}
