/*
 * Handles the outcome of an android-async-http request. On success it decodes the body, checks the
 * server status for a forced logout, then passes the text and its endpoint tag to the
 * ResultListener. On failure it reports the error through MessageHelper and shows a network-error
 * StatusToast. Both paths end by dismissing the owning ApiRequester's progressDialog.
 */
package gardano.trojan.com.gardano.Http;

import cz.msebera.android.httpclient.Header;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;

import gardano.trojan.com.gardano.Custom.StatusToast;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.session.AppPrefs;

class LegacyResponseHandler extends AsyncHttpResponseHandler {
    final ApiRequester owner;
    /**
     * Holds either a Fragment or an Activity, and every branch below casts it to one of these,
     * using Context on failure.
     */
    final Object target;
    final ApiUrls.ApiEndpoint apiType;
    final ApiRequester.ResultListener callback;

    LegacyResponseHandler(ApiRequester apiRequester, final Object target,
                          final ApiUrls.ApiEndpoint apiType,
                          ApiRequester.ResultListener callback) {

        this.owner = apiRequester;
        this.target = target;
        this.apiType = apiType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

        try {

            // The body is always decoded as UTF-8, whatever charset the headers name. A null body
            // throws here and falls into the catch, so the listener is not called.
            String result = new String(responseBody, "UTF-8");

            // status 61: mark the user logged out and leave the current screen
            if (new gardano.trojan.com.gardano.response.BaseResponse3(result).getStatus() == 61) {

                AppPrefs.setLoggedIn(false);

                if (target instanceof Fragment) {

                    // Fragment.getActivity() returns null for a detached fragment. The call on it
                    // then throws, the catch swallows the exception, and the listener never
                    // receives the result.
                    String fragmentActivityName =
                            ((Fragment) target).getActivity().getClass().getSimpleName();

                    // Matching is by simple class name, not by type.
                    if (fragmentActivityName.equals("MainActivity")) {
                        MainActivity activity = (MainActivity) ((Fragment) target).getActivity();
                        activity.removeUntaggedFragments();
                    } else {
                        Activity activity =
                                ((Fragment) target).getActivity();
                        activity.finish();
                    }

                } else if (apiType != ApiUrls.ApiEndpoint.API_AUTHTOKEN) {

                    // Activities are not finished when the auth token
                    // api returns status 61.
                    String activityName = ((Activity) target).getClass().getSimpleName();

                    if (activityName.equals("MainActivity")) {
                        MainActivity activity = (MainActivity) target;
                        activity.removeUntaggedFragments();
                    } else {
                        Activity activity = (Activity) target;
                        activity.finish();
                    }
                }
            }

            // The listener still runs after a status-61 logout, so it receives the body even while
            // the screen is being closed.
            callback.onSuccess(result, apiType);

            // dismiss progress dialog
            if (owner.progressDialog != null) owner.progressDialog.dismiss();


        } catch (Exception e){
            // Every exception ends up here, including one thrown by the listener. The dialog is
            // dismissed, but the listener gets no failure call.
            e.printStackTrace();
            if (owner.progressDialog != null) owner.progressDialog.dismiss();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

        // Shows two messages: first error.toString(), then the status code, as in "[ ERROR ] :
        // 500". A target that is not a Fragment is cast to Context.
        if (target instanceof Fragment) {

            MessageHelper.showInfo((Fragment)target, "[ ERROR ] : " +
                    error.toString());

        } else {

            MessageHelper.showInfo((Context)target, "[ ERROR ] : " +
                    error.toString());
        }


        // Error : status code
        if (target instanceof Fragment) {

            MessageHelper.showInfo((Fragment)target, "[ ERROR ] : " +
                    String.valueOf(statusCode));

        } else {

            MessageHelper.showInfo((Context)target, "[ ERROR ] : " +
                    String.valueOf(statusCode));
        }


        // FragmentActivity is tested before its superclass Activity, and a target that matches
        // neither gets no toast.
        if (target instanceof Fragment) {

            new StatusToast(((Fragment) target).getActivity()).showStatus(R.string.common_network_error, StatusToast2.errorType);
        } else if (target instanceof FragmentActivity) {

            new StatusToast(((FragmentActivity) target)).showStatus(R.string.common_network_error, StatusToast2.errorType);
        } else if (target instanceof Activity) {

            new StatusToast(((Activity) target)).showStatus(R.string.common_network_error, StatusToast2.errorType);
        }

        // dismiss progress dialog
        if (owner.progressDialog != null) owner.progressDialog.dismiss();
    }

}
