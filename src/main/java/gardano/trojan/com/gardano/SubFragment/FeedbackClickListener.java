package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.EvaluateDialog;
import gardano.trojan.com.gardano.R;

class FeedbackClickListener implements View.OnClickListener {
    final CompletionListener completion;
    final EvaluateDialog dialog;

    FeedbackClickListener(CompletionListener completion, EvaluateDialog evaluateDialog) {
        this.completion = completion;
        this.dialog = evaluateDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bad:
                this.completion.fragment.rateVideo(false);
                break;
            case R.id.ll_good:
                this.completion.fragment.rateVideo(true);
                break;
            default:
                break;
        }
        this.dialog.dismiss();
    }
}
