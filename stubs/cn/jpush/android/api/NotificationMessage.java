// Stands for the push client in cn.jpush.android, a service not served here: a plain stand-in
// holding only what the app calls. It registers the device locally; no pushes arrive from a server.
package cn.jpush.android.api;

/** A notification the user tapped; the stand-in never receives one. */
public class NotificationMessage {
}
