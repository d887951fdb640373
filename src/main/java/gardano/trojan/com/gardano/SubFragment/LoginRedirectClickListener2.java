/*
 * Same flow for MainImageContent: a click on the YesNoDialog2 button starts BaseFragmentActivity
 * for a result, with fragment_key set to 16, and then closes the dialog.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class LoginRedirectClickListener2 implements View.OnClickListener {
    final MainImageContent this$0;
    final YesNoDialog2 val$dialog;

    LoginRedirectClickListener2(final MainImageContent this$0, final YesNoDialog2 val$dialog) {
        this.this$0 = this$0;
        this.val$dialog = val$dialog;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.this$0.getActivity(), BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 16);
        // Launching from the fragment rather than from its activity sends the result to the
        // fragment's onActivityResult, with FRAG_LOGIN as the request code.
        this.this$0.startActivityForResult(intent, this.this$0.FRAG_LOGIN);
        this.val$dialog.dismiss();
    }
}
