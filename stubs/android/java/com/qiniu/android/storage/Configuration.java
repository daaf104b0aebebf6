// Stand-in for the Qiniu Android SDK (com.qiniu.android.storage.Configuration): timeouts (seconds)
// of an UploadManager. useHttps is not kept; the stand-in uploads to the configured backend URL as is.
package com.qiniu.android.storage;

public final class Configuration {
    public final int connectTimeout;
    public final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
