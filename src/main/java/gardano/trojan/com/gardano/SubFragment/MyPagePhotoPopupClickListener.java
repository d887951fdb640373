/*
 * Click handler for the items of the photo ListDialog on MyPageFragment. The change item opens the
 * gallery picker, and the delete item resets the picture and calls deletePhoto. The dialog is
 * dismissed after any click, including ids the switch does not handle.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.content.ContextCompat;
import android.view.View;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Custom.ListDialog;

class MyPagePhotoPopupClickListener
  implements View.OnClickListener
{
  final ListDialog dialog;
  final MyPageFragment fragment;

  MyPagePhotoPopupClickListener(MyPageFragment paramMyPageFragment, ListDialog paramListDialog)
  {
    this.fragment = paramMyPageFragment;
    this.dialog = paramListDialog;
  }

  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.ll_my_page_modify_photo_change:
      this.fragment.pickPhotoFromGallery();
      break;
    case R.id.ll_my_page_modify_photo_delete:
      // The default drawable is set on the view before deletePhoto runs, so the picture changes at
      // once.
      this.fragment.IvProfile.setImageDrawable(ContextCompat.getDrawable(this.fragment.getActivity(), R.drawable.mypage_profile_defualt));
      this.fragment.deletePhoto();
      break;
    default:
      break;
    }
    this.dialog.dismiss();
  }
}
