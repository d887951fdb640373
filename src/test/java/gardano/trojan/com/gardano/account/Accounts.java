package gardano.trojan.com.gardano.account;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import gardano.trojan.com.gardano.TestScreens;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.SubFragment.LoginEmailFragment;
import gardano.trojan.com.gardano.session.AppPrefs;
import stubhost.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tests' setup: users in the server's store, the device's id and apps, logins through the app. */
final class Accounts {

    private Accounts() {
    }

    /** A fresh device: logged out, with an id (logins register the device under it). */
    static void freshDevice() {
        AppPrefs.setLoggedIn(false);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, unique("device-"));
    }

    static String deviceId() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Launches the app from its icon, as a returning user (tutorial seen), and waits for the main screen. */
    static AppHost launchToMain() {
        TestScreens.returningUser();
        AppHost host = AppHost.launch();
        boolean shown = host.waitFor(() -> host.current() instanceof gardano.trojan.com.gardano.Main.MainActivity, 20000);
        assertTrue("the main screen never showed; showing " + host.current() + " " + host.visibleTexts(), shown);
        return host;
    }

    static String unique(String prefix) {
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    /** A user registered on the server with e-mail (E) or phone (P) and a password. */
    static JsonObject user(AppHost host, String type, String id, String password, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("email", id);
        user.addProperty("password", password);
        user.addProperty("nickname", nickname);
        user.addProperty("login_type", type);
        return host.server.insert("users", user);
    }

    /** Logs in on the e-mail/phone login screen (key 38), as the user would; waits until the screen closes. */
    static void login(AppHost host, String id, String password) {
        TestScreens.open(host, 38);
        LoginEmailFragment screen = TestScreens.screen(host, LoginEmailFragment.class);
        Ui.type(host, R.id.et_login_email, id);
        Ui.type(host, R.id.et_login_password, password);
        TestScreens.tap(host, R.id.bt_submit);
        assertTrue("login did not finish", host.waitFor(() -> screen.getActivity() == null || screen.getActivity().isFinishing(), 10000));
        host.idle(100);
        assertTrue(AppPrefs.isLoggedIn());
    }

    /** Installs an app (its launcher activity too), signed with the given certificate when not null. */
    static void install(String pkg, String certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        if (certificate != null) info.signatures = new Signature[]{new Signature(certificate)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Launcher";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, launcher);
        Intent info2 = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_INFO).setPackage(pkg);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(info2, launcher);
    }

    /** The WeChat app, signed as the WeChat SDK expects (it checks WeChat's certificate, which it carries). */
    static void installWeChat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        install("com.tencent.mm", (String) certificate.get(null));
    }

    /**
     * WeChat's side of a login: the app's pending request is approved by the WeChat user wxUser; WeChat's server
     * issues a code for that user, and WeChat opens the app's callback (wxapi.WXEntryActivity) with it.
     */
    static void approveOnWeChat(AppHost host, String wxUser) {
        Intent asked = null;
        for (Intent i : host.external) {
            if (i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName())) asked = i;
        }
        assertNotNull("the app did not ask WeChat", asked);
        host.external.remove(asked);
        SendAuth.Req request = new SendAuth.Req(asked.getExtras());

        JsonObject issued = new JsonObject();
        issued.addProperty("code", unique("wxcode"));
        issued.addProperty("wx_user", wxUser);
        host.server.insert("wechat_codes", issued);

        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = issued.get("code").getAsString();
        answer.state = request.state;
        answer.transaction = request.transaction;
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String pkg = host.app.getPackageName();
        String content = "weixin://sendresp?package=" + pkg;
        int sdk = asked.getIntExtra("_mmessage_sdkVersion", 0);
        Intent back = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity").putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        host.start(back);
    }
}
