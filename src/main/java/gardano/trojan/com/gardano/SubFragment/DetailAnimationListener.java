/*
 * Animation callback that moves ProductDetailFragment between its choice panel and its detail list
 * according to the fragment's currentState. At the start it shows the panel about to slide in. At
 * the end it hides the panel that slid out, and for states 18 and 21 it sets the next state and
 * starts the follow-up slide. isBusy is true for the span of each callback pair.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.view.animation.Animation;

import gardano.trojan.com.gardano.R;

class DetailAnimationListener implements Animation.AnimationListener {

    final ProductDetailFragment fragment;
    DetailAnimationListener(ProductDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAnimationStart(Animation animation) {

        fragment.isBusy = true;

        // States 16 and 19 slide a panel in, so it must be visible before the first frame; the
        // other states are handled at the end.
        if (fragment.currentState == 16) {
            fragment.mRlProductChoice.setVisibility(View.VISIBLE);

        } else if (fragment.currentState == 19) {
            fragment.mRlProductDetailList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (fragment.currentState == 17) {
            fragment.mRlProductChoice.setVisibility(View.GONE);

        } else if (fragment.currentState == 18) {
            // chain: hide the choice panel, then slide in the detail list
            fragment.currentState = 19;

            fragment.mRlProductChoice.setVisibility(View.GONE);
            fragment.slideView(fragment.mRlProductDetailList, fragment.mRlProductList, R.anim.slide_up);

        } else if (fragment.currentState == 20) {
            fragment.showOptionType(1);
            fragment.mRlProductDetailList.setVisibility(View.GONE);

        } else if (fragment.currentState == 21) {
            // chain: hide the detail list, then slide in the choice panel
            fragment.currentState = 16;

            fragment.mRlProductDetailList.setVisibility(View.GONE);
            fragment.slideView(fragment.mRlProductChoice, ProductDetailFragment.messageToastHolder, R.anim.slide_up);
        }

        // Cleared only after any chained slideView call has been made.
        fragment.isBusy = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
