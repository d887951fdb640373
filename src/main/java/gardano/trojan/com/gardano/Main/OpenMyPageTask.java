/*
 * Asks the activity to show a new MyPageFragment through showFragmentWithMenu, with both flags
 * true and no arguments.
 */
package gardano.trojan.com.gardano.Main;

import gardano.trojan.com.gardano.SubFragment.MyPageFragment;

class OpenMyPageTask implements Runnable{

    final MainActivity activity;

    OpenMyPageTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showFragmentWithMenu(new MyPageFragment(),true,true,null);
    }
}
