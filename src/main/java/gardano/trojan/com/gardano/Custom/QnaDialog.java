/*
 * A Q&A popup with a description field and a contact field that posts both as an inquiry.
 * Per-field touch and focus listeners swap the hints between the two fields. SubmitClickListener
 * calls submitInquiry, which sends an asynchronous POST with this dialog as the result listener.
 * onSuccess then shows a confirmation or error toast and closes the dialog only on success.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.Http.ApiRequester;
import gardano.trojan.com.gardano.response.BaseResponse3;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;

public class QnaDialog extends Dialog implements ApiRequester.ResultListener {

    /**
     * These fields are package-private so the helper listeners in this package can read and change
     * them.
     */
    EditText descriptionEdit = null;
    EditText phoneEdit = null;
    Button submitButton = null;
    Context context;
    /**
     * One watcher instance is shared by both fields.
     */
    private TextWatcher textWatcher = new QnaTextWatcher(this);

    public QnaDialog(FragmentActivity context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = (Context) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Darkens what is behind the dialog to 80 percent.
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        // Resizes the window when the soft keyboard opens, so the fields and submit button stay
        // reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.qna_popup);

        bindViews();

        // Hide the keyboard shortly after opening
        Handler handler = new Handler();
        // The 300 ms delay runs the keyboard hide after the window has been shown, because a hide
        // call made right away in onCreate would come before the window exists.
        handler.postDelayed(new HideKeyboardTask(this), 300);
    }

    private void bindViews() {
        descriptionEdit = (EditText) findViewById(R.id.et_description);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        submitButton = (Button) findViewById(R.id.bt_submit);

        descriptionEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);
        descriptionEdit.setOnFocusChangeListener(new DescriptionFocusListener(this));
        descriptionEdit.setOnTouchListener(new DescriptionTouchListener(this));
        phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        phoneEdit.setOnTouchListener(new PhoneTouchListener(this));

        findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Sends the current text of both fields, including empty strings, with no validation here. The
     * result comes back through onSuccess.
     */
    final void submitInquiry() {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.inquiryKey, descriptionEdit.getText().toString());
        params.put(ParamKeys.contactInfoKey, phoneEdit.getText().toString());

        new ApiRequester().post(context, ApiUrls.ApiEndpoint.API_INQUIRY, params, this);
    }

    @Override
    public void onSuccess(String response, ApiUrls.ApiEndpoint endpoint) {

        // The response can arrive after the user has closed the dialog, and in that case it is
        // ignored.
        if( isShowing() ) {
            // The raw response goes to MessageHelper first, before it is parsed here.
            MessageHelper.showToastWithCallback(context, response, endpoint);

            // Normal response handlers
            BaseResponse3 baseResponse = new BaseResponse3(response);

            // On success the dialog closes and a confirm toast appears. On failure the server's
            // message is shown as an error toast and the dialog stays open with its input intact.
            if (baseResponse.isSuccess()) {
                dismiss();

                new StatusToast2(context)
                        .showStatusRes(R.string.qna_success, StatusToast2.confirmType);

            } else {
                new StatusToast2(context)
                        .showStatusText(
                                baseResponse.getMessage(), StatusToast2.errorType);
            }
        }
    }
}
