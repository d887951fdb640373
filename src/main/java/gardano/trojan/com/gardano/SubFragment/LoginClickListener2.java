/*
 * Click handler for a YesNoDialog2 button. It opens BaseFragmentActivity with "fragment_key" set
 * to 16 and starts it for a result under content.FRAG_LOGIN, so the outcome returns to
 * MainImageContent, then closes the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class LoginClickListener2 implements View.OnClickListener {
    final MainImageContent content;
    final YesNoDialog2 dialog;

    LoginClickListener2(MainImageContent content, YesNoDialog2 dialog) {
        this.content = content;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(content.getActivity(), BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 16);
        content.startActivityForResult(intent, content.FRAG_LOGIN);
        dialog.dismiss();
    }
}
