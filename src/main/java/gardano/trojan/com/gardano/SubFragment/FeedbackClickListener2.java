/*
 * Routes a tap in the rating dialog to the fragment held by the completion listener. The rating
 * goes through rateVideo before the dialog is dismissed.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.EvaluateDialog;
import gardano.trojan.com.gardano.R;

/**
 * Handles a choice in the rating dialog: ll_bad passes false and ll_good passes true to
 * rateVideo.
 */
class FeedbackClickListener2 implements View.OnClickListener {
    final EvaluateDialog dialog;
    final VideoCompletionListener listener;

    FeedbackClickListener2(VideoCompletionListener videoCompletionListener, EvaluateDialog evaluateDialog) {
        this.listener = videoCompletionListener;
        this.dialog = evaluateDialog;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bad:
                this.listener.fragment.rateVideo(false);
                break;
            case R.id.ll_good:
                this.listener.fragment.rateVideo(true);
                break;
        }
        // Any other view id skips rating but still reaches this line, so every tap that reaches
        // this listener closes the dialog.
        this.dialog.dismiss();
    }
}
