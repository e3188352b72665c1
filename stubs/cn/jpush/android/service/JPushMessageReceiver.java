// Stands for the JPush client (cn.jpush.android), a push service not served here: a plain stand-in
// holding only what the app calls. It registers the device locally; no pushes arrive from a server.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    /** Intent action of a tapped notification; the message travels as the "message" extra. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra("message");
        if (ACTION_NOTIFICATION_OPENED.equals(intent.getAction()) && message instanceof NotificationMessage)
            onNotifyMessageOpened(context, (NotificationMessage) message);
    }

    /** By default opens the app's launch screen, with the message's extras as JMessageExtra JSON. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) return;
        try {
            JSONObject extra = new JSONObject().put("n_extras",
                    message.notificationExtras == null ? new JSONObject() : new JSONObject(message.notificationExtras));
            launch.putExtra("JMessageExtra", extra.toString());
        } catch (JSONException ignored) {
            // extras that are not JSON are left out
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launch);
    }
}
