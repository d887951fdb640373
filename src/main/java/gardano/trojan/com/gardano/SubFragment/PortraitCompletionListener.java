package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;

import gardano.trojan.com.gardano.Custom.EvaluateDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class PortraitCompletionListener implements MediaPlayer.OnCompletionListener {
    final DetailTutorialPortraitFragment fragment;

    PortraitCompletionListener(DetailTutorialPortraitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // With a null controller, the video view is not paused here either.
        if (this.fragment.mediaController != null) {
            this.fragment.mediaController.show();
            this.fragment.mediaController.updatePauseIcon();
            this.fragment.videoView.pause();
        }
        // Ask logged-in users to rate the video once playback ends
        if ((AppPrefs.isLoggedIn()) && (!this.fragment.videoDetail.isRated())) {
            EvaluateDialog dialog = new EvaluateDialog(this.fragment.getActivity());
            dialog.setClickListener(new PortraitFeedbackClickListener(this, dialog));
            // Back presses and outside taps cannot close it, so it closes through its click
            // listener.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
