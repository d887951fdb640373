/*
 * Stand-in for the view-animation library's player, which the app's code names com.podcopic.animationlib.library.h_2
 * and no registry here serves. a(view, technique, duration, delay, keep, pivot) plays the technique on the view
 * with Android's own animators: the view moves by its height (at least pivot pixels) over duration ms after
 * delay ms; with keep the view stays where the animation ends, else it is put back afterwards.
 */
package com.podcopic.animationlib.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class h_2 {

    public static AnimatorSet a(final View view, a_2 technique, long duration, long delay, boolean keep, int pivot) {
        float distance = Math.max(view.getHeight(), pivot);
        AnimatorSet set = new AnimatorSet();
        switch (technique) {
            case SlideOutUp:
                set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, -distance),
                        ObjectAnimator.ofFloat(view, "alpha", 1, 0));
                break;
            case SlideInDown:
                set.playTogether(ObjectAnimator.ofFloat(view, "translationY", -distance, 0),
                        ObjectAnimator.ofFloat(view, "alpha", 0, 1));
                break;
        }
        set.setDuration(duration);
        set.setStartDelay(delay);
        if (!keep) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setTranslationY(0);
                    view.setAlpha(1);
                }
            });
        }
        set.start();
        return set;
    }
}
