/*
 * Base fragment that sends REST calls through ApiRequester and receives each result back through
 * its own onSuccess and onError hooks, which subclasses override. It also sends local broadcasts
 * that the host activity can act on (side menu, action bar, logout, settings removal), offers a
 * login prompt dialog, and logs FlurryAgent events. No state is shared between calls apart from
 * mView, which setLockScreen needs to be set first.
 */
package gardano.trojan.com.gardano.Base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;
import gardano.trojan.com.gardano.Http.ApiRequester;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class BaseFragment extends Fragment implements ApiRequester.ResultListener {

    /**
     * Used by LoginClickListener as the request code for startActivityForResult, so the login
     * result comes back to this fragment's onActivityResult under this code.
     */
    public int FRAG_LOGIN = 1;
    public int FRAG_ORDER = 2;

    /**
     * Subclasses are expected to assign this; setLockScreen dereferences it without a null check.
     */
    public View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        MessageHelper.showInfo(this, "=============OnCreateView==========\n" + this.getClass().getSimpleName());
        // The default Fragment implementation returns null here, so a subclass that has a UI has
        // to supply its own view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns the given id unchanged.
     */
    protected int getFragmentLayout(int layoutId) {
        return layoutId;
    }

    @Override
    public void onDestroy() {
        MessageHelper.showInfo(this, "=============OnDestroy==========\n" + this.getClass().getSimpleName());
        // Hides the soft keyboard before the fragment goes away so it does not stay open over the
        // next screen.
        CommonUtils.hideFocusedKeyboard(getActivity());
        super.onDestroy();
    }

    /**
     * A null map is replaced with an empty one, so the requester always gets a map. A new
     * ApiRequester is made per call and this fragment is the listener, so the endpoint passed to
     * onSuccess or onError is what tells concurrent calls apart.
     */
    public void GET(Context ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        requester.get(ctx, endPoint, queryParams, this);
    }

    /**
     * Same as the Context overload, but hands the requester a Fragment.
     */
    public void GET(Fragment ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        requester.get(ctx, endPoint, queryParams, this);
    }

    public void POST(Context ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        requester.post(ctx, endPoint, queryParams, this);
    }

    public void POST(Fragment ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        requester.post(ctx, endPoint, queryParams, this);
    }

    public void PUT(Context ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        // PUT goes through the requester's put2 method, not a method named put.
        requester.put2(ctx, endPoint, queryParams, this);
    }

    public void PUT(Fragment ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        requester.put2(ctx, endPoint, queryParams, this);
    }

    public void DELETE(Context ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        requester.delete(ctx, endPoint, queryParams, this);
    }

    public void DELETE(Fragment ctx, ApiUrls.ApiEndpoint endPoint, HashMap<String, String> queryParams) {
        if (queryParams == null) queryParams = new HashMap<String, String>();
        ApiRequester requester = new ApiRequester();
        requester.delete(ctx, endPoint, queryParams, this);
    }

    /**
     * Fire-and-forget local broadcast; if no receiver is registered for the action, nothing
     * happens.
     */
    public void openLeftSlide(Context ctx){
        Intent openLeft = new Intent("broadcast_left_open");
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(openLeft);
    }
    public void closeLeftSlide(Context ctx){
        Intent closeLeft = new Intent("broadcast_left_close");
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(closeLeft);
    }
    /**
     * Loads the shake animation again on every call and starts it on the given view.
     */
    public void shakeView(Context ctx,View target){
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.shake);
        target.startAnimation(animation);
    }
    public void ShowActionBar(Context ctx){
        Intent openLeft = new Intent("broadcast_actionbar_show");
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(openLeft);
    }
    public void HideActionBar(Context ctx){
        Intent closeLeft = new Intent("broadcast_actionbar_hide");
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(closeLeft);
    }

    public void setLockScreen(){
        // The listener returns true for every touch event, so mView consumes all touches from here
        // on.
        mView.setOnTouchListener(new LockScreenListener(this));
    }

    /**
     * Sends the logout broadcast, then pops the host's back stack. Both are skipped when the
     * fragment is no longer attached.
     */
    public void setSubFragmentRemove(){
        if (this.getActivity() != null){
            Intent closeLeft = new Intent("broadcast_logout");
            LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(closeLeft);
            this.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Works like setSubFragmentRemove, but sends the settings-removal action instead of the logout
     * action.
     */
    public void setSubFragmentRemoveForSetting(){
        if (this.getActivity() != null){

            Intent closeLeft = new Intent("broadcast_setting_remove");
            LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(closeLeft);
            this.getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The dismiss button only closes the dialog, and the login button starts the login screen for
     * a result.
     */
    public void showLoginPopUp(Context ctx){
        final YesNoDialog2 dialog = new YesNoDialog2(ctx);
        dialog.setMessage(
                R.string.common_login_message);
        dialog.setClickListeners(
                new DismissClickListener(this,dialog)
                ,
                new LoginClickListener(this,ctx,dialog));
        dialog.show();
    }

    /**
     * Empty hooks that ApiRequester calls back into; a subclass overrides them to handle responses
     * per endpoint.
     */
    @Override
    public void onSuccess(String aData, ApiUrls.ApiEndpoint anEndPoint) {

    }

    public void onError(VolleyError error, ApiUrls.ApiEndpoint anEndPoint) {

    }

    /**
     * Each call opens its own session, logs one event named after page with the category under
     * "action", then closes the session.
     */
    public void FlurryAction(Context ctx, Enum page, Enum category) {
        FlurryAgent.onStartSession(ctx, "YOUR_FLURRY_API_KEY");
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", category.toString());
        FlurryAgent.logEvent("" + page.toString(), params);

        FlurryAgent.onEndSession(ctx);
    }
    /**
     * Same as the Enum overload, but the category string goes into the "action" parameter as it
     * is.
     */
    public void FlurryAction(Context ctx, Enum page,String category) {
        FlurryAgent.onStartSession(ctx, "YOUR_FLURRY_API_KEY");
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", category);
        FlurryAgent.logEvent("" + page.toString(), params);

        FlurryAgent.onEndSession(ctx);
    }
}
