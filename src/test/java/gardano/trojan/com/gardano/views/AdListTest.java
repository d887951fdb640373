package gardano.trojan.com.gardano.views;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import network.com.networkasync.ContentVIew.NativeAdmobView;
import network.com.networkasync.ItemKey;
import network.com.networkasync.view.WebController;
import stubhost.AppHost;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad list (key 54): it asks the ad server (the stand-in under gardano.adBaseUrl) for the app's native list,
 * shows its rows with the ad image downloaded through the module's caches, and a row tap opens the ad's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdListTest {

    @Test
    public void listShowsRowsWithImagesAndATapOpensTheAdPage() {
        StubServer server = AppHost.launchServer();
        System.setProperty("gardano.adBaseUrl", server.host + "ad/");
        AppHost host = new AppHost();
        // an installed app is signed: its key hash goes with every ad request
        PackageInfo info = shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};

        Intent intent = new Intent(host.app, BaseFragmentActivity.class).putExtra("fragment_key", 54);
        final Activity activity = host.start(intent);
        final ListView list = activity.findViewById(R.id.lv_content);

        assertTrue("ad list asked", host.waitFor(() -> server.log.toString().contains("POST v1/A/NativeListType"), 5000));
        String request = server.log.toString();
        assertTrue(request, request.contains("api_key=sdfsdfdsf") && request.contains("pack_name=" + host.app.getPackageName()));

        // the rows show the ad image (300x150), not the placeholder icon
        assertTrue("row images", host.waitFor(() -> {
            Drawable d = ((NativeAdmobView) list.getChildAt(0).findViewById(R.id.iv_test2)).getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 300;
        }, 5000));
        assertEquals(100, list.getAdapter().getCount());
        assertTrue(list.getChildCount() > 1);
        NativeAdmobView row = list.getChildAt(1).findViewById(R.id.iv_test2);
        host.waitFor(() -> ((BitmapDrawable) row.getDrawable()).getBitmap().getWidth() == 300, 2000);
        assertEquals(150, ((BitmapDrawable) row.getDrawable()).getBitmap().getHeight());

        row.performClick();
        host.idle(100);
        assertTrue(host.current() instanceof WebController);
        String url = host.current().getIntent().getStringExtra(ItemKey.url.toString());
        assertEquals(ItemKey.key_bottom.toString(), host.current().getIntent().getStringExtra(ItemKey.type.toString()));
        WebView page = (WebView) ((ViewGroup) host.current().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }
}
