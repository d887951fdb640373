/*
 * Connects a SignUpFragment to the views of its inflated layout for ButterKnife. bind looks up
 * each resource id in the source view, stores the result in the matching fragment field and
 * attaches click handlers to the four step buttons, while unbind clears those same sixteen fields.
 * The fragment's ButterKnife.bind call in onCreateView reaches this class, so every field it sets
 * is usable only after that call.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

/**
 * The type parameter lets the same binder fill a SignUpFragment or any subclass of it, writing the
 * fragment's package-visible fields directly.
 */
public class SignUpFragment$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.SignUpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup resolves an id against source through finder; the quoted text names the field, and
   * for buttons also the method, so a failure message points at the binding that broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout, so a
    // missing view stops binding at the first gap rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.vf_sign_up, "field 'mVfSignUp'");
    // castView converts to the field's declared type, here ViewFlipper; a view of another class
    // makes binding fail with the same description.
    target.mVfSignUp = finder.castView(view, R.id.vf_sign_up, "field 'mVfSignUp'");
    view = finder.findRequiredView(source, R.id.include_sign_up_page1, "field 'mViewPage1'");
    // The included page roots are stored as plain View with no cast, since the fragment only
    // searches inside them for their next, done and close layouts.
    target.mViewPage1 = view;
    view = finder.findRequiredView(source, R.id.include_sign_up_page2, "field 'mViewPage2'");
    target.mViewPage2 = view;
    view = finder.findRequiredView(source, R.id.include_sign_up_page3, "field 'mViewPage3'");
    target.mViewPage3 = view;
    view = finder.findRequiredView(source, R.id.include_sign_up_page4, "field 'mViewPage4'");
    target.mViewPage4 = view;
    view = finder.findRequiredView(source, R.id.et_sign_up_page1_email, "field 'mEditEmail'");
    target.mEditEmail = finder.castView(view, R.id.et_sign_up_page1_email, "field 'mEditEmail'");
    view = finder.findRequiredView(source, R.id.et_sign_up_page2_password, "field 'mEditPassword'");
    target.mEditPassword = finder.castView(view, R.id.et_sign_up_page2_password, "field 'mEditPassword'");
    view = finder.findRequiredView(source, R.id.et_sign_up_page3_password, "field 'mEditRePassword'");
    target.mEditRePassword = finder.castView(view, R.id.et_sign_up_page3_password, "field 'mEditRePassword'");
    view = finder.findRequiredView(source, R.id.et_sign_up_page4_nickname, "field 'mEditNickname'");
    target.mEditNickname = finder.castView(view, R.id.et_sign_up_page4_nickname, "field 'mEditNickname'");
    view = finder.findRequiredView(source, R.id.ll_sign_up_page4_photo, "field 'mLlPhoto'");
    target.mLlPhoto = finder.castView(view, R.id.ll_sign_up_page4_photo, "field 'mLlPhoto'");
    view = finder.findRequiredView(source, R.id.iv_sign_up_page4_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_sign_up_page4_photo, "field 'mIvPhoto'");
    view = finder.findRequiredView(source, R.id.view_sign_up_line_bottom, "field 'mBottomLine'");
    // The bottom line is also left uncast because the fragment only starts animations on it.
    target.mBottomLine = view;
    // Each step button is bound twice: once into its field, so the fragment can toggle its
    // visibility, and once as a click source routed to OnClick.
    view = finder.findRequiredView(source, R.id.bt_step1, "field 'BtStep1' and method 'OnClick'");
    target.BtStep1 = finder.castView(view, R.id.bt_step1, "field 'BtStep1'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a double tap cannot advance or submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // All four buttons share one handler, and OnClick tells them apart by the clicked view's
          // id.
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_step2, "field 'BtStep2' and method 'OnClick'");
    target.BtStep2 = finder.castView(view, R.id.bt_step2, "field 'BtStep2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_step3, "field 'BtStep3' and method 'OnClick'");
    target.BtStep3 = finder.castView(view, R.id.bt_step3, "field 'BtStep3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_step4, "field 'BtStep4' and method 'OnClick'");
    target.BtStep4 = finder.castView(view, R.id.bt_step4, "field 'BtStep4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnClick(v);
        }
      });
  }

  /**
   * Nulls every field that bind set, so the fragment stops holding views once its layout goes
   * away; the click listeners stay attached to the buttons themselves.
   */
  @Override public void unbind(T target) {
    target.mVfSignUp = null;
    target.mViewPage1 = null;
    target.mViewPage2 = null;
    target.mViewPage3 = null;
    target.mViewPage4 = null;
    target.mEditEmail = null;
    target.mEditPassword = null;
    target.mEditRePassword = null;
    target.mEditNickname = null;
    target.mLlPhoto = null;
    target.mIvPhoto = null;
    target.mBottomLine = null;
    target.BtStep1 = null;
    target.BtStep2 = null;
    target.BtStep3 = null;
    target.BtStep4 = null;
  }
}
