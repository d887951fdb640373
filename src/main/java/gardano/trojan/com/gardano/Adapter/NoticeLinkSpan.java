/*
 * Overrides the link click to open BaseFragmentActivity instead, passing the span's address and a
 * fixed fragment key as extras.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

final class NoticeLinkSpan extends URLSpan {

	final Context context;

	NoticeLinkSpan(final String url,final Context context) {
		super(url);
		this.context = context;
	}

	@Override
	public void onClick(final View widget) {
		// Both null and empty addresses are checked, so a blank link starts no activity.
		if ((this.getURL() != null) && (this.getURL().length() > 0)) {
			final Intent intent = new Intent(this.context, BaseFragmentActivity.class);
			intent.putExtra("fragment_key", 36);
			intent.putExtra("bundle_webview_link", this.getURL());
			this.context.startActivity(intent);
		}
	}

}
