// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver): the app's push receiver. It
// receives the stand-in JPushInterface's alias answers (action
// cn.jpush.android.intent.RECEIVE_MESSAGE) and hands them to onAliasOperatorResult.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only alias answers are dispatched here. JPush also delivers messages and notifications.
        if (JPushInterface.isAliasAnswer(intent)) {
            onAliasOperatorResult(context, JPushInterface.aliasResult(intent));
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
