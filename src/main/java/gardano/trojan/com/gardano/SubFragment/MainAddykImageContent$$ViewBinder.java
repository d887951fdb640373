/*
 * Wires MainAddykImageContent to its inflated layout for ButterKnife. bind looks up each view by
 * resource id in source through the Finder, casts it to the type of the matching field, stores it
 * on the target, and attaches click and item-click listeners that forward taps to the target's
 * handler methods. unbind only nulls the view fields and leaves the listeners on the views. bind
 * must run before any handler or bound field of the target is used, because the fields stay null
 * until then.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

/**
 * T is bounded by MainAddykImageContent so this binder can assign that fragment's package-private
 * view fields and call its handler methods directly.
 */
public class MainAddykImageContent$$ViewBinder<T extends MainAddykImageContent> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment's root view as source. The target's fields and listeners are all set
   * in one pass, in the order the lookups appear.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup here is required. If source has no view with the id, findRequiredView throws
    // and the quoted description names the field or method that needed it. A layout missing any of
    // these ids therefore fails at bind time, not later through a null field.
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'LvContent'");
    // castView converts the found view to the declared field type, such as ZoomListView for
    // LvContent. A layout whose view has a different class fails here with the field named in the
    // message.
    target.LvContent = finder.castView(view, R.id.lv_content, "field 'LvContent'");
    view = finder.findRequiredView(source, R.id.tv_comment_cnt, "field 'TvCommentCnt'");
    target.TvCommentCnt = finder.castView(view, R.id.tv_comment_cnt, "field 'TvCommentCnt'");
    view = finder.findRequiredView(source, R.id.tv_like_cnt, "field 'TvLikeCnt'");
    target.TvLikeCnt = finder.castView(view, R.id.tv_like_cnt, "field 'TvLikeCnt'");
    view = finder.findRequiredView(source, R.id.tv_share_cnt, "field 'TvShareCnt'");
    target.TvShareCnt = finder.castView(view, R.id.tv_share_cnt, "field 'TvShareCnt'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'IvLike'");
    target.IvLike = finder.castView(view, R.id.iv_like, "field 'IvLike'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'TvTitle'");
    target.TvTitle = finder.castView(view, R.id.tv_title, "field 'TvTitle'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'LlReply'");
    // LlReply is declared as plain View, so the found view is stored without a cast. LlShareView
    // below is handled the same way.
    target.LlReply = view;
    // One lookup serves both the LvReply field and the OnItem binding, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.lv_reply, "field 'LvReply' and method 'OnItem'");
    target.LvReply = finder.castView(view, R.id.lv_reply, "field 'LvReply'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the row position p2 reaches OnItem; the parent, row view and row id are dropped.
        // OnItem uses the position to index the comment adapter's item list.
        target.OnItem(p2
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_view, "field 'LlShareView'");
    target.LlShareView = view;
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
    // The iv_thumb ids fill the IvProfile fields, so the field names and the layout ids differ
    // here.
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
    // From here on, views are looked up only to attach click handlers and are not stored on the
    // target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_share, "method 'OnShare'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it in a post to the view's thread. A second tap on any debounced view before that
    // post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnShare();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'OnWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weibo, "method 'OnWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnWeibo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'OnShareClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnShareClose();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_like, "method 'OnLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnLike();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'OnReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnReply();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_close, "method 'OnReplyClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnReplyClose();
      }
    });
    // iv_send, iv_send2 and iv_send3 each call the same OnSend, so all three edit rows send
    // through one path.
    view = finder.findRequiredView(source, R.id.iv_send, "method 'OnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnSend();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send2, "method 'OnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnSend();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send3, "method 'OnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnSend();
      }
    });
    // OnPic receives the clicked view because it chooses the picker request code from the view's
    // id. The three iv_image listeners differ only in which view they are attached to.
    view = finder.findRequiredView(source, R.id.iv_image, "method 'OnPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnPic(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image2, "method 'OnPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnPic(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image3, "method 'OnPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnPic(p0
        );
      }
    });
    // OnPicDelete also receives the clicked view and switches on its id to decide which preview
    // row to clear.
    view = finder.findRequiredView(source, R.id.iv_pic_delete, "method 'OnPicDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnPicDelete(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic_delete2, "method 'OnPicDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnPicDelete(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic_delete3, "method 'OnPicDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnPicDelete(p0
        );
      }
    });
  }

  /**
   * Nulls the 26 view fields assigned in bind so the target drops its view references. Views bound
   * only for clicks have no field, and their listeners are not removed.
   */
  @Override
  public void unbind(T target) {
    target.LvContent = null;
    target.TvCommentCnt = null;
    target.TvLikeCnt = null;
    target.TvShareCnt = null;
    target.IvLike = null;
    target.TvTitle = null;
    target.LlReply = null;
    target.LvReply = null;
    target.LlShareView = null;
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
