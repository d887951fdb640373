/*
 * On playback end, when a media controller exists, it shows the controls, pauses the second video
 * view and calls hideRecommendation(false). It then schedules the ended flag and, for a logged-in
 * user who has not rated this video, opens a rating dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.media.MediaPlayer;
import android.os.Handler;

import gardano.trojan.com.gardano.Custom.EvaluateDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final DetailTutorialFragment fragment;

    VideoCompletionListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer event) {
        if (fragment.mediaController != null) {
            fragment.mediaController.show();
            fragment.mediaController.updatePauseIcon();
            fragment.secondVideoView.pause();
            fragment.hideRecommendation(false);
        }
        // The ended flag is set 300 ms later on the calling thread's looper, whether or not a
        // controller existed.
        new Handler().postDelayed(new DelayedCompletionTask(this), 300);
        if (AppPrefs.isLoggedIn() && !fragment.videoDetail.isRated()) {
            EvaluateDialog evaluateDialog = new EvaluateDialog(fragment.getActivity());
            evaluateDialog.setClickListener(new FeedbackClickListener2(this, evaluateDialog));
            // Back presses and outside taps do not close the dialog, so it stays until a rating
            // row is tapped.
            evaluateDialog.setCancelable(false);
            evaluateDialog.show();
        }
    }
}
