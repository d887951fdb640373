/*
 * A third delete binding that forwards the tapped view to the content fragment's OnPicDelete
 * handler once the debouncing base accepts the click.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentPicDeleteClickAltTwo extends DebouncingOnClickListener {
  final MainAddykImageContent$$ViewBinder binder;
  final MainAddykImageContent content;

  ContentPicDeleteClickAltTwo(MainAddykImageContent$$ViewBinder binder, MainAddykImageContent content) {
    this.binder = binder;
    this.content = content;
  }

  @Override
  public void doClick(View view) {
    content.OnPicDelete(view);
  }
}
