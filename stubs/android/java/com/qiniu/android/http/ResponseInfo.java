// Stand-in for the Qiniu Android SDK (com.qiniu.android.http.ResponseInfo): the outcome of an upload.
package com.qiniu.android.http;

public final class ResponseInfo {
    /** Qiniu's code for a local file that cannot be read. */
    public static final int FileError = -3;
    /** Qiniu's code for a network failure. */
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;
    public final String host;

    public ResponseInfo(int statusCode, String error, String host) {
        this.statusCode = statusCode;
        this.error = error;
        this.host = host;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", host:" + host + ", error:" + error + "}";
    }
}
