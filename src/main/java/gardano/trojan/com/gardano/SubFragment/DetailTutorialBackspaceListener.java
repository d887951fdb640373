package gardano.trojan.com.gardano.SubFragment;

import android.view.KeyEvent;
import android.view.View;

import gardano.trojan.com.gardano.Util.MessageHelper;

class DetailTutorialBackspaceListener implements View.OnKeyListener {
    final DetailTutorialFragment fragment;

    DetailTutorialBackspaceListener(DetailTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down Delete event counts, so one press acts once; returning false still
        // lets the view handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            MessageHelper.showInfo(this.fragment, "BACK_SPACE");
            if (this.fragment.EtModel3.getText().length() == 0) {
                this.fragment.Lledit2.setVisibility(8);
                this.fragment.Lledit3.setVisibility(8);
                this.fragment.Lledit.setVisibility(0);
                this.fragment.EtModel.requestFocus();
            }
        }
        return false;
    }
}
