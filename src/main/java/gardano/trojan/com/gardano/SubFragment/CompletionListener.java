package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;
import android.os.Handler;

import gardano.trojan.com.gardano.Custom.EvaluateDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final DetailTutorialFragment fragment;

    CompletionListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (this.fragment.mediaController != null) {
            this.fragment.mediaController.show();
            this.fragment.mediaController.updatePauseIcon();
            this.fragment.videoView.pause();
            this.fragment.hideRecommendation(false);
        }
        new Handler().postDelayed(new ResetRunnable(this), 300);
        // ask logged-in users to rate the video once
        if (AppPrefs.isLoggedIn() && !this.fragment.videoDetail.isRated()) {
            EvaluateDialog dialog = new EvaluateDialog(this.fragment.getActivity());
            dialog.setClickListener(new FeedbackClickListener(this, dialog));
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
