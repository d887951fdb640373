/*
 * Reports a failed share back to the fragment that asked for it. When the Volley request fails, it
 * calls onShareResult with code 1 and false, but only if the fragment is a MainImageContent or
 * MainVideoContent. Any other fragment gets no callback, and the error object itself is ignored.
 */
package gardano.trojan.com.gardano.Share;

import android.support.v4.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import gardano.trojan.com.gardano.SubFragment.MainImageContent;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;

final class ShareErrorListener implements Response.ErrorListener {
	final Fragment	  fragment;

	ShareErrorListener(Fragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(final VolleyError error)
	{
		if (fragment instanceof MainImageContent)
			((MainImageContent)fragment).onShareResult(1, false);
		else if (fragment instanceof MainVideoContent)
			((MainVideoContent)fragment).onShareResult(1, false);
	}

}
