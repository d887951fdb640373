/*
 * Broadcast receiver for MainListFragment: on the "broadcast_reload" action it sets firstPage and
 * calls loadVideosFromIntent with 0 and the received intent.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReloadReceiver extends BroadcastReceiver {
    final MainListFragment fragment;

    ReloadReceiver(MainListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry an action, because equals is called on it.
        if (intent.getAction().equals("broadcast_reload")) {
            fragment.firstPage = true;
            fragment.loadVideosFromIntent(0, intent);
        }
    }
}
