/*
 * Runs the main drawer screen. onCreate inflates the layout, registers a local broadcast receiver,
 * routes notification extras to other activities, and chooses between a tutorial activity and an
 * in-place info dialog. Nearly every view sends its clicks to the single onClick dispatcher, which
 * either handles the id itself or passes it to updateMenuIcons and updateTabState. Content
 * fragments are never committed directly: showFragment, showCategoryFragment and
 * showFragmentWithMenu post delayed task objects that do the commit. The search panel's toggles
 * fill two id lists, which submit joins with the sort code; onSuccess fills the drawer's profile
 * header.
 */
package gardano.trojan.com.gardano.Main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.podcopic.animationlib.library.a_2;
import com.podcopic.animationlib.library.h_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import gardano.trojan.com.gardano.AppController;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Base.VideoFragmentActivity;
import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.Custom.QnaDialog;
import gardano.trojan.com.gardano.Http.ApiRequester;
import gardano.trojan.com.gardano.Http.ApiUrls.ApiEndpoint;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.BookmarkListFragment;
import gardano.trojan.com.gardano.SubFragment.LikeListFragment;
import gardano.trojan.com.gardano.SubFragment.MainGridFragment;
import gardano.trojan.com.gardano.SubFragment.MyPageFragment;
import gardano.trojan.com.gardano.SubFragment.NoticeFragment;
import gardano.trojan.com.gardano.SubFragment.PagerMainFragment;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.UserResponse;
import gardano.trojan.com.gardano.session.AppPrefs;

/**
 * Acts as its own click listener and API result listener. Every view registered in initViews lands
 * in onClick, and every ApiRequester call started with this as listener lands in onSuccess.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, ApiRequester.ResultListener {

    /**
     * The three action-bar areas. The left one opens the drawer, the right one slides the search
     * panel in, and the middle one starts BaseFragmentActivity with fragment_key 1.
     */
    private LinearLayout searchLeftLayout = null;
    private LinearLayout searchRightLayout = null;
    private LinearLayout searchBarLayout = null;

    /**
     * Right-side filter panel. onClick shows it with view_show and hides it with view_main_hide on
     * submit or close; onBackPressed also hides it when it is shown and the drawer is closed.
     */
    private View searchPanel = null;

    /**
     * Drawer profile header. onCreate fills it for the logged-out case, and onSuccess fills it
     * after the user-info request.
     */
    CircleImageView profileImage = null;
    ImageView loginImage = null;
    TextView nickText = null;
    TextView emailText = null;

    /**
     * Drawer menu rows. Their clicks reach updateMenuIcons through the default branch of onClick.
     */
    LinearLayout homeLayout = null;
    private LinearLayout likeLayout = null;
    private LinearLayout noticeLayout = null;
    private LinearLayout settingLayout = null;

    /**
     * At most one of these shows its "_click" drawable at a time. homeIcon also carries its
     * current drawable id as a tag, which onKeyDown reads back to restore the right image.
     */
    private ImageView homeIcon = null;
    private ImageView likeIcon = null;
    private ImageView noticeIcon = null;
    private ImageView settingIcon = null;

    /**
     * Looked up in initViews but given no listener or text here.
     */
    private TextView tutorialText = null;
    private TextView bookmarkText = null;
    private TextView noticeText = null;
    private TextView settingText = null;

    /**
     * Social link buttons. One launches another installed app; the other three open
     * BaseFragmentActivity with fragment_key 36 and a web link.
     */
    private ImageView wechatIcon = null;
    private ImageView weiboIcon = null;
    private ImageView instaIcon = null;
    private ImageView facebookIcon = null;

    /**
     * Category captions. Each category case of onClick sets the selected caption to seekbar_gold
     * and the rest to black.
     */
    private TextView allText = null;
    private TextView beautyText = null;
    private TextView fashionText = null;
    private TextView movieText = null;
    private TextView foodText = null;
    private TextView healthText = null;
    private TextView funText = null;
    private TextView fortuneText = null;
    private TextView issueText = null;
    private TextView addyKText = null;
    private TextView qnaText = null;

    private LinearLayout spareLayout = null;
    /**
     * Category rows. Each click shows a MainGridFragment for a fixed category index from 1 to 9,
     * while qnaLayout opens a QnaDialog instead.
     */
    private LinearLayout beautyLayout = null;
    private LinearLayout fashionLayout = null;
    private LinearLayout movieLayout = null;
    private LinearLayout foodLayout = null;
    private LinearLayout healthLayout = null;
    private LinearLayout funLayout = null;
    private LinearLayout fortuneLayout = null;
    private LinearLayout issueLayout = null;
    private LinearLayout addyKLayout = null;
    private LinearLayout qnaLayout = null;

    /**
     * Category icons switch between "_gd" and "_bk" drawables in step with the caption colours.
     */
    private ImageView beautyIcon = null;
    private ImageView fashionIcon = null;
    private ImageView movieIcon = null;
    private ImageView foodIcon = null;
    private ImageView healthIcon = null;
    private ImageView funIcon = null;
    private ImageView fortuneIcon = null;
    private ImageView issueIcon = null;
    private ImageView addyKIcon = null;
    private ImageView qnaIcon = null;
    /**
     * Hides the search panel without submitting anything.
     */
    private ImageView closeIcon = null;

    // Select views
    private ToggleButton newToggle = null;
    /**
     * Together with newToggle, kept mutually exclusive by updateTabState, which also sets
     * sortFilter to FILTER_NEW or FILTER_HOT.
     */
    private ToggleButton hotToggle = null;

    /**
     * "All" toggles for the part and category groups. Clicking one unchecks its group's individual
     * toggles, and clicking an individual toggle unchecks its group's "all" toggle.
     */
    private ToggleButton partAllToggle = null;
    private ToggleButton categoryAllToggle = null;

    /**
     * Part toggles. updateTabState maps them, in the order declared, to ids 1 through 10, and
     * submit sends those ids.
     */
    private ToggleButton partBaseToggle = null;
    private ToggleButton partConcealerToggle = null;
    private ToggleButton partEyebrowToggle = null;
    private ToggleButton partShadowToggle = null;
    private ToggleButton partEyeLineToggle = null;
    private ToggleButton partEyelashesToggle = null;
    private ToggleButton partCheekToggle = null;
    private ToggleButton partLipsToggle = null;
    private ToggleButton partFixMakeupToggle = null;
    private ToggleButton partFixCleansingToggle = null;

    /**
     * Category toggles, mapped to ids 11 through 18. These continue after the part ids so both
     * groups can share one comma-separated list.
     */
    private ToggleButton categoryManualToggle = null;
    private ToggleButton categoryCfToggle = null;
    private ToggleButton categoryTutorialToggle = null;
    private ToggleButton categoryCoverMakeupToggle = null;
    private ToggleButton categoryTipToggle = null;
    private ToggleButton categorySpecialToggle = null;
    private ToggleButton categoryOutsourcingToggle = null;
    private ToggleButton categoryBestPictureToggle = null;

    /**
     * Joins the current selection into selectedVideoTypes and then closes the panel.
     */
    private Button submitButton = null;

    /**
     * Hidden by showFragmentWithMenu. Shown again by the home and category paths, by onBackPressed
     * and by onKeyDown.
     */
    LinearLayout actionBarLayout = null;
    ImageView logoImage = null;

    /**
     * The null checks against it throughout guard any call made before initViews has looked it up.
     */
    DrawerLayout drawerLayout = null;
    /**
     * Becomes true only at the end of initViews and is not reset. As a result, the
     * updateMenuIcons(homeLayout) call made inside initViews skips closing the drawer and popping
     * the back stack.
     */
    private boolean viewsInitialized = false;

    /**
     * Request codes matched in onActivityResult. REQUEST_LOGIN is the code used for the tutorial
     * activity that onCreate launches.
     */
    private final int REQUEST_REFRESH = 1;
    private final int REQUEST_LOGIN = 2;

    /**
     * Selected filter ids in click order, with each id held at most once by updateFilterSelection.
     * Submit overwrites a list with its full range when the matching "all" toggle is checked.
     */
    ArrayList<Integer> selectedPartIds;
    ArrayList<Integer> selectedCategoryIds;

    /**
     * Sort code sent as bundle_video_filter. onCreate sets it to FILTER_NEW through
     * updateTabState(newToggle), so it is not empty after startup.
     */
    private String sortFilter = "";
    private final String FILTER_NEW = "N";
    private final String FILTER_HOT = "V";

    /**
     * Rebuilt from scratch on each submit. An empty result is sent as null.
     */
    private String selectedVideoTypes = "";

    /**
     * When true, initViews starts with a PagerMainFragment, and submit sends a broadcast_viewpager
     * local broadcast instead of replacing the grid fragment.
     */
    private boolean sendToViewPager = false;
    /**
     * -1 means no category is selected. showCategoryFragment stores its index here, and the home
     * case of updateMenuIcons reloads an unfiltered grid only when the value is not -1.
     */
    private int currentCategoryIndex = -1;

    com.gun0912.tedpermission.PermissionListener permissionListener = new PermissionResultListener(this);

    /**
     * When set, onKeyDown hands the back key to it and consumes the event.
     */
    private BackPressListener backListener;

    /**
     * When set, receives every window focus change from onWindowFocusChanged.
     */
    private WindowFocusListener focusListener;

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters here. initViews must look up the views before setupActionBarLayout,
        // updateTabState and the login branch touch them. The tutorial choice, notification
        // routing and signature logging follow in that order.
        super.onCreate(bundle);
        setContentView(R.layout.main);
        // Opens an analytics session that onDestroy closes with onEndSession.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        //브로드캐스트 Receiver 등록
        IntentFilter filter = new IntentFilter("broadcast_main");
        // Actions delivered to mainReceiver. It is registered with LocalBroadcastManager, so only
        // broadcasts sent through that manager inside this process reach it.
        filter.addAction("broadcast_left_open");
        filter.addAction("broadcast_left_close");
        filter.addAction("broadcast_logout");
        filter.addAction("broadcast_login");
        filter.addAction("broadcast_setting_remove");
        filter.addAction("broadcast_actionbar_show");
        filter.addAction("broadcast_actionbar_hide");
        // Paired with the unregisterReceiver call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mainReceiver, filter);

        // Created before initViews, so the filter click paths and submit always find non-null
        // lists.
        selectedPartIds = new ArrayList<Integer>();
        selectedCategoryIds = new ArrayList<Integer>();

        initViews();
        setupActionBarLayout();
        // Checks the New sort toggle and sets sortFilter to "N" before any user click.
        updateTabState(newToggle);
        // Starts both groups with "all" checked, so a submit with no other clicks sends ids 1
        // through 18.
        partAllToggle.setChecked(true);
        categoryAllToggle.setChecked(true);

        // When logged in, hides the login image, shows the nickname and fetches user info, whose
        // reply reaches onSuccess. When logged out, shows the default profile drawable and the
        // login image.
        if (AppPrefs.isLoggedIn()) {
            loginImage.setVisibility(View.GONE);
            nickText.setVisibility(View.VISIBLE);
            requestUserInfo();
        } else {
            profileImage.setImageResource(R.drawable.mypage_profile_defualt);
            loginImage.setVisibility(View.VISIBLE);
            nickText.setVisibility(View.GONE);
        }

        // If the tutorial is needed, it runs as a separate activity under REQUEST_LOGIN, and
        // onActivityResult shows the main info dialog afterwards. Otherwise the dialog is shown
        // right away, when enabled.
        if (AppPrefs.isTutorialNeeded()) {
            Intent intent = new Intent(this, BaseFragmentActivity.class);
            intent.putExtra("fragment_key", 40);
            startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            if (AppPrefs.isInfoMainEnabled()) {
                NextButtonDialog tutorialDialog = new NextButtonDialog(this, R.layout.tutorial_info_main);
                tutorialDialog.setClickListener(new ActivityInfoDismissListener(this, tutorialDialog));
                // Not cancelable, so back presses and outside touches do not dismiss it.
                tutorialDialog.setCancelable(false);
                tutorialDialog.show();
            }
            if (AppPrefs.shouldShowEventPopup()) {
            }
        }

        // Extras from the launching intent route to a detail screen. With no extras at all,
        // nothing is started.
        Bundle b = getIntent().getExtras();

        if (b != null) {

            Intent intent = getIntent();
            // notifi_type defaults to 0 when absent, and any value other than 1 to 4 starts
            // nothing. Type 1 opens VideoFragmentActivity with key 50 and type 4 opens key 51,
            // both passing bundle_idx. Types 2 and 3 pass notifi_link as bundle_webview_link, with
            // keys 36 and 41.
            int type = intent.getIntExtra("notifi_type", 0);
            if (type == 1) {
                Intent intentVideo = new Intent(this, VideoFragmentActivity.class);
                intentVideo.putExtra("fragment_key", 50);
                intentVideo.putExtra("bundle_idx", intent.getStringExtra("bundle_idx"));
                startActivity(intentVideo);
            } else if (type == 4) {
                Intent intentNotice = new Intent(this, BaseFragmentActivity.class);
                intentNotice.putExtra("fragment_key", 51);
                intentNotice.putExtra("bundle_idx", intent.getStringExtra("bundle_idx"));
                startActivity(intentNotice);
            } else if (type == 2) {
                Intent intentWebview = new Intent(this, BaseFragmentActivity.class);
                intentWebview.putExtra("fragment_key", 36);
                intentWebview.putExtra("bundle_webview_link", intent.getStringExtra("notifi_link"));
                startActivity(intentWebview);
            } else if (type == 3) {
                Intent bannerIntent = new Intent(this, BaseFragmentActivity.class);
                bannerIntent.putExtra("fragment_key", 41);
                bannerIntent.putExtra("bundle_webview_link", intent.getStringExtra("notifi_link"));
                startActivity(bannerIntent);
            }
        }

        // Log the Base64 SHA hash of each signing certificate
        try {
            // For each signing certificate, digests its bytes with the "SHA" algorithm and logs
            // the Base64 text. Flag 0 is Base64.DEFAULT, whose output ends with a line break.
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is made per signature, so each logged value covers exactly one
                // certificate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(md.digest(), 0)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        Intent intent = new Intent(this, BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 54);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private void initViews() {
        // Looks up every view, registers listeners, sets up the drawer and posts the first
        // fragment. Each cast throws ClassCastException if the layout uses a different view type
        // for that id.
        searchPanel = findViewById(R.id.slide_right);
        actionBarLayout = (LinearLayout) findViewById(R.id.ll_actionbar);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        searchLeftLayout = (LinearLayout) findViewById(R.id.ll_search_actionbar_left);
        searchRightLayout = (LinearLayout) findViewById(R.id.ll_search_actionbar_right);
        searchBarLayout = (LinearLayout) findViewById(R.id.ll_search_actionbar_search);
        homeLayout = (LinearLayout) findViewById(R.id.ll_home);
        likeLayout = (LinearLayout) findViewById(R.id.ll_like);
        noticeLayout = (LinearLayout) findViewById(R.id.ll_notice);
        settingLayout = (LinearLayout) findViewById(R.id.ll_setting);

        homeIcon = (ImageView) findViewById(R.id.iv_home);
        likeIcon = (ImageView) findViewById(R.id.iv_like);
        noticeIcon = (ImageView) findViewById(R.id.iv_notice);
        settingIcon = (ImageView) findViewById(R.id.iv_setting);

        tutorialText = (TextView) findViewById(R.id.tv_tutorial);
        bookmarkText = (TextView) findViewById(R.id.tv_bookmark);
        noticeText = (TextView) findViewById(R.id.tv_notice);
        settingText = (TextView) findViewById(R.id.tv_setting);

        profileImage = (CircleImageView) findViewById(R.id.iv_profile);
        nickText = (TextView) findViewById(R.id.tv_nick);
        emailText = (TextView) findViewById(R.id.tv_email);
        loginImage = (ImageView) findViewById(R.id.iv_login);

        wechatIcon = (ImageView) findViewById(R.id.iv_link_wechat);
        weiboIcon = (ImageView) findViewById(R.id.iv_link_weibo);
        instaIcon = (ImageView) findViewById(R.id.iv_link_insta);
        facebookIcon = (ImageView) findViewById(R.id.iv_link_facebook);

        allText = (TextView) findViewById(R.id.tv_all);
        beautyText = (TextView) findViewById(R.id.tv_beauty);
        fashionText = (TextView) findViewById(R.id.tv_fashion);
        movieText = (TextView) findViewById(R.id.tv_movie);
        foodText = (TextView) findViewById(R.id.tv_food);
        healthText = (TextView) findViewById(R.id.tv_health);
        funText = (TextView) findViewById(R.id.tv_fun);
        fortuneText = (TextView) findViewById(R.id.tv_fortune);
        issueText = (TextView) findViewById(R.id.tv_issue);
        addyKText = (TextView) findViewById(R.id.tv_addy_k);
        qnaText = (TextView) findViewById(R.id.tv_qna);

        beautyLayout = (LinearLayout) findViewById(R.id.ll_beauty);
        fashionLayout = (LinearLayout) findViewById(R.id.ll_fashion);
        movieLayout = (LinearLayout) findViewById(R.id.ll_movie);
        foodLayout = (LinearLayout) findViewById(R.id.ll_food);
        healthLayout = (LinearLayout) findViewById(R.id.ll_health);
        funLayout = (LinearLayout) findViewById(R.id.ll_fun);
        fortuneLayout = (LinearLayout) findViewById(R.id.ll_fortune);
        issueLayout = (LinearLayout) findViewById(R.id.ll_issue);
        addyKLayout = (LinearLayout) findViewById(R.id.ll_addy_k);
        qnaLayout = (LinearLayout) findViewById(R.id.ll_qna);

        beautyIcon = (ImageView) findViewById(R.id.iv_beauty);
        fashionIcon = (ImageView) findViewById(R.id.iv_fashion);
        movieIcon = (ImageView) findViewById(R.id.iv_movie);
        foodIcon = (ImageView) findViewById(R.id.iv_food);
        healthIcon = (ImageView) findViewById(R.id.iv_health);
        funIcon = (ImageView) findViewById(R.id.iv_fun);
        fortuneIcon = (ImageView) findViewById(R.id.iv_fortune);
        issueIcon = (ImageView) findViewById(R.id.iv_issue);
        addyKIcon = (ImageView) findViewById(R.id.iv_addy_k);
        qnaIcon = (ImageView) findViewById(R.id.iv_qna);
        closeIcon = (ImageView) findViewById(R.id.iv_close);


        newToggle = (ToggleButton) findViewById(R.id.tb_new);
        hotToggle = (ToggleButton) findViewById(R.id.tb_hot);

        partAllToggle = (ToggleButton) findViewById(R.id.bt_part_all);
        categoryAllToggle = (ToggleButton) findViewById(R.id.bt_category_all);

        partBaseToggle = (ToggleButton) findViewById(R.id.tv_part_base);
        partConcealerToggle = (ToggleButton) findViewById(R.id.tv_part_concealer);
        partEyebrowToggle = (ToggleButton) findViewById(R.id.tv_part_eyebrow);
        partShadowToggle = (ToggleButton) findViewById(R.id.tv_part_shadow);
        partEyeLineToggle = (ToggleButton) findViewById(R.id.tv_part_eye_line);
        partEyelashesToggle = (ToggleButton) findViewById(R.id.tv_part_eyelashes);
        partCheekToggle = (ToggleButton) findViewById(R.id.tv_part_cheek);
        partLipsToggle = (ToggleButton) findViewById(R.id.tv_part_lips);
        partFixMakeupToggle = (ToggleButton) findViewById(R.id.tv_part_fix_makeup);
        partFixCleansingToggle = (ToggleButton) findViewById(R.id.tv_part_fix_cleansing);

        categoryManualToggle = (ToggleButton) findViewById(R.id.bt_category_manual);
        categoryCfToggle = (ToggleButton) findViewById(R.id.bt_category_cf);
        categoryTutorialToggle = (ToggleButton) findViewById(R.id.bt_category_tutorial);
        categoryCoverMakeupToggle = (ToggleButton) findViewById(R.id.bt_category_cover_makeup);
        categoryTipToggle = (ToggleButton) findViewById(R.id.bt_category_tip);
        categorySpecialToggle = (ToggleButton) findViewById(R.id.bt_category_special);
        categoryOutsourcingToggle = (ToggleButton) findViewById(R.id.bt_category_outsourcing);
        categoryBestPictureToggle = (ToggleButton) findViewById(R.id.bt_category_best_picture);

        submitButton = (Button) findViewById(R.id.bt_submit);

        // Every click listener below is this activity, so each click is resolved by view id in
        // onClick.
        searchLeftLayout.setOnClickListener(this);
        searchRightLayout.setOnClickListener(this);
        searchBarLayout.setOnClickListener(this);
        profileImage.setOnClickListener(this);

        homeLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);

        wechatIcon.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        instaIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);

        beautyLayout.setOnClickListener(this);
        fashionLayout.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        foodLayout.setOnClickListener(this);
        healthLayout.setOnClickListener(this);
        funLayout.setOnClickListener(this);
        fortuneLayout.setOnClickListener(this);
        issueLayout.setOnClickListener(this);
        addyKLayout.setOnClickListener(this);
        qnaLayout.setOnClickListener(this);
        allText.setOnClickListener(this);

        closeIcon.setOnClickListener(this);

        newToggle.setOnClickListener(this);
        hotToggle.setOnClickListener(this);

        partAllToggle.setOnClickListener(this);
        categoryAllToggle.setOnClickListener(this);

        // Besides the click listener, the two "all" toggles get checked-change listeners. These
        // also fire when code calls setChecked with a new state, as updateFilterSelection does.
        partAllToggle.setOnCheckedChangeListener(new ClearFirstListOnUncheckListener(this));
        categoryAllToggle.setOnCheckedChangeListener(new ClearSecondListOnUncheckListener(this));

        partBaseToggle.setOnClickListener(this);
        partConcealerToggle.setOnClickListener(this);
        partEyebrowToggle.setOnClickListener(this);
        partShadowToggle.setOnClickListener(this);
        partEyeLineToggle.setOnClickListener(this);
        partEyelashesToggle.setOnClickListener(this);
        partCheekToggle.setOnClickListener(this);
        partLipsToggle.setOnClickListener(this);
        partFixMakeupToggle.setOnClickListener(this);
        partFixCleansingToggle.setOnClickListener(this);

        categoryManualToggle.setOnClickListener(this);
        categoryCfToggle.setOnClickListener(this);
        categoryTutorialToggle.setOnClickListener(this);
        categoryCoverMakeupToggle.setOnClickListener(this);
        categoryTipToggle.setOnClickListener(this);
        categorySpecialToggle.setOnClickListener(this);
        categoryOutsourcingToggle.setOnClickListener(this);
        categoryBestPictureToggle.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.dr_main);
        // The transparent scrim keeps the content behind an open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        profileImage.setOnClickListener(this);

        // Registers DrawerSlideListener for the drawer's events.
        drawerLayout.addDrawerListener(new DrawerSlideListener(this));

        // CommitFragmentTask commits the first content fragment about 500 ms later. With
        // sendToViewPager false, this is a MainGridFragment with null args.
        showFragment(sendToViewPager ? new PagerMainFragment() : new MainGridFragment(), null);

        // Runs while viewsInitialized is still false. Home gets its highlighted icon and tag, the
        // category icons and captions are reset, and the drawer and back stack are left alone.
        updateMenuIcons(homeLayout);

        viewsInitialized = true;
        try {
            // Removing "T" and ".000Z" turns an ISO-style timestamp into the "yyyy-MM-dd HH:mm:ss"
            // form the parser expects. A parse failure is printed and skipped.
            String date = "2016-10-17 08:36:05".replace("T", " ").replace(".000Z", "");
            MessageHelper.showInfo(this, "DATE " + formatTimeAgo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts elapsed time to whole seconds, then divides in place by 60, 60, 24, 30 and 12,
     * stopping at the first unit whose count is below the next threshold. It returns that count
     * plus a Korean "ago" suffix. Example: 7,500 s is not under 60, becomes 125 minutes (not under
     * 60), then 2 hours (under 24), giving "2시간 전". Every division truncates.
     */
    public static String formatTimeAgo(Date d) {
        long l = (System.currentTimeMillis() - d.getTime()) / 1000;
        String msg;

        // Under one minute. Negative values, from dates in the future, also take this branch.
        if (l < 60) {
            msg = "방금 전";
        } else if ((l /= 60) < 60) {
            msg = l + "분 전";
        } else if ((l /= 60) < 24) {
            msg = l + "시간 전";
        } else if ((l /= 24) < 30) {
            // A month is counted as 30 days, so 45 days gives 1 in the month branch.
            msg = l + "일 전";
        } else if ((l /= 30) < 12) {
            msg = l + "달 전";
        } else {
            // Twelve 30-day months make a year of 360 days here; the division converts the month
            // count in place.
            msg = (l /= 12) + "년 전";
        }

        return msg;
    }

    private void updateTabState(View view) {

        // Switches on the view id. The two sort toggles set each other and sortFilter directly,
        // and each filter toggle is passed on with its id (0 for the two "all" toggles). Ids with
        // no case, such as the drawer rows that also arrive from onClick's default branch, are
        // ignored.
        switch (view.getId()) {
            case R.id.tb_new:
                newToggle.setChecked(true);
                hotToggle.setChecked(false);
                sortFilter = FILTER_NEW;

                break;
            // Clicking an already-checked hot toggle flips it off first, then setChecked(true)
            // here turns it back on. So one sort toggle always stays checked.
            case R.id.tb_hot:
                newToggle.setChecked(false);
                hotToggle.setChecked(true);
                sortFilter = FILTER_HOT;

                break;
            // The 0 passed for the "all" toggles never enters a list, because
            // updateFilterSelection's "all" cases only clear toggles.
            case R.id.bt_part_all:
                updateFilterSelection(partAllToggle, 0);
                break;
            case R.id.tv_part_base:
                updateFilterSelection(partBaseToggle, 1);
                break;
            case R.id.tv_part_concealer:
                updateFilterSelection(partConcealerToggle, 2);
                break;
            case R.id.tv_part_eyebrow:
                updateFilterSelection(partEyebrowToggle, 3);
                break;
            case R.id.tv_part_shadow:
                updateFilterSelection(partShadowToggle, 4);
                break;
            case R.id.tv_part_eye_line:
                updateFilterSelection(partEyeLineToggle, 5);
                break;
            case R.id.tv_part_eyelashes:
                updateFilterSelection(partEyelashesToggle, 6);
                break;
            case R.id.tv_part_cheek:
                updateFilterSelection(partCheekToggle, 7);
                break;
            case R.id.tv_part_lips:
                updateFilterSelection(partLipsToggle, 8);
                break;
            case R.id.tv_part_fix_makeup:
                updateFilterSelection(partFixMakeupToggle, 9);
                break;
            case R.id.tv_part_fix_cleansing:
                updateFilterSelection(partFixCleansingToggle, 10);
                break;
            case R.id.bt_category_all:
                updateFilterSelection(categoryAllToggle, 0);
                break;
            case R.id.bt_category_manual:
                updateFilterSelection(categoryManualToggle, 11);
                break;
            case R.id.bt_category_cf:
                updateFilterSelection(categoryCfToggle, 12);
                break;
            case R.id.bt_category_tutorial:
                updateFilterSelection(categoryTutorialToggle, 13);
                break;
            case R.id.bt_category_cover_makeup:
                updateFilterSelection(categoryCoverMakeupToggle, 14);
                break;
            case R.id.bt_category_tip:
                updateFilterSelection(categoryTipToggle, 15);
                break;
            case R.id.bt_category_special:
                updateFilterSelection(categorySpecialToggle, 16);
                break;
            case R.id.bt_category_outsourcing:
                updateFilterSelection(categoryOutsourcingToggle, 17);
                break;
            case R.id.bt_category_best_picture:
                updateFilterSelection(categoryBestPictureToggle, 18);
                break;
        }
    }

    private void updateFilterSelection(ToggleButton view, int idx) {
        // For an "all" toggle, unchecks that group's individual toggles. For an individual toggle,
        // unchecks the group's "all" toggle and adds or removes idx in that group's list,
        // according to the toggle's current checked state.
        switch (view.getId()) {
            case R.id.bt_part_all:
                // setChecked changes only toggle state and does not call the click listener, so
                // selectedPartIds is not touched here. Submit later refills the list with 1 to 10
                // when partAllToggle is checked.
                partBaseToggle.setChecked(false);
                partConcealerToggle.setChecked(false);
                partEyebrowToggle.setChecked(false);
                partShadowToggle.setChecked(false);
                partEyeLineToggle.setChecked(false);
                partEyelashesToggle.setChecked(false);
                partCheekToggle.setChecked(false);
                partLipsToggle.setChecked(false);
                partFixMakeupToggle.setChecked(false);
                partFixCleansingToggle.setChecked(false);

                break;
            case R.id.tv_part_base:
            case R.id.tv_part_concealer:
            case R.id.tv_part_eyebrow:
            case R.id.tv_part_shadow:
            case R.id.tv_part_eye_line:
            case R.id.tv_part_eyelashes:
            case R.id.tv_part_cheek:
            case R.id.tv_part_lips:
            case R.id.tv_part_fix_makeup:
            case R.id.tv_part_fix_cleansing:
                // If partAllToggle was checked, unchecking it fires its checked-change listener
                // before the list edit below.
                partAllToggle.setChecked(false);
                if (selectedPartIds != null) {
                    // The toggle has already flipped by the time onClick runs, so isChecked gives
                    // the new state. When checked, any copy of idx is dropped and idx is appended,
                    // keeping each id once and in click order: [3,7] plus base gives [3,7,1]. When
                    // unchecked, idx is removed.
                    if (view.isChecked()) {
                        for (int i = 0; i < selectedPartIds.size(); i++) {
                            if (selectedPartIds.get(i).equals(idx)) {
                                selectedPartIds.remove(i);
                            }
                        }
                        selectedPartIds.add(idx);
                    } else {
                        for (int i = 0; i < selectedPartIds.size(); i++) {
                            if (selectedPartIds.get(i).equals(idx)) {
                                selectedPartIds.remove(i);
                            }
                        }
                    }
                }

                break;
            case R.id.bt_category_all:
                // As in the part group, only the toggles change here. Submit refills
                // selectedCategoryIds with 11 to 18 when categoryAllToggle is checked.
                categoryManualToggle.setChecked(false);
                categoryCfToggle.setChecked(false);
                categoryTutorialToggle.setChecked(false);
                categoryCoverMakeupToggle.setChecked(false);
                categoryTipToggle.setChecked(false);
                categorySpecialToggle.setChecked(false);
                categoryOutsourcingToggle.setChecked(false);
                categoryBestPictureToggle.setChecked(false);

                break;
            case R.id.bt_category_manual:
            case R.id.bt_category_cf:
            case R.id.bt_category_tutorial:
            case R.id.bt_category_cover_makeup:
            case R.id.bt_category_tip:
            case R.id.bt_category_special:
            case R.id.bt_category_outsourcing:
            case R.id.bt_category_best_picture:
                // Same add-or-remove rule as the part case, applied to selectedCategoryIds. For
                // example, checking tip and then cf gives [15,12].
                categoryAllToggle.setChecked(false);
                if (selectedCategoryIds != null) {
                    if (view.isChecked()) {
                        for (int i = 0; i < selectedCategoryIds.size(); i++) {
                            if (selectedCategoryIds.get(i).equals(idx)) {
                                selectedCategoryIds.remove(i);
                            }
                        }
                        selectedCategoryIds.add(idx);
                    } else {
                        for (int i = 0; i < selectedCategoryIds.size(); i++) {
                            if (selectedCategoryIds.get(i).equals(idx)) {
                                selectedCategoryIds.remove(i);
                            }
                        }
                    }
                }
                break;
        }
    }

    final void updateMenuIcons(View view) {
        // Switches on the drawer row id, highlighting that row's icon and resetting the others.
        // Home restores the unfiltered grid state; like, notice and setting go through
        // showFragmentWithMenu. Like and setting require a login: without one they close the
        // drawer and post a task after 300 ms, returning before any icon changes.
        switch (view.getId()) {
            case R.id.ll_home:
                homeIcon.setImageResource(R.drawable.menu_home_click);
                // The tag records which home drawable is showing, so onKeyDown can restore it.
                homeIcon.setTag(R.drawable.menu_home_click);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                // Choosing home also clears each category caption and icon highlight.
                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                // Skipped during the initViews call. Later calls close the drawer and pop the
                // untagged back-stack entries.
                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                // Reloads only when a category was chosen. showCategoryFragment resets
                // currentCategoryIndex to -1 immediately.
                if (currentCategoryIndex != -1) {
                    showCategoryFragment(new MainGridFragment(), -1);
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                break;
            case R.id.ll_like:
                // Without a login, the like list is not shown. Once the drawer starts closing,
                // LaunchBaseFragmentOnStartTask runs 300 ms later.
                if (!AppPrefs.isLoggedIn()) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    new Handler().postDelayed(new LaunchBaseFragmentOnStartTask(this), 300);
                    return;
                }
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like_click);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                // Both flags are true, so this is passed as added to the back stack and animated.
                showFragmentWithMenu(new LikeListFragment(), true, true, null);
                break;
            // Unlike like and setting, notice needs no login.
            case R.id.ll_notice:

                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice_click);
                settingIcon.setImageResource(R.drawable.menu_setting);

                showFragmentWithMenu(new NoticeFragment(), true, true, null);
                break;
            case R.id.ll_setting:
                // Same login gate as the like case, but the delayed task is OpenBaseFragmentTask.
                if (!AppPrefs.isLoggedIn()) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    new Handler().postDelayed(new OpenBaseFragmentTask(this), 300);
                    return;
                }
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);

                settingIcon.setImageResource(R.drawable.menu_setting_click);
                showFragmentWithMenu(new MyPageFragment(), true, true, null);
                break;
        }
    }

    final void requestUserInfo() {
        // Sends a GET to API_USER_INFO with no parameters and this activity as listener, so the
        // reply is handled in onSuccess.
        new ApiRequester().get(this, ApiEndpoint.API_USER_INFO, null, this);
    }

    final void hideActionBar() {
        // Starts the slide-out on the fl_actionbar container and posts HideActionBarTask after 200
        // ms. Any exception from either step is printed and ignored.
        try {
            h_2.a(findViewById(R.id.fl_actionbar), a_2.SlideOutUp, 300, 0, true, 100);
            new Handler().postDelayed(new HideActionBarTask(this), 200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void showActionBar() {
        try {
            // Acts only when the container is not shown. It is made visible first, because isShown
            // is false for a view that is not visible, and then the slide-in starts.
            if (!findViewById(R.id.fl_actionbar).isShown()) {
                findViewById(R.id.fl_actionbar).setVisibility(View.VISIBLE);
                h_2.a(findViewById(R.id.fl_actionbar),
                        a_2.SlideInDown, 300, 0, true, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFragment(Fragment f, Bundle args) {
        // Logs the main-page event now and commits f with args 500 ms later through
        // CommitFragmentTask, which holds the fragment until then.
        FlurryAgent.logEvent(NavigationTypes.PageType.메인페이지.toString());
        new Handler().postDelayed(new CommitFragmentTask(this, args, f), 500);
    }

    public void showCategoryFragment(Fragment f, int p) {
        // Stores the category index at once, so code that runs before the delayed commit already
        // sees it. CommitCategoryFragmentTask commits 500 ms later with the same index.
        currentCategoryIndex = p;
        FlurryAgent.logEvent(NavigationTypes.PageType.메인페이지.toString());
        new Handler().postDelayed(new CommitCategoryFragmentTask(this, p, f), 500);
    }

    public void showFragmentWithMenu(Fragment f, boolean addToBack, boolean anim, Bundle args) {
        // Closes the drawer and hides the action bar and logo immediately. It logs a page event
        // only for my-page, bookmark and notice fragments, so LikeListFragment logs none.
        // CommitTransactionTask then commits after 500 ms with the back-stack and animation flags.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
        if (actionBarLayout != null) {
            actionBarLayout.setVisibility(View.GONE);
            logoImage.setVisibility(View.GONE);
        }
        if (f instanceof MyPageFragment) {
            FlurryAgent.logEvent(NavigationTypes.PageType.마이페이지.toString());
        } else if (f instanceof BookmarkListFragment) {
            FlurryAgent.logEvent(NavigationTypes.PageType.북마크.toString());
        } else if (f instanceof NoticeFragment) {
            FlurryAgent.logEvent(NavigationTypes.PageType.공지사항.toString());
        }

        new Handler().postDelayed(new CommitTransactionTask(this, args, f, anim, addToBack), 500);
    }

    private void setupActionBarLayout() {
        // Sets the action bar to full width and to the height from AppPrefs.getActionbarSize(),
        // replacing its layout params with FrameLayout ones.
        actionBarLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, AppPrefs.getActionbarSize()));
    }

    final void checkDrawer() {
        if (drawerLayout != null) {
        }
    }

    @Override
    public void onBackPressed() {
        // Handles back in priority order: an open left drawer is closed; otherwise a shown search
        // panel is hidden; otherwise default back handling runs. Before that default step, a
        // visible fragment tagged "main" gets the action bar, logo and home highlight restored.
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else if (searchPanel.isShown()) {
                final Animation animationHide = AnimationUtils.loadAnimation(this, R.anim.view_main_hide);
                // The panel is set GONE before the hide animation is attached.
                // DrawerHideAnimationListener receives that animation's events.
                searchPanel.setVisibility(View.GONE);

                searchPanel.setAnimation(animationHide);
                animationHide.setAnimationListener(new DrawerHideAnimationListener(this));
            } else {
                // Checks the fragment that is visible before the back step pops anything. An
                // untagged fragment, or none, skips the restore but still goes back.
                if (getCurrentFragment() != null && getCurrentFragment().getTag() != null) {
                    if (getCurrentFragment().getTag().equals("main")) {
                        actionBarLayout.setVisibility(View.VISIBLE);
                        logoImage.setVisibility(View.VISIBLE);

                        homeIcon.setImageResource(R.drawable.menu_home_click);
                        homeIcon.setTag(R.drawable.menu_home_click);

                        likeIcon.setImageResource(R.drawable.menu_like);
                        noticeIcon.setImageResource(R.drawable.menu_notice);
                        settingIcon.setImageResource(R.drawable.menu_setting);
                    }
                }
                super.onBackPressed();
            }
        } else {
            // With no drawer, back always gets the default handling.
            super.onBackPressed();
        }
    }

    public Fragment getCurrentFragment() {
        // Returns the first fragment in the support manager's list that reports isVisible, or null
        // when none does. Any exception during the scan is printed, and whatever was found so far
        // is returned.
        Fragment f = null;
        try {
            if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
                for (Fragment fm : getSupportFragmentManager().getFragments()) {
                    if (fm.isVisible()) {
                        f = fm;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Calls getSupportFragmentManager().popBackStack() once for each untagged fragment. Each call is wrapped separately, so one
     * failure does not stop the loop.
     */
    public void removeUntaggedFragments() {
        // popBackStack only queues the pop, so the list being iterated does not change inside the
        // loop. Null entries are skipped, and n untagged fragments queue n pops.
        for (Fragment fm : getSupportFragmentManager().getFragments()) {
            if (fm != null) {
                try {
                    if (fm.getTag() == null) {
                        getSupportFragmentManager().popBackStack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lets a component take over the back key. When a listener is set, onKeyDown calls onBackKey
     * and consumes the event.
     */
    public interface BackPressListener {
        void onBackKey();
    }

    /**
     * Receives each focus change of this activity's window, forwarded by onWindowFocusChanged.
     */
    public interface WindowFocusListener {
        void onFocusChange(boolean hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For REQUEST_REFRESH with RESULT_OK, closes the drawer and opens my page through
        // OpenMyPageTask after 300 ms. For REQUEST_LOGIN, the tutorial started in onCreate,
        // ShowMainTutorialTask runs after 1000 ms whatever the result code, if the info-main flag
        // is on.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REFRESH) {
            if (resultCode == RESULT_OK) {
                // With no drawer, the my-page task is not posted either.
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    new Handler().postDelayed(new OpenMyPageTask(this), 300);
                }
            }
        } else if (requestCode == REQUEST_LOGIN && AppPrefs.isInfoMainEnabled()) {
            new Handler().postDelayed(new ShowMainTutorialTask(this), 1000);
            if (AppPrefs.shouldShowEventPopup()) {
            }
        }
    }

    /**
     * Created along with the activity, so the same instance exists when onCreate registers it and
     * when onDestroy unregisters it.
     */
    private BroadcastReceiver mainReceiver = new MainBroadcastReceiver(this);

    @Override
    protected void onDestroy() {
        // Undoes onCreate's receiver registration and ends the analytics session, then calls
        // DeviceUtils.exitApp and MessageHelper.showInfo, in that order.
        super.onDestroy();
        //브로드캐스트 Receiver 해지
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mainReceiver);

        FlurryAgent.onEndSession(this);
        DeviceUtils.exitApp(this);
        MessageHelper.showInfo(this, "onDestroy");
    }

    @Override
    public void onClick(View view) {

        // Shared by the cases that open BaseFragmentActivity, which are the search area and three
        // social links. Other cases leave it unused.
        Intent intent = new Intent(this, BaseFragmentActivity.class);

        // One switch over the clicked view id. Ids handled here are the action-bar areas, the
        // profile, category rows, social links, and the panel's submit and close. All other ids go
        // to updateMenuIcons and updateTabState, and each of those ignores ids it does not list.
        switch (view.getId()) {
            case R.id.ll_search_actionbar_left:
                // Opens the drawer from the left edge.
                if (drawerLayout != null) drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.iv_profile:
                // A profile click behaves like the setting row. It needs a login; without one, the
                // drawer closes and LaunchBaseFragmentTask runs after 300 ms.
                if (!AppPrefs.isLoggedIn()) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    new Handler().postDelayed(new LaunchBaseFragmentTask(this), 300);
                    return;
                }
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                // Highlights the setting icon to match the my-page fragment shown below.
                settingIcon.setImageResource(R.drawable.menu_setting_click);

                showFragmentWithMenu(new MyPageFragment(), true, true, null);
                break;
            // Shows the unfiltered grid. The home icon loses its highlight, allText turns gold and
            // the other captions black, untagged fragments are popped, and showCategoryFragment is
            // called with -1.
            case R.id.tv_all:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                allText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);
                showCategoryFragment(new MainGridFragment(), -1);
                break;
            // Each category case repeats the same steps. Only its own icon uses the "_gd" drawable
            // and only its caption is gold; the drawer closes, untagged fragments are popped, the
            // action bar returns, and a MainGridFragment is shown for its index. The indexes are
            // beauty 1, fashion 2, movie 3, food 4, health 5, fun 6, fortune 7, issue 8 and addyK
            // 9.
            case R.id.ll_beauty:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_gd);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                // This mirrors the home path. viewsInitialized is set at the end of initViews and
                // never reset, so after startup the drawer closes and the back stack is trimmed.
                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // These category indexes are separate from the filter ids 11 to 18 used by the
                // search panel.
                showCategoryFragment(new MainGridFragment(), 1);
                break;
            case R.id.ll_fashion:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_gd);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // Only the fashion icon and caption are highlighted before this index is passed
                // on.
                showCategoryFragment(new MainGridFragment(), 2);
                break;
            case R.id.ll_movie:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_gd);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // The movie row follows the same pattern, with its own "_gd" icon and gold
                // caption.
                showCategoryFragment(new MainGridFragment(), 3);
                break;
            case R.id.ll_food:

                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_gd);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // The food row also resets every other caption to black before this call.
                showCategoryFragment(new MainGridFragment(), 4);
                break;
            case R.id.ll_health:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_gd);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // The health row clears the allText highlight as well, like the other category
                // rows.
                showCategoryFragment(new MainGridFragment(), 5);
                break;
            case R.id.ll_fun:

                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_gd);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // The humor_icon drawables belong to the fun row.
                showCategoryFragment(new MainGridFragment(), 6);
                break;
            case R.id.ll_fortune:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_gd);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // The constellation_icon drawables belong to the fortune row.
                showCategoryFragment(new MainGridFragment(), 7);
                break;
            case R.id.ll_issue:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_gd);
                addyKIcon.setImageResource(R.drawable.adykk_icon_bk);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.black));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // The issue row pops untagged fragments before this commit is posted.
                showCategoryFragment(new MainGridFragment(), 8);
                break;
            case R.id.ll_addy_k:
                homeIcon.setImageResource(R.drawable.menu_home);
                homeIcon.setTag(R.drawable.menu_home);

                likeIcon.setImageResource(R.drawable.menu_like);
                noticeIcon.setImageResource(R.drawable.menu_notice);
                settingIcon.setImageResource(R.drawable.menu_setting);

                beautyIcon.setImageResource(R.drawable.beauty_icon_bk);
                fashionIcon.setImageResource(R.drawable.fashion_icon_bk);
                movieIcon.setImageResource(R.drawable.movie_icon_bk);
                foodIcon.setImageResource(R.drawable.food_icon_bk);
                healthIcon.setImageResource(R.drawable.health_icon_bk);
                funIcon.setImageResource(R.drawable.humor_icon_bk);
                fortuneIcon.setImageResource(R.drawable.constellation_icon_bk);
                issueIcon.setImageResource(R.drawable.issue_icon_bk);
                addyKIcon.setImageResource(R.drawable.adykk_icon_gd);

                allText.setTextColor(ContextCompat.getColor(this, R.color.black));

                beautyText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fashionText.setTextColor(ContextCompat.getColor(this, R.color.black));
                movieText.setTextColor(ContextCompat.getColor(this, R.color.black));
                foodText.setTextColor(ContextCompat.getColor(this, R.color.black));
                healthText.setTextColor(ContextCompat.getColor(this, R.color.black));
                funText.setTextColor(ContextCompat.getColor(this, R.color.black));
                fortuneText.setTextColor(ContextCompat.getColor(this, R.color.black));
                issueText.setTextColor(ContextCompat.getColor(this, R.color.black));
                addyKText.setTextColor(ContextCompat.getColor(this, R.color.seekbar_gold));

                if (viewsInitialized) {
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    removeUntaggedFragments();
                }
                actionBarLayout.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);

                // AddyK is the last indexed category; the qna row after it does not show a
                // fragment.
                showCategoryFragment(new MainGridFragment(), 9);
                break;
            case R.id.ll_qna:
                // QnA opens a dialog and changes no highlight or fragment.
                new QnaDialog(this).show();
                break;
            case R.id.iv_link_wechat:
                // Launches the other app only when CommonUtils reports it installed. Otherwise the
                // click does nothing.
                if (CommonUtils.isUserAppInstalled(this, "com.tencent.mm")) {
                    Intent mIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    startActivity(mIntent);
                }
                break;
            case R.id.iv_link_weibo:

                // Key 36 with an empty title and a web link, the same key onCreate uses for
                // notification type 2.
                intent.putExtra("fragment_key", 36);
                intent.putExtra("bundle_webview_title", "");
                intent.putExtra("bundle_webview_link", "http://weibo.example/sampleapp/home");

                startActivity(intent);
                break;
            case R.id.iv_link_insta:
                intent.putExtra("fragment_key", 36);
                intent.putExtra("bundle_webview_title", "");
                intent.putExtra("bundle_webview_link", "http://instagram.example/sampleapp_official/");

                startActivity(intent);
                break;
            case R.id.iv_link_facebook:
                intent.putExtra("fragment_key", 36);
                intent.putExtra("bundle_webview_title", "");
                intent.putExtra("bundle_webview_link", "http://facebook.example/sampleapp.kr");

                startActivity(intent);
                break;
            case R.id.ll_search_actionbar_right:
                // Makes the panel visible and attaches view_show. DrawerOpenAnimationListener
                // receives that animation's events.
                Animation animationShow = AnimationUtils.loadAnimation(this, R.anim.view_show);
                searchPanel.setVisibility(View.VISIBLE);

                searchPanel.setAnimation(animationShow);
                animationShow.setAnimationListener(new DrawerOpenAnimationListener(this));
                break;
            case R.id.bt_submit:
                // Join the selected part and category ids into one comma-separated list
                selectedVideoTypes = "";
                // Parts are written first. With partAllToggle checked, the list is replaced by 1
                // to 10 and written out; otherwise the ids are written in click order. In both
                // cases the first id has no comma before it and each later id gets one.
                if (selectedPartIds != null) {
                    if (partAllToggle.isChecked()) {
                        if (selectedPartIds.size() > 0) {
                            selectedPartIds.clear();
                        }
                        // This overwrite persists, so the list holds all ten ids after such a
                        // submit.
                        for (int i = 1; i <= 10; i++) {
                            selectedPartIds.add(i);
                        }

                        for (int i = 0; i < selectedPartIds.size(); i++) {
                            if (i == 0)
                                selectedVideoTypes += String.valueOf(selectedPartIds.get(i));
                            else
                                selectedVideoTypes += "," + String.valueOf(selectedPartIds.get(i));
                        }
                    } else {
                        for (int i = 0; i < selectedPartIds.size(); i++) {
                            if (i == 0)
                                selectedVideoTypes += String.valueOf(selectedPartIds.get(i));
                            else
                                selectedVideoTypes += "," + String.valueOf(selectedPartIds.get(i));
                        }
                    }
                }

                // Categories follow the same all-or-selected rule, using 11 to 18. Their separator
                // depends on the part list: if it is empty, the first category id starts the
                // string; otherwise every category id gets a leading comma, because the part ids
                // have already written text.
                if (selectedCategoryIds != null) {
                    if (categoryAllToggle.isChecked()) {
                        if (selectedCategoryIds.size() > 0) {
                            selectedCategoryIds.clear();
                        }
                        for (int i = 11; i <= 18; i++) {
                            selectedCategoryIds.add(i);
                        }
                        // Example: parts [3,1] with categoryAllToggle checked gives
                        // "3,1,11,12,13,14,15,16,17,18". No parts and categories [12] gives "12",
                        // and both lists empty gives "".
                        for (int i = 0; i < selectedCategoryIds.size(); i++) {
                            if (selectedPartIds.size() == 0) {
                                if (i == 0)
                                    selectedVideoTypes += String.valueOf(selectedCategoryIds.get(i));
                                else
                                    selectedVideoTypes += "," + String.valueOf(selectedCategoryIds.get(i));
                            } else {
                                selectedVideoTypes += "," + String.valueOf(selectedCategoryIds.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < selectedCategoryIds.size(); i++) {
                            if (selectedPartIds.size() == 0) {
                                if (i == 0)
                                    selectedVideoTypes += String.valueOf(selectedCategoryIds.get(i));
                                else
                                    selectedVideoTypes += "," + String.valueOf(selectedCategoryIds.get(i));
                            } else {
                                selectedVideoTypes += "," + String.valueOf(selectedCategoryIds.get(i));
                            }
                        }
                    }
                }

                Bundle bundle = new Bundle();
                // An empty selection is sent as a null bundle_video_type, together with the
                // current sort code.
                bundle.putString("bundle_video_type", selectedVideoTypes.length() > 0 ? selectedVideoTypes : null);
                bundle.putString("bundle_video_filter", sortFilter);

                // With sendToViewPager set, the same two values go out as extras on a
                // broadcast_viewpager local broadcast. Otherwise a new MainGridFragment gets the
                // bundle through showFragment's 500 ms delayed commit.
                if (sendToViewPager) {
                    Intent mShowIntent = new Intent("broadcast_viewpager");
                    mShowIntent.putExtra("bundle_video_type", selectedVideoTypes.length() > 0 ? selectedVideoTypes : null);
                    mShowIntent.putExtra("bundle_video_filter", sortFilter);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(mShowIntent);
                } else {
                    showFragment(new MainGridFragment(), bundle);
                }
                // The panel closes after every submit. CollapseDrawerAnimationListener receives
                // the hide animation's events.
                final Animation animationHide = AnimationUtils.loadAnimation(this, R.anim.view_main_hide);
                searchPanel.setVisibility(View.GONE);

                searchPanel.setAnimation(animationHide);
                animationHide.setAnimationListener(new CollapseDrawerAnimationListener(this));


                break;
            case R.id.ll_search_actionbar_search:
                // Key 1 is the value passed to BaseFragmentActivity for the action-bar search
                // area.
                intent.putExtra("fragment_key", 1);
                startActivity(intent);
                break;
            case R.id.iv_close:
                // Closing hides the panel without touching the id lists or sortFilter, so they
                // carry over to the next submit.
                final Animation animationHidden = AnimationUtils.loadAnimation(this, R.anim.view_main_hide);
                searchPanel.setVisibility(View.GONE);

                searchPanel.setAnimation(animationHidden);
                animationHidden.setAnimationListener(new CloseDrawerAnimationListener(this));
                break;
            default:
                // Reached by the drawer rows, sort toggles and filter toggles. Both calls run for
                // every such id, and each method acts only on the ids it lists.
                updateMenuIcons(view);
                updateTabState(view);
                break;
        }
    }

    @Override
    public void onSuccess(String result, ApiEndpoint endPoint) {
        // Drops any reply that arrives while the app is not in the foreground, before anything
        // else runs. For API_USER_INFO, a successful parse fills the profile image and nickname,
        // plus the email line for login type "E".
        if (!DeviceUtils.isAppInForeground(this)) return;

        // The helper is called for every endpoint that reaches this listener, before the user-info
        // branch.
        MessageHelper.showToastWithCallback(this, result, endPoint);
        if (endPoint == ApiEndpoint.API_USER_INFO) {
            UserResponse user = new UserResponse(result);
            // The image loader is set up before ImageLoader.getInstance().displayImage is used,
            // because Universal Image Loader needs a configuration before display.
            AppController.initImageLoader(this);
            // Caches the profile image in memory and on disk, and honours EXIF orientation.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
            if (user.isSuccess()) {
                if (user.getThumb() != null) {
                    // ProfileImageLoadingListener receives the user and the options for the load's
                    // callbacks.
                    ImageLoader.getInstance().displayImage(user.getThumb(), profileImage, options, new ProfileImageLoadingListener(this, user, options));
                } else {
                    profileImage.setImageResource(R.drawable.mypage_profile_defualt);
                }
                nickText.setText(user.getSnsNickname());
                // Any other login type hides the email line.
                if (AppPrefs.getLoginType().equals("E")) {
                    emailText.setVisibility(View.VISIBLE);
                    emailText.setText(user.getEmail());
                } else {
                    emailText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a backListener set, back goes to it and is consumed, and other keys get the default
        // handling. Without one, any key press while the action bar is hidden restores the bar,
        // the logo and the menu icons before default handling.
        if (backListener != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backListener.onBackKey();
                // Returning true without calling super keeps the base class from tracking this
                // press, so onBackPressed is not triggered by it.
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        if (!actionBarLayout.isShown()) {
            actionBarLayout.setVisibility(View.VISIBLE);
            logoImage.setVisibility(View.VISIBLE);

            // The tag is an Integer drawable id set by updateMenuIcons, which initViews already
            // calls. The cast unboxes it to choose the home image.
            if ((int) homeIcon.getTag() == R.drawable.menu_home_click) {
                homeIcon.setImageResource(R.drawable.menu_home_click);
            } else {
                homeIcon.setImageResource(R.drawable.menu_home);
            }

            likeIcon.setImageResource(R.drawable.menu_like);
            noticeIcon.setImageResource(R.drawable.menu_notice);
            settingIcon.setImageResource(R.drawable.menu_setting);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs the default handling first, then forwards every focus change to focusListener when
        // one is set.
        super.onWindowFocusChanged(hasFocus);
        if (focusListener != null) {
            focusListener.onFocusChange(hasFocus);
        }
    }
}
