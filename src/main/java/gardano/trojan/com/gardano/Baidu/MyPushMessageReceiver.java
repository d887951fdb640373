/*
 * Receives push callbacks from the Baidu push service and turns each pass-through message into
 * either an in-app screen or a system notification. When binding yields a user id and a channel
 * id, the device details are posted to the server, while the tag, unbind and notification
 * callbacks only log or parse their input. handleMessage parses a message into the shared fields
 * alertText, actionType and linkUrl. Action 1 first asks the server for grid contents, and actions
 * 2 and 3 act at once depending on whether the app's task is in front. The grid reply comes back
 * through onSuccess, which depends on savedContext and on the fields set by the earlier onMessage
 * call, so onMessage must run before that request is answered.
 */
package gardano.trojan.com.gardano.Baidu;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import gardano.trojan.com.gardano.Custom.NotificationActivity;
import gardano.trojan.com.gardano.Http.ApiRequester;
import gardano.trojan.com.gardano.Http.ApiUrls;
import gardano.trojan.com.gardano.Http.ParamKeys;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Splash;
import gardano.trojan.com.gardano.Util.CommonUtils;
import gardano.trojan.com.gardano.Util.DeviceUtils;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.response.ContentsResponse2;

/*
 * Push消息处理receiver。
 * onBind用来处理startWork返回值； onMessage用来接收透传消息； onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onNotificationArrived在通知到达时回调； onUnbind是stopWork接口的返回值回调
 */
public class MyPushMessageReceiver extends PushMessageReceiver implements ApiRequester.ResultListener {
    /**
     * TAG to Log
     */
    public static final String TAG = MyPushMessageReceiver.class
            .getSimpleName();

    /**
     * Set only by onMessage and read by onSuccess, which does nothing while it is null; it holds
     * the context of the latest message.
     */
    private Context savedContext = null;

    /**
     * These three fields keep the last parsed message values: a key missing from a later message
     * leaves the earlier value in place, and an empty string makes the length checks skip the
     * request or notification.
     */
    private String alertText = "";
    private String actionType = "";
    private String linkUrl = "";

    /**
     * 绑定请求的结果通过onBind返回。获取的channel id和user id上传到应用server中。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值
     * @param appid     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 向服务端发起的请求id
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        // Runs whatever the errorCode is; reportDevice returns early when either id is null.
        reportDevice(context, userId, channelId);
    }

    /**
     * Sends the device info and push ids to the server.
     */
    private void reportDevice(Context context, String userId, String channelId) {
        // Both ids are required because the push token sent to the server joins them.
        if (userId == null || channelId == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.deviceTypeKey, "A");
        params.put(ParamKeys.deviceIdKey, DeviceUtils.getAndroidId(context));
        params.put(ParamKeys.deviceModelKey, Build.MODEL);
        params.put(ParamKeys.deviceVersionKey, DeviceUtils.getOsVersion(context));
        params.put(ParamKeys.appVersionKey, CommonUtils.getVersionName(context));
        // For example, userId "u1" and channelId "c9" are sent as "u1:c9".
        params.put(ParamKeys.pushTokenKey, userId + ":" + channelId);

        // This receiver is the listener, but onSuccess ignores the API_DEVICES reply, so the
        // report's result has no effect here.
        new ApiRequester().post(context, ApiUrls.ApiEndpoint.API_DEVICES, params, this);
    }


    /**
     * Asks the server for the grid contents of the given index; the reply arrives in onSuccess
     * under API_GRID_MAIN_CONTENTS.
     */
    private void requestGridContents(Context context, String idx) {
        HashMap<String, String> params = new HashMap<>();
        params.put(ParamKeys.indexKey, idx);
        new ApiRequester().get(context, ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS, params, this);
    }


    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);

        // Stored before parsing so that onSuccess, which runs when the grid request made inside
        // handleMessage returns, can still start activities and post notifications.
        savedContext = context;
        handleMessage(context, message);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);

        // 自定义内容获取方式，mykey对应自定义内容中的键
        if (!TextUtils.isEmpty(customContentString)) {
            // The parsed value stays in a local variable, and a JSON error is printed and
            // otherwise ignored.
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);

        // Uses the same parsing as the click callback: the value stays local and a JSON error is
        // only printed.
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码
     * @param sucessTags 设置成功的tag
     * @param failTags   设置失败的tag
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context    上下文
     * @param errorCode  错误码
     * @param sucessTags 成功删除的tag
     * @param failTags   删除失败的tag
     * @param requestId  分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
    }

    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);
    }


    /**
     * Parses the message JSON and dispatches on its numeric action. Action 1 requests grid
     * contents, and actions 2 and 3 open NotificationActivity in the foreground or post a
     * notification in the background; any other action, or none, does nothing.
     */
    private void handleMessage(Context context, final String message) {
        try {
            JSONObject json = new JSONObject(message);
            // Stays -1 when the message has no action key, which skips all dispatch below.
            int type = -1;
            if (json.has("alert")) {
                alertText = json.getString("alert");
            }
            if (json.has("action")) {
                actionType = json.getString("action");
                // A non-numeric action makes parseInt throw, so the catch at the end shows the
                // error message and nothing is dispatched.
                type = (int) Integer.parseInt(actionType);
            }
            if (json.has("link")) {
                linkUrl = json.getString("link");
            }

            if (type != -1) {
                if (type == 1) {
                    // Example: {"alert":"Hi","action":"1","link":"42"} passes all three checks and
                    // requests grid contents for idx "42"; the alert "Hi" is used later by
                    // onSuccess.
                    if (alertText.length() > 0 && actionType.length() > 0 && linkUrl.length() > 0) {
                        requestGridContents(context, linkUrl);
                    }
                } else if (type == 2) {
                    // In the foreground the message values go straight to NotificationActivity as
                    // extras, with no check that they are non-empty.
                    if (isAppForeground(context)) {
                        MessageHelper.showInfo(context, "FONT === " + alertText + "   " + actionType + "   " + linkUrl);

                        Intent notifi_intent = new Intent();
                        notifi_intent.setClass(context.getApplicationContext(), NotificationActivity.class);

                        notifi_intent.putExtra("notifi_type", actionType);
                        notifi_intent.putExtra("notifi_alert", alertText);
                        notifi_intent.putExtra("notifi_link", linkUrl);

                        // Starting an activity from the application context requires
                        // FLAG_ACTIVITY_NEW_TASK, since there is no calling activity.
                        notifi_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(notifi_intent);
                    } else {
                        MessageHelper.showInfo(context, "BACK === " + alertText + "   " + actionType + "   " + linkUrl);

                        // In the background a notification is posted only when the alert, action
                        // and link are all non-empty.
                        if (alertText.length() > 0 && actionType.length() > 0 && linkUrl.length() > 0)
                            showNotification(context, alertText, actionType, linkUrl, null);
                    }
                } else if (type == 3) {
                    // Action 3 takes exactly the same steps as action 2.
                    if (isAppForeground(context)) {
                        MessageHelper.showInfo(context, "FONT === " + alertText + "   " + actionType + "   " + linkUrl);

                        Intent notifi_intent = new Intent();
                        notifi_intent.setClass(context.getApplicationContext(), NotificationActivity.class);

                        notifi_intent.putExtra("notifi_type", actionType);
                        notifi_intent.putExtra("notifi_alert", alertText);
                        notifi_intent.putExtra("notifi_link", linkUrl);

                        notifi_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.getApplicationContext().startActivity(notifi_intent);
                    } else {
                        MessageHelper.showInfo(context, "BACK === " + alertText + "   " + actionType + "   " + linkUrl);

                        if (alertText.length() > 0 && actionType.length() > 0 && linkUrl.length() > 0)
                            showNotification(context, alertText, actionType, linkUrl, null);
                    }
                }
            }
        } catch (Exception e) {
            // Any JSON or number error lands here, and fields parsed before the failure keep their
            // new values.
            e.printStackTrace();
            MessageHelper.showInfo(context, "ERROR === ");
        }
    }

    /**
     * This is true when the front task has a top activity whose package name contains the
     * app's package string.
     */
    private boolean isAppForeground(Context context) {
        // Returns false when the front task belongs to another app or the returned list is empty.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isAppRunning = false;

        // Only the most recent task, the one in front, is returned.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);

        for (int i = 0; i < list.size(); i++) {
            // This is a substring match, so any package whose name contains this string also
            // counts as being in front.
            if (list.get(i).topActivity.getPackageName().contains("gardano.trojan.com.gardano")) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    /**
     * Posts a system notification that opens Splash when tapped. The response is null for actions
     * 2 and 3 and set for the grid reply, where it adds bundle_idx.
     */
    public void showNotification(Context context, String notifi_alert, String notifi_type, String notifi_link, ContentsResponse2 response) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Resources res = context.getResources();

        /*
         * 수신한 MESSAGE의 alert 항목의 값을 그대로 출력합니다.
		 */
        String contentTitle = notifi_alert;
        // Both the title and the text are the alert text.
        String contentText = notifi_alert;
		/*
		 * 팝업을 클릭했을 시에 Splash를 실행할 PendingIntent 객체를 지정합니다.
		 */
        Intent intent = new Intent(context, Splash.class);
        intent.putExtra("notifi_action", notifi_type);
        intent.putExtra("notifi_link", notifi_link);

        if (response != null)
            intent.putExtra("bundle_idx", response.getIdx());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so each call
        // replaces the extras of any earlier one still pending.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // Auto-cancel removes the notification when it is tapped, and the fixed id 1234 passed to
        // notify below makes each new notification replace the previous one.
        builder.setTicker(context.getResources().getString(R.string.app_name)).setContentTitle(contentTitle).setContentText(contentText).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher)).setContentIntent(pendingIntent).setAutoCancel(true)
                .setWhen(System.currentTimeMillis()).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

		/*
		 * notify() 메서드를 이용하여 팝업을 실행합니다.
		 */
        mNotificationManager.notify(1234, builder.build());
    }

    /**
     * Handles only the grid contents reply, and only after onMessage has set savedContext; other
     * endpoints, including the device report, and unsuccessful responses are ignored.
     */
    @Override
    public void onSuccess(String raw, ApiUrls.ApiEndpoint apiEndpoint) {
        if (apiEndpoint == ApiUrls.ApiEndpoint.API_GRID_MAIN_CONTENTS && savedContext != null) {
            final ContentsResponse2 response = new ContentsResponse2(raw);
            if (response.isSuccess()) {
                // Checked again when the reply arrives, so the branch follows the app's state at
                // that moment rather than when the message came in.
                boolean isFont = isAppForeground(savedContext);

                if (isFont) {
                    // Nothing is opened unless idx is present and the type is "V" or "I".
                    if (response.getIdx() != null && ("V".equals(response.getType()) || "I".equals(response.getType()))) {
                        // Opens NotificationActivity with the mapped type, the alert and the idx;
                        // unlike the background path, linkUrl is neither passed nor required.
                        Intent notifi_intent = new Intent();
                        notifi_intent.setClass(savedContext.getApplicationContext(), NotificationActivity.class);

                        // As in the background, "V" maps to "1" and "I" maps to "4".
                        if (response.getType().equals("V"))
                            notifi_intent.putExtra("notifi_type", "1");
                        else if (response.getType().equals("I"))
                            notifi_intent.putExtra("notifi_type", "4");

                        notifi_intent.putExtra("notifi_alert", alertText);
                        notifi_intent.putExtra("bundle_idx", response.getIdx());

                        notifi_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        savedContext.getApplicationContext().startActivity(notifi_intent);
                    }
                } else {
                    MessageHelper.showInfo(savedContext, "BACK === " + alertText + "   " + actionType + "   " + linkUrl);

                    String type = "";
                    // In the background "V" maps to "1" and "I" maps to "4".
                    // Other types, or none, leave type empty, which skips the notification.
                    if ("V".equals(response.getType()))
                        type = "1";
                    else if ("I".equals(response.getType()))
                        type = "4";

                    // Example: type "V" with alert "Hi" and link "42" posts a notification with
                    // action "1", link "42" and the response's idx as bundle_idx.
                    if (alertText.length() > 0 && type.length() > 0 && linkUrl.length() > 0)
                        showNotification(savedContext, alertText, type, linkUrl, response);
                }
            }
        }
    }
}
