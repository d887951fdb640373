/*
 * Back-press listener for TutorialFragment, handed to BaseFragmentActivity. Its onBackPressed body
 * is empty, so it adds no reaction of its own.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;

class TutorialActionListener implements BaseFragmentActivity.OnBackPressedListener {
    final TutorialFragment fragment;

    TutorialActionListener(TutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackPressed() {
    }
}
