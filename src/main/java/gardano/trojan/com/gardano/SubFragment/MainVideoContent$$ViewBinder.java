/*
 * Binds the views of MainVideoContent's layout to its fields, wires their click handlers, and
 * clears those fields again on unbind. bind looks up each id in the source through the Finder,
 * casts the view to the field's type and stores it on the target. It then attaches listeners that
 * forward list item taps and button clicks to the target's OnItem, OnReplyClose, OnSend, OnPic and
 * OnPicDelete. unbind nulls the 22 fields that bind assigned but leaves the listeners on the
 * views, so bind must run before the target reads any of these fields.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

/**
 * Binds the views of a target that is MainVideoContent or a subclass of it.
 */
public class MainVideoContent$$ViewBinder<T extends MainVideoContent> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so the first id missing from the source stops the binding
   * with an exception, and the fields after it are left unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field or method in the error raised when the id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.dr_main, "field 'DrContent'");
    target.DrContent = finder.castView(view, R.id.dr_main, "field 'DrContent'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'VpBase'");
    target.VpBase = finder.castView(view, R.id.vp_base, "field 'VpBase'");
    view = finder.findRequiredView(source, R.id.view_group, "field 'VideoGroup'");
    target.VideoGroup = finder.castView(view, R.id.view_group, "field 'VideoGroup'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'LlReply'");
    // LlReply is declared as a plain View, so no cast is needed before storing it.
    target.LlReply = view;
    // The lv_reply view serves both a field and an item-click handler, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.lv_reply, "field 'LvReply' and method 'OnItem'");
    target.LvReply = finder.castView(view, R.id.lv_reply, "field 'LvReply'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the adapter position p2 reaches the target; the parent, the row view and the row
          // id are dropped.
          target.OnItem(p2
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ll_edit, "field 'Lledit'");
    target.Lledit = finder.castView(view, R.id.ll_edit, "field 'Lledit'");
    view = finder.findRequiredView(source, R.id.ll_edit2, "field 'Lledit2'");
    target.Lledit2 = finder.castView(view, R.id.ll_edit2, "field 'Lledit2'");
    view = finder.findRequiredView(source, R.id.ll_edit3, "field 'Lledit3'");
    target.Lledit3 = finder.castView(view, R.id.ll_edit3, "field 'Lledit3'");
    view = finder.findRequiredView(source, R.id.et_model, "field 'EtModel'");
    target.EtModel = finder.castView(view, R.id.et_model, "field 'EtModel'");
    view = finder.findRequiredView(source, R.id.et_model2, "field 'EtModel2'");
    target.EtModel2 = finder.castView(view, R.id.et_model2, "field 'EtModel2'");
    view = finder.findRequiredView(source, R.id.et_model3, "field 'EtModel3'");
    target.EtModel3 = finder.castView(view, R.id.et_model3, "field 'EtModel3'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'IvProfile'");
    target.IvProfile = finder.castView(view, R.id.iv_thumb, "field 'IvProfile'");
    view = finder.findRequiredView(source, R.id.iv_thumb2, "field 'IvProfile2'");
    target.IvProfile2 = finder.castView(view, R.id.iv_thumb2, "field 'IvProfile2'");
    view = finder.findRequiredView(source, R.id.iv_thumb3, "field 'IvProfile3'");
    target.IvProfile3 = finder.castView(view, R.id.iv_thumb3, "field 'IvProfile3'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'IvPic'");
    target.IvPic = finder.castView(view, R.id.iv_pic, "field 'IvPic'");
    view = finder.findRequiredView(source, R.id.iv_pic2, "field 'IvPic2'");
    target.IvPic2 = finder.castView(view, R.id.iv_pic2, "field 'IvPic2'");
    view = finder.findRequiredView(source, R.id.iv_pic3, "field 'IvPic3'");
    target.IvPic3 = finder.castView(view, R.id.iv_pic3, "field 'IvPic3'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'LlPic'");
    target.LlPic = finder.castView(view, R.id.ll_pic, "field 'LlPic'");
    view = finder.findRequiredView(source, R.id.ll_pic2, "field 'LlPic2'");
    target.LlPic2 = finder.castView(view, R.id.ll_pic2, "field 'LlPic2'");
    view = finder.findRequiredView(source, R.id.ll_pic3, "field 'LlPic3'");
    target.LlPic3 = finder.castView(view, R.id.ll_pic3, "field 'LlPic3'");
    view = finder.findRequiredView(source, R.id.tv_sub_id2, "field 'TvSubId2'");
    target.TvSubId2 = finder.castView(view, R.id.tv_sub_id2, "field 'TvSubId2'");
    view = finder.findRequiredView(source, R.id.tv_sub_id3, "field 'TvSubId3'");
    target.TvSubId3 = finder.castView(view, R.id.tv_sub_id3, "field 'TvSubId3'");
    // ll_close is looked up only to attach a click handler, and no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.ll_close, "method 'OnReplyClose'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
    // current one has been handled, which stops a double tap from running the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnReplyClose();
        }
      });
    // All three send buttons call the same argument-free OnSend, so the handler cannot tell which
    // button was tapped.
    view = finder.findRequiredView(source, R.id.iv_send, "method 'OnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnSend();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_send2, "method 'OnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnSend();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_send3, "method 'OnSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnSend();
        }
      });
    // The clicked view p0 is passed on, because OnPic switches on its id to choose the request
    // code for the row.
    view = finder.findRequiredView(source, R.id.iv_image, "method 'OnPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnPic(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image2, "method 'OnPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnPic(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_image3, "method 'OnPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnPic(p0);
        }
      });
    // The delete buttons also pass the clicked view, so OnPicDelete can tell which preview row to
    // clear.
    view = finder.findRequiredView(source, R.id.iv_pic_delete, "method 'OnPicDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnPicDelete(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pic_delete2, "method 'OnPicDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnPicDelete(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_pic_delete3, "method 'OnPicDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.OnPicDelete(p0);
        }
      });
  }

  /**
   * Only field references are cleared here; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.DrContent = null;
    target.VpBase = null;
    target.VideoGroup = null;
    target.LlReply = null;
    target.LvReply = null;
    target.Lledit = null;
    target.Lledit2 = null;
    target.Lledit3 = null;
    target.EtModel = null;
    target.EtModel2 = null;
    target.EtModel3 = null;
    target.IvProfile = null;
    target.IvProfile2 = null;
    target.IvProfile3 = null;
    target.IvPic = null;
    target.IvPic2 = null;
    target.IvPic3 = null;
    target.LlPic = null;
    target.LlPic2 = null;
    target.LlPic3 = null;
    target.TvSubId2 = null;
    target.TvSubId3 = null;
  }
}
