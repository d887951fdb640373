package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Util.MessageHelper;

class PortraitLayoutCallback implements BaseFragmentActivity.OnWindowFocusListener {
    final DetailTutorialPortraitFragment fragment;

    PortraitLayoutCallback(DetailTutorialPortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWindowFocus() {
        MessageHelper.showInfo(this.fragment, "HEIGHT : " + this.fragment.VideoGroup.getMeasuredHeight());
        // This is read on window focus, after VideoGroup has been measured. Before a layout pass
        // the measured height is 0.
        this.fragment.pendingCount = this.fragment.VideoGroup.getMeasuredHeight();
    }
}
