/*
 * Animation listener that acts only when an animation ends, calling loadComments on the
 * MainAddykImageContent it holds; the start and repeat callbacks are left empty.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final MainAddykImageContent this$0;

    AnimationEndListener(final MainAddykImageContent this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        this.this$0.loadComments();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
