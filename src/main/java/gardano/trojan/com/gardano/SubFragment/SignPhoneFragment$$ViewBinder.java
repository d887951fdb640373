/*
 * Connects the sign-up fragment's fields and click handlers to the views in an inflated layout.
 * bind looks up each view by id, casts it to the field's type and stores it in the target. It also
 * attaches click listeners that call the fragment's two click handlers. unbind clears the same
 * fields afterwards, so bind must run before any code that reads them.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import gardano.trojan.com.gardano.R;

/**
 * Butter Knife calls bind with the fragment as target, and with the root view that
 * ButterKnife.bind received as source.
 */
public class SignPhoneFragment$$ViewBinder<T extends SignPhoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id listed
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.in_phone, "field 'InPhone'");
    // The field is declared as a plain View, so it is assigned without castView.
    target.InPhone = view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'EtCode'");
    target.EtCode = finder.castView(view, R.id.et_code, "field 'EtCode'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'EtPhone'");
    target.EtPhone = finder.castView(view, R.id.et_phone, "field 'EtPhone'");
    // The description names both the field and the method, because this view feeds both the stored
    // field and the click forwarding below.
    view = finder.findRequiredView(source, R.id.bt_step1, "field 'BtStep1' and method 'OnButton'");
    target.BtStep1 = finder.castView(view, R.id.bt_step1, "field 'BtStep1'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // OnButton, where the view's id selects the step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.in_code, "field 'InCode'");
    target.InCode = view;
    view = finder.findRequiredView(source, R.id.et_code_request, "field 'EtCodeRequest'");
    target.EtCodeRequest = finder.castView(view, R.id.et_code_request, "field 'EtCodeRequest'");
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'TvFail'");
    target.TvFail = finder.castView(view, R.id.tv_fail, "field 'TvFail'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'TvTimer'");
    target.TvTimer = finder.castView(view, R.id.tv_timer, "field 'TvTimer'");
    view = finder.findRequiredView(source, R.id.bt_step2, "field 'BtStep2' and method 'OnButton'");
    target.BtStep2 = finder.castView(view, R.id.bt_step2, "field 'BtStep2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.in_pass1, "field 'InPass1'");
    target.InPass1 = view;
    view = finder.findRequiredView(source, R.id.et_pass1, "field 'EtPass1'");
    target.EtPass1 = finder.castView(view, R.id.et_pass1, "field 'EtPass1'");
    view = finder.findRequiredView(source, R.id.bt_step3, "field 'BtStep3' and method 'OnButton'");
    target.BtStep3 = finder.castView(view, R.id.bt_step3, "field 'BtStep3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.in_pass2, "field 'InPass2'");
    target.InPass2 = view;
    view = finder.findRequiredView(source, R.id.et_pass2, "field 'EtPass2'");
    target.EtPass2 = finder.castView(view, R.id.et_pass2, "field 'EtPass2'");
    view = finder.findRequiredView(source, R.id.bt_step4, "field 'BtStep4' and method 'OnButton'");
    target.BtStep4 = finder.castView(view, R.id.bt_step4, "field 'BtStep4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.in_profile, "field 'InProfile'");
    target.InProfile = view;
    view = finder.findRequiredView(source, R.id.et_sign_up_page4_nickname, "field 'EtNickname'");
    target.EtNickname = finder.castView(view, R.id.et_sign_up_page4_nickname, "field 'EtNickname'");
    // The photo container gets the same OnButton forwarding as the step buttons, so the photo
    // picker is started from OnButton's switch.
    view = finder.findRequiredView(source, R.id.ll_sign_up_page4_photo, "field 'LlPhoto' and method 'OnButton'");
    target.LlPhoto = finder.castView(view, R.id.ll_sign_up_page4_photo, "field 'LlPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sign_up_page4_photo, "field 'IvPhoto'");
    target.IvPhoto = finder.castView(view, R.id.iv_sign_up_page4_photo, "field 'IvPhoto'");
    view = finder.findRequiredView(source, R.id.bt_step5, "field 'BtStep5' and method 'OnButton'");
    target.BtStep5 = finder.castView(view, R.id.bt_step5, "field 'BtStep5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnButton(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_sign_up_line_bottom, "field 'ViewBottomLine'");
    target.ViewBottomLine = view;
    // ll_country is looked up only to attach a listener and is not stored in any field, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_country, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Country clicks go to OnClick, not OnButton.
        target.OnClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null, in the same order, after which the fragment
   * must not touch them.
   */
  @Override
  public void unbind(T target) {
    target.InPhone = null;
    target.EtCode = null;
    target.EtPhone = null;
    target.BtStep1 = null;
    target.InCode = null;
    target.EtCodeRequest = null;
    target.TvFail = null;
    target.TvTimer = null;
    target.BtStep2 = null;
    target.InPass1 = null;
    target.EtPass1 = null;
    target.BtStep3 = null;
    target.InPass2 = null;
    target.EtPass2 = null;
    target.BtStep4 = null;
    target.InProfile = null;
    target.EtNickname = null;
    target.LlPhoto = null;
    target.IvPhoto = null;
    target.BtStep5 = null;
    target.ViewBottomLine = null;
  }
}
