/*
 * Shows the share panel ll_share inside the fragment's view and wires its buttons. The weibo and
 * wechat rows share the content and then hide the panel, and iv_close just hides it.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import gardano.trojan.com.gardano.R;

class ShareMenuRunnable implements Runnable {
  final MainVideoContent fragment;

  ShareMenuRunnable(MainVideoContent fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    final View popupView = fragment.mView.findViewById(R.id.ll_share);
    final LinearLayout ll_weibo = (LinearLayout) fragment.mView.findViewById(R.id.ll_weibo);
    final LinearLayout ll_wechat = (LinearLayout) fragment.mView.findViewById(R.id.ll_wechat);
    final ImageView iv_close = (ImageView) fragment.mView.findViewById(R.id.iv_close);
    // The panel is made visible before the listeners are set; each run binds new listeners, each
    // holding popupView so it can hide that panel.
    popupView.setVisibility(View.VISIBLE);
    ll_weibo.setOnClickListener(new WeiboShareClickListener(this, popupView));
    ll_wechat.setOnClickListener(new WechatShareClickListener(this, popupView));
    iv_close.setOnClickListener(new CloseShareClickListener(this, popupView));
  }
}
