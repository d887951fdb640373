/*
 * Forwards a list row click to MainVideoContent.OnItem with the row position alone; the clicked
 * view and row id are not passed on.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener{
    final MainVideoContent$$ViewBinder binder;
    final MainVideoContent content;

    VideoItemClickListener(MainVideoContent$$ViewBinder binder, MainVideoContent content) {
        this.binder = binder;
        this.content = content;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.content.OnItem(position);
    }
}
