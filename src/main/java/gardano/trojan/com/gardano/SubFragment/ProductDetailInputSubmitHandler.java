/*
 * Submits a reply from the fragment's replyDialog. It reaches the fragment through
 * ProductDetailPopupClickListener and ProductDetailListItemClickListener, and the reply targets
 * that popup's option.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class ProductDetailInputSubmitHandler implements View.OnClickListener {
  final ProductDetailPopupClickListener parent;

  ProductDetailInputSubmitHandler(ProductDetailPopupClickListener parent) {
    this.parent = parent;
  }

  @Override public void onClick(View v) {
    CommonUtils.hideKeyboard(parent.parent.fragment.getActivity(),
        parent.parent.fragment.replyDialog.getReplyEdit());

    // Empty text posts nothing and leaves the dialog open; otherwise the text is unicode-escaped,
    // posted against option's idx with a null third argument, and the dialog closed.
    if (parent.parent.fragment.replyDialog.getReplyText().length() > 0) {
      parent.parent.fragment.postReply(parent.option.getIdx(),
          CommonUtils.toUnicodeEscape(parent.parent.fragment.replyDialog.getReplyText()), null);
      parent.parent.fragment.replyDialog.dismiss();
    }
  }
}
