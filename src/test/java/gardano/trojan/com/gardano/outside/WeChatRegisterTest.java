package gardano.trojan.com.gardano.outside;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubhost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat registration: WeChat's refresh broadcast reaches Wechat/AppRegister, which registers the app with WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WeChatRegisterTest {

    private static final String REFRESH = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
    private static final String REGISTER = "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER";

    @Test
    public void refreshBroadcastRegistersTheAppWithWeChat() {
        AppHost host = new AppHost();
        host.app.sendBroadcast(new Intent(REFRESH));
        host.idle(100);
        assertTrue("no WeChat installed: nothing to register with", registrations(host).isEmpty());

        WeChatApp.install();
        host.app.sendBroadcast(new Intent(REFRESH));
        host.idle(100);
        List<Intent> sent = registrations(host);
        assertEquals(1, sent.size());
        assertEquals("weixin://registerapp?appid=YOUR_WECHAT_APP_ID", sent.get(0).getStringExtra("_mmessage_content"));
        assertEquals(host.app.getPackageName(), sent.get(0).getStringExtra("_mmessage_appPackage"));
    }

    private static List<Intent> registrations(AppHost host) {
        List<Intent> out = new ArrayList<>();
        for (Intent i : shadowOf(host.app).getBroadcastIntents()) {
            if (REGISTER.equals(i.getAction())) out.add(i);
        }
        return out;
    }
}
