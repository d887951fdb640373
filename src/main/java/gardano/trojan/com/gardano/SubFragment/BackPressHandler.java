/*
 * Handles the back key for MainImageContent by closing one open layer per press: the reply panel
 * first, then the share view. Only when neither is shown does it finish the hosting activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;

class BackPressHandler implements BaseFragmentActivity.OnBackPressedListener {
    final MainImageContent content;

    BackPressHandler(MainImageContent content) {
        this.content = content;
    }

    @Override
    public void onBackPressed() {
        // isShown is true only when the panel and all of its ancestors are visible, so a panel
        // inside a hidden parent is skipped.
        if (content.LlReply.isShown()) {
            Animation anim = AnimationUtils.loadAnimation(content.getActivity(), R.anim.view_hide);
            content.LlReply.setVisibility(View.GONE);
            content.LlReply.setAnimation(anim);
        } else if (content.LlShareView.isShown()) {
            content.LlShareView.setVisibility(View.GONE);
        } else
            content.getActivity().finish();
    }
}
