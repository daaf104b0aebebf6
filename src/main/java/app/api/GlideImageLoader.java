/*
 * Gives XPopup image loading backed by Glide: one method loads a source into a view, the other
 * downloads it to a local file.
 */
package app.api;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.agoldenkey.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class GlideImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int requestCode, @NonNull Object uri, @NonNull ImageView imageView) {
        // Shows R.drawable.empty_img while loading. Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so
        // the image keeps its own size rather than the view's.
        Glide.with(imageView)
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.empty_img)
                        .override(Integer.MIN_VALUE))
                .into(imageView);
    }

    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object source) {
        try {
            // get() blocks until the download ends, so this must run off the main thread; on any
            // failure the trace is printed and null is returned.
            return Glide.with(context).downloadOnly().load(source).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
