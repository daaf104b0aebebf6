// Stand-in for JPush (cn.jpush.android.api.JPushInterface) and the push service: deleteAlias succeeds
// at once and answers through the app's receiver: a broadcast ACTION_RECEIVE_MESSAGE to this package,
// which the JPushMessageReceiver registered for it in the manifest turns into
// onAliasOperatorResult(context, JPushMessage). No pushes arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "jpush_kind";
    static final String EXTRA_SEQUENCE = "jpush_sequence";
    static final String EXTRA_ALIAS = "jpush_alias";
    static final String EXTRA_ERROR = "jpush_error_code";

    public static void deleteAlias(Context context, int sequence) {
        // This always reports success (error 0) at once. JPush's own call answers later from its
        // server and can fail.
        answerAlias(context, sequence, null);
    }

    private static void answerAlias(Context context, int sequence, String alias) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, "alias")
                .putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_ERROR, 0));
    }

    /** Rebuilds the alias answer that answerAlias() broadcast. */
    public static JPushMessage aliasResult(Intent intent) {
        return new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0), intent.getStringExtra(EXTRA_ALIAS),
                intent.getIntExtra(EXTRA_ERROR, 0));
    }

    /** Whether the intent is an alias answer of answerAlias(). */
    public static boolean isAliasAnswer(Intent intent) {
        return ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) && "alias".equals(intent.getStringExtra(EXTRA_KIND));
    }
}
