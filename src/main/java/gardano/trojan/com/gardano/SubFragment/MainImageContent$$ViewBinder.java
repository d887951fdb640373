/*
 * Connects a MainImageContent fragment to its inflated layout. bind looks up each required view by
 * resource id through the ButterKnife finder, casts it to the field's declared type and stores it
 * on the target. It then attaches item-click and click listener objects, each holding this binder
 * and the target. Every lookup is required, so a layout missing any of these ids fails during bind
 * rather than later. unbind clears the stored view fields on the same target and leaves the
 * listeners on the views untouched.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class MainImageContent$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.MainImageContent> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view and then casts it with the same id and a description naming
   * the target field. ButterKnife puts that description in the exception message when the view is
   * absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_base, "field 'VpBase'");
    target.VpBase = finder.castView(view, R.id.vp_base, "field 'VpBase'");
    view = finder.findRequiredView(source, R.id.tv_comment_cnt, "field 'TvCommentCnt'");
    target.TvCommentCnt = finder.castView(view, R.id.tv_comment_cnt, "field 'TvCommentCnt'");
    view = finder.findRequiredView(source, R.id.tv_like_cnt, "field 'TvLikeCnt'");
    target.TvLikeCnt = finder.castView(view, R.id.tv_like_cnt, "field 'TvLikeCnt'");
    view = finder.findRequiredView(source, R.id.tv_share_cnt, "field 'TvShareCnt'");
    target.TvShareCnt = finder.castView(view, R.id.tv_share_cnt, "field 'TvShareCnt'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'IvLike'");
    target.IvLike = finder.castView(view, R.id.iv_like, "field 'IvLike'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'TvDescription'");
    target.TvDescription = finder.castView(view, R.id.tv_description, "field 'TvDescription'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'TvTitle'");
    target.TvTitle = finder.castView(view, R.id.tv_title, "field 'TvTitle'");
    // LlReply is declared as a plain View, so the found view is assigned directly with no cast.
    // LlShareView below is handled the same way.
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'LlReply'");
    target.LlReply = view;
    // This list view backs both a field and the OnItem handler, so its single lookup carries a
    // description naming both. The same found view is cast for the field and then used to register
    // the item-click listener.
    view = finder.findRequiredView(source, R.id.lv_reply, "field 'LvReply' and method 'OnItem'");
    target.LvReply = finder.castView(view, R.id.lv_reply, "field 'LvReply'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new ImageItemClickListener(this, target)
    );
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
    // From here on, views are looked up only to attach click listeners. None of them is stored on
    // the target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_share, "method 'OnShare'");
    view.setOnClickListener(
      new ShareClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'OnWechat'");
    view.setOnClickListener(
      new WechatClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_weibo, "method 'OnWeibo'");
    view.setOnClickListener(
      new WeiboClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_close, "method 'OnShareClose'");
    view.setOnClickListener(
      new ShareCloseClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_like, "method 'OnLike'");
    view.setOnClickListener(
      new LikeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_comment, "method 'OnReply'");
    view.setOnClickListener(
      new ReplyClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.ll_close, "method 'OnReplyClose'");
    view.setOnClickListener(
      new ReplyCloseClickListener(this, target)
    );
    // Each of the three send buttons gets its own listener object, and the image and delete
    // buttons below follow the same pattern. Each description names the shared handler; the
    // fragment's OnPic and OnPicDelete tell the three apart by the clicked view's id, while OnSend
    // takes no view.
    view = finder.findRequiredView(source, R.id.iv_send, "method 'OnSend'");
    view.setOnClickListener(
      new SendClickListener2(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_send2, "method 'OnSend'");
    view.setOnClickListener(
      new SendClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_send3, "method 'OnSend'");
    view.setOnClickListener(
      new SendButtonClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_image, "method 'OnPic'");
    view.setOnClickListener(
      new PicClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_image2, "method 'OnPic'");
    view.setOnClickListener(
      new PicClickListener2(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_image3, "method 'OnPic'");
    view.setOnClickListener(
      new PicClickListener3(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_pic_delete, "method 'OnPicDelete'");
    view.setOnClickListener(
      new PicDeleteClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_pic_delete2, "method 'OnPicDelete'");
    view.setOnClickListener(
      new PicDeleteClickListener2(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_pic_delete3, "method 'OnPicDelete'");
    view.setOnClickListener(
      new PicDeleteClickListener3(this, target)
    );
  }

  /**
   * Sets back to null every field that bind assigned, in the same order, so the fragment drops its
   * references to the old view hierarchy. After this call the fields must not be used until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.VpBase = null;
    target.TvCommentCnt = null;
    target.TvLikeCnt = null;
    target.TvShareCnt = null;
    target.IvLike = null;
    target.TvDescription = null;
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
