/*
 * Hides the media controller when CompatVideoView reports status 1 or 2. Other statuses are
 * ignored, and nothing happens while mediaController is null.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView;

class VideoStateListener3 implements CompatVideoView.PlayStatusListener {
  final MainVideoContent fragment;

  VideoStateListener3(MainVideoContent fragment) {
    this.fragment = fragment;
  }

  @Override public void onStatusChanged(int status) {
    switch (status) {
      case 1:
      case 2:
        if (fragment.mediaController != null) {
          fragment.mediaController.hide();
        }
        break;
      default:
        break;
    }
  }
}
