/*
 * Handles taps on the rows of a ListDialog shown over WebViewBaseFragment. The ll_one row opens
 * the web view's current URL in another app through an ACTION_VIEW intent. The ll_two row copies
 * that URL to the clipboard as plain text.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.R;

class WebViewBaseMenuClickListener implements View.OnClickListener {
    final WebViewBaseFragment fragment;
    final ListDialog dialog;

    WebViewBaseMenuClickListener(WebViewBaseFragment fragment, ListDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.ll_one:
                // getUrl is read at tap time, so the page reached by in-page navigation is the one
                // opened, not the first one loaded.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.WvBase.getUrl()));
                this.fragment.startActivity(intent);
                break;
            case R.id.ll_two:
                ClipboardManager clipboard = (ClipboardManager)this.fragment.getActivity().getSystemService("clipboard");
                ClipData clip = ClipData.newPlainText("label", this.fragment.WvBase.getUrl());
                clipboard.setPrimaryClip(clip);
        }

        // Dismissal runs after the switch for every view id, including ids matching neither case,
        // so any tap closes the dialog.
        this.dialog.dismiss();
    }
}
