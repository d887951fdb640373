/*
 * Handles the ad-list request result for TestFragment. On success the raw result string is shown
 * as an info message and parsed as JSON, and a parse failure is only printed. Errors reach an
 * empty onError and are dropped.
 */
package gardano.trojan.com.gardano.SubFragment;

import network.com.networkasync.Controller.getListAd;

import org.json.JSONObject;

import gardano.trojan.com.gardano.Util.MessageHelper;

class AdResultListener implements getListAd.Result {
    final TestFragment fragment;

    AdResultListener(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode, String message) {
    }

    @Override
    public void onSuccess(String result) {
        MessageHelper.showInfo(fragment.getActivity(), result);

        try {
            if (result != null) {
                // The parsed object is not kept, so this step only reports a malformed reply in
                // the stack trace. A null result skips parsing.
                new JSONObject(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
