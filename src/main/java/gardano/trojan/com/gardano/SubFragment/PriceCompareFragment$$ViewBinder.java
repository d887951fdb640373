/*
 * Connects the views of the inflated price-compare layout to the fragment's fields and routes
 * clicks on the cart frame and the label frame to two click handlers. Every lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time. unbind clears the
 * same nine fields that bind assigns.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class PriceCompareFragment$$ViewBinder<T extends PriceCompareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cart frame is kept in a local so that one lookup serves both the field and the click
    // listener, and the description string names both uses for the error message.
    view = finder.findRequiredView(source, R.id.fl_price_compare_cart, "field 'mFlCart' and method 'onClick'");
    target.mFlCart = finder.castView(view, R.id.fl_price_compare_cart, "field 'mFlCart'");
    // The handler receives both this binder and the target fragment.
    view.setOnClickListener(new PriceCompareFirstClickHandler(this, target));
    target.mLvPriceCompare = finder.castView(finder.findRequiredView(source, R.id.lv_price_compare, "field 'mLvPriceCompare'"), R.id.lv_price_compare, "field 'mLvPriceCompare'");
    target.mIvProduct = finder.castView(finder.findRequiredView(source, R.id.iv_price_compare_product, "field 'mIvProduct'"), R.id.iv_price_compare_product, "field 'mIvProduct'");
    target.mTvBrandName = finder.castView(finder.findRequiredView(source, R.id.tv_price_compare_brand_name, "field 'mTvBrandName'"), R.id.tv_price_compare_brand_name, "field 'mTvBrandName'");
    target.mTvProductName = finder.castView(finder.findRequiredView(source, R.id.tv_price_compare_product_name, "field 'mTvProductName'"), R.id.tv_price_compare_product_name, "field 'mTvProductName'");
    target.mTvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price_compare_price, "field 'mTvPrice'"), R.id.tv_price_compare_price, "field 'mTvPrice'");
    target.mTvCartCount = finder.castView(finder.findRequiredView(source, R.id.tv_price_compare_cart_count, "field 'mTvCartCount'"), R.id.tv_price_compare_cart_count, "field 'mTvCartCount'");
    target.mIvCart = finder.castView(finder.findRequiredView(source, R.id.iv_price_compare_cart, "field 'mIvCart'"), R.id.iv_price_compare_cart, "field 'mIvCart'");
    // The label frame reuses the same local and takes its own handler.
    view = finder.findRequiredView(source, R.id.ll_label, "field 'LlLaBel' and method 'onClick'");
    target.LlLaBel = finder.castView(view, R.id.ll_label, "field 'LlLaBel'");
    view.setOnClickListener(new PriceCompareSecondClickHandler(this, target));
  }

  /**
   * Only the fields are nulled here; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mFlCart = null;
    target.mLvPriceCompare = null;
    target.mIvProduct = null;
    target.mTvBrandName = null;
    target.mTvProductName = null;
    target.mTvPrice = null;
    target.mTvCartCount = null;
    target.mIvCart = null;
    target.LlLaBel = null;
  }
}
