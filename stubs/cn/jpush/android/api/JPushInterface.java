// Stands for the push client in cn.jpush.android, a service not served here: a plain stand-in
// holding only what the app calls. It registers the device locally; no pushes arrive from a server.
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

public class JPushInterface {
    private static volatile boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    /** The device's id, made from its ANDROID_ID; empty before init or when the device has none. */
    public static String getRegistrationID(Context context) {
        if (!initialized || context == null) return "";
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) return "";
        // The real SDK returns an ID its server assigns; here it is a hash of package and
        // ANDROID_ID.
        return UUID.nameUUIDFromBytes((context.getPackageName() + androidId).getBytes()).toString().replace("-", "");
    }
}
