// Stands for the JPush client (cn.jpush.android), a push service not served here: a plain stand-in
// holding only what the app calls. It registers the device locally; no pushes arrive from a server.
package cn.jpush.android.api;

import java.io.Serializable;

/** A shown notification: its title, text and the JSON extras sent with it. */
public class NotificationMessage implements Serializable {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
