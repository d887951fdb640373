package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;

class StartPreparedListener implements MediaPlayer.OnPreparedListener {
    final DetailTutorialFragment fragment;

    StartPreparedListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.fragment.resumeVideo();
    }
}
