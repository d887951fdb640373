/*
 * Works like ResponseCallback, but treats a response as successful only when
 * response.isSuccessful() holds and extractBody returns non-null. It also collapses doubled
 * backslashes in the body before anything reads it. The collapsed text is checked for status 61
 * (logout, then finishing the activity or clearing MainActivity's untagged fragments) and is then
 * handed to the ResultListener. Every other outcome, including exceptions, goes to onFailure,
 * which reports the error and shows a network-error toast.
 */
package gardano.trojan.com.gardano.Http;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import gardano.trojan.com.gardano.Custom.StatusToast;
import gardano.trojan.com.gardano.Custom.StatusToast2;
import gardano.trojan.com.gardano.Main.MainActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.session.AppPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResponseCallbackTrimmed implements Callback<Object> {
    final ApiRequester owner;
    final Object target;
    final ApiRequester.ResultListener callback;
    final ApiUrls.ApiEndpoint apiType;

    ResponseCallbackTrimmed(ApiRequester apiRequester, final Object target,
                            ApiRequester.ResultListener callback,
                            ApiUrls.ApiEndpoint apiType) {

        this.owner = apiRequester;
        this.target = target;
        this.callback = callback;
        this.apiType = apiType;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {

        try {

            String responseBody;

            // A 2xx response with a null extracted body and any non-2xx response both fall to the
            // else branch; a 404, for example, reports "HTTP 404".
            if (response.isSuccessful() && owner.extractBody(response) != null) {

                responseBody = owner.extractBody(response);

                // The first literal means two backslash characters and the second means one. Each
                // adjacent pair collapses to one, so three in a row become two, before
                // BaseResponse3 and the listener see the text.
                responseBody = responseBody.replace("\\\\", "\\");

                // status 61: mark the user logged out and leave the current screen
                BaseResponse3 baseResponse = new BaseResponse3(responseBody);
                if (baseResponse.getStatus() == 61) {

                    AppPrefs.setLoggedIn(false);

                    if (target instanceof Fragment) {

                        String fragmentActivityName =
                                ((Fragment) target).getActivity().getClass().getSimpleName();

                        if (fragmentActivityName.equals("MainActivity")) {
                            MainActivity activity = (MainActivity) ((Fragment) target).getActivity();
                            activity.removeUntaggedFragments();
                        } else {
                            Activity activity =
                                    ((Fragment) target).getActivity();
                            activity.finish();
                        }

                    } else {

                        // Any target that is not a Fragment is cast to Activity, so a target of
                        // another type throws and lands in onFailure.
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


                // A listener exception skips the guarded dismiss below and goes to onFailure,
                // which dismisses the dialog without checking target.
                callback.onSuccess(responseBody, apiType);


                // dismiss progress dialog
                if (target != null && owner.progressDialog != null) owner.progressDialog.dismiss();

            } else {
                onFailure(call, new Exception("HTTP " + response.code()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {

        if (target instanceof Fragment) {

            // Shows t.toString(), as in "[ ERROR ] : java.lang.Exception: HTTP 404".
            MessageHelper.showInfo(((Fragment) target), "[ ERROR ] : " +
                    t.toString());

        } else {

            MessageHelper.showInfo(((Context) target), "[ ERROR ] : " +
                    t.toString());
        }


        // FragmentActivity is tested before its superclass Activity, and a target that is neither
        // gets no toast.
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
