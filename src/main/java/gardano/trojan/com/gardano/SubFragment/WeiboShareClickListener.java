/*
 * Weibo row of the share panel built by ShareMenuRunnable. It reads contentInfo from the fragment
 * at click time, so the current content is shared, and it hides the panel after calling ShareUtil.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Share.ShareUtil;

class WeiboShareClickListener implements View.OnClickListener {
  final ShareMenuRunnable parent;
  final View view;

  WeiboShareClickListener(ShareMenuRunnable parent, View view) {
    this.parent = parent;
    this.view = view;
  }

  /**
   * Shares the current content's title, thumbnail and URL.
   */
  @Override public void onClick(View v) {
    ShareUtil.shareToWeibo(parent.fragment.getActivity(), parent.fragment, parent.fragment.contentInfo.getTitle(),
        parent.fragment.contentInfo.getThumb(), parent.fragment.contentInfo.getMobileWebUrl());
    view.setVisibility(View.GONE);
  }
}
