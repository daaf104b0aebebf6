/*
 * Replaces the primary clipboard content with text under the given label, then shows a short toast
 * saying the copy succeeded.
 */
package com.example.agoldenkey.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardUtils {

    public static void copyText(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
