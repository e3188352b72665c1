// Stands for the push client in cn.jpush.android, a service not served here: a plain stand-in
// holding only what the app calls. It registers the device locally; no pushes arrive from a server.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/** The app's push hooks subclass this; with no pushes arriving, nothing reaches them. */
public class JPushMessageReceiver extends BroadcastReceiver {
    /**
     * Empty here; the real receiver hands broadcasts on to hooks such as onNotifyMessageOpened.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
