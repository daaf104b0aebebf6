// Stand-in for JPush (cn.jpush.android.service.JCommonService): the service the app declares for the
// push SDK. The stand-in push service does no work in it.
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
