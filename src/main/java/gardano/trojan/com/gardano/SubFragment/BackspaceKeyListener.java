package gardano.trojan.com.gardano.SubFragment;

import android.view.KeyEvent;
import android.view.View;

import gardano.trojan.com.gardano.Util.MessageHelper;

/**
 * Watches the delete key in EtModel2. When that box is empty, it swaps back to the first edit bar.
 */
class BackspaceKeyListener implements View.OnKeyListener {
    final DetailTutorialFragment fragment;

    BackspaceKeyListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // onKey fires for both key down and key up; only key down is handled.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            //this is for backspace
            MessageHelper.showInfo(fragment, "BACK_SPACE");
            // The listener runs before the view deletes anything, so a press on an already empty
            // field switches bars.
            if (fragment.EtModel2.getText().length() == 0) {
                fragment.Lledit2.setVisibility(View.GONE);
                fragment.Lledit3.setVisibility(View.GONE);
                fragment.Lledit.setVisibility(View.VISIBLE);
                fragment.EtModel.requestFocus();
            }
        }
        // Returning false lets the EditText still handle the key and delete the character.
        return false;
    }
}
