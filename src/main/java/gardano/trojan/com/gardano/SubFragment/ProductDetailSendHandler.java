/*
 * Posts a new top-level comment from the fragment's replyDialog. It hides the keyboard first;
 * empty text leaves the dialog open, otherwise the unicode-escaped text goes to postComment and
 * the dialog closes.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class ProductDetailSendHandler implements View.OnClickListener {
  final ProductDetailFragment fragment;

  ProductDetailSendHandler(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    // replyDialog must already be set on the fragment before this click, since it is dereferenced
    // here.
    CommonUtils.hideKeyboard(fragment.getActivity(), fragment.replyDialog.getReplyEdit());
    if (fragment.replyDialog.getReplyText().length() > 0) {
      fragment.postComment(CommonUtils.toUnicodeEscape(fragment.replyDialog.getReplyText()));
      fragment.replyDialog.dismiss();
    }
  }
}
