/*
 * Dimmed single-button popup. The content and click listener are stored first, and onCreate
 * applies them to the text view and the finish button.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import gardano.trojan.com.gardano.R;

public class PopupDialog extends Dialog {

    private TextView textView = null;
    private Button button = null;

    /**
     * Held as Object so that it can be either a string resource id or literal text; bindContent
     * decides which.
     */
    private Object content = null;
    private View.OnClickListener clickListener;

    public PopupDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public PopupDialog(FragmentActivity context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0 ~ 1
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.custom_popup);

        findViews();
        // Binding happens in onCreate, so setClickListener and setContent must be called before
        // the first show.
        bindClickListener(clickListener);
        bindContent(content);

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void bindClickListener(View.OnClickListener clickListener) {
        button.setOnClickListener(clickListener);
    }


    public void setContent(Object content) {
        this.content = content;
    }

    private void bindContent(Object content) {
        // An Integer is treated as a string resource id (for example R.string values). A String is
        // shown as text, and any other type, including null, leaves the layout's default text.
        if (content instanceof Integer) {
            textView.setText((Integer) content);
        } else if (content instanceof String) {
            textView.setText(String.valueOf(content));
        }
    }

    private void findViews() {
        textView = (TextView) findViewById(R.id.tv_content);
        button = (Button) findViewById(R.id.bt_finish);
    }

}
