/*
 * Empties the activity's selectedPartIds list when its checkbox is unchecked; checking the box
 * changes nothing.
 */
package gardano.trojan.com.gardano.Main;

import android.widget.CompoundButton;

class ClearFirstListOnUncheckListener implements CompoundButton.OnCheckedChangeListener {

    final MainActivity activity;

    ClearFirstListOnUncheckListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null or already empty list is skipped, so this never touches a missing list.
        if (!isChecked && activity.selectedPartIds != null && activity.selectedPartIds.size() > 0)
            activity.selectedPartIds.clear();
    }
}
