/*
 * Binds the PaymentAddressEdit form exactly as the add form binds its own: six views looked up by
 * id, cast and stored on the target. The location row and the submit button each get a separate
 * handler created from this binder and the target. unbind nulls the six view fields only and
 * leaves both click handlers on their views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class PaymentAddressEdit$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.PaymentAddressEdit> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail at bind time, naming the field in its message,
    // instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_seong, "field 'TvSeong'");
    target.TvSeong = finder.castView(view, R.id.tv_seong, "field 'TvSeong'");
    view = finder.findRequiredView(source, R.id.tv_si, "field 'TvSi'");
    target.TvSi = finder.castView(view, R.id.tv_si, "field 'TvSi'");
    view = finder.findRequiredView(source, R.id.tv_dong, "field 'TvDong'");
    target.TvDong = finder.castView(view, R.id.tv_dong, "field 'TvDong'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'EtName'");
    target.EtName = finder.castView(view, R.id.et_name, "field 'EtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'EtPhone'");
    target.EtPhone = finder.castView(view, R.id.et_phone, "field 'EtPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'EtAddress'");
    target.EtAddress = finder.castView(view, R.id.et_address, "field 'EtAddress'");
    view = finder.findRequiredView(source, R.id.ll_address_insert, "method 'onClick'");
    view.setOnClickListener(new PaymentAddressEditClickHandler(this, target));
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new PaymentAddressEditSecondClickHandler(this, target));
  }

  @Override public void unbind(T target) {
    target.TvSeong = null;
    target.TvSi = null;
    target.TvDong = null;
    target.EtName = null;
    target.EtPhone = null;
    target.EtAddress = null;
  }
}
