/*
 * Close button handler for the share panel: it sets the panel view passed in by ShareMenuRunnable
 * to GONE, so it takes no layout space.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

class CloseShareClickListener implements View.OnClickListener {
  final ShareMenuRunnable parent;
  final View view;

  CloseShareClickListener(ShareMenuRunnable parent, View view) {
    this.parent = parent;
    this.view = view;
  }

  @Override public void onClick(View v) {
    view.setVisibility(View.GONE);
  }
}
