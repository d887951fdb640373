package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.EvaluateDialog;
import gardano.trojan.com.gardano.R;

class PortraitFeedbackClickListener implements View.OnClickListener {
    final PortraitCompletionListener completionListener;
    final EvaluateDialog dialog;

    PortraitFeedbackClickListener(PortraitCompletionListener completionListener, EvaluateDialog dialog) {
        this.completionListener = completionListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // ll_bad sends false and ll_good sends true to postRating. Any other id sends nothing.
        switch (view.getId()) {
            case R.id.ll_bad:
                this.completionListener.fragment.postRating(false);
                break;
            case R.id.ll_good:
                this.completionListener.fragment.postRating(true);
                break;
            default:
                break;
        }
        // Dismissal runs for every click, including ids that send no rating, so any tap on a wired
        // view closes the dialog.
        this.dialog.dismiss();
    }
}
