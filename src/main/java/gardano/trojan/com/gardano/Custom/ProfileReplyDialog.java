/*
 * A translucent reply popup with a profile picture, a reply field, a send button and an optional
 * attached-picture row. Callers set the send listener, image URL and info text before showing it.
 * onCreate then inflates the layout, binds the views and starts the image load through
 * ProfileImageLoadingListener. Helper listeners in this package reach the package-private fields
 * picImage, picLayout, profileImage, imageOptions and imageUrl.
 */
package gardano.trojan.com.gardano.Custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import gardano.trojan.com.gardano.AppController;
import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.R;

public class ProfileReplyDialog extends Dialog {
    private Context context;

    private View.OnClickListener clickListener;

    CircleImageView profileImage;
    private EditText replyEdit;
    private ImageView sendButton;
    private ImageView imageButton;
    LinearLayout picLayout;
    ImageView picImage;
    private ImageView picDeleteButton;
    private TextView subIdText;
    /**
     * When not null, showInfoText writes this text into the sub-id label after updateSubId has
     * run, replacing any "@" text.
     */
    private String infoText = null;
    private String subId = null;
    private String extraText = null;
    /**
     * Built in loadProfileImage and read again by ProfileImageLoadingListener for its second
     * display of the image.
     */
    DisplayImageOptions imageOptions = null;
    String imageUrl = null;

    public ProfileReplyDialog(FragmentActivity context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = (Context) context;
    }

    /**
     * Order matters: setContentView must come before findViews, or every lookup returns null.
     * findViews must come before binding and loading, which use the found views. updateSubId runs
     * before showInfoText, so the info text wins, but the label's visibility is still the one
     * updateSubId chose.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.popup_reply);
        findViews();
        bindSendClick(clickListener);
        loadProfileImage();
        updateSubId();

        if (infoText != null) {
            showInfoText();
        }
    }

    /**
     * Takes effect only if called before the dialog is first created, because onCreate binds the
     * value it finds then.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void bindSendClick(View.OnClickListener clickListener) {
        sendButton.setOnClickListener(clickListener);
    }

    private void updateSubId() {
        if (subId != null) {
            subIdText.setVisibility(View.VISIBLE);
            // For example, a subId of "abc" shows "@abc"; a null subId hides the label entirely.
            subIdText.setText("@" + subId);

        } else {
            subIdText.setVisibility(View.GONE);
        }
    }

    /**
     * Read once in loadProfileImage during onCreate, so set it before showing the dialog.
     */
    public void setImageUrl(String url) {
        imageUrl = url;
    }

    private void loadProfileImage() {
        // The default picture stays visible until the loader replaces it.
        profileImage.setImageResource(R.drawable.mypage_profile_defualt);

        // Sets up the loader with this context before ImageLoader.getInstance() is used below.
        AppController.initImageLoader(context);

        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).build();

        ImageLoader.getInstance().displayImage(imageUrl, profileImage,
                imageOptions, new ProfileImageLoadingListener(this));
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    private void showInfoText() {
        subIdText.setText(infoText);
    }

    /**
     * Returns the current text, or an empty string if nothing was typed. It needs onCreate to have
     * run first, since replyEdit is assigned only in findViews.
     */
    public String getReplyText() {
        return replyEdit.getText().toString();
    }

    public EditText getReplyEdit() {
        return replyEdit;
    }

    private void findViews() {
        profileImage = (CircleImageView) findViewById(R.id.iv_profile);
        replyEdit = (EditText) findViewById(R.id.et_reply);
        sendButton = (ImageView) findViewById(R.id.iv_send);
        imageButton = (ImageView) findViewById(R.id.iv_image);
        picImage = (ImageView) findViewById(R.id.iv_pic);
        picDeleteButton = (ImageView) findViewById(R.id.iv_pic_delete);
        subIdText = (TextView) findViewById(R.id.tv_sub_id);
        picLayout = (LinearLayout) findViewById(R.id.ll_pic);

        // Taps on the background close the dialog. Taps on the image button do nothing, and the
        // delete icon clears the attached picture.
        findViewById(R.id.view_null).setOnClickListener(new BackgroundClickListener(this));
        imageButton.setOnClickListener(new NoOpClickListener(this));
        picDeleteButton.setOnClickListener(new ClearImageClickListener(this));
    }
}
