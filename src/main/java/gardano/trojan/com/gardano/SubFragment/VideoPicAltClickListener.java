/*
 * Debounced click on a bound MainVideoContent picture view, passed to OnPic with the view;
 * VideoPicClickListener and VideoPicThirdClickListener call the same method.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoPicAltClickListener extends DebouncingOnClickListener {
    final MainVideoContent$$ViewBinder binder;
    final MainVideoContent content;

    VideoPicAltClickListener(MainVideoContent$$ViewBinder binder, MainVideoContent content) {
        this.binder = binder;
        this.content = content;
    }

    @Override
    public void doClick(View view) {
        this.content.OnPic(view);
    }
}
