/*
 * Tencent QQ login callback for QQActivity. On completion it parses the response as JSON and
 * returns its "nickname" under "result_nick" in the result intent. Cancel and error show a short
 * toast. Every outcome sets RESULT_OK with the same intent and finishes the activity, so the
 * caller can tell success only by whether "result_nick" is present.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQLoginListener implements IUiListener {
    final QQActivity activity;
    final Intent intent;

    QQLoginListener(QQActivity qa, Intent intent) {
        this.activity = qa;
        this.intent = intent;
    }

    @Override
    public void onComplete(Object response) {
        Log.e(QQActivity.TAG, "---------------111111");
        Log.e(QQActivity.TAG, "-----111---" + response.toString());
        JSONObject obj = null;
        try {
            // The response is parsed from its toString text.
            obj = new JSONObject(response.toString());
            // A response without "nickname" makes getString throw. The exception is only printed,
            // and the activity finishes with RESULT_OK but without "result_nick".
            String uid = obj.getString("nickname");
            intent.putExtra("result_nick", uid);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

    @Override
    public void onCancel() {
        Log.e(QQActivity.TAG, "--------------111112");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // The toast uses the activity as context after finish(), which only schedules the close.
        Toast.makeText(activity, "Cancel", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        Toast.makeText(activity, "FAIL", Toast.LENGTH_SHORT).show();
        Log.e(QQActivity.TAG, "-111113:" + error);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
