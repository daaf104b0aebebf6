// Stand-in for the Qiniu Android SDK (com.qiniu.android.storage.UploadOptions): per-upload options.
// The app passes none; the stand-in has no options.
package com.qiniu.android.storage;

public final class UploadOptions {
}
