package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Util.CommonUtils;

/**
 * Toggles the soft keyboard and then focuses mEditEmail, in that order, each time it runs.
 */
class FindPasswordFocusRunnable implements Runnable {
    final FindPasswordFragment fragment;

    FindPasswordFocusRunnable(FindPasswordFragment findPasswordFragment) {
        this.fragment = findPasswordFragment;
    }

    @Override
    public void run() {
        CommonUtils.toggleKeyboard(this.fragment.getActivity());
        this.fragment.mEditEmail.requestFocus();
    }
}
