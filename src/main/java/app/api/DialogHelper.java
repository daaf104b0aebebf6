/*
 * Builds and shows AlertDialogs in the BDAlertDialog style whose buttons report back through a
 * ConfirmListener.
 */
package app.api;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.example.agoldenkey.R;

public class DialogHelper {

    /**
     * In the two-button dialog, onConfirm runs for the positive button and cancel for the negative
     * one; the one-button dialog only ever calls onConfirm.
     */
    public interface ConfirmListener{
        void onConfirm();
        void cancel();
    }

    public static void showTwoButtonDialog(Context context,
                                           String title,
                                           String content,
                                           String affirm,
                                           String deny,
                                           ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BDAlertDialog);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(affirm, (dialog, which) -> listener.onConfirm());
        builder.setNegativeButton(deny, (dialog, which) -> listener.cancel());
        // A dialog closed without pressing a button, for example with the back key, calls neither
        // listener method.
        builder.show();
    }

    public static void showOneButtonDialog(Context context,
                                           String title,
                                           String content,
                                           String button,
                                           ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BDAlertDialog);
        builder.setTitle(title);
        builder.setMessage(content);
        // listener is only read when the button is pressed, so a null listener fails at that
        // moment rather than here.
        builder.setPositiveButton(button, (dialog, which) -> listener.onConfirm());
        builder.show();
    }
}
