package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;

class VideoStateListener implements CompatVideoView.PlayStatusListener {
    final DetailTutorialFragment fragment;

    VideoStateListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(int status) {
        switch (status) {
            default:
                return;
        }
    }
}
