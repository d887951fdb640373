/*
 * Records the last clicked Button on WeiboActivity in mCurrentClickedButton. A click on a view
 * that is not a Button leaves the stored value unchanged.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.Button;

class WeiboButtonClickListener implements View.OnClickListener {
    final WeiboActivity activity;

    WeiboButtonClickListener(WeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(view instanceof Button) {
            this.activity.mCurrentClickedButton = (Button)view;
        }

    }
}
