/*
 * Sends a tap on a picture's delete control to the content screen's OnPicDelete, passing the
 * tapped view; rapid repeat taps are debounced.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentPicDeleteClick extends DebouncingOnClickListener {
  final MainAddykImageContent$$ViewBinder binder;
  final MainAddykImageContent content;

  ContentPicDeleteClick(MainAddykImageContent$$ViewBinder binder, MainAddykImageContent content) {
    this.binder = binder;
    this.content = content;
  }

  @Override
  public void doClick(View view) {
    content.OnPicDelete(view);
  }
}
