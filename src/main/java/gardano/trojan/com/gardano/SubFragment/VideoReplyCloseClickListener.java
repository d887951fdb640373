/*
 * Debounced click on a bound MainVideoContent control that calls OnReplyClose; the view is not
 * passed, so every control bound here acts the same.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoReplyCloseClickListener extends DebouncingOnClickListener {
    final MainVideoContent$$ViewBinder binder;
    final MainVideoContent content;

    VideoReplyCloseClickListener(MainVideoContent$$ViewBinder binder, MainVideoContent content) {
        this.binder = binder;
        this.content = content;
    }

    @Override
    public void doClick(View view) {
        this.content.OnReplyClose();
    }
}
