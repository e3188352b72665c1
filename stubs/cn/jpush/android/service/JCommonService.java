// Stands for the push client in cn.jpush.android, a service not served here: a plain stand-in
// holding only what the app calls. It registers the device locally; no pushes arrive from a server.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
