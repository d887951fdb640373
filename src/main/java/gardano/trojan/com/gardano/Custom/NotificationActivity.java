/*
 * Activity with its action bar hidden that shows the pushed notification text in a non-cancelable
 * yes/no dialog, wiring close and click listeners that take over from there.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {

	private ActionBar actionBar = null;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		actionBar = this.getActionBar();
		if(actionBar != null){
			actionBar.hide();
		}

		// 노티 팝업
		final YesNoDialog dialog = new YesNoDialog(this);

		dialog.setContent(this.getIntent().getStringExtra("notifi_alert"));
		dialog.setListeners(
				new NotificationCloseListener(this,dialog),
				new NotificationClickListener(this,dialog));

		// Not cancelable, so back or an outside tap cannot dismiss it; only the two buttons end
		// the dialog.
		dialog.setCancelable(false);
		dialog.show();
	}

}
