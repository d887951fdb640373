/*
 * A translucent dialog with a message and two buttons. Callers set the message and both click
 * listeners before showing it. onCreate inflates the layout, looks up the views, binds the stored
 * listeners and writes the message.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import gardano.trojan.com.gardano.R;

public class YesNoDialog2 extends Dialog {

    /**
     * Holds either a string resource id (Integer) or literal text (String); showMessage handles
     * each case.
     */
    private Object message = null;
    private TextView contentText = null;

    private Button finishButton = null;
    private View.OnClickListener finishListener;

    private Button okButton = null;
    private View.OnClickListener okListener;

    public YesNoDialog2(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dims the content behind the dialog to 80 percent.
        lpWindow.dimAmount = 0.8f;

        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.custom_popup_yes_or_no);

        findViews();
        // Uses the listeners stored at this moment. A button whose listener is null gets no click
        // handling.
        bindClickListeners(finishListener, okListener);

        showMessage(message);
    }

    /**
     * Call before the first show; onCreate binds these values only once.
     */
    public void setClickListeners(View.OnClickListener finish, View.OnClickListener ok) {
        finishListener = finish;
        okListener = ok;
    }

    private void bindClickListeners(View.OnClickListener finishListener,
                                    View.OnClickListener okListener) {

        finishButton.setOnClickListener(finishListener);
        okButton.setOnClickListener(okListener);
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * An Integer is resolved as a string resource. A String is shown as it is. A null message or
     * any other type leaves tv_content with the text from its layout.
     */
    private void showMessage(Object message) {

        if (message instanceof Integer) {
            contentText.setText((Integer) message);

        } else if (message instanceof String) {
            contentText.setText(String.valueOf(message));
        }

    }

    /**
     * The layout must provide tv_content, bt_finish and bt_ok, or the later binding fails on a
     * null view.
     */
    private void findViews() {
        contentText = (TextView) findViewById(R.id.tv_content);
        finishButton = (Button) findViewById(R.id.bt_finish);
        okButton = (Button) findViewById(R.id.bt_ok);
    }

}
