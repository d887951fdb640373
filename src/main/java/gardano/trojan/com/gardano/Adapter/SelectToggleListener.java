/*
 * Click handler for a CartItemAdapter row. It checks the row's toggle and stores the row's
 * position as the adapter's selectedPosition. It then calls notifyDataSetChanged so every visible
 * row is rebound against the new selection.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;
import android.widget.ToggleButton;

class SelectToggleListener implements View.OnClickListener {

    final CartItemAdapter adapter;

    final ToggleButton toggle;

    final int position;

    SelectToggleListener(final CartItemAdapter adapter, final ToggleButton toggle, final int position) {
        this.adapter = adapter;
        this.toggle = toggle;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        this.toggle.setChecked(true);
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
