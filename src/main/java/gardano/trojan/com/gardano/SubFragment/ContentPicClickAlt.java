/*
 * A second picture binding that, like the first, hands the tapped view to OnPic; ButterKnife's
 * debouncing base drops rapid repeats.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentPicClickAlt extends DebouncingOnClickListener {
  final MainAddykImageContent$$ViewBinder binder;
  final MainAddykImageContent content;

  ContentPicClickAlt(MainAddykImageContent$$ViewBinder binder, MainAddykImageContent content) {
    this.binder = binder;
    this.content = content;
  }

  @Override
  public void doClick(View view) {
    content.OnPic(view);
  }
}
