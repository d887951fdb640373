/*
 * Translucent dimmed dialog with two choice areas, good and bad. One shared click listener is set
 * before show and bound to both areas in onCreate.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import gardano.trojan.com.gardano.R;

public class EvaluateDialog extends Dialog {
	private LinearLayout llBad = null;
	private LinearLayout llGood = null;

	private View.OnClickListener  clickListener;

	public EvaluateDialog(FragmentActivity context) {
		// The translucent, no-title theme lets the window dim settings below control the
		// background.
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// 0 ~ 1
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);

		setContentView(R.layout.popup_evaluate_video);

		findViews();
		// The listener is read at creation time, so setClickListener has to be called before the
		// dialog is first shown.
		bindListeners(clickListener);

	}


	public void setClickListener(View.OnClickListener clickListener){
		this.clickListener = clickListener;
	}

	private void bindListeners(View.OnClickListener positiveListener){
		// Both areas get the same listener; it gets the clicked view and can tell the two apart by
		// it.
		llGood.setOnClickListener(positiveListener);
		llBad.setOnClickListener(positiveListener);
	}

	private void findViews(){
		llBad = (LinearLayout) findViewById(R.id.ll_bad);
		llGood = (LinearLayout) findViewById(R.id.ll_good);
	}



}
