/*
 * Turns the app's own broadcast actions into changes on the main activity's UI. These cover
 * opening and closing the left drawer, showing and hiding the action bar, and resetting or filling
 * the drawer header on logout and login. The actions are checked in turn, at most one branch runs,
 * and an unknown action does nothing.
 */
package gardano.trojan.com.gardano.Main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.baidu.android.pushservice.PushManager;

import gardano.trojan.com.gardano.BusProvider;
import gardano.trojan.com.gardano.Baidu.AppMetaHelper;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.session.AppPrefs;
import gardano.trojan.com.gardano.state.FlagHolder;

class MainBroadcastReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainBroadcastReceiver(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Actions are matched with equals against fixed strings, so senders must use exactly these
        // names.
        if (intent.getAction().equals("broadcast_left_open"))
            activity.drawerLayout.openDrawer(Gravity.LEFT);
        else if (intent.getAction().equals("broadcast_logout")) {
            // Logout resets the header only while the fragment tagged "main" is current. The reset
            // puts the profile image back to the default, shows the login button, hides the
            // nickname and blanks the email.
            if (activity.getCurrentFragment() != null && activity.getCurrentFragment().getTag() != null && activity.getCurrentFragment().getTag().equals("main")) {
                activity.actionBarLayout.setVisibility(View.VISIBLE);
                activity.logoImage.setVisibility(View.VISIBLE);
                activity.updateMenuIcons(activity.homeLayout);
                activity.profileImage.setImageResource(R.drawable.mypage_profile_defualt);
                activity.loginImage.setVisibility(View.VISIBLE);
                activity.nickText.setVisibility(View.GONE);
                activity.emailText.setText("");
            }

        } else if (intent.getAction().equals("broadcast_login")) {
            // The drawer closes on every login broadcast, even when AppPrefs then reports that no
            // one is logged in.
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
            // When logged in, this fetches user info, posts FlagHolder(true) on the bus for its
            // subscribers, and starts Baidu push with the "api_key" value from the app's metadata.
            if (AppPrefs.isLoggedIn()) {
                activity.loginImage.setVisibility(View.GONE);
                activity.nickText.setVisibility(View.VISIBLE);
                activity.requestUserInfo();
                BusProvider.getBus().post(new FlagHolder(true));

                // push API key setting
                PushManager.startWork(activity.getApplicationContext(),
                        0,
                        AppMetaHelper.getMetaData(activity, "api_key"));
            }

        }else if (intent.getAction().equals("broadcast_setting_remove")){
            // Performs the same action bar, logo and home-menu reset as logout, but without
            // checking the current fragment and without touching the profile header.
            activity.actionBarLayout.setVisibility(View.VISIBLE);
            activity.logoImage.setVisibility(View.VISIBLE);
            activity.updateMenuIcons(activity.homeLayout);
        }else if (intent.getAction().equals("broadcast_left_close"))
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
        else if (intent.getAction().equals("broadcast_actionbar_show"))
            activity.showActionBar();
        else if (intent.getAction().equals("broadcast_actionbar_hide"))
            activity.hideActionBar();

    }
}
