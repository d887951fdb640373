/*
 * Wires ProductDetailFragment's layout to its fields and click handler. bind looks up each view by
 * id in the given source, casts it to the field's declared type and stores it on the target. Eight
 * of those views also get a debouncing listener that forwards to target.onClick. unbind clears
 * every field that bind set, so the fragment must be bound again before those fields are read. The
 * description string passed with each lookup only labels the field or method in the error
 * ButterKnife raises when a view is missing or has the wrong type.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import com.linearlistview.LinearListView;

/**
 * Generic over T so the same binder serves ProductDetailFragment or a subclass. Every field it
 * writes must stay non-private in the fragment, because this class assigns them directly from
 * outside.
 */
public class ProductDetailFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.ProductDetailFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view that is both a field and a click target is looked up once into view, so the same
        // instance is cast into the field and gets the listener. The description names both uses
        // for the error message.
        view = finder.findRequiredView(source, R.id.fl_product_detail_cart, "field 'mFlCart' and method 'onClick'");
        target.mFlCart = (FrameLayout) finder.castView(view, R.id.fl_product_detail_cart, "field 'mFlCart'");
        // ButterKnife's debouncing listener ignores a click that comes before it has re-enabled
        // itself after the previous one, then calls doClick. Every handler here sends the view to
        // the single onClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Field-only views use the one-line form: find, cast with the same id, assign. The cast to
        // fitImageView_2 fails unless the layout's view at this id is that class or a subclass of
        // it.
        target.mIvProduct = (fitImageView_2) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_detail_product, "field 'mIvProduct'"), R.id.iv_product_detail_product, "field 'mIvProduct'");
        target.mTvBrandName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_brand_name, "field 'mTvBrandName'"), R.id.tv_product_detail_brand_name, "field 'mTvBrandName'");
        target.mTvProductName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_product_name, "field 'mTvProductName'"), R.id.tv_product_detail_product_name, "field 'mTvProductName'");
        target.mRlProductChoice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_product_detail_choice, "field 'mRlProductChoice'"), R.id.rl_product_detail_choice, "field 'mRlProductChoice'");
        // rl_product_detail goes to mRlProductDetailList and rl_product_detail_list goes to
        // mRlProductList. The fragment's switchState hides or shows one while it animates the
        // other, so this pairing decides which panel moves.
        target.mRlProductDetailList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_product_detail, "field 'mRlProductDetailList'"), R.id.rl_product_detail, "field 'mRlProductDetailList'");
        target.mRlProductList = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_product_detail_list, "field 'mRlProductList'"), R.id.rl_product_detail_list, "field 'mRlProductList'");
        target.mTvProductList = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_product_list, "field 'mTvProductList'"), R.id.tv_product_detail_product_list, "field 'mTvProductList'");
        // The option select box is also a click target. onClick only acts on it when the
        // fragment's products list holds more than one entry.
        view = finder.findRequiredView(source, R.id.ll_product_detail_product_list, "field 'mLlProductSelectBox' and method 'onClick'");
        target.mLlProductSelectBox = (LinearLayout) finder.castView(view, R.id.ll_product_detail_product_list, "field 'mLlProductSelectBox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The two bottom option bars are plain fields. The fragment's showOptionType toggles them
        // so that one is visible and the other is gone.
        target.mLlProductOptionType1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_detail_bottom_type1, "field 'mLlProductOptionType1'"), R.id.ll_product_detail_bottom_type1, "field 'mLlProductOptionType1'");
        target.mLlProductOptionType2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_detail_bottom_type2, "field 'mLlProductOptionType2'"), R.id.ll_product_detail_bottom_type2, "field 'mLlProductOptionType2'");
        view = finder.findRequiredView(source, R.id.ll_product_detail_bottom_cart, "field 'mLlBottomCart' and method 'onClick'");
        target.mLlBottomCart = (LinearLayout) finder.castView(view, R.id.ll_product_detail_bottom_cart, "field 'mLlBottomCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product_detail_bottom_pay, "field 'mLlBottomPay' and method 'onClick'");
        target.mLlBottomPay = (LinearLayout) finder.castView(view, R.id.ll_product_detail_bottom_pay, "field 'mLlBottomPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // mLlActionPayment and mLlActionCart (bound further down) are the pay and cart action
        // bars, which onClick shows one at a time.
        target.mLlActionPayment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_detail_bottom_action_payment, "field 'mLlActionPayment'"), R.id.ll_product_detail_bottom_action_payment, "field 'mLlActionPayment'");
        // lv_product_detail and lv_product_detail_comments are LinearListView from
        // com.linearlistview, not android.widget.ListView, so they take that library's item click
        // listener type.
        target.mLvProductDetail = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_product_detail, "field 'mLvProductDetail'"), R.id.lv_product_detail, "field 'mLvProductDetail'");
        target.mLvChoice = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_product_detail_choice_list, "field 'mLvChoice'"), R.id.lv_product_detail_choice_list, "field 'mLvChoice'");
        target.mLvProductOption = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_product_detail_option_list, "field 'mLvProductOption'"), R.id.lv_product_detail_option_list, "field 'mLvProductOption'");
        view = finder.findRequiredView(source, R.id.tv_product_detail_product_cancel, "field 'mTvProductCancel' and method 'onClick'");
        target.mTvProductCancel = (TextView) finder.castView(view, R.id.tv_product_detail_product_cancel, "field 'mTvProductCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.mLvReply = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_product_detail_comments, "field 'mLvReply'"), R.id.lv_product_detail_comments, "field 'mLvReply'");
        target.mTvReplyCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_reply_count, "field 'mTvReplyCount'"), R.id.tv_product_detail_reply_count, "field 'mTvReplyCount'");
        target.mIvCommentPhoto = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_detail_reply_photo, "field 'mIvCommentPhoto'"), R.id.iv_product_detail_reply_photo, "field 'mIvCommentPhoto'");
        target.mIvCart = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_product_detail_cart, "field 'mIvCart'"), R.id.iv_product_detail_cart, "field 'mIvCart'");
        target.mTvCartCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_cart_count, "field 'mTvCartCount'"), R.id.tv_product_detail_cart_count, "field 'mTvCartCount'");
        target.mLlActionCart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_detail_bottom_action_cart, "field 'mLlActionCart'"), R.id.ll_product_detail_bottom_action_cart, "field 'mLlActionCart'");
        target.mLlSaleTrue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_product_detail_sale_true, "field 'mLlSaleTrue'"), R.id.ll_product_detail_sale_true, "field 'mLlSaleTrue'");
        target.mTvSale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_sale_true_sale, "field 'mTvSale'"), R.id.tv_product_detail_sale_true_sale, "field 'mTvSale'");
        target.mTvTrueDefaultPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_sale_true_default_price, "field 'mTvTrueDefaultPrice'"), R.id.tv_product_detail_sale_true_default_price, "field 'mTvTrueDefaultPrice'");
        target.mTvSalePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_sale_true_sale_price, "field 'mTvSalePrice'"), R.id.tv_product_detail_sale_true_sale_price, "field 'mTvSalePrice'");
        target.mTvFalseDefaultPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_sale_false_price, "field 'mTvFalseDefaultPrice'"), R.id.tv_product_detail_sale_false_price, "field 'mTvFalseDefaultPrice'");
        target.mTvMerchandising = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_product_detail_merchandising, "field 'mTvMerchandising'"), R.id.tv_product_detail_merchandising, "field 'mTvMerchandising'");
        // The last three views are click targets with no field, so only the listener is attached
        // and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_product_detail_bottom_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product_detail_bottom_action, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product_detail_reply_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the thirty view fields in the order bind set them, so the fragment stops holding the
     * views. The listeners stay attached to the views themselves and still capture target.
     */
    @Override
    public void unbind(T target) {
        target.mFlCart = null;
        target.mIvProduct = null;
        target.mTvBrandName = null;
        target.mTvProductName = null;
        target.mRlProductChoice = null;
        target.mRlProductDetailList = null;
        target.mRlProductList = null;
        target.mTvProductList = null;
        target.mLlProductSelectBox = null;
        target.mLlProductOptionType1 = null;
        target.mLlProductOptionType2 = null;
        target.mLlBottomCart = null;
        target.mLlBottomPay = null;
        target.mLlActionPayment = null;
        target.mLvProductDetail = null;
        target.mLvChoice = null;
        target.mLvProductOption = null;
        target.mTvProductCancel = null;
        target.mLvReply = null;
        target.mTvReplyCount = null;
        target.mIvCommentPhoto = null;
        target.mIvCart = null;
        target.mTvCartCount = null;
        target.mLlActionCart = null;
        target.mLlSaleTrue = null;
        target.mTvSale = null;
        target.mTvTrueDefaultPrice = null;
        target.mTvSalePrice = null;
        target.mTvFalseDefaultPrice = null;
        target.mTvMerchandising = null;
    }
}
