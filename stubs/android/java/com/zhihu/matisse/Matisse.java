// Stand-in for Matisse 0.5.x (com.zhihu.matisse.Matisse): from(activity).choose(...)...forResult(code)
// starts a pick request (ACTION_GET_CONTENT for the chosen mime types) with startActivityForResult;
// the gallery itself is a device app and is not part of the stand-in. obtainPathResult(data) reads
// the picked file paths from the result intent's string-list extra EXTRA_RESULT_SELECTION_PATH,
// which whoever answers the request (a test) supplies.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }
}
