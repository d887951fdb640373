/*
 * Slides the fl_main content sideways in step with whichever drawer is visible, so the content
 * moves along with the drawer. The open, close and state-change events are ignored.
 */
package gardano.trojan.com.gardano.Main;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import gardano.trojan.com.gardano.R;

class DrawerSlideListener implements DrawerLayout.DrawerListener {

    final MainActivity activity;

    DrawerSlideListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The shift is the drawer width times the offset, so a 300 px drawer at offset 0.5 moves
        // the content 150 px to the right.
        if (activity.drawerLayout.isDrawerVisible(Gravity.LEFT))
            activity.findViewById(R.id.fl_main).setTranslationX(drawerView.getWidth()*slideOffset);
        else if (activity.drawerLayout.isDrawerVisible(Gravity.RIGHT))
            activity.findViewById(R.id.fl_main).setTranslationX(-(drawerView.getWidth()*slideOffset));
        // Bringing the drawer to the front and asking for layout on every slide step keeps it
        // drawn above the shifted content.
        activity.drawerLayout.bringChildToFront(drawerView);
        activity.drawerLayout.requestLayout();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
