/*
 * Shares a webpage link through the WeChat SDK, using a thumbnail Bitmap delivered as a Volley
 * success response. The URL, title, IWXAPI instance, context and fragment are fixed at
 * construction. onResponse casts the response and hands it to shareWebpage, which builds the
 * message, sends it, logs a Flurry event on success and reports the outcome to the fragment with
 * code 2. That report reaches only a MainImageContent or a MainVideoContent.
 */
package gardano.trojan.com.gardano.Share;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.flurry.android.FlurryAgent;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.SubFragment.MainImageContent;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;

final class WeChatShareListener implements Response.Listener {
	final String	  url;
	final String	  title;
	final com.tencent.mm.opensdk.openapi.IWXAPI  api;
	final Context	   context;
	final Fragment	fragment;

	WeChatShareListener(String url, String title, com.tencent.mm.opensdk.openapi.IWXAPI api, Context context, Fragment fragment)
	{
		this.url = url;
		this.title = title;
		this.api = api;
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final Object thumbnail_bitmap)
	{
		shareWebpage((Bitmap)thumbnail_bitmap);
	}

	public void shareWebpage(final Bitmap thumbnail_bitmap)
	{
		try
		{
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = url;
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = this.title;
			msg.description = "";

			// A null bitmap still sends the share, only without thumbData.
			if (thumbnail_bitmap != null)
			{
				msg.thumbData = com.tencent.mm.sdk.platformtools.i.a(thumbnail_bitmap, true);
			}

			com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
			// The current time in milliseconds, written as a string, serves as the request's
			// transaction id.
			req.transaction = System.currentTimeMillis() + "";
			req.message = msg;
			req.scene = 0;

			// Success is reported only when api.sendReq returns true. A false return and an exception
			// both report failure.
			if (api.sendReq(req))
			{
				// On each accepted send, a Flurry session is started before logEvent runs. The
				// event name and the video_detail value come from NavigationTypes.ShareTarget
				// constants.
				FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
				HashMap<String, String> flurry_params = new HashMap<String, String>();
				flurry_params.put("video_detail", NavigationTypes.ShareTarget.위챗공유 + "");
				FlurryAgent.logEvent(NavigationTypes.ShareTarget.영상상세.toString(), flurry_params);

				if (fragment instanceof MainImageContent)
					((MainImageContent)fragment).onShareResult(2, true);
				else if (fragment instanceof MainVideoContent)
					((MainVideoContent)fragment).onShareResult(2, true);
			}
			else
			{
				if (fragment instanceof MainImageContent)
					((MainImageContent)fragment).onShareResult(2, false);
				else if (fragment instanceof MainVideoContent)
					((MainVideoContent)fragment).onShareResult(2, false);
			}
		}
		catch (Exception e)
		{
			// Any exception while building or sending the request ends in the same failure report
			// as a false return from sendReq; a null api is one such case.
			e.printStackTrace();
			if (fragment instanceof MainImageContent)
				((MainImageContent)fragment).onShareResult(2, false);
			else if (fragment instanceof MainVideoContent)
				((MainVideoContent)fragment).onShareResult(2, false);
		}
	}

}
