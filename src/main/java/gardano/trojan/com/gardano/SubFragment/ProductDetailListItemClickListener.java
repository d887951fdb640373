package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.ListDialog;
import gardano.trojan.com.gardano.R;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.ProductInfo;

/**
 * Opens the per-comment option popup; which listener handles it depends on whether the tapped item
 * is a comment or a reply.
 */
class ProductDetailListItemClickListener implements LinearListView.OnItemClickListener {
  final ProductDetailFragment fragment;

  ProductDetailListItemClickListener(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(LinearListView parent, View view, int position, long id) {
    // position indexes the comment adapter's items, and the element must be a ProductInfo for the
    // cast.
    final ProductInfo option = (ProductInfo) fragment.commentsResponse.getCommentAdapter().getItems().get(position);

    // Comments check ownership with getUserIdx and use ProductDetailPopupClickListener; the
    // else branch uses getReplyUserIdx and ProductOptionClickListener.
    if (option.isComment()) {
      // This layout is set again in every branch below; the branches differ only in whether ll_two
      // is hidden.
      ListDialog popup = new ListDialog(fragment.getActivity());
      popup.setLayout(R.layout.popup_option, new int[] {
          R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
      });

      // Viewer matches if commentsResponse.getUserIdx() or userInfo.getUserIdx() equals
      // option.getUserIdx(); e.g. "7" and "7" keeps ll_two, while "7" and "9" with userInfo null
      // hides it.
      if (fragment.commentsResponse != null) {
        // The null check on getUserIdx keeps equals from being called on null; when it is null the
        // userInfo comparison decides.
        if (fragment.commentsResponse.getUserIdx() != null && fragment.commentsResponse.getUserIdx()
            .equals(option.getUserIdx())) {
          popup.setLayout(R.layout.popup_option, new int[] {
              R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
          });
        } else if (fragment.userInfo != null && fragment.userInfo.getUserIdx().equals(option.getUserIdx())) {
          popup.setLayout(R.layout.popup_option, new int[] {
              R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
          });
        } else {
          popup.setLayout(R.layout.popup_option, new int[] {
              R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
          });
          popup.setHiddenIds(new int[] {
              R.id.ll_two
          });
        }
      } else {
        popup.setLayout(R.layout.popup_option, new int[] {
            R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
        });
        popup.setHiddenIds(new int[] {
            R.id.ll_two
        });
      }
      // Passing this lets ProductDetailPopupClickListener reach fragment via parent, and the popup
      // is passed so that listener can dismiss it.
      popup.setClickListener(new ProductDetailPopupClickListener(this, option, popup));
      popup.show();
    } else {
      ListDialog popup = new ListDialog(fragment.getActivity());
      popup.setLayout(R.layout.popup_option, new int[] {
          R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
      });

      // Same visibility rules as the comment branch, but ownership is taken from getReplyUserIdx instead
      // of getUserIdx.
      if (fragment.commentsResponse != null) {
        if (fragment.commentsResponse.getUserIdx() != null && fragment.commentsResponse.getUserIdx()
            .equals(option.getReplyUserIdx())) {
          popup.setLayout(R.layout.popup_option, new int[] {
              R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
          });
        } else if (fragment.userInfo != null && fragment.userInfo.getUserIdx().equals(option.getReplyUserIdx())) {
          popup.setLayout(R.layout.popup_option, new int[] {
              R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
          });
        } else {
          popup.setLayout(R.layout.popup_option, new int[] {
              R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
          });
          popup.setHiddenIds(new int[] {
              R.id.ll_two
          });
        }
      } else {
        popup.setLayout(R.layout.popup_option, new int[] {
            R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_cancel
        });
        popup.setHiddenIds(new int[] {
            R.id.ll_two
        });
      }
      // Replies get ProductOptionClickListener rather than ProductDetailPopupClickListener,
      // receiving the same three arguments.
      popup.setClickListener(new ProductOptionClickListener(this, option, popup));
      popup.show();
    }
  }
}
