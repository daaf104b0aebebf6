/*
 * Carries the three values that Qiniu's upload completion callback reports: the stored key, the
 * ResponseInfo with status details, and the JSON response. QiniuUploadObservable creates one per
 * finished upload and emits it to the subscriber.
 */
package app.api;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class QiniuResult {
    public String key;
    public ResponseInfo info;
    public JSONObject response;


    public QiniuResult(String key, ResponseInfo info, JSONObject response) {
        this.key = key;
        this.info = info;
        this.response = response;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public JSONObject getResponse() {
        return response;
    }

    /**
     * Builds a one-line description for log output, with info and response rendered by their own
     * toString.
     */
    @Override
    public String toString() {
        return "QiniuResult{" +
                "key='" + key + '\'' +
                ", info=" + info +
                ", response=" + response +
                '}';
    }

    public ResponseInfo getInfo() {
        return info;
    }

    public void setInfo(ResponseInfo info) {
        this.info = info;
    }

    public void setResponse(JSONObject response) {
        this.response = response;
    }
}
