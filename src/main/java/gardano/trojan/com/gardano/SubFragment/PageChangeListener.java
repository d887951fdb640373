/*
 * ViewPager listener that keeps MainImageContent's TvDescription matched to the shown page. Scroll
 * events are ignored; only selecting a page changes the text.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.support.v4.view.ViewPager;

import gardano.trojan.com.gardano.model.KeyValue;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainImageContent this$0;

    PageChangeListener(final MainImageContent this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
    }

    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
    }

    @Override
    public void onPageSelected(final int n) {
        // Nothing is written unless contentData exists, reports success and has an item list. The
        // selected page n is then used directly as the item index; for example, page 2 shows the
        // key of item 2.
        if (this.this$0.contentData != null && this.this$0.contentData.isSuccess() && this.this$0.contentData.getItems() != null) {
            this.this$0.TvDescription.setText(((KeyValue)this.this$0.contentData.getItems().get(n)).getKey());
        }
    }
}
