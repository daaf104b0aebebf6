/*
 * Handles JPush callbacks. Alias-operation results are passed to AliasManager. When the user opens
 * a notification, its extras JSON is parsed into PushExtras, and MainActivity is started with the
 * parsed id and type as the "id" and "type" intent extras. Any failure in that path is swallowed,
 * so the tap then opens nothing.
 */
package com.example.agoldenkey.utils;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.agoldenkey.MainActivity;
import com.google.gson.Gson;

import app.common.core.util.AliasManager;

public class JpReceiver extends JPushMessageReceiver {

    public static String salonType = "salon", articleType = "article", destinyType = "destiny", goodsOrderType = "goods_order";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // The app's alias handling runs before the base receiver's own processing.
        AliasManager.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

        Gson gson = new Gson();
        try {
            // Gson returns null for a null extras string, and the static getters then throw
            // NullPointerException. Malformed JSON throws instead. The catch below absorbs both
            // cases.
            PushExtras extras = gson.fromJson(message.notificationExtras, PushExtras.class);
            Intent data = new Intent(context, MainActivity.class)
                    .putExtra("id", PushExtras.getId(extras))
                    .putExtra("type", PushExtras.getType(extras));
            // The context here is a receiver context, not an Activity, so starting an activity
            // needs a new task.
            data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(data);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Static nested class, built by Gson through its default constructor; fields are bound
     * by the JSON names "id" and "type".
     */
    public static class PushExtras {
        public String id;
        public String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Reads the field straight from the argument, so a null PushExtras throws.
         * onNotifyMessageOpened relies on its catch for that case.
         */
        public static String getType(PushExtras pushExtras){
            return pushExtras.type;
        }
        public static String getId(PushExtras pushExtras){
            return pushExtras.id;
        }
    }
}
