/*
 * Routes a tap on the like control to the image content screen's OnLike handler; ButterKnife's
 * debouncing base drops rapid repeat taps.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentLikeClick extends DebouncingOnClickListener {
  final MainAddykImageContent$$ViewBinder binder;
  final MainAddykImageContent content;

  ContentLikeClick(MainAddykImageContent$$ViewBinder binder, MainAddykImageContent content) {
    this.binder = binder;
    this.content = content;
  }

  @Override
  public void doClick(View view) {
    content.OnLike();
  }
}
