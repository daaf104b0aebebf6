// Stand-in for the Qiniu Android SDK (com.qiniu.android.storage.UploadManager) and the Qiniu cloud:
// put(filePath, key, token, handler, options) POSTs the file as multipart form data (fields token
// and key, file part "file") to the backend stand-in at
// System.getProperty("agoldenkey.baseUrl", "https://gateway.example/api/gateway/") + "qiniu_upload",
// the same setting as the app's API base URL. The answer is JSON holding the stored "key"; the
// handler is called on the main thread with that key, a ResponseInfo and the JSON.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private final OkHttpClient client;
    private final ExecutorService executor;

    public UploadManager() {
        this(new Configuration.Builder().build(), 1);
    }

    public UploadManager(Configuration config, int threadCount) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
        executor = Executors.newFixedThreadPool(Math.max(1, threadCount), r -> {
            Thread t = new Thread(r, "qiniu-upload");
            t.setDaemon(true);
            return t;
        });
    }

    static String uploadUrl() {
        return System.getProperty("agoldenkey.baseUrl", "https://gateway.example/api/gateway/") + "qiniu_upload";
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        executor.execute(() -> {
            String url = uploadUrl();
            String host = okhttp3.HttpUrl.parse(url) == null ? null : okhttp3.HttpUrl.parse(url).host();
            File file = new File(filePath);
            if (!file.isFile()) {
                deliver(completionHandler, key, new ResponseInfo(ResponseInfo.FileError, "file not found: " + filePath, host), null);
                return;
            }
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token == null ? "" : token)
                    .addFormDataPart("key", key == null ? "" : key)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (Exception notJson) {
                    // the answer is reported as an error below
                }
                String error = response.isSuccessful() && json != null ? null
                        : (json != null && json.has("error") ? json.optString("error") : "HTTP " + response.code() + " " + text);
                String storedKey = json != null && json.has("key") ? json.optString("key") : key;
                deliver(completionHandler, storedKey, new ResponseInfo(response.code(), error, host), json);
            } catch (Exception e) {
                deliver(completionHandler, key, new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e), host), null);
            }
        });
    }

    private static void deliver(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject json) {
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, json));
    }
}
