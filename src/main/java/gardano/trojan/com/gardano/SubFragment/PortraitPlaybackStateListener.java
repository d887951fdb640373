package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;

class PortraitPlaybackStateListener implements CompatVideoView.PlayStatusListener {
    final DetailTutorialPortraitFragment fragment;

    PortraitPlaybackStateListener(DetailTutorialPortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(int status) {
        // Every status value falls through to default and returns, so no state changes here.
        switch (status) {
            default:
                return;
        }
    }
}
