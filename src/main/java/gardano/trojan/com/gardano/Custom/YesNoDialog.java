/*
 * Two-button popup with no dimming. The content and both listeners are stored before show and
 * bound in onCreate after the layout is set.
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

public class YesNoDialog extends Dialog {

    private TextView contentView = null;
    private Button finishButton = null;
    private Button okButton = null;

    private Object content = null;
    private View.OnClickListener  positiveListener ;
    private View.OnClickListener  negativeListener;

    public YesNoDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0 ~ 1
        lpWindow.dimAmount = 0f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.custom_popup_yes_or_no);

        findViews();
        // Listeners and content are read here, so setListeners and setContent must come before the
        // first show; later calls do not change a dialog already created.
        bindListeners(positiveListener,negativeListener);
        bindContent(content);


    }

    /**
     * The first listener goes to the finish button and the second to the ok button, whatever the
     * parameter names suggest.
     */
    public void setListeners(View.OnClickListener positiveListener,View.OnClickListener negativeListener){
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    private void bindListeners(View.OnClickListener positiveListener,View.OnClickListener negativeListener){
        finishButton.setOnClickListener(positiveListener);
        okButton.setOnClickListener(negativeListener);
    }


    public void setContent(Object content){
        this.content = content;
    }

    private void bindContent(Object content){
        // An Integer is used as a string resource id. A String is shown as it is, and anything
        // else, such as the null that a missing intent extra gives, leaves the layout's text.
        if(content instanceof Integer){
            contentView.setText((Integer)content);
        }else if(content instanceof String){
            contentView.setText(String.valueOf(content));
        }
    }

    private void findViews(){
        contentView = (TextView) findViewById(R.id.tv_content);
        finishButton = (Button) findViewById(R.id.bt_finish);
        okButton = (Button) findViewById(R.id.bt_ok);
    }

}
