/*
 * Applies the country picked in the country list dialog to the phone sign-up fragment, then closes
 * the dialog. Each row id maps to a fixed index in the parallel codes and names arrays. The
 * other-country row passes nulls.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.R;

class CountryCodeClickListener implements View.OnClickListener {
  final SignPhoneFragment fragment;
  final String[] codes;
  final String[] names;
  final ListDialog dialog;

  CountryCodeClickListener(SignPhoneFragment fragment, String[] codes, String[] names,
      ListDialog dialog) {
    this.fragment = fragment;
    this.codes = codes;
    this.names = names;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // Cleared before dispatch, so a click on an id not listed below leaves the code empty.
    fragment.countryCode = "";
    int id = view.getId();
    switch(id) {
      case R.id.ll_china: {
        fragment.setCountry(view, codes[0], names[0]);
        break;
      }
      case R.id.ll_hongkong: {
        fragment.setCountry(view, codes[1], names[1]);
        break;
      }
      case R.id.ll_korea: {
        fragment.setCountry(view, codes[2], names[2]);
        break;
      }
      case R.id.ll_etc: {
        fragment.setCountry(view, null, null);
        break;
      }
      default:
        break;
    }
    dialog.dismiss();
  }
}
