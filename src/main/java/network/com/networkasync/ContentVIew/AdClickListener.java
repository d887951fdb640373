/*
 * Handles taps on a NativeAdmobView by opening the WebController activity with the view's ad
 * index, a fixed bottom type key and a fixed URL. The position string it keeps is only written to
 * the log.
 */
package network.com.networkasync.ContentVIew;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import network.com.networkasync.ItemKey;
import network.com.networkasync.view.WebController;

class AdClickListener implements View.OnClickListener {
    final NativeAdmobView view;
    final String item;

    AdClickListener(NativeAdmobView nativeAdmobView, String position) {
        view = nativeAdmobView;
        item = position;
    }

    @Override
    public void onClick(View v) {
        Log.e(this.getClass().getSimpleName(), "CLICK " + item);
        Intent intent = new Intent(view.context, WebController.class);
        // adIndex stays null unless something assigns it, in which case this extra is null.
        intent.putExtra(ItemKey.idx.toString(), view.adIndex);
        intent.putExtra(ItemKey.type.toString(), ItemKey.key_bottom.toString());
        intent.putExtra(ItemKey.url.toString(), "https://m.naver.com");
        view.context.startActivity(intent);
    }
}
