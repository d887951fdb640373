/*
 * Hosts one sub-screen per launch in a single container: onCreate reads an integer screen id from
 * the launching Intent, and dispatchIntent turns that id into a configured custom action bar plus
 * a fragment whose arguments are copied from the Intent extras. The action bar is built by
 * setupActionBar, which is public, so hosted fragments can rebuild it too. Fragments can also
 * register callbacks here that change back handling: a back-press handler, a WebView paired with a
 * web-back callback, or a key-down handler. onBackPressed and onKeyDown check these registrations
 * before falling back to the framework behaviour.
 */
package gardano.trojan.com.gardano.mainFragment;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import gardano.trojan.com.gardano.IntentExtras;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.subFragment.Community.CommunityPostFragment;
import gardano.trojan.com.gardano.subFragment.Community.MagazineFragment;
import gardano.trojan.com.gardano.subFragment.Community.write.CommunityIntroFragment;
import gardano.trojan.com.gardano.subFragment.Community.write.CommunityReEditFragment;
import gardano.trojan.com.gardano.subFragment.Community.write.CommunityTypeFragment;
import gardano.trojan.com.gardano.subFragment.Community.write.ProductReEditFragment;
import gardano.trojan.com.gardano.subFragment.category.BrandFragment;
import gardano.trojan.com.gardano.subFragment.category.CategoryFragment;
import gardano.trojan.com.gardano.subFragment.category.CategoryListFragment;
import gardano.trojan.com.gardano.subFragment.event.EventFragment;
import gardano.trojan.com.gardano.subFragment.mypage.MyPageFragment;
import gardano.trojan.com.gardano.subFragment.mypage.address.AddressInputFragment;
import gardano.trojan.com.gardano.subFragment.mypage.address.AddressSelectFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.ActivityLogFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.CartFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.CouponsFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.CustomerCenterFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.PointsFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.ShippingQueryFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.ViewedProductsFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.ViewedTutorialsFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.order.OrderDetailFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.service.InquiryFragment;
import gardano.trojan.com.gardano.subFragment.mypage.menu.service.QuestionDetailFragment;
import gardano.trojan.com.gardano.subFragment.notice.NoticeFragment;
import gardano.trojan.com.gardano.subFragment.options.OptionsFragment;
import gardano.trojan.com.gardano.subFragment.shopping.ShoppingDetailFragment;
import gardano.trojan.com.gardano.subFragment.shopping.ShoppingImageFragment;
import gardano.trojan.com.gardano.subFragment.shopping.ShoppingOrderFragment;
import gardano.trojan.com.gardano.subFragment.shopping.ShoppingWriteFragment;
import gardano.trojan.com.gardano.subFragment.shopping.review.ProductReviewFragment;
import gardano.trojan.com.gardano.subFragment.shopping.review.ReviewEditFragment;
import gardano.trojan.com.gardano.subFragment.shopping.review.ReviewWriteFragment;
import gardano.trojan.com.gardano.subFragment.tutorial.TutorialFragment;

/**
 * Each sub-screen runs inside one instance of this activity, so launching a different screen means
 * starting a new instance with a different EXTRA_TYPE value. The listener fields are single slots:
 * registering again replaces the earlier object, and they are held until replaced or the activity
 * is destroyed.
 */
public class BaseFragmentActivty extends FragmentActivity {

    /**
     * Package-visible and assigned only through setResultListener, so code in the same package can
     * reach the registered object directly.
     */
    ResultListener resultListener;
    /**
     * Only acted on in onKeyDown, and only when webView is also set; registered together with it
     * by setWebView.
     */
    private WebBackListener webBackListener;
    /**
     * WebView whose history the back key walks first; it stays null until a fragment calls
     * setWebView.
     */
    private WebView webView = null;
    /**
     * Consulted in onKeyDown only when no WebView/web-back pair is registered, so a web pair takes
     * priority over it.
     */
    private KeyDownListener keyDownListener;
    /**
     * When non-null, it fully replaces the default back behaviour in onBackPressed, including
     * closing the activity.
     */
    private BackPressListener backPressListener;
    /**
     * True when the activity is recreated from saved state; both fragment-showing helpers return
     * early when it is set, so the fragment that the manager restores is not replaced by a fresh
     * copy.
     */
    private boolean restoredState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain R.id.fl_sub_fragment, because every fragment transaction below
        // places its fragment in that container.
        setContentView(R.layout.activity_base_fragment);
        /*
        Intent Dispatch
         */
        Intent intent = getIntent();
        // Holds the same reference as intent in both branches, null included; the null check that
        // matters is inside dispatchIntent.
        Intent intentData = (intent == null ? null : intent);
        // This runs on every onCreate, including recreation with a saved state. On recreation the
        // action bar is rebuilt but the restored fragment is kept.
        restoredState = savedInstanceState != null;
        // restoredState must be assigned before this call, because the fragment helpers reached
        // from dispatchIntent read it to decide whether to skip the transaction.
        dispatchIntent(intentData);
    }

    /**
     * Maps the EXTRA_TYPE id to a screen. Most branches call setupActionBar with the same id and
     * then show one fragment. The listeners passed to setupActionBar are built with this activity.
     * A null Intent, or a missing or -1 id, finishes the activity. For example, EXTRA_TYPE 40
     * leads to setupActionBar(40, null, null) and an empty CouponsFragment. An id with no case,
     * such as 10, matches nothing: no action bar is built, no fragment is shown, and the activity
     * stays open with an empty container.
     */
    private void dispatchIntent(Intent i) {
        if (i != null) {
            int subFragId = -1;
            // getIntExtra returns the -1 default when the extra is absent, so a missing id and an
            // explicit -1 are treated the same.
            subFragId = i.getIntExtra(IntentExtras.EXTRA_TYPE, -1);
            if (subFragId != -1) {
                switch (subFragId) {
                    // Case order in this switch does not matter; 16 and 17 appear after 52, and
                    // the ids jump from 9 to 16 and from 25 to 32.
                    case 1:
                        setupActionBar(1, null, null);
                        showSubFragmentWithArgs(new NoticeFragment(), null);
                        break;
                    case 2:
                        // This branch, like 8, 19, 20 and 38, never calls setupActionBar, so the
                        // action bar keeps whatever the layout or theme gives it unless the shown
                        // fragment sets it up itself.
                        showSubFragment(new CategoryFragment());
                        break;
                    case 3:
                        // Here both sides get a click listener; setupActionBar attaches each one
                        // to the matching layout, text and button views.
                        setupActionBar(3, new CategoryLeftListener(this), new CategoryRightListener(this));
                        showSubFragment(new CategoryListFragment());
                        break;
                    case 4:
                        setupActionBar(4, new BrandLeftListener(this), new BrandRightListener(this));
                        showSubFragment(new BrandFragment());
                        break;
                    case 5:
                    {
                        setupActionBar(5, null, null);
                        // The Intent keys use an "intent_" prefix and are renamed to
                        // "bundle_tutorial_" keys here, so sender and fragment agree only through
                        // this mapping. A missing string extra is copied as null.
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_tutorial_idx", i.getStringExtra("intent_idx"));
                        bundle.putString("bundle_tutorial_video_url", i.getStringExtra("intent_video_path"));
                        bundle.putString("bundle_tutorial_video_info", i.getStringExtra("intent_video_info"));
                        bundle.putString("bundle_tutorial_title", i.getStringExtra("intent_title"));
                        bundle.putString("bundle_tutorial_description", i.getStringExtra("intent_description"));
                        bundle.putString("bundle_tutorial_like_cnt", i.getStringExtra("intent_like_cnt"));
                        // A missing like flag reads as false rather than null, unlike the string
                        // extras above.
                        bundle.putBoolean("bundle_tutorial_like_flag", i.getBooleanExtra("intent_like_flag", false));
                        showSubFragmentWithArgs(new TutorialFragment(), bundle);
                        break;
                    }
                    case 6:
                    {
                        // Unlike most branches, this one copies Intent extras under the same key
                        // names they arrive with, so a sender can use the fragment's own bundle
                        // keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_shopping_idx", i.getStringExtra("bundle_shopping_idx"));
                        bundle.putString("bundle_shopping_pic", i.getStringExtra("bundle_shopping_pic"));
                        bundle.putString("bundle_shopping_brand", i.getStringExtra("bundle_shopping_brand"));
                        bundle.putString("bundle_shopping_title", i.getStringExtra("bundle_shopping_title"));
                        bundle.putString("bundle_shopping_price", i.getStringExtra("bundle_shopping_price"));
                        bundle.putString("bundle_shopping_dc_price", i.getStringExtra("bundle_shopping_dc_price"));
                        new ShoppingDetailListener(this);
                        setupActionBar(6, null, null);
                        showSubFragmentWithArgs(new ShoppingDetailFragment(), bundle);
                        break;
                    }
                    case 7:
                    {
                        setupActionBar(7, null, null);
                        Bundle bundle = new Bundle();
                        // The posting index travels under the same key on both sides; case 36
                        // copies this same key for ProductReviewFragment.
                        bundle.putString("bundle_community_posting_idx", i.getStringExtra("bundle_community_posting_idx"));
                        showSubFragmentWithArgs(new CommunityPostFragment(), bundle);
                        break;
                    }
                    case 8:
                        // MyPageFragment gets null, so showSubFragmentWithArgs hands it no
                        // arguments at all; compare showSubFragment, which always passes an empty
                        // Bundle.
                        showSubFragmentWithArgs(new MyPageFragment(), null);
                        break;
                    case 9:
                    {
                        setupActionBar(9, null, null);
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_magazine_idx", i.getStringExtra("bundle_magazine_idx"));
                        showSubFragmentWithArgs(new MagazineFragment(), bundle);
                        break;
                    }
                    case 18:
                    {
                        // Only a right-side listener is given; setupActionBar still attaches null
                        // to the left views, which clears any click handler there.
                        setupActionBar(18, null, new CommunityTypeListener(this));
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_community_type", i.getStringExtra("bundle_community_type"));
                        showSubFragmentWithArgs(new CommunityTypeFragment(), bundle);
                        break;
                    }
                    case 19:
                    {
                        // No action bar setup and no arguments; this screen depends on whatever
                        // the fragment itself configures.
                        showSubFragmentWithArgs(new CommunityIntroFragment(), null);
                        break;
                    }
                    case 20:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_re_edit_text", i.getStringExtra("bundle_re_edit_text"));
                        // When the sender omits the position, -1 is stored, so the fragment
                        // receives -1 rather than an absent key.
                        bundle.putInt("bundle_re_edit_position", i.getIntExtra("bundle_re_edit_position", -1));
                        showSubFragmentWithArgs(new CommunityReEditFragment(), bundle);
                        break;
                    }
                    case 21:
                    {
                        // Cases 21 and 37 copy the same five "bundle_re_edit_base_" keys but pass
                        // different listeners and fragments.
                        setupActionBar(21, null, new ProductReEditListener(this));
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_re_edit_base_idx", i.getStringExtra("bundle_re_edit_base_idx"));
                        bundle.putString("bundle_re_edit_base_title", i.getStringExtra("bundle_re_edit_base_title"));
                        bundle.putString("bundle_re_edit_base_description", i.getStringExtra("bundle_re_edit_base_description"));
                        bundle.putString("bundle_re_edit_base_category", i.getStringExtra("bundle_re_edit_base_category"));
                        bundle.putString("bundle_re_edit_base_image_path", i.getStringExtra("bundle_re_edit_base_image_path"));
                        showSubFragmentWithArgs(new ProductReEditFragment(), bundle);
                        break;
                    }
                    case 22:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_shopping_write_idx", i.getStringExtra("bundle_shopping_write_idx"));
                        bundle.putString("bundle_shopping_write_thumb", i.getStringExtra("bundle_shopping_write_thumb"));
                        bundle.putString("bundle_shopping_write_brand", i.getStringExtra("bundle_shopping_write_brand"));
                        bundle.putString("bundle_shopping_write_title", i.getStringExtra("bundle_shopping_write_title"));
                        /*
                        Action Bar Setting
                         */
                        setupActionBar(22, null, new ShoppingWriteListener(this));
                        // The action bar is built before the fragment transaction is committed,
                        // matching the order in most other branches; a fragment that rebuilds the
                        // action bar itself will replace this one.
                        showSubFragmentWithArgs(new ShoppingWriteFragment(), bundle);
                        break;
                    }
                    case 23:
                    {
                        Bundle bundle = new Bundle();
                        // The image list arrives as a single string extra; this branch copies it
                        // to the bundle unchanged.
                        bundle.putString("bundle_shopping_image_list", i.getStringExtra("bundle_shopping_image_list"));
                        setupActionBar(23, null, null);
                        showSubFragmentWithArgs(new ShoppingImageFragment(), bundle);
                        break;
                    }
                    case 24:
                    {
                        setupActionBar(24, null, null);
                        showSubFragmentWithArgs(new ViewedProductsFragment(), null);
                        break;
                    }
                    case 25:
                    {
                        setupActionBar(25, null, null);
                        showSubFragmentWithArgs(new ViewedTutorialsFragment(), null);
                        break;
                    }
                    case 32:
                    {
                        setupActionBar(32, null, null);
                        showSubFragmentWithArgs(new CartFragment(), null);
                        break;
                    }
                    case 33:
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_event_url", i.getStringExtra("bundle_event_url"));
                        setupActionBar(33, null, null);
                        showSubFragmentWithArgs(new EventFragment(), bundle);
                        break;
                    }
                    case 34:
                    {
                        setupActionBar(34, null, null);
                        showSubFragmentWithArgs(new OptionsFragment(), null);
                        break;
                    }
                    case 35:
                    {
                        Bundle bundle = new Bundle();
                        // Serializable extras are copied into the Bundle as objects; a missing
                        // extra is stored as null under the key.
                        bundle.putSerializable("bundle_buy_params", i.getSerializableExtra("bundle_buy_params"));
                        setupActionBar(35, null, null);
                        showSubFragmentWithArgs(new ShoppingOrderFragment(), bundle);
                        break;
                    }
                    case 36:
                    {
                        setupActionBar(36, null, null);
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_community_posting_idx", i.getStringExtra("bundle_community_posting_idx"));
                        showSubFragmentWithArgs(new ProductReviewFragment(), bundle);
                        break;
                    }
                    case 37:
                    {
                        // Same action bar layout as case 21 (title, OK text on the right), but
                        // with a different right-side listener.
                        setupActionBar(37, null, new ReviewEditListener(this));
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_re_edit_base_idx", i.getStringExtra("bundle_re_edit_base_idx"));
                        bundle.putString("bundle_re_edit_base_title", i.getStringExtra("bundle_re_edit_base_title"));
                        bundle.putString("bundle_re_edit_base_description", i.getStringExtra("bundle_re_edit_base_description"));
                        bundle.putString("bundle_re_edit_base_category", i.getStringExtra("bundle_re_edit_base_category"));
                        bundle.putString("bundle_re_edit_base_image_path", i.getStringExtra("bundle_re_edit_base_image_path"));
                        showSubFragmentWithArgs(new ReviewEditFragment(), bundle);
                        break;
                    }
                    case 38:
                    {
                        showSubFragmentWithArgs(new ReviewWriteFragment(), null);
                        break;
                    }
                    case 39:
                    {
                        setupActionBar(39, null, null);
                        showSubFragmentWithArgs(new PointsFragment(), null);
                        break;
                    }
                    case 40:
                    {
                        setupActionBar(40, null, null);
                        showSubFragmentWithArgs(new CouponsFragment(), null);
                        break;
                    }
                    case 41:
                    {
                        // Id 41, like 48, makes the right button visible with the cart drawable in
                        // setupActionBar; this listener is attached to it.
                        setupActionBar(41, null, new ActivityLogListener(this));
                        showSubFragmentWithArgs(new ActivityLogFragment(), null);
                        break;
                    }
                    case 48:
                    {
                        setupActionBar(48, null, new CustomerCenterListener(this));
                        showSubFragmentWithArgs(new CustomerCenterFragment(), null);
                        break;
                    }
                    case 49:
                    {
                        Bundle bundle = new Bundle();
                        // The question type defaults to 0 when absent; the two Serializable extras
                        // are copied below as stored, null if missing.
                        bundle.putInt("bundle_question_type", i.getIntExtra("bundle_question_type", 0));
                        bundle.putSerializable("bundle_question_detail", i.getSerializableExtra("bundle_question_detail"));
                        bundle.putSerializable("bundle_question_detail_reply", i.getSerializableExtra("bundle_question_detail_reply"));
                        setupActionBar(49, null, null);
                        showSubFragmentWithArgs(new QuestionDetailFragment(), bundle);
                        break;
                    }
                    case 50:
                    {
                        setupActionBar(50, null, new InquiryListener(this));
                        showSubFragmentWithArgs(new InquiryFragment(), null);
                        break;
                    }
                    /*
                    Order Management
                     */
                    case 51:
                    {
                        setupActionBar(51, null, null);
                        showSubFragmentWithArgs(new ShippingQueryFragment(), null);
                        break;
                    }
                    case 52:
                    {
                        setupActionBar(52, null, null);
                        Bundle bundle = new Bundle();
                        // The order index is a string, and the item list is passed as a
                        // Serializable object under its own key.
                        bundle.putString("bundle_order_detail_idx", i.getStringExtra("bundle_order_detail_idx"));
                        bundle.putSerializable("bundle_order_detail_items", i.getSerializableExtra("bundle_order_detail_items"));
                        showSubFragmentWithArgs(new OrderDetailFragment(), bundle);
                        break;
                    }
                    /*
                    Product Location Input Field Fragment
                     */
                    case 16:
                    {
                        // Ids 16 and 17 both use the text-only action bar with a right-hand label
                        // and a right listener.
                        setupActionBar(16, null, new AddressInputListener(this));
                        showSubFragmentWithArgs(new AddressInputFragment(), null);
                        break;
                    }
                    /*
                    Address Select Fragment
                     */
                    case 17:
                    {
                        setupActionBar(17, null, new AddressSelectListener(this));
                        showSubFragmentWithArgs(new AddressSelectFragment(), null);
                        break;
                    }
                    // Unknown ids end up here and the activity is left open without content; only
                    // a missing or -1 id closes it.
                    default:
                        break;
                }
            }else{
                // EXTRA_TYPE was absent or -1, so there is no screen to show and the activity
                // closes itself.
                finish();
            }
        }else{
            // There is no Intent to read, so the activity closes in the same way.
            finish();
        }
    }
    /*
    ShowSubFragment Method
     */
    private void showSubFragment(Fragment fragment){
        // Skips the transaction on recreation; the fragment instance passed in is simply dropped.
        if (restoredState)
            return;
        try{
            // A fresh empty Bundle is always passed, so fragments shown through this path still
            // get a non-null bundle via fragment.b.
            Bundle args = new Bundle();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction tx = manager.beginTransaction();
            fragment.b(args);
            // The bound is re-read on each pass, so manager.c() runs while the counter is below
            // getBackStackEntryCount() as read at that moment.
            for (int i = 0; i < manager.getBackStackEntryCount(); ++i) {
                manager.c();
            }
            // The fragment goes into R.id.fl_sub_fragment; together with the loop above, each call
            // targets the same single container.
            tx.b(R.id.fl_sub_fragment, fragment);
            tx.b();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }
    /**
     * Same flow as showSubFragment, but the caller's Bundle is used and a null args skips
     * fragment.b entirely. An IllegalStateException thrown anywhere in the try block is printed
     * and swallowed, so the container keeps its earlier content and the caller is not told.
     */
    private void showSubFragmentWithArgs(Fragment fragment, Bundle args){
        if (restoredState)
            return;
        try{
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction tx = manager.beginTransaction();
            // Null args are skipped rather than replaced with an empty Bundle; dispatchIntent
            // passes null for screens that need no data.
            if (args != null)
                fragment.b(args);

            // Same loop as in showSubFragment: manager.c() runs once per pass while the counter is
            // below the current back-stack count.
            for (int i = 0; i < manager.getBackStackEntryCount(); ++i) {
                manager.c();
            }
            tx.b(R.id.fl_sub_fragment, fragment);
            tx.b();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }
    /*
    Action Bar Setting
     */
    public void setupActionBar(int id, View.OnClickListener leftListener, View.OnClickListener rightListener){
        // Expects the activity to have a framework action bar; the result is used directly.
        ActionBar actionBar = getActionBar();
        // Setting only DISPLAY_SHOW_CUSTOM replaces every other display option, so only the
        // inflated custom view shows in the action bar.
        actionBar.setDisplayOptions(actionBar.DISPLAY_SHOW_CUSTOM);
        // A new custom view is inflated on each call, so each call starts from the layout's
        // default visibilities and texts rather than from the previous call's state.
        View customAc = getLayoutInflater().inflate(R.layout.actionbar_popup_actionbar, null);

        final TextView title = (TextView)customAc.findViewById(R.id.tv_title);
        final TextView leftText = (TextView)customAc.findViewById(R.id.tv_left);
        final TextView rightText = (TextView)customAc.findViewById(R.id.tv_right);
        final Button leftButton = (Button)customAc.findViewById(R.id.bt_left);
        final Button rightButton = (Button)customAc.findViewById(R.id.bt_right);
        final LinearLayout leftLayout = (LinearLayout)customAc.findViewById(R.id.ll_left);
        final LinearLayout rightLayout = (LinearLayout)customAc.findViewById(R.id.ll_right);
        /*
        Default Invisible
         */
        leftLayout.setVisibility(View.INVISIBLE);
        /*
        Setting with ID
         */
        switch (id){
            // Most ids share one pattern: the left layout stays invisible from the step above, the
            // right button and layout are made INVISIBLE, and only the title changes. INVISIBLE
            // keeps their space in the row, while GONE (used by the text-style ids) removes it.
            case 1:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("Notice");
                break;
            case 3:
                title.setText("Category");
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                break;
            // Text-style layout: both buttons and both layouts are GONE, and the plain left and
            // right TextViews are shown with labels. Ids 18, 21, 22, 37, 50, 16 and 17 follow the
            // same pattern, with an empty left text.
            case 4:
                title.setText("Brand");
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("Close");
                rightText.setText("查看全部");
                break;
            case 5:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("购物");
                break;
            case 6:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("购物");
                break;
            case 7:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("购物");
                break;
            case 9:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("购物");
                break;
            // The left text is set to an empty string but stays VISIBLE and clickable. Here the
            // left listener is null, so tapping it does nothing.
            case 18:
                title.setText("发帖");
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("");
                rightText.setText("OK");
                break;
            case 21:
                title.setText("修改");
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);

                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("");
                rightText.setText("OK");
                break;
            case 22:
                title.setText("产品后记");
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("");
                rightText.setText("OK");
                break;
            case 23:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("放大查看");
                break;
            case 24:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("我看过的产品");
                break;
            case 25:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("我看过的教程视频");
                break;
            case 32:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("购物车");
                break;
            case 33:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("惊喜活动");
                break;
            case 34:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("选项");
                break;
            case 35:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("结算方式");
                break;
            case 36:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("购物");
                break;
            case 37:
                title.setText("修改");
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("");
                rightText.setText("OK");
                break;
            case 39:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("积分");
                break;
            case 40:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("优惠劵");
                break;
            case 41:
                // Ids 41 and 48 are the only ones that make the right button and layout VISIBLE,
                // and they give the button the cart drawable as background.
                rightButton.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.VISIBLE);
                rightButton.setBackgroundResource(R.drawable.cart_icon_white);
                title.setText("我的活动日志");
                break;
            case 48:
                rightButton.setVisibility(View.VISIBLE);
                rightLayout.setVisibility(View.VISIBLE);
                rightButton.setBackgroundResource(R.drawable.cart_icon_white);
                title.setText("顾客中心");
                break;
            case 49:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("顾客中心");
                break;
            case 50:
                // Id 50 sets the title after the side views, unlike most text-style cases; the
                // order does not change the result, since each setter touches a different view.
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("");
                rightText.setText("完成");
                title.setText("问询");
                break;
            /*
            Order Management
             */
            case 51:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("订单 / 配送查询");
                break;
            case 52:
                rightButton.setVisibility(View.INVISIBLE);
                rightLayout.setVisibility(View.INVISIBLE);
                title.setText("订单购物");
                break;
            case 16:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("");
                rightText.setText("完成");
                title.setText("输入收货地址");
                break;
            case 17:
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                leftText.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.VISIBLE);
                leftText.setText("");
                rightText.setText("完成");
                title.setText("选择收件地址");
                break;
            // Ids not listed, including ones a fragment might pass in, leave the inflated defaults
            // except for the left layout hidden above, and still get the listeners below.
            default:
                break;
        }
        // Each listener is attached to all three views on its side, so the layout, text and button
        // all respond whichever one is visible. Passing null clears the handler on all three.
        leftLayout.setOnClickListener(leftListener);
        leftText.setOnClickListener(leftListener);
        rightLayout.setOnClickListener(rightListener);
        rightText.setOnClickListener(rightListener);
        leftButton.setOnClickListener(leftListener);
        rightButton.setOnClickListener(rightListener);
        // MATCH_PARENT in both directions makes the custom view fill the action bar, replacing any
        // view set by an earlier call.
        actionBar.setCustomView(customAc, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Passing null restores the default back behaviour in onBackPressed.
     */
    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }
    @Override
    public void onBackPressed() {
        // With a listener set, super.onBackPressed is not called, so closing the activity is left
        // to the listener.
        if(backPressListener != null)
            backPressListener.onBackAction();
        else
            super.onBackPressed();
    }
    public interface BackPressListener{
        void onBackAction();
    }

    /**
     * Stores the callback in the package-visible field; a later call replaces it and null clears
     * it.
     */
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }
    public interface ResultListener{
        void onResult();
    }

    /*
    WebView Back Listener
     */
    public void setWebView(WebView webView, WebBackListener webBackListener){
        // Both references are stored together; onKeyDown acts on them only when both are non-null,
        // so passing a null listener turns off WebView back handling.
        this.webBackListener = webBackListener;
        this.webView = webView;
    }
    public interface WebBackListener{
        void onWebBack();
    }


    /*
    KeyDown Listener
     */
    public void setKeyDownListener(KeyDownListener keyDownListener){
        this.keyDownListener = keyDownListener;
    }

    public interface KeyDownListener{
        void onKeyDownAction();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Priority order: a registered WebView/web-back pair first, then keyDownListener, then the
        // default. While the web pair is set, keyDownListener is never consulted, even for back
        // keys the WebView cannot use.
        if(webView != null && webBackListener != null){
            // Example: the WebView has visited two pages and back is pressed. It goes back one
            // page, onWebBack runs, and returning true consumes the key. On the first page
            // canGoBack is false, so the key falls through to the default handling.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
                webBackListener.onWebBack();
                return true;
            }
            // Non-back keys, and back presses with no WebView history, take the framework's
            // default handling.
            return super.onKeyDown(keyCode, event);
        }
        else if(keyDownListener != null)
        {
            // Every back key-down goes to the listener and is consumed by returning true, so the
            // default back handling never runs while this listener is registered.
            if ((keyCode == KeyEvent.KEYCODE_BACK))
            {
                keyDownListener.onKeyDownAction();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        else
        {
            // Nothing is registered, so every key, back included, gets the default handling; for
            // back that can reach onBackPressed and the backPressListener check.
            return super.onKeyDown(keyCode, event);
        }
    }
}
