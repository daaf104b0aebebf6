/*
 * Takes a bitmap from Glide, inserts a new JPEG entry into MediaStore's external images, writes
 * the bitmap into it at quality 100 and posts a toast with the outcome through the handler. A
 * failed load posts the failure toast as well.
 */
package app.api;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.OutputStream;

/**
 * Glide target that saves the loaded picture into the gallery (Pictures) and tells the user on
 * the given handler's thread.
 */
public class SaveImageTarget extends CustomTarget<Bitmap> {

    private final Handler handler;
    private final Context context;

    public SaveImageTarget(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        boolean saved = false;
        ContentValues values = new ContentValues();
        // The name is made unique per millisecond, e.g. poster_<current millis>.jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "poster_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Counts as saved only when an output stream opened and compress reported success;
                // a null insert URI skips this block and leaves saved false.
                saved = out != null && resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                saved = false;
            }
        }
        String text = saved ? "图片已保存到相册" : "保存失败";
        handler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        handler.post(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
    }

    /**
     * Nothing to release here: the bitmap is not kept after it has been saved.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
