/*
 * Debounced click on the third bound MainVideoContent delete control, passed to OnPicDelete with
 * the view like the other two delete listeners.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPicDeleteThirdClickListener extends DebouncingOnClickListener {
    final MainVideoContent$$ViewBinder binder;
    final MainVideoContent content;

    VideoPicDeleteThirdClickListener(MainVideoContent$$ViewBinder binder, MainVideoContent content) {
        this.binder = binder;
        this.content = content;
    }

    @Override
    public void doClick(View view) {
        this.content.OnPicDelete(view);
    }
}
