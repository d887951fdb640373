/*
 * Lists report-type labels, read once in array order from the report_type string array resource,
 * with one TextView row each. Rows are recycled through a holder kept on the view's tag, and each
 * bind sets the label at that position.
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

public class ReportTypeAdapter extends ArrayAdapter<ArrayList> {

    private Context context;

    private int layoutResId;

    private ArrayList<String> items;

    public ReportTypeAdapter(final Context context, final int layoutResId) {
        super(context, layoutResId);
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = new ArrayList<String>();
        final String[] stringArray = context.getResources().getStringArray(R.array.report_type);
        for (int i = 0; i < stringArray.length; ++i) {
            this.items.add(stringArray[i]);
        }
    }

    @Override
    public int getCount() {
        // The row count is fixed at five, independent of the array's length. getView reads
        // items.get(n) for n from 0 to 4, so the array must hold at least five strings or binding
        // throws IndexOutOfBoundsException.
        return 5;
    }

    @Override
    public long getItemId(final int n) {
        return n;
    }

    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // A fresh holder is made on every call, but for a recycled row it is replaced by the
        // tagged one.
        ReportTypeViewHolder titleView = new ReportTypeViewHolder();
        if (inflate == null) {
            inflate = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(this.layoutResId, viewGroup, false);
            titleView.titleView = (TextView)inflate.findViewById(R.id.tv_item);
            inflate.setTag((Object)titleView);
        }
        else {
            titleView = (ReportTypeViewHolder)inflate.getTag();
        }
        titleView.titleView.setText((CharSequence)this.items.get(n));
        return inflate;
    }

    private class ReportTypeViewHolder {

        private TextView titleView;

        ReportTypeViewHolder() {
            this.titleView = null;
        }
    }
}
