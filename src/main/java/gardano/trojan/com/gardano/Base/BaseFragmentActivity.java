/*
 * Shows one screen fragment in the single container R.id.fl_base, chosen by the integer
 * "fragment_key" extra of the launching intent, with the extras that screen needs copied into the
 * fragment's arguments. onCreate opens a Flurry session, loads the fragment and then hides the
 * action bar. onDestroy closes the session. For keys that set screenName, the Umeng page is
 * started during creation and then ended and restarted around pause and resume, with the
 * pageStarted flag keeping those calls paired. Back-key presses, window-focus changes and new
 * intents are each forwarded to at most one listener, which is registered through the matching
 * setter.
 */
package gardano.trojan.com.gardano.Base;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;

import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.AddressListFragment;
import gardano.trojan.com.gardano.SubFragment.CartFragment;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import gardano.trojan.com.gardano.SubFragment.DetailTutorialPortraitFragment;
import gardano.trojan.com.gardano.SubFragment.FindPasswordFragment;
import gardano.trojan.com.gardano.SubFragment.LoginEmailFragment;
import gardano.trojan.com.gardano.SubFragment.LoginFragment;
import gardano.trojan.com.gardano.SubFragment.MainAddykImageContent;
import gardano.trojan.com.gardano.SubFragment.MainImageContent;
import gardano.trojan.com.gardano.SubFragment.MainRecyclerGrid;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;
import gardano.trojan.com.gardano.SubFragment.MyPageFragment;
import gardano.trojan.com.gardano.SubFragment.MyPageModifyFragment;
import gardano.trojan.com.gardano.SubFragment.MyPagePointFragment;
import gardano.trojan.com.gardano.SubFragment.NickNameFragment;
import gardano.trojan.com.gardano.SubFragment.NoticeFragment;
import gardano.trojan.com.gardano.SubFragment.OrderDetailFragment;
import gardano.trojan.com.gardano.SubFragment.OrderListFragment;
import gardano.trojan.com.gardano.SubFragment.PasswordFragment;
import gardano.trojan.com.gardano.SubFragment.PaymentAddress;
import gardano.trojan.com.gardano.SubFragment.PaymentAddressEdit;
import gardano.trojan.com.gardano.SubFragment.PaymentCouponFragment;
import gardano.trojan.com.gardano.SubFragment.PaymentFragment;
import gardano.trojan.com.gardano.SubFragment.PaymentPointFragment;
import gardano.trojan.com.gardano.SubFragment.PriceCompareFragment;
import gardano.trojan.com.gardano.SubFragment.ProductDetailFragment;
import gardano.trojan.com.gardano.SubFragment.SearchFragment;
import gardano.trojan.com.gardano.SubFragment.SettingFragment;
import gardano.trojan.com.gardano.SubFragment.SignPhoneFragment;
import gardano.trojan.com.gardano.SubFragment.SignUpFragment;
import gardano.trojan.com.gardano.SubFragment.TestFragment;
import gardano.trojan.com.gardano.SubFragment.TutorialFragment;
import gardano.trojan.com.gardano.SubFragment.UserAddressListFragment;
import gardano.trojan.com.gardano.SubFragment.WebViewBaseFragment;
import gardano.trojan.com.gardano.SubFragment.WebViewEventFragment;
import gardano.trojan.com.gardano.SubFragment.ZoomImageFragment;
import gardano.trojan.com.gardano.Util.MessageHelper;

/**
 * Extends ContextFragmentActivity, and each lifecycle override here calls super first, so the base
 * class's create and destroy messages are shown before this class does its own work.
 */
public class BaseFragmentActivity extends ContextFragmentActivity {
    /*------------------------------------------------------------------------------*
     * Variable parts
     *-----------------------------------------------------------------------------*/
    /* object - private variables */
    private Intent intent = null;
    /**
     * Only used to hide the bar in onCreate. It stays null when the window has no action bar.
     */
    private ActionBar actionBar = null;

    /* local - private variables */
    private String screenName = "";
    /* true while the page of screenName is started and not yet ended */
    private boolean pageStarted = true;
    /* listeners - BackPressed */
    private OnBackPressedListener backPressListener;

    /**
     * Replaces any earlier listener. Passing null brings back the superclass handling for the back
     * key in onKeyDown.
     */
    public void setOnBackPressedListener(final OnBackPressedListener listener) {
        backPressListener = listener;
    }

    // 뒤로 가기 키 입력을 액티비티 대신 받는 리스너
    public interface OnBackPressedListener {
        /**
         * Called for KEYCODE_BACK in place of the superclass handling. The press is then reported
         * as consumed.
         */
        void onBackPressed();
    }

    // Back 버튼을 눌렀을때 사용할 메서드 오버라이딩
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The returned value tells the framework whether the key was handled here. When
        // super.onKeyDown runs, its result is passed through unchanged.
        boolean isConsume = false;
        // Only the back key is diverted. Every other key, and the back key when no listener is
        // set, goes to the superclass.
        if (backPressListener != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    backPressListener.onBackPressed();

                    // Returning true marks the press as handled without giving it to
                    // FragmentActivity, so any further back behaviour is left to the listener.
                    isConsume = true;
                    break;
                default:
                    isConsume = super.onKeyDown(keyCode, event);
                    break;
            }
        } else {
            isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }

    /**
     * Holds at most one listener. A later setter call replaces it.
     */
    private OnWindowFocusListener windowFocusListener;

    public void setOnWindowFocusListener(OnWindowFocusListener listener) {
        windowFocusListener = listener;
    }

    public interface OnWindowFocusListener {
        /**
         * Takes no argument, so the listener cannot tell whether focus was gained or lost.
         */
        void onWindowFocus();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Fires on every focus change, after the superclass has handled it.
        if (windowFocusListener != null) {
            windowFocusListener.onWindowFocus();
        }
    }

    private OnNewIntentListener newIntentListener;

    public void setOnNewIntentListener(OnNewIntentListener listener) {
        newIntentListener = listener;
    }

    public interface OnNewIntentListener {
        /**
         * Receives each intent that is delivered to this activity while it is already running.
         */
        void onNewIntent2(Intent intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is only passed on. getIntent() and the shown fragment stay as they were
        // set in onCreate, because loadFragmentFromIntent does not run again here.
        super.onNewIntent(intent);
        if (newIntentListener != null) {
            newIntentListener.onNewIntent2(intent);
        }
    }
/*------------------------------------------------------------------------------*
 * Implementation part
 *-----------------------------------------------------------------------------*/

    /*------------------------------------------------------------------------------*
     * Life Cycle
     *-----------------------------------------------------------------------------*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide R.id.fl_base before loadFragmentFromIntent runs, because
        // showFragment puts the fragment in that container.
        setContentView(R.layout.base_fragment);

        // The session is opened before the fragment is chosen, so the logEvent calls for keys 16,
        // 2 and 1 fall inside it. onDestroy closes it.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        intent = this.getIntent();
        // On recreation the same intent comes back and the same case runs again. showFragment then
        // returns early because the restored fragment already fills R.id.fl_base, but screenName
        // and onPageStart are still set again.
        loadFragmentFromIntent(intent);

        actionBar = getActionBar();

        // getActionBar returns null when the theme has no action bar, so the null check avoids a
        // crash there.
        if(actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only screens whose case sets screenName report here. Keys such as 37, 50 to 53 or 20
        // leave it empty and skip this. For keys that do set it, the name was already passed to
        // MobclickAgent.onPageStart once at creation.
        if (screenName.length() > 0) {
            // The Umeng session is resumed only for named screens, so unnamed screens report
            // neither a session nor a page.
            com.umeng.analytics.MobclickAgent.onResume(this);
            // pageStarted starts as true because loadFragmentFromIntent already called
            // onPageStart, so the first resume does not start the page a second time. Example:
            // create starts the page and the flag is true, resume skips, pause ends the page and
            // sets the flag to false, and the next resume starts the page again and sets it to
            // true.
            if (!pageStarted) {
                com.umeng.analytics.MobclickAgent.onPageStart(screenName);
                pageStarted = true;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Mirrors onResume with the same empty-name skip, ending the page and the session.
        if (screenName.length() > 0) {
            com.umeng.analytics.MobclickAgent.onPause(this);
            com.umeng.analytics.MobclickAgent.onPageEnd(screenName);
            // Cleared so that the next onResume starts the same page again.
            pageStarted = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Shown after the superclass's own "OnDestroy" message, because super.onDestroy runs
        // first.
        MessageHelper.showInfo(this, "DESTROY");

        // Ends the session that onCreate opened, once for each activity instance.
        FlurryAgent.onEndSession(this);
    }

    /*------------------------------------------------------------------------------*
     * User defined methods
     *-----------------------------------------------------------------------------*/

    private void loadFragmentFromIntent(Intent intent) {
        // A null intent, or a key that is missing or equal to -1, leaves both R.id.fl_base and
        // screenName empty.
        if (intent != null) {
            // -1 is the default when the extra is absent, and it is checked just below.
            int fragment_key = intent.getIntExtra("fragment_key", -1);

            if (fragment_key != -1) {
                // A key that matches no case shows nothing and starts no analytics page.
                switch (fragment_key) {
                    case 16: {
                        // screenName is set before onPageStart, so that onPause and onResume later
                        // end and restart the page under the same name.
                        screenName = "Login";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        // The Flurry event name is the enum constant's name. Concatenating with ""
                        // gives the same string that toString() returns.
                        FlurryAgent.logEvent("" + NavigationTypes.PageType.로그인.toString());

                        showFragment(new LoginFragment(), null);
                        break;
                    }
                    case 38: {
                        screenName = "Login Email Or Phone";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        showFragment(new LoginEmailFragment(), null);
                        break;
                    }
                    case 49: {
                        screenName = "Sign Phone";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        showFragment(new SignPhoneFragment(), null);
                        break;
                    }
                    case 6: {
                        screenName = "Sign Up";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        Bundle bundle = new Bundle();

                        // getStringExtra returns null for a missing extra. The null is stored as
                        // it is, so SignUpFragment always gets all three keys, possibly with null
                        // values.
                        bundle.putString("login_type", intent.getStringExtra("login_type"));
                        bundle.putString("sns_user_id", intent.getStringExtra("sns_user_id"));
                        bundle.putString("nickname", intent.getStringExtra("nickname"));

                        showFragment(new SignUpFragment(), bundle);
                        break;
                    }
                    case 39: {
                        screenName = "Password Change";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        showFragment(new PasswordFragment(), null);
                        break;
                    }
                    case 37: {
                        // No screenName is set for this key, so this screen reports no page or
                        // session to Umeng.
                        showFragment(new NickNameFragment(), null);
                        break;
                    }
                    case 7: {
                        screenName = "Find Password";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        showFragment(new FindPasswordFragment(), null);
                        break;
                    }
                    /** MAIN **/
                    case 50: {
                        // Keys 50, 51 and 53 each copy the same bundle_idx extra and differ only
                        // in which content fragment they show.
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_idx", intent.getStringExtra("bundle_idx"));

                        showFragment(new MainVideoContent(), bundle);
                        break;
                    }
                    case 51 : {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_idx", intent.getStringExtra("bundle_idx"));

                        showFragment(new MainImageContent(), bundle);
                        break;
                    }
                    case 53 : {
                        Bundle bundle = new Bundle();
                        bundle.putString("bundle_idx", intent.getStringExtra("bundle_idx"));

                        showFragment(new MainAddykImageContent(), bundle);
                        break;
                    }
                    case 52 : {
                        // Key 52 passes no arguments, so the grid fragment gets null from
                        // getArguments().
                        showFragment(new MainRecyclerGrid(), null);
                        break;
                    }
                    /** MAIN END **/

                    case 5:

                        screenName = "Mypage";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        showFragment(new MyPageFragment(), null);
                        break;

                    case 9:
                        screenName = "Mypage Modify";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        // Copies the photo, nickname and login type that the caller put on the
                        // intent under the same keys.
                        Bundle mypage_modify = new Bundle();
                        mypage_modify.putString("bundle_mypage_photo", intent.getStringExtra("bundle_mypage_photo"));
                        mypage_modify.putString("bundle_mypage_nickname", intent.getStringExtra("bundle_mypage_nickname"));
                        mypage_modify.putString("login_type", intent.getStringExtra("login_type"));

                        showFragment(new MyPageModifyFragment(), mypage_modify);
                        break;

                    case 32:
                        // Key 32 forwards only the remaining-point string and sets no screenName.
                        Bundle mypage_point = new Bundle();
                        mypage_point.putString("bundle_mypage_left_point", intent.getStringExtra("bundle_mypage_left_point"));

                        showFragment(new MyPagePointFragment(), mypage_point);
                        break;

                    case 33:
                        showFragment(new NoticeFragment(), null);
                        break;

                    case 40:
                        screenName = "Tutorial Info";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        showFragment(new TutorialFragment(), null);
                        break;

                    case 4:
                        screenName = "Product Detail";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        Bundle bundle_product = new Bundle();
                        // The product index, commerce price and merchandising values are all
                        // forwarded as strings, and a missing one arrives as null.
                        bundle_product.putString("bundle_product_idx", intent.getStringExtra("bundle_product_idx"));
                        bundle_product.putString("bundle_commerce_price", intent.getStringExtra("bundle_commerce_price"));
                        bundle_product.putString("bundle_merchandising", intent.getStringExtra("bundle_merchandising"));

                        showFragment(new ProductDetailFragment(), bundle_product);
                        break;

                    case 2:

                        // The Flurry event is logged before the Umeng page starts. The two calls
                        // are independent of each other.
                        FlurryAgent.logEvent("" + NavigationTypes.PageType.가격비교.toString());

                        screenName = "Price comparison";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        Bundle bundles = new Bundle();
                        bundles.putString("bundle_product_idx", intent.getStringExtra("bundle_product_idx"));

                        showFragment(new PriceCompareFragment(), bundles);
                        break;

                    case 3:
                        screenName = "Detail Tutorial";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        // Key 3 copies four video extras, including bundle_video_ori.
                        Bundle content_bundle = new Bundle();
                        content_bundle.putString("bundle_video_ori", intent.getStringExtra("bundle_video_ori"));
                        content_bundle.putString("bundle_video_idx", intent.getStringExtra("bundle_video_idx"));
                        content_bundle.putString("bundle_video_url", intent.getStringExtra("bundle_video_url"));
                        content_bundle.putString("bundle_video_title", intent.getStringExtra("bundle_video_title"));

                        showFragment(new DetailTutorialFragment(), content_bundle);
                        break;

                    case 19:
                        // Unlike key 3, bundle_video_ori is not copied and no Umeng page is
                        // started.
                        Bundle content_bundle_rotate = new Bundle();
                        content_bundle_rotate.putString("bundle_video_idx", intent.getStringExtra("bundle_video_idx"));
                        content_bundle_rotate.putString("bundle_video_url", intent.getStringExtra("bundle_video_url"));
                        content_bundle_rotate.putString("bundle_video_title", intent.getStringExtra("bundle_video_title"));

                        showFragment(new DetailTutorialPortraitFragment(), content_bundle_rotate);
                        break;

                    case 20:
                        Bundle payment_bundle = new Bundle();
                        // The count defaults to 0 when the extra is absent, so PaymentFragment
                        // sees zero addresses rather than a missing value.
                        payment_bundle.putInt("bundle_address_count", intent.getIntExtra("bundle_address_count", 0));
                        payment_bundle.putString("bundle_product_info", intent.getStringExtra("bundle_product_info"));
                        payment_bundle.putString("bundle_product_array_item", intent.getStringExtra("bundle_product_array_item"));

                        showFragment(new PaymentFragment(), payment_bundle);
                        break;

                    case 18:
                        showFragment(new PaymentAddress(), null);
                        break;

                    case 23:
                        Bundle payment_addr = new Bundle();
                        // The address to edit arrives as a single string under
                        // bundle_address_edit_info.
                        payment_addr.putString("bundle_address_edit_info", intent.getStringExtra("bundle_address_edit_info"));

                        showFragment(new PaymentAddressEdit(), payment_addr);
                        break;

                    case 21:
                        showFragment(new AddressListFragment(), null);
                        break;

                    case 22:
                        showFragment(new UserAddressListFragment(), null);
                        break;

                    case 35:
                        showFragment(new PaymentCouponFragment(), null);
                        break;

                    case 34:
                        showFragment(new PaymentPointFragment(), null);
                        break;

                    case 36:
                        // Keys 36 and 41 take the same bundle_webview_link extra. Only key 41
                        // names a page for Umeng.
                        Bundle webview_base_bundle = new Bundle();
                        webview_base_bundle.putString("bundle_webview_link", intent.getStringExtra("bundle_webview_link"));

                        showFragment(new WebViewBaseFragment(), webview_base_bundle);
                        break;

                    case 41:
                        screenName = "WebView";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        Bundle webview_event_bundle = new Bundle();
                        webview_event_bundle.putString("bundle_webview_link", intent.getStringExtra("bundle_webview_link"));

                        showFragment(new WebViewEventFragment(), webview_event_bundle);
                        break;

                    case 48:
                        screenName = "Image Zoom";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        Bundle zoom_bundle = new Bundle();
                        // The image link is the only argument that ZoomImageFragment gets.
                        zoom_bundle.putString("bundle_zoom_link", intent.getStringExtra("bundle_zoom_link"));

                        showFragment(new ZoomImageFragment(), zoom_bundle);
                        break;

                    case 8:
                        showFragment(new SettingFragment(), null);
                        break;

                    case 24:
                        showFragment(new OrderListFragment(), null);
                        break;

                    case 25:
                        Bundle odidx_bundle = new Bundle();
                        // The order index is forwarded as a string, or as null when the caller did
                        // not set it.
                        odidx_bundle.putString("bundle_order_idx", intent.getStringExtra("bundle_order_idx"));
                        showFragment(new OrderDetailFragment(), odidx_bundle);
                        break;

                    case 17:
                        Bundle cart_type_bundle = new Bundle();
                        // Defaults to false when the extra is absent.
                        cart_type_bundle.putBoolean("bundle_cart_type", intent.getBooleanExtra("bundle_cart_type", false));
                        showFragment(new CartFragment(), cart_type_bundle);
                        break;

                    case 1:
                        // Key 1 logs the search event to Flurry before the Umeng page starts.
                        FlurryAgent.logEvent(""+ NavigationTypes.PageType.검색.toString());

                        screenName = "search";
                        com.umeng.analytics.MobclickAgent.onPageStart(screenName);

                        showFragment(new SearchFragment(), null);
                        break;

                    case 54:
                        showFragment(new TestFragment(), null);
                        break;

                }
            }
        }
    }

    /**
     * Unless R.id.fl_base already holds a fragment restored from saved state, attaches the
     * optional arguments, pops the back stack once per entry, then replaces R.id.fl_base with
     * the fragment and commits.
     */
    private void showFragment(Fragment fragment, Bundle bundle) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Stops a second fragment from being placed over one already in the container, for
            // example after recreation. The given fragment and bundle are then dropped.
            if (fm.findFragmentById(R.id.fl_base) != null) {
                return;
            }

            // The transaction is begun before the pops are queued, but it is committed after them.
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            if (bundle != null) {
                // Arguments are attached before the commit, while the fragment has not been added
                // yet.
                fragment.setArguments(bundle);
            }

            // The count is read once before the loop. The loop runs exactly that many times,
            // whatever popBackStack changes.
            int backStackCount = fm.getBackStackEntryCount();

            // 백스택을 모두 비운다
            for (int i = 0; i < backStackCount; i++) {
                // Each pop is queued rather than run at once, and the replace commit below is
                // queued after them. With an empty back stack the count is 0 and nothing is
                // popped.
                fm.popBackStack();
            }

            // The transaction is not added to the back stack, so pressing back does not bring back
            // an earlier fragment in this container.
            fragmentTransaction.replace(R.id.fl_base, fragment);
            fragmentTransaction.commit();
        }
        catch(IllegalStateException e){
            // commit throws IllegalStateException once the activity's state has been saved. The
            // error is only printed, and the fragment is not shown.
            e.printStackTrace();
        }
    }
}
