/*
 * Click handler for the login prompt's login button. It starts BaseFragmentActivity with a
 * fragment_key extra, for a result under the fragment's FRAG_LOGIN request code, then closes the
 * dialog.
 */
package gardano.trojan.com.gardano.Base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class LoginClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    final Context ctx;
    final YesNoDialog2 dialog;

    LoginClickListener(BaseFragment fragment, Context ctx, YesNoDialog2 dialog) {
        this.fragment = fragment;
        this.ctx = ctx;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(ctx, BaseFragmentActivity.class);
        i.putExtra("fragment_key", 16);
        // Starting through the fragment, not ctx, sends the result back to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(i, fragment.FRAG_LOGIN);
        dialog.dismiss();

    }
}
