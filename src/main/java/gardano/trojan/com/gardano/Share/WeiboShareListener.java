/*
 * Shares a webpage with text through the Weibo SDK, using a thumbnail Bitmap delivered as a Volley
 * success response. The caller passes in the WebpageObject, WeiboMultiMessage and TextObject, and
 * shareWithThumbnail fills them in place, so the caller's objects are changed. The request goes
 * through the shared static ShareUtil.weiboShareApi. A true return logs a Flurry event and reports
 * success with code 1 to a MainImageContent or MainVideoContent fragment; a false return or any
 * exception reports failure with the same code.
 */
package gardano.trojan.com.gardano.Share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.flurry.android.FlurryAgent;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

import java.util.HashMap;

import gardano.trojan.com.gardano.NavigationTypes;
import gardano.trojan.com.gardano.SubFragment.MainImageContent;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;

final class WeiboShareListener implements Response.Listener {
	final WebpageObject	 webpage;
	final String		 url;
	final String		 description;
	final WeiboMultiMessage multiMessage;
	final TextObject		textObject;
	final Context				context;
	final Fragment				fragment;

	WeiboShareListener(WebpageObject webpage, String url, String description, WeiboMultiMessage multiMessage, TextObject textObject, Context context, Fragment fragment)
	{
		this.webpage = webpage;
		this.url = url;
		this.description = description;
		this.multiMessage = multiMessage;
		this.textObject = textObject;
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final Object thumbnail_bitmap)
	{
		// The response must be a Bitmap or null; anything else throws a ClassCastException here,
		// before the try block in shareWithThumbnail.
		shareWithThumbnail((Bitmap)thumbnail_bitmap);
	}

	public void shareWithThumbnail(final Bitmap thumbnail_bitmap)
	{
		try
		{
			// Without a bitmap, the webpage keeps whatever thumbnail it already carried.
			if (thumbnail_bitmap != null)
				webpage.setThumbImage(thumbnail_bitmap);

			webpage.actionUrl = url;
			// The one description string fills both defaultText and description.
			webpage.defaultText = description;
			webpage.description = description;
			multiMessage.mediaObject = webpage;
			multiMessage.textObject = textObject;

			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = multiMessage;

			// context must be an Activity, and ShareUtil.weiboShareApi must be set. Otherwise the
			// cast or the call throws, and the catch turns that into a failure report.
			if (ShareUtil.weiboShareApi.sendRequest((Activity)context, request))
			{
				// The Flurry session is started before the event is logged, and only when the
				// request was accepted.
				FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
				HashMap<String, String> flurry_params = new HashMap<String, String>();
				flurry_params.put("video_detail", NavigationTypes.ShareTarget.웨이보공유 + "");
				FlurryAgent.logEvent(NavigationTypes.ShareTarget.영상상세.toString(), flurry_params);

				if (fragment instanceof MainImageContent)
					((MainImageContent)fragment).onShareResult(1, true);
				else if (fragment instanceof MainVideoContent)
					((MainVideoContent)fragment).onShareResult(1, true);
			}
			else
			{
				if (fragment instanceof MainImageContent)
					((MainImageContent)fragment).onShareResult(1, false);
				else if (fragment instanceof MainVideoContent)
					((MainVideoContent)fragment).onShareResult(1, false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (fragment instanceof MainImageContent)
				((MainImageContent)fragment).onShareResult(1, false);
			else if (fragment instanceof MainVideoContent)
				((MainVideoContent)fragment).onShareResult(1, false);
		}
	}
}
