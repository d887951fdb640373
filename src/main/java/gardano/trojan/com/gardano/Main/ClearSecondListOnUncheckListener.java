/*
 * Empties the activity's selectedCategoryIds list when its checkbox is unchecked; checking the box
 * leaves the list alone.
 */
package gardano.trojan.com.gardano.Main;

import android.widget.CompoundButton;

class ClearSecondListOnUncheckListener implements CompoundButton.OnCheckedChangeListener {

    final MainActivity activity;

    ClearSecondListOnUncheckListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null or already empty list is skipped, so a list that was never created is not
        // touched.
        if (!isChecked && activity.selectedCategoryIds != null && activity.selectedCategoryIds.size() > 0)
            activity.selectedCategoryIds.clear();
    }
}
