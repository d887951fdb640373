/*
 * Shows one product with a list of other offers to compare prices, a cart badge and a link to the
 * brand's official page. onCreateView inflates and binds the layout, then setUp sends a product
 * request keyed by a bundle argument and, for a logged-in user, a cart-list request. Both answers
 * come back through onSuccess, which tells them apart by endpoint. A product answer fills the
 * header views, shows the label when an official URL exists and builds the list adapter, and a
 * cart answer sizes and shows the count badge. The product fields stay null until that answer
 * arrives, so a label click does nothing before then.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Adapter.PriceCompareAdapter;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.ArticleInfo;
import gardano.trojan.com.gardano.response.CartResponse;
import gardano.trojan.com.gardano.response.ProductResponse;
import gardano.trojan.com.gardano.session.AppPrefs;

public class PriceCompareFragment extends BaseFragment {
    /**
     * Stays null until the product endpoint answers; onClick checks it before using the product.
     */
    ProductResponse productResponse = null;
    ArticleInfo product;
    ArrayList<ArticleInfo> products;

    @Bind(R.id.lv_price_compare)
    LinearListView mLvPriceCompare;
    @Bind(R.id.iv_price_compare_product)
    fitImageView_2 mIvProduct;
    @Bind(R.id.tv_price_compare_brand_name)
    TextView mTvBrandName;
    @Bind(R.id.tv_price_compare_product_name)
    TextView mTvProductName;
    @Bind(R.id.tv_price_compare_price)
    TextView mTvPrice;
    @Bind(R.id.tv_price_compare_cart_count)
    TextView mTvCartCount;
    @Bind(R.id.iv_price_compare_cart)
    ImageView mIvCart;
    @Bind(R.id.fl_price_compare_cart)
    FrameLayout mFlCart;
    /**
     * onSuccess makes this visible only when the loaded product has a usable official URL, and a
     * click on it opens that URL.
     */
    @Bind(R.id.ll_label)
    FrameLayout LlLaBel;

    /**
     * Created with the fragment instance and attached to the list in setUp.
     */
    private LinearListView.OnItemClickListener itemClickListener = new PriceCompareItemClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.price_compare, null);
        // Binding must come before setUp, which uses mLvPriceCompare right away.
        ButterKnife.bind(this, mView);
        setUp();
        if (AppPrefs.isInfoCompareEnabled()) {
            // The tutorial runs after 1000 ms and only when the preference is on. The Handler is
            // created on the thread that calls onCreateView.
            new Handler().postDelayed(new PriceCompareTutorialRunnable(this), 1000);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setUp() {
        loadProduct();
        // The cart badge is filled only with a login, as on the product detail.
        if (AppPrefs.isLoggedIn())
            requestCartList();
        mLvPriceCompare.setOnItemClickListener(itemClickListener);

    }

    private void requestCartList() {
        // The parameter map is empty, and the answer is handled in the API_CARTS_LIST branch of
        // onSuccess.
        HashMap<String, String> params = new HashMap<String, String>();
        GET(getActivity(), ApiEndpoint.API_CARTS_LIST, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed order closes this screen as well
        if (requestCode == FRAG_ORDER && resultCode == Activity.RESULT_OK) {
            // The fragment may already be detached, so the host activity is checked before it is
            // closed.
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }

    @OnClick({R.id.fl_price_compare_cart, R.id.ll_label})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.ll_label:
            // All three checks must pass. The product field is copied from the same response, so
            // before the first product answer the click is ignored.
            if (productResponse != null) {
                if (productResponse.getProduct() != null) {
                    if (product != null) {
                        // Records an event for the price-compare page with the brand name and a
                        // fixed suffix.
                        FlurryAction(getActivity(), NavigationTypes.PageType.가격비교,
                                product.getBrandName() + " \uacf5\uc2dd\ud648\ud398\uc774\uc9c0");
                        Intent i = new Intent(getActivity(), BaseFragmentActivity.class);
                        // Opens the host activity with key 36 and an empty title, passing the
                        // product's official URL as the link.
                        i.putExtra("fragment_key", 36);
                        i.putExtra("bundle_webview_title", "");
                        i.putExtra("bundle_webview_link", product.getOfficialUrl());
                        startActivity(i);
                    }
                }
            }
            break;
        case R.id.fl_price_compare_cart:
            // The cart screen opens only when CommonUtils.requireLogin returns true.
            if(CommonUtils.requireLogin(getActivity())) {
                Intent cartIntent = new Intent(getActivity(), BaseFragmentActivity.class);
                cartIntent.putExtra("bundle_cart_type", false);
                cartIntent.putExtra("fragment_key", 17);
                startActivity(cartIntent);
            }
            break;
        }
    }

    /**
     * Chooses the badge by the number of characters. For example, "" and "0" hide the badge, "7"
     * uses cart_count1 with margins 0 and 15 dp, "12" uses cart_count2 with 5 and 10, and "150" is
     * replaced by the cart_add_99 string with cart_count3 and 12 and 8. A null count throws at
     * count.length().
     */
    private void updateCartCount(String count) {
        if (0 == count.length()) {
            mTvCartCount.setVisibility(View.GONE);
        } else if (1 == count.length()) {
            if (count.equals("0")) {
                mTvCartCount.setVisibility(View.GONE);
            } else {
                showCartCount(count, R.drawable.cart_count1, 0, 15);
            }
        } else if (2 == count.length()) {
            showCartCount(count, R.drawable.cart_count2, 5, 10);
        } else if (2 < count.length()) {
            count = getResources().getString(R.string.cart_add_99);
            showCartCount(count, R.drawable.cart_count3, 12, 8);
        }
    }

    /**
     * margin becomes the right margin of the cart icon and margin2 the left margin of the count
     * text, while the text's bottom margin is fixed at 20 dp. Both are converted from dp with
     * dpToPx.
     */
    private void showCartCount(String count, int backgroundId, int margin, int margin2) {
        mTvCartCount.setText(String.valueOf(count));
        mTvCartCount.setBackgroundResource(backgroundId);

        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.gravity = Gravity.CENTER;
        countParams.rightMargin = (int) CommonUtils.dpToPx(margin, getActivity());
        // The icon gets new FrameLayout params centred in its frame, which replace whatever params
        // it had.
        mIvCart.setLayoutParams(countParams);

        ViewGroup.MarginLayoutParams countParams2 = new ViewGroup.MarginLayoutParams(mTvCartCount.getLayoutParams());
        countParams2.leftMargin = (int) CommonUtils.dpToPx(margin2, getActivity());
        countParams2.bottomMargin = (int) CommonUtils.dpToPx(20.0F, getActivity());
        // The text's current params are copied with the new margins and set as LinearLayout
        // params.
        mTvCartCount.setLayoutParams(new LinearLayout.LayoutParams(countParams2));

        mTvCartCount.setVisibility(View.VISIBLE);
    }

    private void loadProduct() {
        HashMap<String, String> map = new HashMap<>();
        // getArguments() must be set and hold bundle_product_idx; a null bundle throws here. The
        // id is sent under ParamKeys.idxAltKey.
        map.put(ParamKeys.idxAltKey, getArguments().getString("bundle_product_idx"));
        GET(getActivity(), ApiEndpoint.API_PRODUCTS, map);
    }

    private void showProduct() {
        // The loader is initialised before getInstance() on every call. Images are cached in
        // memory and on disk, and EXIF orientation is applied.
        AppController.initImageLoader(getActivity());
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).build();
        ImageLoader.getInstance().displayImage(product.getThumb(), mIvProduct, options,
                new SimpleImageLoadingListener());
        mTvBrandName.setText(product.getBrandName());
        mTvProductName.setText(product.getTitle());
        mTvPrice.setText(product.getPrice());
    }

    private void showPriceCompareList(ArrayList<ArticleInfo> products) {
        // The adapter also receives the main product field, which onSuccess sets before this call
        // whenever the response carries one.
        PriceCompareAdapter comapreAdapt = new PriceCompareAdapter(getActivity(), R.layout.price_compare_listview_item,
                products, product);
        mLvPriceCompare.setAdapter(comapreAdapt);
    }

    @Override
    public void onSuccess(String response, ApiEndpoint endpoint) {
        // Answers can arrive after the fragment has detached. getActivity() is then null, so
        // nothing is parsed or shown.
        if (getActivity() == null) {
            return;
        }
        // The toast callback runs for both endpoints before any parsing.
        MessageHelper.showToastWithCallback(this, response, endpoint);
        if (endpoint == ApiUrls.ApiEndpoint.API_PRODUCTS) {
            productResponse = new ProductResponse(getActivity(), response);
            if (productResponse.isSuccess()) {
                if (productResponse.getProduct() != null) {
                    product = productResponse.getProduct();
                    showProduct();
                    // The label is shown only for a non-null, non-empty URL that is not the
                    // literal text "null". Otherwise its visibility is left as it is.
                    if (product.getOfficialUrl() != null && product.getOfficialUrl().length() > 0
                            && !product.getOfficialUrl().equals("null")) {
                        LlLaBel.setVisibility(View.VISIBLE);
                    }
                }
                // The list is read even when the response has no product, and it is shown only
                // when it is non-empty.
                products = productResponse.getListByType(1);
                if (products != null && products.size() != 0) {
                    showPriceCompareList(products);
                }
            }
        } else if (endpoint == ApiUrls.ApiEndpoint.API_CARTS_LIST) {
            CartResponse car = new CartResponse(getActivity(), response);
            if (car.isSuccess()) {
                updateCartCount(car.getCartCount());
            }
        }
    }

    @Override
    public void onError(VolleyError volleyError, ApiEndpoint endpoint) {
        // The base handler runs even when the fragment is detached, and the error message is shown
        // only while it is attached.
        super.onError(volleyError, endpoint);
        if (getActivity() == null) {
            return;
        }
        MessageHelper.showVolleyError(this, volleyError, endpoint);
    }

}
