/*
 * A second delete binding that hands the tapped view to OnPicDelete on the content fragment;
 * ButterKnife's base filters repeated taps.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentPicDeleteClickAlt extends DebouncingOnClickListener {
  final MainAddykImageContent$$ViewBinder binder;
  final MainAddykImageContent content;

  ContentPicDeleteClickAlt(MainAddykImageContent$$ViewBinder binder, MainAddykImageContent content) {
    this.binder = binder;
    this.content = content;
  }

  @Override
  public void doClick(View view) {
    content.OnPicDelete(view);
  }
}
