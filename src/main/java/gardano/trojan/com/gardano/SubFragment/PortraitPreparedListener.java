package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;

class PortraitPreparedListener implements MediaPlayer.OnPreparedListener {
    final DetailTutorialPortraitFragment fragment;

    PortraitPreparedListener(DetailTutorialPortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Playback resumes only after the player reports that it is prepared.
        this.fragment.resumeVideo();
    }
}
