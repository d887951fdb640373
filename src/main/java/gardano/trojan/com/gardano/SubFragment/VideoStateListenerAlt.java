/*
 * Hides the media controller when CompatVideoView2 reports status 1 or 2. Any other status is
 * ignored, and a null mediaController is skipped.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.videoviewcompat.CompatVideoView2;

class VideoStateListenerAlt implements CompatVideoView2.PlayStatusListener {
  final MainVideoContent fragment;

  VideoStateListenerAlt(MainVideoContent fragment) {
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
