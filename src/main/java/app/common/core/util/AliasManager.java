package app.common.core.util;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives JPush's answers to alias calls (the alias is deleted at logout; nothing sets one) and
 * logs them.
 */
public class AliasManager {

    private static final AliasManager INSTANCE = new AliasManager();

    public static AliasManager getInstance() {
        return INSTANCE;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        // Error code 0 is success; any other code is a failure and is logged with the code.
        if (message.getErrorCode() == 0) {
            Log.i("AliasManager", "alias " + message.getAlias() + " done, sequence " + message.getSequence());
        } else {
            Log.e("AliasManager", "alias " + message.getAlias() + " failed, code " + message.getErrorCode());
        }
    }
}
