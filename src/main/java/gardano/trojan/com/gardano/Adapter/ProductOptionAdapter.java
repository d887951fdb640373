/*
 * Binds one text row per option and recycles rows through a holder stored in the view tag. Each
 * bind only sets the name text, so a refresh after changing the list redraws the titles.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ArticleInfo;

/**
 * Read-only list of option names taken from each ArticleInfo's option title. The list passed in is
 * held directly, so the caller's changes show on refresh.
 */
public class ProductOptionAdapter extends ArrayAdapter<ArrayList<ArticleInfo>> {
    private Context context = null;
    private int layoutResId = 0;
    private ArrayList<ArticleInfo> items;

    public ProductOptionAdapter(Context context, int layoutResId, ArrayList<ArticleInfo> items) {
        super(context, layoutResId);

        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Size comes from the held list, since the super constructor is given no items.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Filled only on first inflation; replaced by the tagged holder when a row is recycled.
        ProductOptionHolder holder = new ProductOptionHolder();
        View view = convertView;

        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(layoutResId, parent, false);

            holder.nameView = (TextView) view.findViewById(R.id.tv_product_detail_option_name);
            view.setTag(holder);
        } else {
            holder = (ProductOptionHolder) view.getTag();
        }

        // Set on every bind, since a recycled row may still show another option's title.
        holder.nameView.setText(items.get(position).getOptionTitle());

        return view;
    }

    private class ProductOptionHolder {
        private TextView nameView = null;
    }
}
