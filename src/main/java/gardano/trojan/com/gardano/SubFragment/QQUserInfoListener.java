package gardano.trojan.com.gardano.SubFragment;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Receives the QQ user info asked for after a login through QQAuthListener, and loads the user's
 * avatar from it off the main thread into the activity's bitmap.
 */
class QQUserInfoListener implements IUiListener {
    final QQActivity.QQAuthListener owner;

    QQUserInfoListener(QQActivity.QQAuthListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object response) {
        new AvatarLoadThread(this, response).start();
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
