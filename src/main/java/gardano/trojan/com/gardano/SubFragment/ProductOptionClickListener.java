/*
 * Click handler for the three rows of a comment option dialog owned by
 * ProductDetailListItemClickListener. Reply opens a ProfileReplyDialog whose send button is
 * ShareClickListener2. Delete calls deleteComment with the item's reply index. Report opens a
 * ReportDialog whose rows go to ProductChoiceItemClickListener. Reply and report need a logged-in
 * session and otherwise show the login popup.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ProfileReplyDialog;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

class ProductOptionClickListener implements View.OnClickListener {

    final ProductDetailListItemClickListener owner;
    final ProductInfo item;
    final ListDialog dialog;

    ProductOptionClickListener(ProductDetailListItemClickListener owner, ProductInfo item, ListDialog dialog) {
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.ll_one: { // reply
                if (AppPrefs.isLoggedIn()) {
                    // Stored on the fragment because ShareClickListener2 reads the dialog back
                    // from there when send is pressed.
                    owner.fragment.replyDialog = new ProfileReplyDialog(owner.fragment.getActivity());

                    // Without userInfo, the dialog opens with no image and no @nickname text.
                    if(owner.fragment.userInfo != null){
                        owner.fragment.replyDialog.setImageUrl(owner.fragment.userInfo.getThumb());
                        owner.fragment.replyDialog.setInfoText("@"+item.getReplyUserNickname());
                    }

                    owner.fragment.replyDialog.setClickListener(new ShareClickListener2(this));
                    owner.fragment.replyDialog.show();
                } else {
                    owner.fragment.showLoginPopUp(owner.fragment.getActivity());
                }
                break;
            }
            case R.id.ll_two: {    // delete
                // Unlike the reply and report rows, delete checks no login state.
                owner.fragment.deleteComment(owner.fragment.deleteReplyType, item.getReplyIdx());
                break;
            }
            case R.id.ll_three: { // report
                if(AppPrefs.isLoggedIn()) {
                    final ReportDialog reportDialog = new ReportDialog(owner.fragment.getActivity());
                    reportDialog.setItemClickListener(new ProductChoiceItemClickListener(this, reportDialog));
                    reportDialog.show();
                } else {
                    owner.fragment.showLoginPopUp(owner.fragment.getActivity());
                }
                break;
            }
            default:
                break;
        }

        // The option dialog is dismissed after every click, including ids matched by no case.
        dialog.dismiss();
    }
}
