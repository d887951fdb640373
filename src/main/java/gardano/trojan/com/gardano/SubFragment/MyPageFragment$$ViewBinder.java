/*
 * Wires a MyPageFragment to its layout. Each field is looked up by id, cast to the field's
 * declared type and stored, and the lookup fails if the view is absent. Eight clickable views get
 * their own listener objects, each built from the binder and the target. ll_password serves as
 * both a field and a click target, while the cancel, change and delete photo rows get listeners
 * but no fields. unbind nulls the eight view fields but leaves the listeners on the views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;
import gardano.trojan.com.gardano.R;

public class MyPageFragment$$ViewBinder<T extends MyPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_profile, "field 'IvProfile'");
    target.IvProfile = finder.castView(view, R.id.iv_profile, "field 'IvProfile'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'TvNick'");
    target.TvNick = finder.castView(view, R.id.tv_nick, "field 'TvNick'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'TvEmail'");
    target.TvEmail = finder.castView(view, R.id.tv_email, "field 'TvEmail'");
    // The description names both the field and the click method, so a missing ll_password view
    // reports both uses.
    view = finder.findRequiredView(source, R.id.ll_password, "field 'LlPassWord' and method 'onClick'");
    target.LlPassWord = finder.castView(view, R.id.ll_password, "field 'LlPassWord'");
    view.setOnClickListener(new MyPageFirstClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_password, "field 'TvPassWord'");
    target.TvPassWord = finder.castView(view, R.id.tv_password, "field 'TvPassWord'");
    view = finder.findRequiredView(source, R.id.view_password, "field 'ViewPassWord'");
    // ViewPassWord is declared as a plain View, so it is stored without a cast.
    target.ViewPassWord = view;
    view = finder.findRequiredView(source, R.id.rl_my_page_modify_photo, "field 'mRlPhotoPopupBg'");
    target.mRlPhotoPopupBg = finder.castView(view, R.id.rl_my_page_modify_photo, "field 'mRlPhotoPopupBg'");
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo, "field 'mLlPhotoPopup'");
    target.mLlPhotoPopup = finder.castView(view, R.id.ll_my_page_modify_photo, "field 'mLlPhotoPopup'");
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo_cancel, "method 'onClick'");
    view.setOnClickListener(new MyPageSecondClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo_change, "method 'onClick'");
    view.setOnClickListener(new MyPageThirdClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo_delete, "method 'onClick'");
    view.setOnClickListener(new MyPageFourthClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_edit_profile, "method 'onClick'");
    view.setOnClickListener(new MyPageFifthClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_edit_nick, "method 'onClick'");
    view.setOnClickListener(new MyPageSixthClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view.setOnClickListener(new MyPageSeventhClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_search_actionbar_left, "method 'onClick'");
    view.setOnClickListener(new MyPageBinderClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.IvProfile = null;
    target.TvNick = null;
    target.TvEmail = null;
    target.LlPassWord = null;
    target.TvPassWord = null;
    target.ViewPassWord = null;
    target.mRlPhotoPopupBg = null;
    target.mLlPhotoPopup = null;
  }
}
