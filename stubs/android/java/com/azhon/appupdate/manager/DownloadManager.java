// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate.manager.DownloadManager): download() fetches
// the APK at the given URL on a background thread into getDownloadPath()/apkName (written as
// apkName + ".tmp", renamed when complete). Installing the APK and the progress notification of the
// library are not done.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static DownloadManager manager;

    private final Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private String downloadPath;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File dir = this.context.getExternalCacheDir();
        downloadPath = (dir != null ? dir : this.context.getCacheDir()).getAbsolutePath();
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /**
     * The icon is ignored here, whereas the library uses it for its download notification, which
     * this stub never shows.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void download() {
        final String url = apkUrl;
        final File target = new File(downloadPath, apkName);
        new Thread(() -> {
            File part = new File(target.getPath() + ".tmp");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                target.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(target)) {
                    throw new java.io.IOException("cannot rename " + part);
                }
            } catch (Exception e) {
                part.delete();
                Log.e("AppUpdate", "download of " + url + " failed", e);
            }
        }, "appupdate-download").start();
    }
}
