/*
 * Sends a tap on a picture control to the content screen's OnPic handler, passing the tapped view
 * along; repeat taps are debounced.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentPicClick extends DebouncingOnClickListener {
  final MainAddykImageContent$$ViewBinder binder;
  final MainAddykImageContent content;

  ContentPicClick(MainAddykImageContent$$ViewBinder binder, MainAddykImageContent content) {
    this.binder = binder;
    this.content = content;
  }

  @Override
  public void doClick(View view) {
    content.OnPic(view);
  }
}
