/*
 * Animation listener that reloads MainImageContent's comments once its animation ends; start and
 * repeat events are ignored.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.animation.Animation;

class ReplyHideAnimationListener implements Animation.AnimationListener {
    final MainImageContent content;

    ReplyHideAnimationListener(MainImageContent content) {
        this.content = content;
    }

    @Override
    public void onAnimationStart(Animation anim) {

    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // 重新加载评论...
        content.loadComments();
    }

    @Override
    public void onAnimationRepeat(Animation anim) {

    }
}
