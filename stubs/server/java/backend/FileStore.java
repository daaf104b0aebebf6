package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the Qiniu cloud storage: upload with a token issued by qiniu_token, files served
 * back at GET /files/key. Also serves the placeholder images the seed names, and the H5 pages
 * (agreement, share and invite pages) that the app opens in web views.
 */
class FileStore {
    static final long UPLOAD_TOKEN_TTL_MS = 3600_000L;

    /** Plain coloured PNGs for the image keys the seed lists (guide pages, covers...). */
    static void createPlaceholders(Store store) {
        JsonArray images = store.config.has("images") ? store.config.getAsJsonArray("images") : new JsonArray();
        for (JsonElement e : images) {
            String key = e.getAsString();
            BufferedImage img = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x404040 | (key.hashCode() & 0xBFBFBF)));
            g.fillRect(0, 0, 360, 240);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException ex) {
                throw new IllegalStateException(ex);
            }
            store.files.put(key, out.toByteArray());
        }
        if (store.config.has("texts")) {
            for (Map.Entry<String, JsonElement> e : store.config.getAsJsonObject("texts").entrySet()) {
                store.files.put(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static String issueUploadToken(Store store) {
        String token = "up-" + store.hex(16);
        store.uploadTokens.put(token, System.currentTimeMillis() + UPLOAD_TOKEN_TTL_MS);
        return token;
    }

    /** POST multipart/form-data with fields token, key and the file part "file". */
    static JsonObject upload(Store store, String contentType, byte[] body) {
        Map<String, byte[]> parts = multipart(contentType, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        Long expiry = store.uploadTokens.get(token);
        JsonObject answer = new JsonObject();
        if (expiry == null || expiry < System.currentTimeMillis()) {
            answer.addProperty("error", "bad token");
            return answer;
        }
        byte[] data = parts.get("file");
        if (data == null) {
            answer.addProperty("error", "file is empty");
            return answer;
        }
        // The hash is the hex SHA-1 of the bytes, unlike Qiniu, which answers with its own etag, a
        // URL-safe Base64 string built from the SHA-1.
        String hash = sha1(data);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "";
        if (key.isEmpty()) {
            key = hash;
        }
        store.files.put(key, data);
        BackendServer.log("stored upload " + key + " (" + data.length + " bytes)");
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        return answer;
    }

    static void serve(Store store, HttpExchange ex) throws IOException {
        String key = Req.decode(ex.getRequestURI().getRawPath().substring("/files/".length()));
        byte[] data;
        synchronized (store) {
            data = store.files.get(key);
        }
        if (data == null) {
            BackendServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BackendServer.send(ex, 200, type(key), data);
    }

    /** H5 pages: /h5/page/NAME (config.pages), /h5/share/TYPE/ID, /h5/invite?uid=ID. */
    static void page(Store store, HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().substring("/h5/".length()).split("/");
        String title = null;
        String text = "";
        synchronized (store) {
            if (p.length == 2 && p[0].equals("page") && store.config.has("pages")
                    && store.config.getAsJsonObject("pages").has(p[1])) {
                JsonObject page = store.config.getAsJsonObject("pages").getAsJsonObject(p[1]);
                title = Store.s(page, "title");
                text = Store.s(page, "body");
            } else if (p.length == 3 && p[0].equals("share")) {
                JsonObject row = CommonApi.shareTarget(store, p[1], p[2]);
                if (row != null) {
                    title = Store.s(row, "name");
                    text = Store.s(row, "overview");
                }
            } else if (p.length == 1 && p[0].equals("invite")) {
                title = Store.s(store.config, "app_name") + " 邀请";
                text = "<button onclick=\"todo.toShare('invite')\">分享海报</button>";
            }
        }
        if (title == null) {
            BackendServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + text + "</div></body></html>";
        BackendServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String type(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".png")) {
            return "image/png";
        }
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (k.endsWith(".gif")) {
            return "image/gif";
        }
        if (k.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (k.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    static String sha1(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data")) {
            return parts;
        }
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) {
            return parts;
        }
        String boundary = contentType.substring(bi + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        // ISO-8859-1 maps each byte to one char, so offsets and bytes survive the round trip.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                String headers = part.substring(0, headerEnd);
                String name = null;
                for (String h : headers.split("\r\n")) {
                    if (h.toLowerCase().startsWith("content-disposition")) {
                        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"").matcher(h);
                        if (m.find()) {
                            name = m.group(1);
                        }
                    }
                }
                if (name != null) {
                    parts.put(name, part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            pos = next + 2;
        }
        return parts;
    }
}
