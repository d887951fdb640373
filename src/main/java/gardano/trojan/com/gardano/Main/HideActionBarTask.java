/*
 * Hides the fl_actionbar view with GONE, so it also stops taking layout space. This happens only
 * while DeviceUtils reports the app is in the foreground; otherwise the task does nothing.
 */
package gardano.trojan.com.gardano.Main;

import android.view.View;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.DeviceUtils;

class HideActionBarTask implements Runnable{

    final MainActivity activity;

    HideActionBarTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DeviceUtils.isAppInForeground(activity))
            activity.findViewById(R.id.fl_actionbar).setVisibility(View.GONE);
    }
}
