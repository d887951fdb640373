/*
 * Sends a reply to a top-level comment from the second edit bar when its send icon is tapped.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Util.CommonUtils;

class ContentModelSendClick implements View.OnClickListener {
  final ContentMoreMenuClick outer;

  ContentModelSendClick(ContentMoreMenuClick outer) {
    this.outer = outer;
  }

  @Override
  public void onClick(View v) {
    // Posts only if text was typed or an image is attached; otherwise the tap does nothing.
    if (this.outer.content.EtModel2.getText().length() > 0 || this.outer.content.imageFile != null) {
      // The text is unicode-escaped, the comment idx is the target, and the third argument is
      // null.
      this.outer.content.postReply(this.outer.user.getIdx(), CommonUtils.toUnicodeEscape(this.outer.content.EtModel2.getText().toString()), null);
      CommonUtils.hideFocusedKeyboard(outer.content.getActivity());
    }
  }
}
