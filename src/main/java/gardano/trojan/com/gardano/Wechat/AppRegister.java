/*
 * Broadcast receiver that, for any intent delivered to it, whatever its action, creates an SDK API
 * object with a null second argument and registers a fixed app id string on it; the created object
 * is not kept after onReceive returns.
 */
package gardano.trojan.com.gardano.Wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		WXAPIFactory.createWXAPI(context, null).registerApp("YOUR_WECHAT_APP_ID");
	}

}
