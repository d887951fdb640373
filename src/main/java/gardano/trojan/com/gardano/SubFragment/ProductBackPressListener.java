/*
 * Back-key handler for ProductDetailFragment that closes whichever panel is showing, checking the
 * detail list before the choice panel.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

class ProductBackPressListener implements BaseFragmentActivity.OnBackPressedListener {

    final ProductDetailFragment fragment;
    ProductBackPressListener(ProductDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public void onBackPressed() {
        // Checked first, so when both panels are visible only switchState(20) runs.
        if (fragment.mRlProductDetailList.getVisibility() == View.VISIBLE) {
            fragment.switchState(20);
        } else if (fragment.mRlProductChoice.getVisibility() == View.VISIBLE) {
            fragment.switchState(17);
        } else if (fragment.mRlProductDetailList.getVisibility() == View.GONE
                && fragment.mRlProductChoice.getVisibility() == View.GONE) {
            // A panel left INVISIBLE matches no branch, and the key press then does nothing.
            fragment.getActivity().finish();
        }
    }
}
