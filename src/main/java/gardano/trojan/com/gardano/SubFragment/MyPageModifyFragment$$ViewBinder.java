/*
 * Binds the views of the profile-edit layout to the fields and click handler of a
 * MyPageModifyFragment. bind looks up each id in source through the Finder, stores the cast view
 * in the matching field of target, and gives seven of the views a DebouncingOnClickListener that
 * forwards to target.onClick. unbind later nulls all twelve fields that bind set. Each lookup is a
 * required one, so bind can only run after the layout holding every id has been inflated.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

/**
 * The type parameter lets the same binder serve MyPageModifyFragment or any subclass of it.
 */
public class MyPageModifyFragment$$ViewBinder<T extends MyPageModifyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each lookup names the field or method that needs the view, and
   * findRequiredView uses it when it reports a missing view. A layout that lacks any of these ids
   * therefore fails here rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found first and then cast to the type declared on the target field, for example
    // RelativeLayout for mRlPhotoPopupBg.
    view = finder.findRequiredView(source, R.id.rl_my_page_modify_photo, "field 'mRlPhotoPopupBg'");
    target.mRlPhotoPopupBg = finder.castView(view, R.id.rl_my_page_modify_photo, "field 'mRlPhotoPopupBg'");
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo, "field 'mLlPhotoPopup'");
    target.mLlPhotoPopup = finder.castView(view, R.id.ll_my_page_modify_photo, "field 'mLlPhotoPopup'");
    view = finder.findRequiredView(source, R.id.iv_my_page_modify, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = finder.castView(view, R.id.iv_my_page_modify, "field 'mIvPhoto'");
    // Every click binding routes to the same target.onClick, which branches on the clicked view's
    // id. The debouncing wrapper suppresses rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo_cancel, "field 'mLlPhotoCancel' and method 'onClick'");
    target.mLlPhotoCancel = finder.castView(view, R.id.ll_my_page_modify_photo_cancel, "field 'mLlPhotoCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo_change, "field 'mLlPhotoChange' and method 'onClick'");
    target.mLlPhotoChange = finder.castView(view, R.id.ll_my_page_modify_photo_change, "field 'mLlPhotoChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_photo_delete, "field 'mLlPhotoDelete' and method 'onClick'");
    target.mLlPhotoDelete = finder.castView(view, R.id.ll_my_page_modify_photo_delete, "field 'mLlPhotoDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.et_my_page_modify_nickname, "field 'mEditNickname'");
    target.mEditNickname = finder.castView(view, R.id.et_my_page_modify_nickname, "field 'mEditNickname'");
    view = finder.findRequiredView(source, R.id.tv_my_page_modify_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_my_page_modify_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_password, "field 'mLlPassword'");
    target.mLlPassword = finder.castView(view, R.id.ll_my_page_modify_password, "field 'mLlPassword'");
    // Both password boxes get a click binding as well as a field. onClick has no case for these
    // ids, so a tap on them does nothing there.
    view = finder.findRequiredView(source, R.id.et_my_page_modify_password, "field 'mEditPassword' and method 'onClick'");
    target.mEditPassword = finder.castView(view, R.id.et_my_page_modify_password, "field 'mEditPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_my_page_modify_password2, "field 'mLlRePassword'");
    target.mLlRePassword = finder.castView(view, R.id.ll_my_page_modify_password2, "field 'mLlRePassword'");
    view = finder.findRequiredView(source, R.id.et_my_page_modify_password2, "field 'mEditRePassword' and method 'onClick'");
    target.mEditRePassword = finder.castView(view, R.id.et_my_page_modify_password2, "field 'mEditRePassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // The confirm button only receives a click listener and no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_my_page_modify_confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Clears the twelve view fields so the target stops holding views of a discarded layout. The
   * listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRlPhotoPopupBg = null;
    target.mLlPhotoPopup = null;
    target.mIvPhoto = null;
    target.mLlPhotoCancel = null;
    target.mLlPhotoChange = null;
    target.mLlPhotoDelete = null;
    target.mEditNickname = null;
    target.mTvEmail = null;
    target.mLlPassword = null;
    target.mEditPassword = null;
    target.mLlRePassword = null;
    target.mEditRePassword = null;
  }
}
