/*
 * Wires the address form views of a PaymentAddress into its fields and attaches click handling.
 * bind looks up each view by id in source, casts it to the field's type and stores it on the
 * target. The location row and the submit button each get their own listener, built from this
 * binder and the target. unbind clears only the six view fields; the listeners stay set on their
 * views.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.ButterKnife;

import gardano.trojan.com.gardano.R;

public class PaymentAddress$$ViewBinder<T extends gardano.trojan.com.gardano.SubFragment.PaymentAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent from the inflated
    // layout, so every field is non-null once bind returns.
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
    view.setOnClickListener(new PaymentAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view.setOnClickListener(new PaymentAddressSecondClickListener(this, target));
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
