/*
 * Subclasses the JPush message receiver, overriding only the notification-opened callback, which
 * just hands the event back to the parent implementation.
 */
package com.lantezo.cb.push;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * @Description: 极光推送接收器
 */

public final class PushReceiver extends JPushMessageReceiver {

    //点击通知回调
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context,message);
    }
}
