/*
 * Receives the reply to a Weibo SDK request made by WeiboActivity. A non-empty reply is parsed as
 * a User, and the user's screen name and the activity's uid go back in the result intent with
 * RESULT_OK. An SDK exception ends the activity with RESULT_CANCELED instead.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

import gardano.trojan.com.gardano.Util.MessageHelper;

class WeiboRequestListener implements RequestListener {
    final WeiboActivity activity;

    WeiboRequestListener(WeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        // A null or empty reply sets no result and leaves the activity open.
        if(!TextUtils.isEmpty(response)) {
            MessageHelper.showError(this.activity, response);
            Intent intent = this.activity.getIntent();
            User user = User.parse(response);
            // result_nick is added only when User.parse yields a user, while result_uid below is
            // added either way.
            if(user != null) {
                MessageHelper.showInfo(this.activity, user.screen_name);
                intent.putExtra("result_nick", user.screen_name);
            }

            intent.putExtra("result_uid", this.activity.uid);
            // -1 is the value of Activity.RESULT_OK. Reusing getIntent puts the extras onto the
            // intent that started this activity.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }

    }

    @Override
    public void onWeiboException(WeiboException e) {
        // The exception message is shown to the user before the activity closes.
        MessageHelper.showError(this.activity, e.getMessage());
        ErrorInfo.parse(e.getMessage());
        // The caller learns the login failed.
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
