/*
 * Binds MemberInfo rows to order cells. A verified row shows only a blank block. Any other row
 * shows its registered date, a status label and a nested LinearListView of products. For the
 * nested list, each bind builds a SubOrderListResponse from the row's products JSON and index.
 * When that yields a ProductAdapter, the bind installs it with an OrderItemClickListener for the
 * row. The items and fragment fields are package-visible because that listener reads them to hand
 * the chosen order index to the fragment.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import gardano.trojan.com.gardano.R;
import com.linearlistview.LinearListView;
import gardano.trojan.com.gardano.model.MemberInfo;
import gardano.trojan.com.gardano.response.SubOrderListResponse;

public class OrderAdapter extends ArrayAdapter<MemberInfo> {

  // -------------------------------------------------------------------------
  // DECLARE
  // -------------------------------------------------------------------------
  ArrayList<MemberInfo> items;
  Fragment fragment;
  private Context context;
  private int layoutResId;
  /**
   * Overwritten by each bind of a row that has products JSON, so it and productAdapter reflect
   * only the row bound last, not one per row.
   */
  private SubOrderListResponse subAdapter = null;
  private ProductAdapter productAdapter = null;

  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------
  public OrderAdapter(Fragment fragment, Context context, int layoutResourceId, ArrayList<MemberInfo> items) {
    super(context, layoutResourceId);
    this.fragment = fragment;
    this.context = context;
    this.layoutResId = layoutResourceId;
    this.items = items;
  }

  // -------------------------------------------------------------------------
  // BASIC FUNCTIONS
  // -------------------------------------------------------------------------
  public int getCount() {
    return items.size();
  }
  public long getItemId(int position) {
    return position;
  }
  public View getView(final int position, View convertView, ViewGroup parent) {
    OrderViewHolder holder = new OrderViewHolder();
    if(convertView == null){
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = layoutInflater.inflate(layoutResId, parent, false);
      holder.mainLayout = (LinearLayout) convertView.findViewById(R.id.ll_main);
      holder.blankLayout = (LinearLayout) convertView.findViewById(R.id.ll_blank);
      holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
      holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
      holder.subList = (LinearListView) convertView.findViewById(R.id.lv_sub_content);
      convertView.setTag(holder);
    }else{
      holder = (OrderViewHolder) convertView.getTag();
    }

    // A verified row only swaps visibility and sets no data, so a recycled cell keeps the date,
    // status and nested list it last showed, hidden.
    if (items.get(position).isVerified()) {
      holder.blankLayout.setVisibility(View.VISIBLE);
      holder.mainLayout.setVisibility(View.GONE);
    } else {
      holder.blankLayout.setVisibility(View.GONE);
      holder.mainLayout.setVisibility(View.VISIBLE);
      holder.dateText.setText(items.get(position).getRegisteredDate());
      // The status must be non-null because equals is called on it. Each known code maps to a
      // fixed label. Any other code clears the label.
      String statusCode = items.get(position).getStatus();
      // The match is case-sensitive: for example "dpw" matches no branch and falls through to the
      // final else, which clears the label.
      if (statusCode.equals("DPW")) {
        holder.statusText.setText("\u4ed8\u6b3e\u51c6\u5907\u4e2d");
      } else if (statusCode.equals("DPF")) {
        holder.statusText.setText("\u4ed8\u6b3e\u5b8c\u6210");
      } else if (statusCode.equals("DPC")) {
        holder.statusText.setText("\u53d6\u6d88\u4ed8\u6b3e");
      } else if (statusCode.equals("SW")) {
        holder.statusText.setText("\u53d1\u8d27\u51c6\u5907\u4e2d");
      } else if (statusCode.equals("S")) {
        holder.statusText.setText("\u53d1\u8d27\u4e2d");
      } else if (statusCode.equals("SF")) {
        holder.statusText.setText("\u53d1\u8d27\u5b8c\u6210");
      } else if (statusCode.equals("RR")) {
        holder.statusText.setText("\u6362\u8d27\u51c6\u5907\u4e2d");
      } else if (statusCode.equals("RF")) {
        holder.statusText.setText("\u5b8c\u6210\u6362\u8d27");
      } else if (statusCode.equals("RC")) {
        holder.statusText.setText("\u53d6\u6d88");
      } else {
        holder.statusText.setText("");
      }

      // Without a remark the nested list is cleared.
      if (items.get(position).getProductsJson() != null) {
        // If building the response throws, or it yields no adapter, the nested list keeps whatever
        // adapter and listener a recycled cell held before. The exception is only printed.
        try {
          subAdapter = new SubOrderListResponse(context, items.get(position).getProductsJson(), items.get(position).getIdx());
          if (subAdapter.getAdapter() != null) {
            productAdapter = subAdapter.getAdapter();
            holder.subList.setAdapter(subAdapter.getAdapter());
            // The listener captures this order's position, not the tapped product's, so a tap on
            // any product in the nested list reports the same order.
            holder.subList.setOnItemClickListener(new OrderItemClickListener(this, position));
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        // Clearing both the adapter and the listener stops a recycled cell from showing or
        // reporting the previous row's products.
        holder.subList.setAdapter(null);
        holder.subList.setOnItemClickListener(null);
      }
    }
    return convertView;
  }

  public ArrayList<MemberInfo> getItems() {
    return this.items;
  }

  // -------------------------------------------------------------------------
  // VIEWHOLDER
  // -------------------------------------------------------------------------
  private class OrderViewHolder {
    private LinearLayout blankLayout = null;
    private LinearLayout mainLayout = null;
    private TextView dateText = null;
    private TextView statusText = null;
    private LinearListView subList = null;
	}
	

}
