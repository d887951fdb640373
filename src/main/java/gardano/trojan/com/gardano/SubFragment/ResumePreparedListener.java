package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;

class ResumePreparedListener implements MediaPlayer.OnPreparedListener {
    final DetailTutorialFragment fragment;

    ResumePreparedListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.fragment.resumeVideo();
    }
}
