/*
 * Opens the login screen from a prompt. It starts BaseFragmentActivity with fragment_key 16 for a
 * result under the fragment's FRAG_LOGIN request code, so the result comes back to this fragment,
 * then closes the prompt.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.Custom.YesNoDialog2;

class LoginClickListener implements View.OnClickListener {
    final YesNoDialog2 dialog;
    final DetailTutorialFragment fragment;

    LoginClickListener(DetailTutorialFragment detailTutorialFragment, YesNoDialog2 yesNoDialog2) {
        this.fragment = detailTutorialFragment;
        this.dialog = yesNoDialog2;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), BaseFragmentActivity.class);
        intent.putExtra("fragment_key", 16);
        this.fragment.startActivityForResult(intent, this.fragment.FRAG_LOGIN);
        // The dialog is closed only after the activity has been started, so the prompt is gone
        // when the user comes back.
        this.dialog.dismiss();
    }
}
