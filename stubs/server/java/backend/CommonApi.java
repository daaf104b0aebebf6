/*
 * Each handler builds its answer from store.config, the rows of the Store and the signed-in user
 * from Req. File keys are turned into URLs under store.host + "/files/", which FileStore serves,
 * and pages under "/h5/". The review flag that setReviewMode writes into config is read by both
 * on_the_shelf and common.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/** App-wide endpoints: on_the_shelf, app_start, common, qiniu_token and share. */
class CommonApi {

    /** share's type -> the table its id points into ("app" has none: it shares the invite page). */
    static final Map<String, String> SHARE_TABLES = new HashMap<>();

    static {
        // Keys are the type values the app sends to share; a type missing here, other than "app",
        // is refused.
        SHARE_TABLES.put("goods", "goods");
        SHARE_TABLES.put("point_goods", "point_goods");
        SHARE_TABLES.put("article", "articles");
        SHARE_TABLES.put("video", "videos");
        SHARE_TABLES.put("audio", "audios");
        SHARE_TABLES.put("salon", "salons");
        SHARE_TABLES.put("destiny", "destinies");
        SHARE_TABLES.put("subject", "subjects");
        SHARE_TABLES.put("stage", "stages");
    }

    static void register(BackendServer s) {
        Store store = s.store;
        s.route("on_the_shelf", r -> onTheShelf(store));
        s.route("app_start", r -> appStart(store));
        s.route("common", r -> common(store));
        s.route("qiniu_token", r -> qiniuToken(store, r));
        s.route("share", r -> share(store, r));
    }

    /**
     * An absent review_mode key counts as false, so the app runs normally by default.
     */
    static boolean reviewMode(Store store) {
        return store.config.has("review_mode") && store.config.get("review_mode").getAsBoolean();
    }

    /** code 1 while the app is under store review (the app then hides content), else 0. */
    static JsonObject onTheShelf(Store store) {
        // Inverted: success (code 1) means under review, and code 0 means normal operation.
        return reviewMode(store) ? ok("审核中", null) : fail("正常运营");
    }

    static JsonObject appStart(Store store) {
        JsonObject d = new JsonObject();
        JsonArray urls = new JsonArray();
        // Each guide entry is a file key made into a URL; with no app_guide_image in config the
        // list is sent empty.
        if (store.config.has("app_guide_image")) {
            for (JsonElement e : store.config.getAsJsonArray("app_guide_image")) {
                urls.add(store.host + "/files/" + e.getAsString());
            }
        }
        d.add("app_guide_image", urls);
        return ok(d);
    }

    /** The app's settings: agreement links, the Android release, the review flag. */
    static JsonObject common(Store store) {
        JsonObject c = store.config;
        JsonObject d = new JsonObject();
        d.addProperty("user_agreement_url", store.host + "/h5/page/agreement");
        d.addProperty("salon_policy_url", store.host + "/h5/page/salon_policy");
        d.addProperty("is_open", reviewMode(store));
        // CommonDataBean reads it through getAndroidVcode(); both spellings are sent.
        d.addProperty("androidVcode", Store.s(c, "android_vcode"));
        d.addProperty("android_vcode", Store.s(c, "android_vcode"));
        d.addProperty("android_vname", Store.s(c, "android_vname"));
        // The download and cash_out_desc values are file keys prefixed with the file URL; an empty
        // key still gives a URL ending in "/files/".
        d.addProperty("android_download", store.host + "/files/" + Store.s(c, "android_download"));
        d.addProperty("upgrade_desc", Store.s(c, "upgrade_desc"));
        d.addProperty("cash_out_desc", store.host + "/files/" + Store.s(c, "cash_out_desc"));
        return ok(d);
    }

    /**
     * The upload credentials. QiNiuTokenBean reads domain and uptoken at the top level; they are
     * in data as well.
     */
    static JsonObject qiniuToken(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String token = FileStore.issueUploadToken(store);
        String domain = store.host + "/files/";
        JsonObject d = new JsonObject();
        d.addProperty("domain", domain);
        d.addProperty("uptoken", token);
        // ok(d) builds the normal {code, msg, data} answer, then the same two values are copied to
        // the top level.
        JsonObject o = ok(d);
        o.addProperty("domain", domain);
        o.addProperty("uptoken", token);
        return o;
    }

    /**
     * Gives null for a type not in SHARE_TABLES or an id that is not a number, which share answers
     * with "分享的内容不存在".
     */
    static JsonObject shareTarget(Store store, String type, String id) {
        String table = SHARE_TABLES.get(type);
        if (table == null) {
            return null;
        }
        try {
            return store.find(table, Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Takes the first non-empty field in this order; a value starting with "http" is kept,
     * anything else is a file key, so cover "a.jpg" becomes host + "/files/a.jpg"; with none set
     * it gives "".
     */
    static String image(Store store, JsonObject row) {
        for (String f : new String[]{"share_image", "image", "cover", "cover_img"}) {
            String v = Store.s(row, f);
            if (!v.isEmpty()) {
                return v.startsWith("http") ? v : store.host + "/files/" + v;
            }
        }
        return "";
    }

    /** What ShareHelper / the invite screen put on the share board, for the row type+id. */
    static JsonObject share(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String type = r.str("type");
        String id = r.str("id");
        JsonObject d = new JsonObject();
        int uid = r.userId();
        // The "app" type ignores id and shares the invite page, which carries the sharer's user
        // id.
        if ("app".equals(type)) {
            String invite = store.host + "/h5/invite?uid=" + uid;
            d.addProperty("share_title", Store.s(r.user, "name") + "邀请你加入" + Store.s(store.config, "app_name"));
            d.addProperty("share_overview", Store.s(store.config, "app_slogan"));
            d.addProperty("share_url", invite);
            d.addProperty("h5", invite);
            d.addProperty("share_image", store.host + "/files/" + Store.s(store.config, "invite_poster"));
            d.addProperty("share_small_image", store.host + "/files/" + Store.s(store.config, "app_logo"));
            d.addProperty("share_location", "");
        } else {
            JsonObject row = shareTarget(store, type, id);
            if (row == null) {
                return fail("分享的内容不存在");
            }
            String img = image(store, row);
            d.addProperty("row_id", id);
            d.addProperty("share_title", Store.s(row, "name"));
            d.addProperty("share_overview", Store.s(row, "overview"));
            // The share link names the type, the row id and the sharing user, so the page can tell
            // who shared it.
            d.addProperty("share_url", store.host + "/h5/share/" + type + "/" + id + "?uid=" + uid);
            d.addProperty("share_image", img);
            d.addProperty("share_small_image", img);
        }
        // These fields are added on both branches, after the branch-specific ones.
        d.addProperty("share_type", type);
        d.addProperty("user_id", uid);
        d.addProperty("user_name", Store.s(r.user, "name"));
        d.addProperty("user_avatar", Store.s(r.user, "avatar"));
        return ok(d);
    }
}
