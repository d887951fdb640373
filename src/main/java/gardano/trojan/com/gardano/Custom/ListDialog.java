/*
 * Configurable list dialog. Before show, the caller supplies a layout, the ids of clickable items,
 * and optionally ids to hide and string arrays for titles and subtitles. onCreate then inflates
 * the layout, fills the texts, hides views and binds one shared click listener to every item, in
 * that order.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import gardano.trojan.com.gardano.R;

public class ListDialog extends Dialog {

	private int layoutId = 0;
	private int[] hiddenIds;
	private int[] allIds;
	private int[] textIds;
	private int[] subtitleIds;

	/**
	 * -1 means no array was set; fillTexts then skips all text filling.
	 */
	private int textArrayRes = -1;
	private int subtitleArrayRes = -1;

	private View.OnClickListener clickListener;
	private Context c;

	public ListDialog(FragmentActivity context) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		c = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// 0 ~ 1
		lpWindow.dimAmount = 0.8f;
		getWindow().setAttributes(lpWindow);
		// Changes the window animation style through the live attributes after setAttributes has
		// been applied.
		getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

		// The content view has to be set first, because every later step looks views up by id in
		// this layout.
		showLayout();

		fillTexts();
		hideViews();
		bindClickListeners(clickListener);

	}

	public void setClickListener(final View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	private void bindClickListeners(final View.OnClickListener clickListener) {
		// allIds must be set through setLayout or setConfig before show; each listed view must
		// exist in the layout, or findViewById returns null.
		for (int i = 0; i < allIds.length; i++) {
			findViewById(allIds[i]).setOnClickListener(clickListener);
		}

	}

	/**
	 * Optional; a null array means nothing is hidden.
	 */
	public void setHiddenIds(final int[] Ids) {
		hiddenIds = Ids;
	}

	private void hideViews() {
		if (hiddenIds != null) {
			for (int i = 0; i < hiddenIds.length; i++) {
				final View view = findViewById(hiddenIds[i]);
				view.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sets only the layout and clickable ids, so the text arrays stay at -1 and no texts are
	 * filled.
	 */
	public void setLayout(final int rLayoutId, final int[] rAllIds) {
		layoutId = rLayoutId;
		allIds = rAllIds;
	}

	public void setConfig(final int rLayoutId, final int[] rAllIds, final int[] rTextIds, final int[] rSubTitleIds, final int rTextArrayRes,
	                      final int rSubArrayRes) {
		layoutId = rLayoutId;
		allIds = rAllIds;
		textIds = rTextIds;
		subtitleIds = rSubTitleIds;
		textArrayRes = rTextArrayRes;
		subtitleArrayRes = rSubArrayRes;
	}

	private void fillTexts() {
		// Both arrays must be configured; if either is -1, no title or subtitle is set.
		if (textArrayRes == -1) {
			return;
		}
		if (subtitleArrayRes == -1) {
			return;
		}
		final String[] texts = c.getResources().getStringArray(textArrayRes);
		final String[] subTexts = c.getResources().getStringArray(subtitleArrayRes);
		// The string arrays are indexed by position, so texts[i] goes to textIds[i]; each array
		// needs at least as many entries as its id list.
		for (int i = 0; i < textIds.length; i++) {
			final TextView textView = (TextView) findViewById(textIds[i]);
			textView.setText(texts[i]);
		}
		for (int i = 0; i < subtitleIds.length; i++) {
			final TextView textView = (TextView) findViewById(subtitleIds[i]);
			textView.setText(subTexts[i]);
		}
	}

	private void showLayout() {
		setContentView(layoutId);
	}

}
