/*
 * Shows one product's detail screen and drives its buy flow. onResume requests the product and its
 * comments, and also the user and the cart when logged in; onSuccess then dispatches each reply by
 * ApiEndpoint into the views bound by ButterKnife. Tapping cart or pay records cartAction and
 * calls updateOptions, which fills selectedProducts from the option list kept in the static
 * products field and moves panels through switchState. The confirm button then either posts
 * selectedProducts to the cart or fetches the address list, whose reply starts
 * BaseFragmentActivity for FRAG_ORDER with the items as JSON. isBusy gates both updateOptions and
 * switchState, and mainProduct and commercePrice must be set before the option and order paths
 * run.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

import org.json.JSONArray;
import org.json.JSONObject;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Adapter.ProductChoiceAdapter;
import gardano.trojan.com.gardano.Adapter.ProductImageAdapter;
import gardano.trojan.com.gardano.Adapter.ProductOptionAdapter;
import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.ProfileReplyDialog;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import gardano.trojan.com.gardano.Http.ParamKeys;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.ArticleInfo;
import gardano.trojan.com.gardano.response.AddressListResponse;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.response.CartResponse;
import gardano.trojan.com.gardano.response.CommentResponse;
import gardano.trojan.com.gardano.response.ProductResponse;
import gardano.trojan.com.gardano.response.UserResponse;
import gardano.trojan.com.gardano.session.AppPrefs;

public class ProductDetailFragment extends BaseFragment {

    // 카트아이콘을 눌렀을때
    @Bind(R.id.fl_product_detail_cart)
    FrameLayout mFlCart;

    // 상품이미지
    @Bind(R.id.iv_product_detail_product)
    fitImageView_2 mIvProduct;

    @Bind(R.id.tv_product_detail_brand_name)
    TextView mTvBrandName;

    @Bind(R.id.tv_product_detail_product_name)
    TextView mTvProductName;

    /**
     * This panel is made visible by switchState for states 16, 17 and 18 while messageToastHolder
     * is animated.
     */
    @Bind(R.id.rl_product_detail_choice)
    RelativeLayout mRlProductChoice;

    /**
     * Bound to rl_product_detail. slideView makes it visible for states 19, 20 and 21 while
     * mRlProductList is animated, and state 18 sets it invisible.
     */
    @Bind(R.id.rl_product_detail)
    RelativeLayout mRlProductDetailList;

    /**
     * Bound to rl_product_detail_list. adjustProductListHeight sets its height from the option
     * count, and states 19, 20 and 21 slide it up or down.
     */
    @Bind(R.id.rl_product_detail_list)
    RelativeLayout mRlProductList;

    @Bind(R.id.tv_product_detail_product_list)
    TextView mTvProductList;

    /**
     * Hidden by updateOptions when there are zero or one options. Tapping it reopens the option
     * list only when products holds more than one entry.
     */
    @Bind(R.id.ll_product_detail_product_list)
    LinearLayout mLlProductSelectBox;

    /**
     * Only one of the two bottom bars is shown at a time: showOptionType(1) shows this one and
     * showOptionType(2) shows the other.
     */
    @Bind(R.id.ll_product_detail_bottom_type1)
    LinearLayout mLlProductOptionType1;

    @Bind(R.id.ll_product_detail_bottom_type2)
    LinearLayout mLlProductOptionType2;

    @Bind(R.id.ll_product_detail_bottom_cart)
    LinearLayout mLlBottomCart;

    @Bind(R.id.ll_product_detail_bottom_pay)
    LinearLayout mLlBottomPay;

    /**
     * The bottom pay tap shows this bar and hides mLlActionCart, and the bottom cart tap does the
     * reverse. Each happens only after the login check passes.
     */
    @Bind(R.id.ll_product_detail_bottom_action_payment)
    LinearLayout mLlActionPayment;

//    상품 상세 리스트
    @Bind(R.id.lv_product_detail)
    LinearListView mLvProductDetail;

//    옵션 선택 리스트
    @Bind(R.id.lv_product_detail_choice_list)
    ListView mLvChoice;

    @Bind(R.id.lv_product_detail_option_list)
    ListView mLvProductOption;

    @Bind(R.id.tv_product_detail_product_cancel)
    TextView mTvProductCancel;

//    구매후기 리스트
    @Bind(R.id.lv_product_detail_comments)
    LinearListView mLvReply;

//    구매후기 갯수
    @Bind(R.id.tv_product_detail_reply_count)
    TextView mTvReplyCount;

//    구매후기 내 정보 아이콘
    @Bind(R.id.iv_product_detail_reply_photo)
    CircleImageView mIvCommentPhoto;

//    카트 이미지
    @Bind(R.id.iv_product_detail_cart)
    ImageView mIvCart;

//    카트 장바구니 개수
    @Bind(R.id.tv_product_detail_cart_count)
    TextView mTvCartCount;

    @Bind(R.id.ll_product_detail_bottom_action_cart)
    LinearLayout mLlActionCart;

    /**
     * showProduct always makes this sale block visible and fills the three sale views below it.
     */
    @Bind(R.id.ll_product_detail_sale_true)
    LinearLayout mLlSaleTrue;

    @Bind(R.id.tv_product_detail_sale_true_sale)
    TextView mTvSale;

    @Bind(R.id.tv_product_detail_sale_true_default_price)
    TextView mTvTrueDefaultPrice;

    @Bind(R.id.tv_product_detail_sale_true_sale_price)
    TextView mTvSalePrice;

    @Bind(R.id.tv_product_detail_sale_false_price)
    TextView mTvFalseDefaultPrice;

    @Bind(R.id.tv_product_detail_merchandising)
    TextView mTvMerchandising;

    /**
     * Not bound by ButterKnife; findViews looks it up on mView on every create and resume. It is
     * static, so all instances share it and the last fragment to run findViews owns it.
     */
    public static TextView optionTotalPrice;

    /**
     * Holds the options parsed from the product reply (list type 3). It is static so the static
     * setCartLayoutHeight can read it. It stays null until the first product reply, and
     * updateOptions treats null like an empty list.
     */
    public static ArrayList<ArticleInfo> products; // 멀티 옵션 아이템의 상품  리스트
    /**
     * Also found in findViews. setCartLayoutHeight resizes it, and switchState animates it for
     * states 16 to 18.
     */
    public static LinearLayout messageToastHolder;    // 토스터 리스트를보현하는 홀더
    ProductImageAdapter productAdapter;    // 상품 이미지 어댑터
    ProductChoiceAdapter choiceAdapter;    // 멀티 옵션 상품 리스트 어댑터
    ProductOptionAdapter optionAdapter;    // 상품옵션 리스트 어댑터
    /**
     * Related items from list type 2, shown in mLvProductDetail only when the list is non-empty.
     */
    ArrayList<ArticleInfo> relatedProducts;

    /**
     * Set by showProduct. The single-entry option path and the address-list reply both read it, so
     * the product reply must have arrived first.
     */
    ArticleInfo mainProduct;    // 메인 프로덕트
    /**
     * Starts empty in initData. It is later replaced by the choice adapter's items or, with one
     * option, by products itself. submitCart and the address-list reply serialize it.
     */
    ArrayList<ArticleInfo> selectedProducts;   // 선택된 프로덕트

    ProfileReplyDialog replyDialog;
    StatusToast2 messageToast;

    /**
     * Sale price string from the fragment arguments. It is parsed as a double in setChoiceAdapter
     * and in the one-option path, where a null or non-numeric value throws.
     */
    String commercePrice;
    CommentResponse commentsResponse;
    UserResponse userInfo;

    DisplayImageOptions imageOptions;

    /**
     * deleteComment compares its type only with deleteCommentType, so any other value,
     * deleteReplyType included, deletes a reply.
     */
    int deleteCommentType = 1;
    int deleteReplyType = 2;

    /**
     * While true, updateOptions and switchState return without doing anything.
     */
    boolean isBusy = false;

    /**
     * The last state passed to switchState, recorded even when no case matches. It starts at 0,
     * which no case handles.
     */
    int currentState = 0;
    /**
     * Holds 32 after the bottom cart tap and 33 after the bottom pay tap. The confirm button
     * branches on it, and the cart-list reply resets 32 to 0 after playing the count animation.
     */
    int cartAction = 0;

    Animation animation;

    /**
     * Each helper listener is built with this fragment when the instance is constructed, before
     * onCreateView. They are attached later in bindListeners or slideView.
     */
    AdapterView.OnItemClickListener optionItemClickListener =
            new ProductDetailOptionItemClickListener(this);

    LinearListView.OnItemClickListener replyItemClickListener =
            new ProductDetailListItemClickListener(this);

    Animation.AnimationListener animationListener = new DetailAnimationListener(this);

    BaseFragmentActivity.OnBackPressedListener activityCallback =
            new ProductBackPressListener(this);

    /**
     * Inflates with a null parent, binds the fields, then runs initData, which needs
     * getArguments() and the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        mView = inflater.inflate(R.layout.product_detail, null);
        ButterKnife.bind(this, mView);

        initData();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        findViews();
        refresh();
    }

    private void initData() {
        // selectedProducts starts empty, which is what lets updateOptions build the single-option
        // entry on its first run.
        selectedProducts = new ArrayList<>();
        messageToast = new StatusToast2(getActivity());

        // 상품의 가격을 가져옵니다.
        commercePrice = getArguments().getString("bundle_commerce_price");
        findViews();
        bindListeners();
        initImageOptions();
    }

    // 상품상세, 구매후기 정보
    private void refresh(){
        // Product and comments are fetched for everyone; user info and the cart count only for a
        // logged-in user. Each reply is handled on its own in onSuccess.
        requestProduct();
        requestComments();

        if(AppPrefs.isLoggedIn()) {
            requestUserInfo();
            requestCartList();
        }
    }

    private void findViews() {
        optionTotalPrice = (TextView)mView.findViewById(R.id.tv_product_detail_option_total_price);
        messageToastHolder = (LinearLayout)mView.findViewById(R.id.ll_product_detail_choice);
    }

    private void bindListeners() {
        ((BaseFragmentActivity)getActivity()).setOnBackPressedListener(activityCallback) ;
        mLvProductOption.setOnItemClickListener(optionItemClickListener);
        mLvReply.setOnItemClickListener(replyItemClickListener);
    }

    private void initImageOptions() {
        // The image loader is initialized before building the option set that is later used for
        // the user thumbnail.
        AppController.initImageLoader(getActivity());

        // 이미지 로딩옵션 설정
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the screen started from the address-list reply returns RESULT_OK, the result is
        // passed up and the host activity finishes. Any other result keeps this screen open.
        // getActivity() is checked because the fragment may already be detached.
        if (requestCode == FRAG_ORDER) {
            if (resultCode == Activity.RESULT_OK) {
                if(getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }
        }
    }

    @OnClick({
            R.id.tv_product_detail_product_cancel,
            R.id.ll_product_detail_reply_edit,
            R.id.ll_product_detail_bottom_cart,
            R.id.ll_product_detail_bottom_pay,
            R.id.ll_product_detail_bottom_action,
            R.id.ll_product_detail_product_list,
            R.id.fl_product_detail_cart,
            R.id.ll_product_detail_bottom_close
    }) public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_product_detail_product_cancel:
                switchState(20);
                break;

            case R.id.ll_product_detail_product_list:
                // With one option or none there is no list to reopen, so the tap does nothing.
                if(products != null && products.size() > 1) {
                    switchState(18);
                }
                break;

            case R.id.ll_product_detail_bottom_cart:
                // cartAction is set before the login check, so it still holds 32 when requireLogin
                // returns false. The next cart-list reply then still plays the count animation.
                cartAction = 32;
                if(CommonUtils.requireLogin(getActivity())) {
                    mLlActionPayment.setVisibility(View.GONE);
                    mLlActionCart.setVisibility(View.VISIBLE);
                    updateOptions();
                }
                break;

            case R.id.ll_product_detail_bottom_pay:
                cartAction = 33;
                if(CommonUtils.requireLogin(getActivity())) {
                    mLlActionPayment.setVisibility(View.VISIBLE);
                    mLlActionCart.setVisibility(View.GONE);
                    updateOptions();
                }
                break;

            case R.id.ll_product_detail_reply_edit:

                // When logged in, a reply dialog opens and its send goes to
                // ProductDetailSendHandler; it shows the user's thumbnail only if user info has
                // already arrived. Otherwise BaseFragmentActivity starts with fragment_key 16.
                if(AppPrefs.isLoggedIn()) {
                    replyDialog = new ProfileReplyDialog(getActivity());
                    if (userInfo != null) {
                        replyDialog.setImageUrl(userInfo.getThumb());
                    }
                    replyDialog.setClickListener(new ProductDetailSendHandler(this));
                    replyDialog.show();
                } else {
                    Intent gotoLogin = new Intent(getActivity(), BaseFragmentActivity.class);
                    gotoLogin.putExtra("fragment_key", 16);
                    startActivity(gotoLogin);
                }

                break;

            case R.id.fl_product_detail_cart:
                if(CommonUtils.requireLogin(getActivity())) {
                    // The cart screen is BaseFragmentActivity with fragment_key 17 and
                    // bundle_cart_type false.
                    Intent cart = new Intent(getActivity(), BaseFragmentActivity.class);
                    cart.putExtra("fragment_key", 17);
                    cart.putExtra("bundle_cart_type", false);
                    startActivity(cart);
                }
                break;

            case R.id.ll_product_detail_bottom_close:
                // State 17 slides the choice panel down and restores the first bottom bar.
                switchState(17);
                break;

            case R.id.ll_product_detail_bottom_action:
                // With nothing selected, the cart_error_null toast shows instead. For cart,
                // submitCart posts and the panel closes at once without waiting for the reply. For
                // pay, the address list is requested and its reply continues the flow. With
                // cartAction 0, nothing happens.
                if(selectedProducts != null && selectedProducts.size() > 0) {
                    if(cartAction == 32) {
                        submitCart();    // 장바구니 체크

                        // 카트로 닫히고
                        switchState(17);
                    } else if(cartAction == 33) {
                        requestAddressList();
                    }
                } else {
                    messageToast.showStatusText(getResources().getString(R.string.cart_error_null), StatusToast2.errorType);
                }

                break;
        }
    }

    private void showProduct(ProductResponse response) {
        // mainProduct is stored first, since the option and order paths read it later.
        mainProduct = response.getProduct();
        AppController.initImageLoader(getActivity());

        // 상품이미지
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        ImageLoader.getInstance().displayImage(mainProduct.getThumb(),
                mIvProduct, options, new SimpleImageLoadingListener());
        mTvBrandName.setText(mainProduct.getBrandName());
        mTvProductName.setText(mainProduct.getTitle());

        mLlSaleTrue.setVisibility(View.VISIBLE);

        // The discount is computed from the default price in the product's price and the sale price
        // passed in the arguments.
        String discount = CommonUtils.formatDiscount(getActivity(),
                mainProduct.getPrice(), getArguments().getString("bundle_commerce_price"));
        mTvSale.setText(discount);
        // The default price gets the currency string appended and is struck through. OR-ing the
        // flag keeps the TextView's other paint flags.
        mTvTrueDefaultPrice.setText(mainProduct.getPrice()
                + getResources().getString(R.string.common_money));
        mTvTrueDefaultPrice.setPaintFlags
                (mTvTrueDefaultPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The sale price text comes from the argument, not from the product reply.
        mTvSalePrice.setText(getArguments().getString("bundle_commerce_price")
                + getResources().getString(R.string.product_sale));

        String merchandising = getArguments().getString("bundle_merchandising");

        // Text that CommonUtils.isBlank reports as blank hides the view instead of showing it
        // empty.
        if(!CommonUtils.isBlank(merchandising)) {
            mTvMerchandising.setVisibility(View.VISIBLE);
            mTvMerchandising.setText(merchandising);
        } else {
            mTvMerchandising.setVisibility(View.GONE);
        }
    }

    private void updateOptions() {

        // Same isBusy gate as switchState, so while it is set a tap neither recomputes the options
        // nor moves panels.
        if (isBusy) return;

        // 옵션의 갯수가 0개인 경우와 1개인 경우
        if (products == null || products.size() == 0) {
            // 옵션상자숨김
            mLlProductSelectBox.setVisibility(View.GONE);

            // 멀티 선택 상품이 이없는 경우
            if(choiceAdapter != null && choiceAdapter.getItems() != null) {
                selectedProducts = choiceAdapter.getItems();
            } else if(selectedProducts != null && selectedProducts.size() == 0){
                // The single entry has option index "0", an extra charge of "0", a count of 1 and
                // the base price. submitCart sends the option index and the count. mainProduct is set by showProduct, so this path
                // needs the product response first.
                ArticleInfo single = new ArticleInfo();
                single.setOptionTitle(mainProduct.getTitle());  // 상품명
                single.setOptionIdx("0");
                single.setCount(1);  // 카운트값 기본 1
                single.setExtraPrice("0");
                single.setTotalPrice(commercePrice); // 가격 설정
                selectedProducts.add(single);
            }

            // The total shown is the first entry's. The holder is then resized for the entry count
            // before it slides up in state 16.
            optionTotalPrice.setText(selectedProducts.get(0).getTotalPrice()
                    + getResources().getString(R.string.common_money));
            setChoiceAdapter();
            setCartLayoutHeight(getActivity(), selectedProducts.size());
            switchState(16);
        } else if (products.size() == 1) {
            // 옵션상자숨김
            mLlProductSelectBox.setVisibility(View.GONE);

            if(choiceAdapter != null && choiceAdapter.getItems() != null){
                selectedProducts = choiceAdapter.getItems();
            } else {
                // selectedProducts now refers to the same list as products, so the total written
                // below is stored in products' only entry too.
                selectedProducts = products;

                // The only option's price is the base price plus that option's extra charge. For
                // example, commercePrice "10000" with an extra of "2000" gives "12000"; a whole
                // sum is written without a decimal part. Both strings must parse as
                // numbers.
                double price = Double.parseDouble(commercePrice);
                double option = Double.parseDouble(products.get(0).getExtraPrice());
                price += option;
                selectedProducts.get(0).setTotalPrice(price == Math.floor(price)
                        ? String.valueOf((long) price) : String.valueOf(price));
            }

            optionTotalPrice.setText(selectedProducts.get(0).getTotalPrice()
                    + getResources().getString(R.string.common_money));
            setChoiceAdapter();
            setCartLayoutHeight(getActivity(), selectedProducts.size());
            switchState(16);
        } else if (products.size() > 1) {
            // With several options, an earlier selection reopens the choice panel (state 16).
            // Otherwise the option list is sized for the option count and shown (state 19).
            if(selectedProducts != null && selectedProducts.size() > 0){
                switchState(16);
            } else {
                adjustProductListHeight(products.size());
                switchState(19);
            }
        }

        // Runs after every branch, even when switchState returned early, so the second bottom bar
        // replaces the first.
        showOptionType(2);
    }

    /**
     * Static, and reads static state: products decides the extra 75dp header, and
     * messageToastHolder must already be set by findViews. Each item is 100dp, counted up to 2.
     * For example, 3 entries with 4 options give 2 × 100 + 75 = 275dp. Each dp term is truncated
     * to whole pixels before the terms are added.
     */
    public static void setCartLayoutHeight(Context context, int count) {
        // 장바구니의 제목 부분의 높이가 추가되어야 하는지 판별
        int tabHeight = 0;
        if(products != null && products.size() > 1) {
            tabHeight = (int)CommonUtils.dpToPx(75, context);
        }

        // 장바구니 아이템의 높이 계산 하기
        if(count == 0) {
            // Zero items leave only the header height, which is 0 with one option or none.
            count = 0;
        } else if(count > 2) {
            count = 2;
        }

        int itemCount = count;
        int itemHeight = (int)CommonUtils.dpToPx(100, context) * itemCount;
        int totalHeight = itemHeight + tabHeight;

        RelativeLayout.LayoutParams params
                = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, totalHeight);
        // Full width and pinned to the parent's bottom, replacing any params the holder had.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        messageToastHolder.setLayoutParams(params);
    }

    /**
     * Up to 5 rows of 56dp plus 50dp. For example, 7 options give 5 × 56 + 50 = 330dp, with a 10dp
     * margin on every side.
     */
    private void adjustProductListHeight(int count) {
        // 상품 리스트의 높이 구하기
        if(count > 5) {
            count = 5;
        }

        int itemHeight = (int)CommonUtils.dpToPx(56, getActivity()) * count
            + (int)CommonUtils.dpToPx(50, getActivity());

        int margin10 = (int)CommonUtils.dpToPx(10, getActivity());

        // 최대 5개 까지 수용되며, 상품의 개수에 따라 높이가 변화
        RelativeLayout.LayoutParams params
            = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.setMargins(margin10, margin10, margin10, margin10);
        mRlProductList.setLayoutParams(params);
    }

    void switchState(int stateTo) {
        // The call is dropped entirely while isBusy is set, without recording the state.
        if(isBusy) return;

        currentState = stateTo;

        switch(stateTo) {
            // States 20 and 21 run the same slide-down of mRlProductList.
            case 20:
                slideView(mRlProductDetailList, mRlProductList, R.anim.slide_down);
                break;

            case 19:
                // States 19 and 18 set mRlProductDetailList invisible first. In state 19,
                // slideView then sets it visible again as the container.
                mRlProductDetailList.setVisibility(View.INVISIBLE);
                slideView(mRlProductDetailList, mRlProductList, R.anim.slide_up);
                break;

            case 16:
                // States 16 and 17 animate messageToastHolder up or down with mRlProductChoice as
                // the container. State 17 also switches back to the first bottom bar.
                slideView(mRlProductChoice, messageToastHolder, R.anim.slide_up);
                break;

            case 17:
                slideView(mRlProductChoice, messageToastHolder, R.anim.slide_down);
                showOptionType(1);
                break;

            case 18:
                mRlProductDetailList.setVisibility(View.INVISIBLE);
                slideView(mRlProductChoice, messageToastHolder, R.anim.slide_down);
                break;

            case 21:
                slideView(mRlProductDetailList, mRlProductList, R.anim.slide_down);
                break;

            default:
                break;
        }
    }

    private void requestProduct() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends the product index from the arguments with the detail and option keys set to yes.
        // onSuccess reads list types 2 and 3 from the reply.
        params.put(ParamKeys.idxAltKey, getArguments().getString("bundle_product_idx"));
        params.put(ParamKeys.detailKey, "yes");
        params.put(ParamKeys.optionKey, "yes");
        GET(getActivity(), ApiEndpoint.API_PRODUCTS, params);
    }

    private void requestComments() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.productIdxKey, getArguments().getString("bundle_product_idx"));
        GET(getActivity(), ApiEndpoint.API_PRODUCT_COMMENTS_LIST, params);
    }

    private void submitCart() {
        // Each selected entry becomes one JSON object of product index, option index and count (as
        // a string), and the whole array goes in one form field. If building fails, the exception
        // is printed and the POST is still sent without that field. With an empty selection, the
        // POST carries no items.
        HashMap<String, String> params = new HashMap<String, String>();

        if(selectedProducts != null && selectedProducts.size() > 0) {
            try {
                // 선택된 상품 삽입
                JSONArray jArray = new JSONArray();

                for(int i = 0; i < selectedProducts.size(); i++) {
                    JSONObject jObject = new JSONObject();
                    jObject.put(ParamKeys.productIdxAltKey,
                            getArguments().getString("bundle_product_idx"));
                    jObject.put(ParamKeys.productOptionIdxKey, selectedProducts.get(i).getOptionIdx());
                    jObject.put(ParamKeys.countKey, String.valueOf(selectedProducts.get(i).getCount()));
                    jArray.put(jObject);
                }

                params.put(ParamKeys.cartArrayKey, jArray.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        POST(getActivity(), ApiEndpoint.API_CARTS_ADD, params);
    }

    void postComment(String comment) {
        // A successful reply to this call or to postReply makes onSuccess reload the comment list.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.productIdxKey, getArguments().getString("bundle_product_idx"));
        params.put(ParamKeys.commentKey2, comment);
        POST(getActivity(), ApiEndpoint.API_PRODUCT_COMMENTS, params);
    }

    void postReply(String commentIdx, String reply, String tagUserIdx) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.productCommentIdxKey, commentIdx);
        params.put(ParamKeys.replyKey2, reply);
        // The tagged user is sent only when one is given.
        if(tagUserIdx != null) params.put(ParamKeys.tagUserIdxKey2, tagUserIdx);

        POST(getActivity(), ApiEndpoint.API_PRODUCT_COMMENT_REPLYS, params);
    }

    void deleteComment(int deleteType, String idx) {
        // A type equal to deleteCommentType deletes the comment by its index; any other type
        // deletes a reply by its index. Unlike the GET and POST calls here, DELETE is passed the
        // fragment itself.
        if(deleteType == deleteCommentType) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(ParamKeys.productCommentIdxKey, idx);
            DELETE(this, ApiEndpoint.API_PRODUCT_COMMENTS, params);
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put(ParamKeys.replyIdxKey2, idx);
            DELETE(this, ApiEndpoint.API_PRODUCT_COMMENT_REPLYS, params);
        }
    }

    private void requestCartList() {
        HashMap<String, String> params = new HashMap<String, String>();
        GET(getActivity(), ApiEndpoint.API_CARTS_LIST, params);
    }

    void reportProduct(String category, int type, String idx) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(ParamKeys.categoryAltKey, category);

        // A type from 0 to 4 picks one of five fixed reason codes, and any other type leaves
        // reason as initialized. category and idx are passed through unchanged.
        String reason = "";

        switch(type) {
            case 0:
                reason = "PO";
                break;

            case 1:
                reason = "AD";
                break;

            case 2:
                reason = "SL";
                break;

            case 3:
                reason = "AP";
                break;

            case 4:
                reason = "ETC";
                break;
        }

        params.put(ParamKeys.reasonKey, reason);
        params.put(ParamKeys.itemIdxAltKey, idx);
        POST(this, ApiEndpoint.API_REPORTS, params);
    }

    private void requestUserInfo() {
        // No parameters are sent. The reply sets userInfo and loads the comment photo.
        GET(getActivity(), ApiEndpoint.API_USER_INFO, null);
    }

    private void requestAddressList() {
        // The reply, handled in onSuccess, builds the item JSON and starts the next screen.
        GET(this, ApiEndpoint.API_USER_ADDRESS_LIST, null);
    }

    private void setProductAdapter(ArrayList<ArticleInfo> items) {
        // Replaces any earlier adapter each time the product reply carries related items.
        productAdapter = new ProductImageAdapter(getActivity(),
                R.layout.product_detail_listview_product_item, items);
        mLvProductDetail.setAdapter(productAdapter);
    }

    private void setOptionAdapter(ArrayList<ArticleInfo> items) {
        optionAdapter = new ProductOptionAdapter(getActivity(),
                R.layout.product_detail_listview_option_item, items);
        mLvProductOption.setAdapter(optionAdapter);
    }

    /**
     * commercePrice is parsed on every call, so it must be numeric. A product without options
     * (products null) passes a size of 0 to the adapter.
     */
    final void setChoiceAdapter() {
        double price = Double.parseDouble(commercePrice);

        choiceAdapter = new ProductChoiceAdapter(getActivity(), R.layout.product_detail_listview_choice_item,
                selectedProducts, price, products == null ? 0 : products.size());
        mLvChoice.setAdapter(choiceAdapter);
    }

    /**
     * countTemp must be non-null. Its length picks the badge: "" or "0" hides it; "7" uses
     * cart_count1 with margins 0 and 15dp; "42" uses cart_count2 with 5 and 10dp; "150" shows the
     * cart_add_99 string on cart_count3 with 12 and 8dp.
     */
    private void updateCartCount(String countTemp) {

        if(countTemp.length() == 0) {
            mTvCartCount.setVisibility(View.GONE);
        } else if(countTemp.length() == 1) {
            if(countTemp.equals("0")) {
                mTvCartCount.setVisibility(View.GONE);
            } else {
                applyCartCountStyle(countTemp, R.drawable.cart_count1, 0, 15);
            }
        }else if(countTemp.length() == 2) {
            applyCartCountStyle(countTemp, R.drawable.cart_count2, 5, 10);
        } else if(countTemp.length() > 2) {
            applyCartCountStyle(getResources().getString(R.string.cart_add_99),
                    R.drawable.cart_count3, 12, 8);
        }
    }

    /**
     * margin1 moves the cart icon through its right margin and margin2 sets the badge's left
     * margin, both in dp, and the badge also gets a fixed 20dp bottom margin. The icon's params
     * are rebuilt from scratch on each call, while the badge's are copied from its current ones
     * before the margins change.
     */
    private void applyCartCountStyle(String text, int resId, int margin1, int margin2) {
        // 1. 숫자값을 지정
        mTvCartCount.setText(String.valueOf(text));

        // 2. 배경을 지정
        mTvCartCount.setBackgroundResource(resId);

        // 3. 아이콘의 위치 슬라이드
        FrameLayout.LayoutParams frameParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.CENTER;
        frameParams.rightMargin = (int) CommonUtils.dpToPx(margin1, getActivity());
        mIvCart.setLayoutParams(frameParams);

        // 4.텍스트의 위치를 세로로 이동
        ViewGroup.MarginLayoutParams textParams = new ViewGroup.MarginLayoutParams
                (mTvCartCount.getLayoutParams());
        textParams.leftMargin = (int) CommonUtils.dpToPx(margin2, getActivity());
        textParams.bottomMargin = (int) CommonUtils.dpToPx(20, getActivity());
        mTvCartCount.setLayoutParams(new LinearLayout.LayoutParams(textParams));

        mTvCartCount.setVisibility(View.VISIBLE);
    }

    void slideView(RelativeLayout container, View messageToast, int id) {
        // Any running animation on the animated view is stopped first, so the new one starts from
        // its own beginning. The container is made visible before animating, and the new animation
        // is kept in the animation field with animationListener attached.
        messageToast.clearAnimation();
        container.setVisibility(View.VISIBLE);

        animation = AnimationUtils.loadAnimation(getActivity(), id);
        animation.setAnimationListener(animationListener);
        messageToast.startAnimation(animation);
    }

    final void showOptionType(int type) {
        // Any type other than 1 or 2 changes nothing.
        if(type == 1) {
            mLlProductOptionType1.setVisibility(View.VISIBLE);
            mLlProductOptionType2.setVisibility(View.GONE);
        } else if(type == 2) {
            mLlProductOptionType1.setVisibility(View.GONE);
            mLlProductOptionType2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String response, ApiEndpoint api) {
        // Replies that arrive after the fragment is detached are ignored.
        if(getActivity() == null) return;
        MessageHelper.showToastWithCallback(this, response, api);

        // 글쓰기 창을 백그라운드로 만듭니다.
        if(replyDialog != null) {
            CommonUtils.hideKeyboard(getActivity(), replyDialog.getReplyEdit());
        }

        if(api == ApiEndpoint.API_PRODUCTS) {
            ProductResponse productResponse = new ProductResponse(getActivity(), response);
            // Only a successful reply updates the screen. A null product skips showProduct, but
            // the two lists are still read.
            if(productResponse.isSuccess()) {
                if(productResponse.getProduct() != null) {
                    showProduct(productResponse);
                }

                relatedProducts = productResponse.getListByType(2);
                if(relatedProducts != null && relatedProducts.size() != 0) {
                    setProductAdapter(relatedProducts);
                }

                // products is replaced even when the reply has no options, but the option adapter
                // is reset only for a non-empty list.
                products = productResponse.getListByType(3);
                if(products != null && products.size() != 0) {
                    setOptionAdapter(products);
                }
            }

        } else if(api == ApiEndpoint.API_PRODUCT_COMMENTS_LIST) {

            // The reply is parsed twice. The second parse is kept in commentsResponse, and its
            // adapter's count becomes the comment count text.
            CommentResponse commentResponse = new CommentResponse(getActivity(), response);
            if(commentResponse.getSuccess()) {
                commentsResponse = new CommentResponse(getActivity(), response);
                if(commentsResponse.getSuccess() && commentsResponse.getCommentAdapter() != null) {
                    mTvReplyCount.setText(commentsResponse.getCommentAdapter().getCount() + "");
                    mLvReply.setAdapter(commentsResponse.getCommentAdapter());
                }
            }
        } else if(api == ApiEndpoint.API_PRODUCT_COMMENTS || api == ApiEndpoint.API_PRODUCT_COMMENT_REPLYS) {
            BaseResponse3 res = new BaseResponse3(response);
            // A successful comment or reply post reloads the whole comment list.
            if(res.isSuccess()) requestComments();
        } else if(api == ApiEndpoint.API_USER_INFO) {
            // userInfo is kept even when the reply failed, and the reply dialog then uses its
            // thumb, which may be null.
            userInfo = new UserResponse(response);
            if(userInfo.isSuccess() && userInfo.getThumb() != null) {
                ImageLoader.getInstance().displayImage(userInfo.getThumb(),
                        mIvCommentPhoto, imageOptions, new ProductImageLoadingListener(this));
            }
        } else if(api == ApiEndpoint.API_CARTS_LIST) {
            CartResponse cartResponse = new CartResponse(getActivity(), response);
            if(cartResponse.isSuccess()) {
                updateCartCount(cartResponse.getCartCount());
                // The scale animation plays only while cartAction is 32. The flag then returns to
                // 0, so later refreshes do not animate until the bottom cart is tapped again.
                if(cartAction == 32) {
                    // 카트 카운트 변화시 애니매이션이 들어가야 합니다.
                    Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
                    mTvCartCount.startAnimation(anim);
                    cartAction = 0;
                }
            }
        } else if(api == ApiEndpoint.API_CARTS_ADD) {
            CartResponse cartResponse = new CartResponse(getActivity(), response);
            if(cartResponse.isSuccess()) {
                messageToast.showStatusText(getResources().getString(R.string.cart_success),
                        StatusToast2.confirmType);
                // After a successful add, the badge count is fetched again, which is where the
                // scale animation above plays.
                requestCartList();
            }
        } else if(api == ApiEndpoint.API_REPORTS) {
            BaseResponse3 result = new BaseResponse3(response);
            // A local StatusToast2 is used here instead of the messageToast field.
            StatusToast2 messageToast = new StatusToast2(getActivity());
            if(result.isSuccess()) {
                messageToast.showStatusRes(R.string.report_success, StatusToast2.confirmType);
            } else {
                messageToast.showStatusRes(R.string.report_fail, StatusToast2.errorType);
            }
        } else if(api == ApiEndpoint.API_USER_ADDRESS_LIST){
            AddressListResponse addressList = new AddressListResponse(this, getActivity(), response);
            if(addressList.isSuccess()){
                // Starts BaseFragmentActivity with fragment_key 20 and the address count. When
                // items are selected it also adds two JSON strings: bundle_product_info holds
                // count, product index and option index ("0" when missing) per item, and
                // bundle_product_array_item holds the main product's thumb, brand and title plus
                // each item's option title, count and total price.
                int count = addressList.getAddressCount();
                Intent addressListIntent = new Intent(getActivity(), BaseFragmentActivity.class);
                addressListIntent.putExtra("fragment_key", 20);
                addressListIntent.putExtra("bundle_address_count", count);

                if(selectedProducts != null && selectedProducts.size() > 0) {
                    try {
                        JSONArray container = new JSONArray();
                        ArticleInfo product;
                        JSONObject jTemp;

                        for(int i = 0; i < selectedProducts.size(); i++) {
                            product = selectedProducts.get(i);
                            jTemp = new JSONObject();
                            jTemp.put("count", product.getCount());
                            jTemp.put("product_idx", getArguments().getString("bundle_product_idx"));
                            String optionIdx = product.getOptionIdx();
                            if(optionIdx == null) optionIdx = "0";
                            jTemp.put("option_idx", optionIdx);
                            container.put(jTemp);
                        }

                        MessageHelper.showInfo(this, "ARRAY PRODUCT : " + container.toString());
                        addressListIntent.putExtra("bundle_product_info", container.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Each array is built in its own try, so a failure in one still leaves the
                    // other array and the launch in place.
                    try {
                        JSONArray subProduct = new JSONArray();
                        ArticleInfo product;
                        JSONObject jTemp;

                        for(int i = 0; i < selectedProducts.size(); i++) {
                            product = selectedProducts.get(i);
                            jTemp = new JSONObject();
                            jTemp.put("profile", mainProduct.getThumb());
                            jTemp.put("brand", mainProduct.getBrandName());
                            jTemp.put("title", mainProduct.getTitle());
                            jTemp.put("option_title", product.getOptionTitle());
                            jTemp.put("count", product.getCount());
                            jTemp.put("price", product.getTotalPrice());

                            subProduct.put(jTemp);
                        }

                        MessageHelper.showInfo(this, "ARRAY PRODUCT1 : " + subProduct.toString());
                        addressListIntent.putExtra("bundle_product_array_item", subProduct.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Started for FRAG_ORDER so that onActivityResult can close this screen when that
                // flow reports RESULT_OK.
                startActivityForResult(addressListIntent, FRAG_ORDER);
            }

        }
    }

    @Override
    public void onError(VolleyError error, ApiEndpoint api) {
        // The base handler runs before the detach check, so it sees errors even when the fragment
        // is gone.
        super.onError(error, api);
        if(getActivity() == null) return;
        MessageHelper.showVolleyError(this, error, api);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
