/*
 * Background thread that reads the "figureurl_qq_2" URL from a JSON object, downloads that image
 * with CommonUtils.downloadBitmap and stores it in the bitmap field reached through
 * holder.owner.outer.
 */
package gardano.trojan.com.gardano.SubFragment;

import org.json.JSONException;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Util.CommonUtils;

class AvatarLoadThread extends Thread {

    final QQUserInfoListener holder;
    final Object data;

    AvatarLoadThread(QQUserInfoListener listener, Object obj) {
        this.holder = listener;
        data =obj;
    }

    @Override
    public void run() {
        JSONObject json = (JSONObject) data;
        try {
        	holder.owner.outer.bitmap = CommonUtils.downloadBitmap(json
                    .getString("figureurl_qq_2"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
