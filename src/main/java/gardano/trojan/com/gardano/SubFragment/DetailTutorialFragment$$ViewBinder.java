/*
 * Connects the fragment's view fields to views in the inflated layout, attaches click and
 * item-click listeners to its buttons and lists, and clears the fields again in unbind. bind
 * resolves each id through the ButterKnife finder and casts the view to the field's declared type.
 * A missing id or a wrong view type stops binding with the quoted field or method description in
 * the error. Every listener object is built with this binder and the target, and the two list
 * listeners also get the finder.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.ImageUtil.fitImageView_2_3_1;
import gardano.trojan.com.gardano.R;
import com.linearlistview.LinearListView;

/**
 * The type bound lets this binder fill the fields of DetailTutorialFragment or of any subclass,
 * because every assignment goes through the target reference.
 */
public class DetailTutorialFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that ButterKnife.bind passes in from onCreateView. Lookups run in
   * order, so the first id that is missing or has the wrong type aborts the rest. Every field
   * after that point, and every listener, is then left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field line has two steps: findRequiredView looks up the id, then castView casts the
    // result to the field type. The quoted description is used only in the failure message, so
    // renaming a field does not change behaviour, but the text should still match.
    target.VideoGroup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_group, "field 'VideoGroup'"), R.id.view_group, "field 'VideoGroup'");
    target.LlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'LlBottom'"), R.id.ll_bottom, "field 'LlBottom'");
    target.LlItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'LlItem'"), R.id.ll_item, "field 'LlItem'");
    target.LvReply = (LinearListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_reply, "field 'LvReply'"), R.id.lv_reply, "field 'LvReply'");
    target.TvReplyCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reply_count, "field 'TvReplyCount'"), R.id.tv_reply_count, "field 'TvReplyCount'");
    target.BtMore = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_more, "field 'BtMore'"), R.id.bt_more, "field 'BtMore'");
    target.Lledit = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_edit, "field 'Lledit'"), R.id.ll_edit, "field 'Lledit'");
    target.Lledit2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_edit2, "field 'Lledit2'"), R.id.ll_edit2, "field 'Lledit2'");
    target.Lledit3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_edit3, "field 'Lledit3'"), R.id.ll_edit3, "field 'Lledit3'");
    target.EtModel = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_model, "field 'EtModel'"), R.id.et_model, "field 'EtModel'");
    target.EtModel2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_model2, "field 'EtModel2'"), R.id.et_model2, "field 'EtModel2'");
    target.EtModel3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_model3, "field 'EtModel3'"), R.id.et_model3, "field 'EtModel3'");
    // Here the field names and the id names differ: the three profile images are bound to the
    // iv_thumb ids, so those ids must stay in the layout.
    target.IvProfile = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_thumb, "field 'IvProfile'"), R.id.iv_thumb, "field 'IvProfile'");
    target.IvProfile2 = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_thumb2, "field 'IvProfile2'"), R.id.iv_thumb2, "field 'IvProfile2'");
    target.IvProfile3 = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_thumb3, "field 'IvProfile3'"), R.id.iv_thumb3, "field 'IvProfile3'");
    // The three picture previews must be fitImageView_2_3_1 views in the layout, or castView
    // fails.
    target.IvPic = (fitImageView_2_3_1) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'IvPic'"), R.id.iv_pic, "field 'IvPic'");
    target.IvPic2 = (fitImageView_2_3_1) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic2, "field 'IvPic2'"), R.id.iv_pic2, "field 'IvPic2'");
    target.IvPic3 = (fitImageView_2_3_1) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic3, "field 'IvPic3'"), R.id.iv_pic3, "field 'IvPic3'");
    target.LlPic = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pic, "field 'LlPic'"), R.id.ll_pic, "field 'LlPic'");
    target.LlPic2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pic2, "field 'LlPic2'"), R.id.ll_pic2, "field 'LlPic2'");
    target.LlPic3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pic3, "field 'LlPic3'"), R.id.ll_pic3, "field 'LlPic3'");
    // Only the second and third sub-id text views are bound here.
    target.TvSubId2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_id2, "field 'TvSubId2'"), R.id.tv_sub_id2, "field 'TvSubId2'");
    target.TvSubId3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_id3, "field 'TvSubId3'"), R.id.tv_sub_id3, "field 'TvSubId3'");
    ((View) finder.findRequiredView(source, R.id.iv_send, "method 'OnSend'")).setOnClickListener(
      new DetailSendClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_send2, "method 'OnSend'")).setOnClickListener(
      new DetailTutorialSendClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_send3, "method 'OnSend'")).setOnClickListener(
      new DetailTutorialSendClickHandler(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_image, "method 'OnPic'")).setOnClickListener(
      new PicClickListener4(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_image2, "method 'OnPic'")).setOnClickListener(
      new PicAreaClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_image3, "method 'OnPic'")).setOnClickListener(
      new PicButtonClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_pic_delete, "method 'OnPicDelete'")).setOnClickListener(
      new PicDeleteClickListener4(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_pic_delete2, "method 'OnPicDelete'")).setOnClickListener(
      new PicDeleteAreaClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.iv_pic_delete3, "method 'OnPicDelete'")).setOnClickListener(
      new PicDeleteButtonClickListener(this, target));
    ((AdapterView<?>) (View) finder.findRequiredView(source, R.id.lv_main_content, "method 'OnItem'")).setOnItemClickListener(
      new DetailTutorialPickClickListener(this, target, finder));
    ((AdapterView<?>) (View) finder.findRequiredView(source, R.id.lv_right_content, "method 'OnItem'")).setOnItemClickListener(
      new DetailTutorialListClickListener(this, target, finder));
  }

  /**
   * unbind clears only the fields that bind assigned. The click and item-click listeners set in
   * bind stay on their views.
   */
  @Override public void unbind(T target) {
    // Any field that is added to bind must also be nulled here. Otherwise the fragment keeps a
    // reference to the old view tree.
    target.VideoGroup = null;
    target.LlBottom = null;
    target.LlItem = null;
    target.LvReply = null;
    target.TvReplyCount = null;
    target.BtMore = null;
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
