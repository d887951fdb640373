/*
 * Builds the product rows that stay hidden until more is requested, creating every view in code
 * and appending it to container. Each item is a horizontal layout holding a 90 dp square tile and
 * a text column with name and price. The tile stacks a hidden highlight, a white background, the
 * thumbnail and a hidden in-use mark. New views go into the fragment's itemLayouts,
 * highlightViews, backgroundViews and usingMarkViews at index i, so the fragment can later find
 * and toggle them by product position.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.ImageUtil.fitImageView_2;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.model.ProfileInfo;

/**
 * Appends the remaining product rows, from index 2 up to count - 1, when the "more" button is
 * clicked. Every array must hold at least count slots. The list from getProducts() must have at least
 * count entries, and each entry must be a ProfileInfo. If count is 2 or less, the click only hides
 * the button.
 */
class ProductListBuilder implements View.OnClickListener {
    final DetailTutorialFragment fragment;
    /**
     * Total number of products. Only indexes 2 through count - 1 are built by this listener.
     */
    final int count;
    /**
     * These arrays are the caller's own array objects, so each view written at index i here is
     * visible to the caller afterwards and replaces what was at that index.
     */
    final RelativeLayout[] rows;
    final LinearLayout[] innerLayouts;
    final fitImageView_2[] images;
    final DisplayImageOptions displayOptions;
    final LinearLayout[] textColumns;
    final TextView[] nameViews;
    final TextView[] priceViews;
    final ImageView[] dividers;
    final LinearLayout container;

    ProductListBuilder(DetailTutorialFragment fragment,
                       int count,
                       RelativeLayout[] productRows,
                       LinearLayout[] innerLayouts,
                       fitImageView_2[] images,
                       DisplayImageOptions displayOptions,
                       LinearLayout[] textColumns,
                       TextView[] nameViews,
                       TextView[] priceViews,
                       ImageView[] dividers,
                       LinearLayout container) {
        this.fragment = fragment;
        this.count = count;
        this.rows = productRows;
        this.innerLayouts = innerLayouts;
        this.images = images;
        this.displayOptions = displayOptions;
        this.textColumns = textColumns;
        this.nameViews = nameViews;
        this.priceViews = priceViews;
        this.dividers = dividers;
        this.container = container;
    }

    public void onClick(View v) {
        // After this line the button is gone, so it cannot be clicked again to append the same
        // rows twice.
        fragment.BtMore.setVisibility(View.GONE);
        // With count 5 the loop builds indexes 2, 3 and 4. With count 2 or less it builds nothing.
        for (int i = 2; i < count; i++) {
            fragment.itemLayouts[i] = new LinearLayout(fragment.getActivity());
            // The product is kept as the tag of both the item layout and the tile, so the shared
            // item click listener can get it back from the clicked view.
            fragment.itemLayouts[i].setTag(fragment.videoDetail.getProducts().get(i));
            // Each item is full width and 90 dp tall, the same height as the square tile, with 10
            // dp margins on the top, left and right.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.dpToPx(90, fragment.getActivity()));
            itemParams.topMargin = (int) CommonUtils.dpToPx(10, fragment.getActivity());
            itemParams.leftMargin = (int) CommonUtils.dpToPx(10, fragment.getActivity());
            itemParams.rightMargin = (int) CommonUtils.dpToPx(10, fragment.getActivity());
            // Only the last item gets a bottom margin, which leaves 10 dp below the list. With
            // count 5 that is index 4.
            if (i == count - 1) {
                itemParams.bottomMargin = (int) CommonUtils.dpToPx(10, fragment.getActivity());
            }
            fragment.itemLayouts[i].setLayoutParams(itemParams);
            fragment.itemLayouts[i].setOrientation(LinearLayout.HORIZONTAL);
            fragment.itemLayouts[i].setGravity(Gravity.CENTER);

            rows[i] = new RelativeLayout(fragment.getActivity());
            rows[i].setTag(fragment.videoDetail.getProducts().get(i));
            LinearLayout.LayoutParams peopleImageParams = new LinearLayout.LayoutParams((int) CommonUtils.dpToPx(90, fragment.getActivity()), (int) CommonUtils.dpToPx(90, fragment.getActivity()));
            rows[i].setLayoutParams(peopleImageParams);
            fragment.highlightViews[i] = new ImageView(fragment.getActivity());

            //--highlight
            RelativeLayout.LayoutParams highlightParams = new RelativeLayout.LayoutParams((int) CommonUtils.dpToPx(90, fragment.getActivity()), (int) CommonUtils.dpToPx(90, fragment.getActivity()));
            // The highlight is added to the tile first, so every later child is drawn over it, and
            // it starts invisible.
            fragment.highlightViews[i].setLayoutParams(highlightParams);
            fragment.highlightViews[i].setBackgroundColor(fragment.getResources().getColor(R.color.hot_pink));
            fragment.highlightViews[i].setVisibility(View.INVISIBLE);
            rows[i].addView(fragment.highlightViews[i]);

            //--background
            fragment.backgroundViews[i] = new ImageView(fragment.getActivity());
            RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams((int) CommonUtils.dpToPx(90, fragment.getActivity()), (int) CommonUtils.dpToPx(90, fragment.getActivity()));
            // The white background fills the whole 90 dp tile and is drawn above the highlight.
            fragment.backgroundViews[i].setLayoutParams(backgroundParams);
            fragment.backgroundViews[i].setBackgroundColor(fragment.getResources().getColor(R.color.white));
            fragment.backgroundViews[i].setVisibility(View.VISIBLE);
            rows[i].addView(fragment.backgroundViews[i]);

            innerLayouts[i] = new LinearLayout(fragment.getActivity());
            innerLayouts[i].setOrientation(LinearLayout.VERTICAL);
            // The inner column fills the tile less 1 dp on the left, right and top, so the layer
            // beneath shows as a thin edge on those three sides.
            RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            innerParams.leftMargin = (int) CommonUtils.dpToPx(1, fragment.getActivity());
            innerParams.rightMargin = (int) CommonUtils.dpToPx(1, fragment.getActivity());
            innerParams.topMargin = (int) CommonUtils.dpToPx(1, fragment.getActivity());
            innerLayouts[i].setLayoutParams(innerParams);

            images[i] = new fitImageView_2(fragment.getActivity());

            // The thumbnail loads through the shared ImageLoader instance with displayOptions. The
            // cast means each product entry must be a ProfileInfo, or a ClassCastException is
            // thrown.
            ImageLoader.getInstance().displayImage(((ProfileInfo) fragment.videoDetail.getProducts().get(i)).getThumb(), images[i], displayOptions, new SimpleImageLoadingListener());

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            images[i].setLayoutParams(imageParams);
            innerLayouts[i].addView(images[i]);
            rows[i].addView(innerLayouts[i]);

            // The in-use mark is added last, so it is drawn over the thumbnail, and it stays
            // invisible until the fragment shows it.
            fragment.usingMarkViews[i] = new ImageView(fragment.getActivity());
            fragment.usingMarkViews[i].setImageResource(R.drawable.tutorial_using_product);
            fragment.usingMarkViews[i].setVisibility(View.INVISIBLE);
            rows[i].addView(fragment.usingMarkViews[i]);

            textColumns[i] = new LinearLayout(fragment.getActivity());
            textColumns[i].setOrientation(LinearLayout.HORIZONTAL);
            textColumns[i].setGravity(Gravity.CENTER_VERTICAL);

            // Weight 1 lets the text column take the width left after the 90 dp tile, and it
            // starts 10 dp to the right of the tile. These params are applied when the column is
            // added below.
            LinearLayout.LayoutParams manufactureParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            manufactureParams.leftMargin = (int) CommonUtils.dpToPx(10, fragment.getActivity());

            nameViews[i] = new TextView(fragment.getActivity());
            String tmp;

            // getBrandNameCh is used when it is non-empty. Otherwise getBrandName is used.
            if (((ProfileInfo) fragment.videoDetail.getProducts().get(i)).getBrandNameCh().length() > 0) {
                tmp = ((ProfileInfo) fragment.videoDetail.getProducts().get(i)).getBrandNameCh();
            } else {
                tmp = ((ProfileInfo) fragment.videoDetail.getProducts().get(i)).getBrandName();
            }
            // The result is two lines. Example: brand "Acme" and title "F" give "[Acme]" then "F".
            nameViews[i].setText("[" + tmp + "]\n" + ((ProfileInfo) fragment.videoDetail.getProducts().get(i)).getTitle());
            nameViews[i].setTextColor(Color.BLACK);
            nameViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The name also has weight 1 inside the text column, so it takes the room the price
            // view leaves and keeps a 5 dp gap before it.
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            nameParams.rightMargin = (int) CommonUtils.dpToPx(5, fragment.getActivity());
            nameViews[i].setLayoutParams(nameParams);
            textColumns[i].addView(nameViews[i]);

            priceViews[i] = new TextView(fragment.getActivity());
            // The price text comes from formatDiscount, which is given both the listed price and
            // the lowest price of this product.
            priceViews[i].setText(CommonUtils.formatDiscount(fragment.getActivity(),
                    ((ProfileInfo) fragment.videoDetail.getProducts().get(i)).getPrice(),
                    ((ProfileInfo) fragment.videoDetail.getProducts().get(i)).getLowestPrice()));
            priceViews[i].setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.seekbar_gold));
            priceViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textColumns[i].addView(priceViews[i]);

            fragment.itemLayouts[i].addView(rows[i]);
            fragment.itemLayouts[i].addView(textColumns[i], manufactureParams);
            // Every built item shares the fragment's one itemClickListener, and the item's tag
            // tells the products apart.
            fragment.itemLayouts[i].setOnClickListener(fragment.itemClickListener);

            dividers[i] = new ImageView(fragment.getActivity());
            dividers[i].setBackgroundColor(fragment.getResources().getColor(R.color.line_gray));
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            dividerParams.leftMargin = (int) CommonUtils.dpToPx(10, fragment.getActivity());
            dividerParams.topMargin = (int) CommonUtils.dpToPx(10, fragment.getActivity());

            dividers[i].setLayoutParams(dividerParams);
            container.addView(fragment.itemLayouts[i]);
            // No divider follows the last item. With count 5, dividers are added after items 2 and
            // 3 only.
            if (i != count - 1) {
                container.addView(dividers[i]);
            }
        }
    }
}
