package app.api;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.example.agoldenkey.R;

import g.d.a.b;
import g.d.a.t.h_2;
import g.l.b.e.j_2;

import java.io.File;

public class GlideImageLoader implements j_2 {

    @Override
    public void a(int requestCode, @NonNull Object uri, @NonNull ImageView imageView) {
        b.a(imageView)
                .a(uri)
                .a(new h_2()
                        .e(R.drawable.empty_img)
                        .d(Integer.MIN_VALUE))
                .a(imageView);
    }

    @Override
    public File a(@NonNull Context context, @NonNull Object source) {
        try {
            return b.e(context).f().a(source).T().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
