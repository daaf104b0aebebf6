/*
 * Reads an asset file fully into memory and decodes it as UTF-8 text, logging and returning an
 * empty string on any read failure.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetReader {

    /** The whole asset as UTF-8 text; "" when it can't be read. */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, and decodes only once at the end, so a
            // multi-byte UTF-8 character split across two chunks stays whole.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("AssetReader", "cannot read " + fileName, e);
            return "";
        }
    }
}
