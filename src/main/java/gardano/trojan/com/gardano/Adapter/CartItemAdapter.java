/*
 * Binds a list of ContentInfo rows into list cells, where each row's type picks one of three
 * blocks: a top block, an address content row or an add block. getView reuses a recycled cell
 * through the holder stored as its tag, then shows the block for the row's type. Content rows show
 * name, phone and address. They mirror selectedPosition into both the toggle and the model's
 * selected flag, and set click listeners that receive this adapter and the row position.
 * selectedPosition is package-visible state reachable from those listeners, and getItems exposes
 * the same list the adapter reads.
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
import android.widget.ToggleButton;

import java.util.ArrayList;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.model.ContentInfo;

/**
 * The ArrayAdapter superclass is built without a list, so the count and every bind here read only
 * the items field.
 */
public class CartItemAdapter extends ArrayAdapter<ArrayList> {

  // -------------------------------------------------------------------------
  // DECLARE
  // -------------------------------------------------------------------------
  ArrayList<ContentInfo> items;
  Fragment fragment;
  Context context;
  private int layoutResId;
  /**
   * Index of the one content row drawn as checked. -1 matches no position, so no row is checked,
   * and at most one position can match at a time.
   */
  int selectedPosition = -1;  // no selection

  // -------------------------------------------------------------------------
  // CONSTRUCTOR
  // -------------------------------------------------------------------------
  public CartItemAdapter(Fragment fragment, Context context, int layoutResourceId, ArrayList<ContentInfo> items) {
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
    // A fresh holder is made on each call, but it is replaced by the tagged holder when a recycled
    // view is passed in.
    CartItemViewHolder holder = new CartItemViewHolder();
    if(convertView == null){
      LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = layoutInflater.inflate(layoutResId, parent, false);
      holder.topLayout = (LinearLayout) convertView.findViewById(R.id.ll_top);
      holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
      holder.addLayout = (LinearLayout) convertView.findViewById(R.id.ll_add);
      holder.checkBox = (ToggleButton) convertView.findViewById(R.id.tb_check);
      holder.editButton = (ImageView) convertView.findViewById(R.id.iv_edit);
      holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
      holder.infoText = (TextView) convertView.findViewById(R.id.tv_info);
      // Storing the holder as the tag lets later binds of this view skip the findViewById lookups.
      convertView.setTag(holder);
    }else{
      holder = (CartItemViewHolder) convertView.getTag();
    }

    // The model's row type picks the row layout: 1 shows the top block, 2 a content row and 3 the add
    // block. Any other value changes no visibility.
    int itemKey = items.get(position).getRowType();

    if (itemKey == 2) {
      holder.topLayout.setVisibility(View.GONE);
      holder.contentLayout.setVisibility(View.VISIBLE);
      holder.addLayout.setVisibility(View.GONE);

      // The info text has three lines: the name, the phone, then province, city, district and
      // address joined by single spaces.
      holder.infoText.setText(items.get(position).getName() + "\n" + items.get(position).getPhone() + "\n" +
              items.get(position).getProvince() + " " + items.get(position).getCity() + " " +
              items.get(position).getDistrict() + " " + items.get(position).getAddress());

      // set situation
      if (selectedPosition == position) {
        // Both the toggle and the model flag are rewritten from selectedPosition on each bind. A
        // recycled cell therefore never keeps the check state of its previous row, and the flags
        // of bound rows match what is drawn.
        holder.checkBox.setChecked(true);
        items.get(position).setSelected(true);
      } else {
        holder.checkBox.setChecked(false);
        items.get(position).setSelected(false);
      }

      ToggleButton checkBox = holder.checkBox;
      // Listeners are replaced on every bind so that a recycled cell acts on its current position
      // rather than the one it first showed. Each listener gets this adapter to reach the shared
      // fields.
      holder.contentLayout.setOnClickListener(new SelectToggleListener(this, checkBox, position));
      holder.deleteButton.setOnClickListener(new AddressDeleteClickListener(this, position));
      holder.editButton.setOnClickListener(new AddressSubmitClickListener(this, position));
    } else if (itemKey == 1) {
      // Top and add rows set no text or listeners. A recycled content cell keeps its old
      // listeners, but its content block is hidden.
      holder.topLayout.setVisibility(View.VISIBLE);
      holder.contentLayout.setVisibility(View.GONE);
      holder.addLayout.setVisibility(View.GONE);
    } else if (itemKey == 3) {
      holder.topLayout.setVisibility(View.GONE);
      holder.contentLayout.setVisibility(View.GONE);
      holder.addLayout.setVisibility(View.VISIBLE);
    }
    return convertView;
  }

  /**
   * Returns the live list, not a copy, so selected flags read here reflect the latest binds.
   */
  public ArrayList<ContentInfo> getItems() {
    return this.items;
  }

  // -------------------------------------------------------------------------
  // VIEWHOLDER
  // -------------------------------------------------------------------------
  private class CartItemViewHolder {
    private LinearLayout topLayout = null;
    private LinearLayout contentLayout = null;
    private LinearLayout addLayout = null;
    private ToggleButton checkBox = null;
    private ImageView editButton = null;
    private ImageView deleteButton = null;
    private TextView infoText = null;
	}
	

}
