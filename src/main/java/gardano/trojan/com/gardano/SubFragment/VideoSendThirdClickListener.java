/*
 * Debounced click on the third bound MainVideoContent send control that calls OnSend without the
 * view, like the other two send listeners.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoSendThirdClickListener extends DebouncingOnClickListener {
    final MainVideoContent$$ViewBinder binder;
    final MainVideoContent     content;

    VideoSendThirdClickListener(MainVideoContent$$ViewBinder binder, MainVideoContent content) {
        this.binder = binder;
        this.content = content;
    }

    @Override
    public void doClick(View view) {
        this.content.OnSend();
    }
}
