/*
 * Connects the views of a DetailTutorialPortraitFragment layout to the fragment's fields and click
 * handlers, and clears those fields again. bind looks up each view id in the source, casts it to
 * the field's type and assigns it. It also attaches click listeners that forward to the fragment's
 * OnClick and OnSend methods. unbind sets the eight view fields back to null so the fragment no
 * longer holds the views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class DetailTutorialPortraitFragment$$ViewBinder<T extends DetailTutorialPortraitFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; findRequiredView fails with the quoted field or method description
    // in its message when the id is missing from the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.videoSurfaceContainer, "field 'VideoGroup'");
    target.VideoGroup = finder.castView(view, R.id.videoSurfaceContainer, "field 'VideoGroup'");
    view = finder.findRequiredView(source, R.id.view_group, "field 'ViewBase'");
    target.ViewBase = finder.castView(view, R.id.view_group, "field 'ViewBase'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'LlBottom'");
    target.LlBottom = finder.castView(view, R.id.ll_bottom, "field 'LlBottom'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'LlItem'");
    target.LlItem = finder.castView(view, R.id.ll_item, "field 'LlItem'");
    view = finder.findRequiredView(source, R.id.lv_reply, "field 'LvReply'");
    target.LvReply = finder.castView(view, R.id.lv_reply, "field 'LvReply'");
    view = finder.findRequiredView(source, R.id.tv_reply_count, "field 'TvReplyCount'");
    target.TvReplyCount = finder.castView(view, R.id.tv_reply_count, "field 'TvReplyCount'");
    view = finder.findRequiredView(source, R.id.et_model, "field 'EtModel'");
    target.EtModel = finder.castView(view, R.id.et_model, "field 'EtModel'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'IvProfile'");
    target.IvProfile = finder.castView(view, R.id.iv_thumb, "field 'IvProfile'");
    view = finder.findRequiredView(source, R.id.ll_edit, "method 'OnClick'");
    // The listener keeps a reference to target, so taps on the edit row reach the fragment's
    // OnClick until the view itself is discarded.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.OnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send, "method 'OnSend'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.OnSend();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.VideoGroup = null;
    target.ViewBase = null;
    target.LlBottom = null;
    target.LlItem = null;
    target.LvReply = null;
    target.TvReplyCount = null;
    target.EtModel = null;
    target.IvProfile = null;
  }
}
