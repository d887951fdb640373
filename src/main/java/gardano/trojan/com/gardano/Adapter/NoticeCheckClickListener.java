/*
 * Selects the row at its stored position by checking the toggle, recording that position as the
 * adapter's only selection, and rebinding every row so the others collapse.
 */
package gardano.trojan.com.gardano.Adapter;

import android.view.View;
import android.widget.ToggleButton;

class NoticeCheckClickListener implements View.OnClickListener
{
	final NoticeAdapter adapter;
	final ToggleButton checkBox;
	final int position;
	
	NoticeCheckClickListener(NoticeAdapter adapter,ToggleButton checkBox,int position)
	{
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		checkBox.setChecked(true);
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}

}
