/*
 * Binds ContactInfo entries to search-history rows, showing each entry's keyword. The mode passed
 * at construction is fixed for the adapter's life. On each bind it decides which icon shows and
 * whether the add container gets a SearchHistoryClickListener. That listener reads the fragment
 * and items fields directly, so both stay package-private.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ContactInfo;

/**
 * Shows each keyword. In mode 2 the row shows a delete icon and its add container deletes
 * the entry; in any other mode the row shows the select icon and nothing is wired.
 */
public class SearchHistoryAdapter extends ArrayAdapter<ArrayList> {

    /**
     * Used through SearchHistoryClickListener, which casts it to SearchFragment; any other
     * fragment type makes a click in mode 2 throw.
     */
    Fragment fragment;

    private Context context;

    private int layoutResId;

    ArrayList<ContactInfo> items;

    /**
     * Compared only against 2; every other value, including 0 and negatives, gives the select-icon
     * layout.
     */
    private int mode;

    public SearchHistoryAdapter(final Fragment fragment, final Context context, final int layoutResId, final ArrayList<ContactInfo> items, final int mode) {
        super(context, layoutResId);
        this.fragment = fragment;
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(final int n) {
        return n;
    }

    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        SearchHistoryViewHolder keywordView = new SearchHistoryViewHolder();
        if (inflate == null) {
            inflate = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(this.layoutResId, viewGroup, false);
            keywordView.container = (LinearLayout)inflate.findViewById(R.id.ll_search);
            keywordView.keywordView = (TextView)inflate.findViewById(R.id.tv_search);
            keywordView.addContainer = (LinearLayout)inflate.findViewById(R.id.ll_search_add);
            keywordView.selectIcon = (ImageView)inflate.findViewById(R.id.iv_select);
            keywordView.deleteIcon = (ImageView)inflate.findViewById(R.id.iv_delete);
            inflate.setTag((Object)keywordView);
        }
        else {
            keywordView = (SearchHistoryViewHolder)inflate.getTag();
        }
        keywordView.keywordView.setText((CharSequence)this.items.get(n).getKeyword());
        if (this.mode == 2) {
            keywordView.deleteIcon.setVisibility(View.VISIBLE);
            keywordView.selectIcon.setVisibility(View.GONE);
            // The listener captures the position n at bind time; because each bind in this mode
            // replaces it, a recycled row deletes its current entry.
            keywordView.addContainer.setOnClickListener((View.OnClickListener)new SearchHistoryClickListener(this, n));
        }
        else {
            keywordView.deleteIcon.setVisibility(View.GONE);
            keywordView.selectIcon.setVisibility(View.VISIBLE);
            // Passing null removes any click listener on the add container, so tapping it does
            // nothing in this mode.
            keywordView.addContainer.setOnClickListener((View.OnClickListener)null);
        }
        return inflate;
    }

    /**
     * Returns the live list rather than a copy; after changing it, notifyDataSetChanged is needed
     * for the rows to follow.
     */
    public ArrayList<ContactInfo> getItems() {
        return this.items;
    }

    private class SearchHistoryViewHolder {

        private LinearLayout addContainer;

        private ImageView deleteIcon;

        private TextView keywordView;

        private LinearLayout container;

        private ImageView selectIcon;

        SearchHistoryViewHolder() {
            this.container = null;
            this.keywordView = null;
            this.addContainer = null;
            this.selectIcon = null;
            this.deleteIcon = null;
        }
    }
}
