/*
 * Listens for play status changes from CompatVideoView2 and keeps the fragment, but takes no
 * action for any playState value.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView2;

class VideoStateListener2 implements CompatVideoView2.PlayStatusListener {
    final DetailTutorialFragment fragment;

    VideoStateListener2(DetailTutorialFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onStatusChanged(int playState) {
        switch (playState) {

        }
    }
}
