/*
 * Starts a QQ sign-in as soon as the activity is created. LoginQQ stores the app id in a static
 * field, creates mTencent and starts a call with scope "all" and a QQAuthListener. That listener's
 * onComplete stores the openid in a static field and requests user info with a QQUserInfoListener.
 * onActivityResult handles two request codes: it reads access_token, expires_in and openid from
 * the key_response extra, hands them to mTencent, puts the openid into the launch intent under
 * RESULT_UID and requests user info with a QQLoginListener.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import gardano.trojan.com.gardano.AppKeys;
import gardano.trojan.com.gardano.R;

public class QQActivity extends Activity{

	public static com.tencent.connect.b.m mQQAuth;
	private com.tencent.tauth.c_2 mTencent;
	public static String mAppid;
	/**
	 * Static, so the value set by QQAuthListener.onComplete is shared across instances.
	 */
	public static String openidString;
	public static String nicknameString;
	public static String TAG = "QQActivity";
	Bitmap bitmap = null;

	public static final String RESULT_NICK = "result_nick";
	public static final String RESULT_UID = "result_uid";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq);
        this.LoginQQ();
    }
	
	public void LoginQQ()
	{
		mAppid = AppKeys.appId;
		mTencent = com.tencent.tauth.c_2.a(mAppid, this);
		mTencent.a(this, "all", new QQAuthListener());
	}
	
	@Override

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			if (resultCode == android.app.Activity.RESULT_OK) {
				if (requestCode == 11101 || requestCode == 10102) {
					// Any failure below, such as null data, a missing extra or a missing JSON key,
					// is caught at the end and only printed, so no user info is requested.
					String response = data.getStringExtra("key_response");
					
					Intent newintent = this.getIntent();
					
					String access_token = new JSONObject(response).getString(
							"access_token");
					String expires_in = new JSONObject(response).getString(
							"expires_in");
					String openId = new JSONObject(response)
							.getString("openid");
					
					mTencent.a(access_token, expires_in);
					mTencent.a(openId);
					
					// The openid goes onto the activity's launch intent, which is then passed to
					// QQLoginListener.
					newintent.putExtra(RESULT_UID, openId);
					
					com.tencent.connect.b.n qqToken = mTencent.b();
					com.tencent.connect.a_2 info = new com.tencent.connect.a_2(this, qqToken);
					info.a(new QQLoginListener(this,newintent));
					
				}
			} else {
				Log.e(TAG, "------------- errror");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class QQAuthListener implements com.tencent.tauth.IUiListener
	{    
		final QQActivity outer = QQActivity.this;

        @Override  
        public void onComplete(Object response)
        {
        	// The toast appears before the openid is read. If that read fails, openidString keeps
        	// its old value and user info is still requested.
        	Toast.makeText(getApplicationContext(), "\u767b\u5f55\u6210\u529f", Toast.LENGTH_SHORT).show();
        	try {
				openidString = ((JSONObject)response).getString("openid");
				Log.e(TAG, "-------------"+openidString);
			} catch (JSONException e) 
			{
				e.printStackTrace();
			}
			
			com.tencent.connect.b.n qqToken = mTencent.b();
			com.tencent.connect.a_2 info = new com.tencent.connect.a_2(getApplicationContext(), qqToken);
			info.a(new QQUserInfoListener(this));
        }  
        
        @Override  
        public void onError(com.tencent.tauth.UiError e) 
        {  
        }  
        @Override  
        public void onCancel()
        {
        }
    }
}
