/*
 * Fills list rows with NativeAdmobView ad views, one per string in items. Each bind asks getListAd
 * to fetch an image into the row's ad view, using the given ImageDownloader and placeholder
 * drawable. It then hands the ad view that row's string through setClickItem. Recycled rows keep
 * their ad view in a holder kept on the view's tag.
 */
package gardano.trojan.com.gardano.Adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import network.com.networkasync.ContentVIew.NativeAdmobView;
import network.com.networkasync.Controller.getListAd;
import network.com.networkasync.ImageUtil.network.ImageDownloader;

import gardano.trojan.com.gardano.R;

public class NativeAdAdapter extends ArrayAdapter<ArrayList> {

    private Context context;

    private int layoutResId;

    /**
     * One row per entry; getCount returns its size, and each entry goes to the matching row's ad
     * view.
     */
    private ArrayList<String> items;

    private Fragment fragment;

    private ImageDownloader imageDownloader;

    private BitmapDrawable placeholder;

    private int selectedIndex;

    public NativeAdAdapter(final Fragment fragment, final Context context, final int layoutResId, final ArrayList<String> items, final ImageDownloader imageDownloader, final BitmapDrawable placeholder) {
        super(context, layoutResId);
        this.selectedIndex = -1;
        this.fragment = fragment;
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items;
        this.imageDownloader = imageDownloader;
        this.placeholder = placeholder;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(final int n) {
        return n;
    }

    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // A fresh holder is made on every call, but it is only kept when a new row is inflated;
        // for a recycled row it is replaced by the tagged one.
        NativeAdViewHolder adView = new NativeAdViewHolder();
        if (inflate == null) {
            inflate = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(this.layoutResId, viewGroup, false);
            adView.adView = (NativeAdmobView)inflate.findViewById(R.id.iv_test2);
            inflate.setTag((Object)adView);
        }
        else {
            adView = (NativeAdViewHolder)inflate.getTag();
        }
        // The image request runs on every bind, recycled rows included.
        new getListAd().getImage(this.context, "test", adView.adView, this.imageDownloader, this.placeholder);
        adView.adView.setClickItem(this.items.get(n));
        return inflate;
    }

    private class NativeAdViewHolder {

        private NativeAdmobView adView;

        NativeAdViewHolder() {
            this.adView = null;
        }
    }
}
