/*
 * Passes the tapped row's position from an AdapterView on the image content screen to its OnItem
 * handler; the row view and id are not forwarded.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.view.View;
import android.widget.AdapterView;

class ContentItemClick implements AdapterView.OnItemClickListener {
  final MainAddykImageContent$$ViewBinder binder;
  final MainAddykImageContent content;

  ContentItemClick(MainAddykImageContent$$ViewBinder binder, MainAddykImageContent content) {
    this.binder = binder;
    this.content = content;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.content.OnItem(position);
  }
}
