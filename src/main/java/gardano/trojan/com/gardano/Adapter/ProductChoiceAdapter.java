/*
 * Shows a product's chosen options as rows with a name, a quantity, a line price and minus, plus
 * and delete buttons. It keeps a running total in ProductDetailFragment's static total label.
 * getView binds a row and installs fresh listener objects. The minus and plus listeners call
 * changeQuantity, which adjusts the count through adjustQuantity, reprices the line and calls
 * updateTotal; DeleteClickListener removes the item and also calls updateTotal. Each path ends in
 * notifyDataSetChanged, so rows redraw from the updated items, which are held by reference and
 * changed in place.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.ProductDetailFragment;
import gardano.trojan.com.gardano.model.ArticleInfo;
import gardano.trojan.com.gardano.Util.CommonUtils;

/**
 * Adapter for chosen options with quantity controls. Each ArticleInfo keeps its quantity in the
 * count field and its formatted line price in the total price field.
 */
public class ProductChoiceAdapter extends ArrayAdapter<ArrayList<Object>> {
    /**
     * Package-visible because DeleteClickListener reads it to resize the fragment's cart layout.
     */
    Context context;
    /**
     * Changed in place by quantity changes and by DeleteClickListener's remove, so the caller's
     * list sees every change.
     */
    ArrayList<ArticleInfo> items;
    private int layoutResId = 0;

    /**
     * Unit price added to each item's extra price. When it is zero, plus cannot raise a count of
     * 1.
     */
    private double basePrice;
    /**
     * Read only when a row is inflated: a value of 1 or less hides the delete button.
     */
    private int minQuantity;

    public ProductChoiceAdapter(Context context, int layoutResId, ArrayList<ArticleInfo> items, double basePrice, int minQuantity) {
        super(context, layoutResId);

        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.basePrice = basePrice;
        this.minQuantity = minQuantity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ProductChoiceHolder holder = new ProductChoiceHolder();

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(layoutResId, parent, false);

            holder.nameView = (TextView) view.findViewById(R.id.tv_product_detail_choice_name);
            holder.minusButton = (LinearLayout) view.findViewById(R.id.ll_product_detail_choice_minus);
            holder.plusButton = (LinearLayout) view.findViewById(R.id.ll_product_detail_choice_plus);
            holder.countView = (TextView) view.findViewById(R.id.tv_product_detail_choice_count);
            holder.priceView = (TextView) view.findViewById(R.id.tv_product_detail_choice_price);
            holder.deleteButton = (LinearLayout) view.findViewById(R.id.ll_product_detail_choice_delete);

            // Checked only at inflation, so a recycled row keeps the visibility chosen when it was
            // created.
            if (minQuantity <= 1) {
                holder.deleteButton.setVisibility(View.GONE);
            }

            view.setTag(holder);
        } else {
            holder = (ProductChoiceHolder) view.getTag();
        }

        // Set on every bind, so a recycled row acts on the position it now shows.
        holder.minusButton.setOnClickListener(new MinusClickListener(ProductChoiceAdapter.this, position));
        holder.plusButton.setOnClickListener(new PlusClickListener(ProductChoiceAdapter.this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(ProductChoiceAdapter.this, position));

        holder.nameView.setText(items.get(position).getOptionTitle());
        holder.countView.setText(String.valueOf(items.get(position).getCount()));

        double price = 0;
        // On first display the line is priced for one unit, e.g. 1000 + 500 = 1500. The result is
        // stored as the total price, so later draws reuse it.
        if (CommonUtils.isBlank(items.get(position).getTotalPrice())) {
            price = basePrice + Double.parseDouble(items.get(position).getExtraPrice());

            items.get(position).setTotalPrice(CommonUtils.formatNumber(price));
        } else {
            // The stored total price must parse as a double.
            price = Double.parseDouble(items.get(position).getTotalPrice());
        }

        // The stored number is formatted again and the money suffix string resource is appended.
        holder.priceView.setText(CommonUtils.formatNumber(price) + context.getResources().getString(R.string.common_money));

        return view;
    }

    /**
     * Handles both minus and plus clicks, with the button's id deciding the direction. The line
     * price then becomes count times unit price, e.g. 3 × (1000 + 500) = 4500, before the total
     * and the list are refreshed.
     */
    final void changeQuantity(View btnView, int position) {
        // With no items there is nothing to reprice, but the list is still refreshed.
        if (items.size() == 0) {
            notifyDataSetChanged();
            return;
        }

        int count = adjustQuantity(btnView, position);

        double price = count * (basePrice + Double.parseDouble(items.get(position).getExtraPrice()));

        items.get(position).setTotalPrice(CommonUtils.formatNumber(price));

        updateTotal();

        notifyDataSetChanged();
    }

    /**
     * Sums every total price into the fragment's static total label. Every one must already hold a
     * number, or parsing fails.
     */
    final void updateTotal() {
        double total = 0;

        for (int i = 0; i < items.size(); i++) {
            total += Double.parseDouble(items.get(i).getTotalPrice());
        }

        ProductDetailFragment.optionTotalPrice.setText(CommonUtils.formatNumber(total) + context.getResources().getString(R.string.common_money));
    }

    /**
     * Applies one step to the item's count and returns the stored count. Minus never goes below 1.
     * Plus is refused only when basePrice is 0 and the count is 1, so a free option stays at one.
     * Any other view id leaves the count unchanged.
     */
    private int adjustQuantity(View btnView, int position) {
        int count = items.get(position).getCount();

        switch (btnView.getId()) {
            case R.id.ll_product_detail_choice_minus: {
                if (count > 1) {
                    items.get(position).setCount(--count);
                }

                break;
            }

            case R.id.ll_product_detail_choice_plus: {
                if (basePrice != 0 || items.get(position).getCount() != 1) {
                    items.get(position).setCount(++count);
                }

                break;
            }
        }

        return items.get(position).getCount();
    }

    /**
     * Returns the live list, so changes made here are visible to the caller.
     */
    public ArrayList<ArticleInfo> getItems() {
        return items;
    }

    /**
     * View lookups for one inflated row, saved as its tag and reused when the row is recycled.
     */
    private class ProductChoiceHolder {
        private TextView nameView = null;
        private LinearLayout minusButton = null;
        private LinearLayout plusButton = null;
        private TextView countView = null;
        private TextView priceView = null;
        private LinearLayout deleteButton = null;
    }
}
