package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.Custom.ProfileReplyDialog;
import gardano.trojan.com.gardano.Custom.ReportDialog;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ProductInfo;
import gardano.trojan.com.gardano.session.AppPrefs;

class PortraitFirstItemMenuClickListener implements View.OnClickListener {
    final DetailTutorialPortraitFragment fragment;
    final ProductInfo item;
    final ListDialog menu;

    PortraitFirstItemMenuClickListener(DetailTutorialPortraitFragment fragment, ProductInfo item, ListDialog menu) {
        this.fragment = fragment;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                if (AppPrefs.isLoggedIn()) {
                    // The new dialog is kept in the fragment's loadingDialog, where
                    // PortraitFirstInputConfirmListener reads the typed text back; the thumbnail
                    // is set only when userInfo is loaded.
                    this.fragment.loadingDialog = new ProfileReplyDialog(this.fragment.getActivity());
                    if (this.fragment.userInfo != null) {
                        this.fragment.loadingDialog.setImageUrl(this.fragment.userInfo.getThumb());
                    }
                    this.fragment.loadingDialog.setClickListener(new PortraitFirstInputConfirmListener(this));
                    this.fragment.loadingDialog.show();
                    // This break skips the login popup below, which is reached only when the user
                    // is not logged in.
                    break;
                }
                this.fragment.showLoginPopUp(this.fragment.getActivity());
                break;
            case R.id.ll_two:
                this.fragment.deleteComment(this.fragment.ownerType, this.item.getIdx());
                break;
            case R.id.ll_three:
                if (AppPrefs.isLoggedIn()) {
                    ReportDialog reportDialog = new ReportDialog(this.fragment.getActivity());
                    // The chosen reason is reported with type "VC" and this item's idx.
                    reportDialog.setItemClickListener(new PortraitFirstListItemClickListener(this, reportDialog));
                    reportDialog.show();
                } else {
                    this.fragment.showLoginPopUp(this.fragment.getActivity());
                }
                break;
            default:
                break;
        }
        this.menu.dismiss();
    }
}
