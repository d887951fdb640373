/*
 * Receiver for PagerMainFragment that reacts to the broadcast_viewpager action. It jumps the pager
 * to its first page and re-sends the video type and filter extras as a broadcast_reload local
 * broadcast.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class PagerMainBroadcastReceiver extends BroadcastReceiver
{
  final PagerMainFragment fragment;

  PagerMainBroadcastReceiver(PagerMainFragment paramPagerMainFragment)
  {
    this.fragment = paramPagerMainFragment;
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Other actions, or a pager that has not been set yet, are ignored. An extra missing from the
    // incoming intent is copied as null.
    if ((paramIntent.getAction().equals("broadcast_viewpager")) && (this.fragment.viewPager != null))
    {
      this.fragment.viewPager.setCurrentItem(0);
      Intent localIntent = new Intent("broadcast_reload");
      localIntent.putExtra("bundle_video_type", paramIntent.getStringExtra("bundle_video_type"));
      localIntent.putExtra("bundle_video_filter", paramIntent.getStringExtra("bundle_video_filter"));
      // The reload goes out through LocalBroadcastManager, so it is delivered only to receivers
      // registered inside this app process.
      LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(localIntent);
    }
  }
}
