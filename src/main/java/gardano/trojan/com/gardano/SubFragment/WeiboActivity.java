package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.widget.LoginButton;
import com.sina.weibo.sdk.widget.LoginoutButton;

import java.text.SimpleDateFormat;
import java.util.Date;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.WeiboTokenStore;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class WeiboActivity extends Activity {

	/** sina api module **/
	private AuthInfo mAuthInfo;
	private LoginButton mLoginBtnDefault;
	/** click login button **/
	Button mCurrentClickedButton;

	/** login listener **/
	private AuthListener mLoginListener = new AuthListener();
	/** login button click listener **/
	private View.OnClickListener mButtonClickListener = new WeiboButtonClickListener(
			this);

	private UsersAPI mUsersAPI = null;
	long uid = 0;
	private RequestListener mListener = new WeiboRequestListener(this);
	public static final String RESULT_UID = "result_uid";
	public static final String RESULT_NICK = "result_nick";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo);

		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
				"http://www.app.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,"
						+ "invitation_write");

		/**
		 * 微博Web授权类，提供登陆等功能
		 */

		mLoginBtnDefault = (LoginButton) findViewById(R.id.bt_weibo);
		mLoginBtnDefault.setWeiboAuthInfo(mAuthInfo, mLoginListener);
		mLoginBtnDefault.setExternalOnClickListener(mButtonClickListener);
		mLoginBtnDefault.performClick();
	}

	/**
	 * 注册授权登陆后的回调函数
	 */
	private class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			Oauth2AccessToken accessToken = Oauth2AccessToken
					.parseAccessToken(values);
			if (accessToken != null && accessToken.isSessionValid()) {
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy/MM/dd HH:mm:ss");
				String date = format.format(new Date(accessToken
						.getExpiresTime()));

				mUsersAPI = new UsersAPI(WeiboActivity.this,
						"YOUR_WEIBO_APP_KEY", accessToken);
				uid = Long.parseLong(accessToken.getUid());
				mUsersAPI.show(uid, mListener);
				MessageHelper.showInfo(WeiboActivity.this, "TOKEN received");
				WeiboTokenStore.saveToken(getApplicationContext(), accessToken);
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}

		@Override
		public void onCancel() {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
	}

	/** pass the result on to the clicked login button **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (mCurrentClickedButton != null) {
			if (mCurrentClickedButton instanceof LoginButton) {
				((LoginButton) mCurrentClickedButton).onActivityResult(
						requestCode, resultCode, data);
			} else if (mCurrentClickedButton instanceof LoginoutButton) {
				((LoginoutButton) mCurrentClickedButton).onActivityResult(
						requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
