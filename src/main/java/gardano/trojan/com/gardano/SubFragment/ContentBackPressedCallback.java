/*
 * Handles the back key on the image content screen by closing the innermost open panel first. The
 * reply panel closes first, then the share view, and the activity finishes only when neither is
 * shown.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;

class ContentBackPressedCallback implements BaseFragmentActivity.OnBackPressedListener {
  final MainAddykImageContent content;

  ContentBackPressedCallback(MainAddykImageContent content) {
    this.content = content;
  }

  @Override
  public void onBackPressed() {
    if (this.content.LlReply.isShown()) {
      // The hide animation is loaded from the fragment's activity, so the fragment must still be
      // attached when back is pressed.
      Animation animation = AnimationUtils.loadAnimation(this.content.getActivity(), R.anim.view_hide);
      this.content.LlReply.setVisibility(View.GONE);
      this.content.LlReply.setAnimation(animation);
    } else {
      if (this.content.LlShareView.isShown()) {
        this.content.LlShareView.setVisibility(View.GONE);
      } else {
        // With both panels already hidden, back closes the whole activity.
        this.content.getActivity().finish();
      }
    }
  }
}
