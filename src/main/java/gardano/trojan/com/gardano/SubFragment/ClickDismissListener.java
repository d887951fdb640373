package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class ClickDismissListener implements View.OnClickListener {
	final RightRecommendationRunnable owner;

	ClickDismissListener(RightRecommendationRunnable listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(View v) {
		this.owner.fragment.hideRecommendation(false);
	}
}
