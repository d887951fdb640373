/*
 * A full-screen translucent dialog that inflates a layout chosen by the caller and sends clicks on
 * its next button to a listener supplied beforehand. The layout id is held until onCreate, which
 * inflates it, finds the button and binds whatever listener is stored at that moment.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import gardano.trojan.com.gardano.R;

public class NextButtonDialog extends Dialog {
    private View.OnClickListener clickListener;

    private Button nextButton;
    private int layoutId;

    public NextButtonDialog(FragmentActivity context, int layoutId) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The dim flag with a dim amount of zero leaves the content behind the dialog undarkened.
        lpWindow.dimAmount = 0.0f;

        getWindow().setAttributes(lpWindow);
        getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
        setContentView(layoutId);

        findViews();
        bindClick(clickListener);
    }

    /**
     * Call before the dialog is first shown, because onCreate reads this field once. A later call
     * does not rebind the button of an already created dialog.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void bindClick(View.OnClickListener clickListener) {
        nextButton.setOnClickListener(clickListener);
    }

    private void findViews() {
        // The inflated layout must contain a Button with id bt_next. Otherwise findViewById
        // returns null, and bindClick fails on it.
        nextButton = (Button) findViewById(R.id.bt_next);
    }
}
