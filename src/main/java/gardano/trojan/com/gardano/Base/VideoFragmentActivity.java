/*
 * Reduced variant of the single-container activity that recognises only fragment_key 50, which
 * shows MainVideoContent in R.id.fl_base with the bundle_idx extra. Any other key leaves the
 * container empty. onCreate opens a Flurry session, loads the fragment and hides the action bar,
 * and onDestroy closes the session. Back-key presses, window-focus changes and new intents are
 * each forwarded to at most one listener. Its listener interfaces are separate types from those in
 * BaseFragmentActivity, so a listener written for one cannot be registered with the other.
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

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class VideoFragmentActivity extends ContextFragmentActivity {
    /*------------------------------------------------------------------------------*
     * Variable parts
     *-----------------------------------------------------------------------------*/
    /* object - private variables */
    private Intent intent = null;
    private ActionBar actionBar = null;

    /* local - private variables */
    private String screenName = "";
    /* listeners - BackPressed */
    private VideoFragmentActivity.OnBackPressedListener backPressListener;

    /**
     * Replaces any earlier listener. Passing null brings back the superclass handling in
     * onKeyDown.
     */
    public void setOnBackPressedListener(final VideoFragmentActivity.OnBackPressedListener listener) {
        backPressListener = listener;
    }

    // 뒤로 가기 키 입력을 액티비티 대신 받는 리스너
    public interface OnBackPressedListener {
        void onBackPressed();
    }

    // Back 버튼을 눌렀을때 사용할 메서드 오버라이딩
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume = false;
        // Only the back key is diverted to the listener. Other keys, and every key when no
        // listener is set, go to the superclass.
        if (backPressListener != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    backPressListener.onBackPressed();

                    // Returning true marks the back press as handled here without passing it to
                    // FragmentActivity.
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
    
    
    private OnWindowFocusListener windowFocusListener;

    public void setOnWindowFocusListener(final OnWindowFocusListener listener) {
        windowFocusListener = listener;
    }

    public interface OnWindowFocusListener {
        void onWindowFocus();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (windowFocusListener != null) {
            // Fires on every focus change, whether focus was gained or lost, after the superclass
            // has handled it.
            windowFocusListener.onWindowFocus();
        }
    }
    
    private OnNewIntentListener newIntentListener;

    public void setOnNewIntentListener(final OnNewIntentListener listener) {
        newIntentListener = listener;
    }
    
    public interface OnNewIntentListener {
        /**
         * Named onNewIntent3, so it is a different method from onNewIntent2 in
         * BaseFragmentActivity's interface.
         */
        void onNewIntent3(Intent intent);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only forwards the intent. getIntent() and the shown fragment are not changed.
        if (newIntentListener != null) {
            newIntentListener.onNewIntent3(intent);
        }
    }


/*------------------------------------------------------------------------------*
 * Implementation part
 *-----------------------------------------------------------------------------*/

    /*------------------------------------------------------------------------------*
     * Life Cycle
     *-----------------------------------------------------------------------------*/
    boolean pendingFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_fragment);

        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        intent = this.getIntent();
        // An unset or -1 fragment_key, or any key other than 50, shows no fragment.
        loadFragmentFromIntent(intent);

        actionBar = getActionBar();

        // getActionBar returns null when the theme has no action bar.
        if(actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Unlike BaseFragmentActivity, there is no pageStarted flag, so every resume with a
        // non-empty name calls onPageStart.
        if (screenName.length() > 0) {
            com.umeng.analytics.MobclickAgent.onResume(this);
            com.umeng.analytics.MobclickAgent.onPageStart(screenName);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Ends the page and the session under the same name that onResume used.
        if (screenName.length() > 0) {
            com.umeng.analytics.MobclickAgent.onPause(this);
            com.umeng.analytics.MobclickAgent.onPageEnd(screenName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Shown after the base class's "OnDestroy" message, because super.onDestroy runs first.
        MessageHelper.showInfo(this, "DESTROY");

        FlurryAgent.onEndSession(this);
    }

    /*------------------------------------------------------------------------------*
     * User defined methods
     *-----------------------------------------------------------------------------*/

    private void loadFragmentFromIntent(Intent intent) {
        if (intent != null) {
            int fragment_key = intent.getIntExtra("fragment_key", -1);

            if (fragment_key != -1) {
                switch (fragment_key) {

                    /** MAIN **/
                    case 50: {
                        Bundle bundle = new Bundle();
                        // A missing bundle_idx extra is stored as null under the same key.
                        bundle.putString("bundle_idx", intent.getStringExtra("bundle_idx"));

                        showFragment(new MainVideoContent(), bundle);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Unlike BaseFragmentActivity's version, this does not check R.id.fl_base first. On
     * recreation, a fresh MainVideoContent replaces the fragment that was restored.
     */
    private void showFragment(Fragment fragment, Bundle bundle) {
        try {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            // The count is read once, so popBackStack is called exactly that many times.
            int backStackCount = fm.getBackStackEntryCount();

            // 백스택을 모두 비운다
            for (int i = 0; i < backStackCount; i++) {
                // Each pop is queued, and the replace commit below is queued after them. With a
                // count of 0 nothing is popped.
                fm.popBackStack();
            }

            // The transaction is not added to the back stack, so back does not return to an
            // earlier fragment in the container.
            fragmentTransaction.replace(R.id.fl_base, fragment);
            fragmentTransaction.commit();
        }
        catch(IllegalStateException e){
            // Thrown when committing after the activity's state has been saved. The error is only
            // printed, and no fragment is shown.
            e.printStackTrace();
        }
    }
}
