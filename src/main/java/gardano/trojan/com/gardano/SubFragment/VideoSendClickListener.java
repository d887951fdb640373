/*
 * Debounced click on a bound MainVideoContent send control; OnSend is called without the view, so
 * all three send listeners act the same.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSendClickListener extends DebouncingOnClickListener {
    final MainVideoContent$$ViewBinder binder;
    final MainVideoContent content;

    VideoSendClickListener(MainVideoContent$$ViewBinder binder, MainVideoContent content) {
        this.binder = binder;
        this.content = content;
    }

    @Override
    public void doClick(View view) {
        this.content.OnSend();
    }
}
