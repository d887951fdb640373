/*
 * Handles a tap on a price-comparison row. It reads the ArticleInfo at the tapped position from
 * the fragment's type-1 list and logs its commerce name through FlurryAction under the 가격비교 page
 * type. It then starts BaseFragmentActivity with that entry's name as title and its basic link.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Intent;
import android.view.View;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.NavigationTypes;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.ArticleInfo;

class PriceCompareItemClickListener implements LinearListView.OnItemClickListener {
  final PriceCompareFragment fragment;

  PriceCompareItemClickListener(PriceCompareFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onItemClick(LinearListView parent, View popupView, int position, long id) {
    Intent intent = new Intent(fragment.getActivity(), BaseFragmentActivity.class);

    // With productResponse null, the tap does nothing; otherwise position must index the
    // getListByType(1) list, and each element there must be an ArticleInfo or the cast throws.
    if (fragment.productResponse != null) {
      fragment.FlurryAction(fragment.getActivity(), NavigationTypes.PageType.가격비교,
          ((ArticleInfo) fragment.productResponse.getListByType(1)
              .get(position)).getCommerceName());

      // The three extras hand BaseFragmentActivity a fragment key of 36, the row's commerce name
      // and its link; the same list entry is read again for each.
      intent.putExtra("fragment_key", 36);
      intent.putExtra("bundle_webview_title",
          ((ArticleInfo) fragment.productResponse.getListByType(1).get(position)).getCommerceName());
      intent.putExtra("bundle_webview_link",
          ((ArticleInfo) fragment.productResponse.getListByType(1).get(position)).getBasicLink());
      fragment.startActivity(intent);
    }
  }
}
