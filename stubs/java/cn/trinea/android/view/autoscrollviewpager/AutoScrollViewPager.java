/*
 * Stand-in for cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager, which no registry serves: a
 * ViewPager that, once started, moves to the next page every interval (the first move after the given delay),
 * going back to the first page after the last one, until it is stopped.
 */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500;
    private boolean cycle = true;
    private boolean running = false;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int item = getCurrentItem() + 1;
                if (item >= count) {
                    if (cycle) setCurrentItem(0, false);
                } else {
                    setCurrentItem(item, true);
                }
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int delayTimeInMills) {
        handler.removeCallbacks(next);
        running = true;
        handler.postDelayed(next, delayTimeInMills);
    }

    public void stopAutoScroll() {
        running = false;
        handler.removeCallbacks(next);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Whether the pager goes back to the first page after the last one. */
    public boolean isCycle() {
        return cycle;
    }
}
