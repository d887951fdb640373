/*
 * Debounced click on a bound MainVideoContent send control that calls OnSend with no arguments, so
 * which button was pressed is not passed on.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSendAltClickListener extends DebouncingOnClickListener {
    final MainVideoContent$$ViewBinder binder;
    final MainVideoContent content;

    VideoSendAltClickListener(MainVideoContent$$ViewBinder binder, MainVideoContent content) {
        this.binder = binder;
        this.content = content;
    }

    @Override
    public void doClick(View view) {
        this.content.OnSend();
    }
}
