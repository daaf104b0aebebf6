package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * Endpoints of the recommend tab: videos, audio, articles and their comments, and {@code good}, the
 * like of those and of fortunes. A like is a row of "likes" (user_id, type, row_id); a second like
 * of the same item by the same user takes it back. Comments are rows of "comments" (type, row_id).
 */
final class RecommendApi {

    /** Item type -> its table, for the detail, comment and like calls. */
    static final Map<String, String> TABLES = new HashMap<>();
    /** Item type -> the url_type a row without one has. */
    static final Map<String, String> URL_TYPES = new HashMap<>();

    static {
        TABLES.put("video", "videos");
        TABLES.put("audio", "audios");
        TABLES.put("article", "articles");
        TABLES.put("destiny", "destinies");
        URL_TYPES.put("video", "video");
        URL_TYPES.put("audio", "audio");
    }

    private RecommendApi() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        for (String type : new String[]{"video", "audio", "article"}) {
            s.route(type + "_list", r -> list(store, r, type));
            s.route(type + "_detail", r -> detail(store, r, type));
            s.route(type + "_comment_list", r -> comments(store, r, type));
            s.route("add_" + type + "_comment", r -> addComment(store, r, type));
        }
        s.route("good", r -> good(store, r));
    }

    /** Whether the row is shown in the tab: not deleted, and an article passed review. */
    static boolean shown(String type, JsonObject row) {
        return Store.i(row, "is_del") == 0 && (!type.equals("article") || Store.i(row, "is_pass") == 2);
    }

    /** The shown row of a type by id, or null. */
    static JsonObject item(Store store, String type, int id) {
        JsonObject row = store.find(TABLES.get(type), id);
        return row != null && shown(type, row) ? row : null;
    }

    static String urlType(JsonObject row, String type) {
        String v = Store.s(row, "url_type");
        return v.isEmpty() ? URL_TYPES.getOrDefault(type, "") : v;
    }

    static String notFound(String type) {
        return type.equals("video") ? "视频不存在" : type.equals("audio") ? "音频不存在" : "文章不存在";
    }

    /** One page of a type's items, of a category (cate) or all, by "post_time desc" or "visits desc" (RecommendListRvBean). */
    static JsonObject list(Store store, Req r, String type) {
        String cate = r.str("cate");
        List<JsonObject> rows = store.where(TABLES.get(type), x -> shown(type, x)
                && (cate.isEmpty() || cate.equals("0") || cate.equals(Store.s(x, "category_id"))));
        Comparator<JsonObject> order = r.str("sort").startsWith("visits")
                ? Comparator.comparingInt(x -> Store.i(x, "visits"))
                : Comparator.comparing(x -> Store.s(x, "post_time"));
        rows.sort(order.reversed());
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject o = Store.pick(e.getAsJsonObject(), "id", "name", "cover", "overview", "category_id", "category_name",
                    "post_time", "visits", "shares", "comments", "likes");
            o.addProperty("url_type", urlType(e.getAsJsonObject(), type));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.addProperty("page_index", String.valueOf(r.page()));
        d.addProperty("page_size", String.valueOf(r.pageSize()));
        d.add("list", list);
        return ok(d);
    }

    /** The user's like of the item, or null. */
    static JsonObject like(Store store, int uid, String type, int id) {
        return store.first("likes", x -> Store.i(x, "user_id") == uid && type.equals(Store.s(x, "type"))
                && Store.i(x, "row_id") == id);
    }

    /** One item with its counts and the user's like; counts this visit after answering (VideosContextBean...). */
    static JsonObject detail(Store store, Req r, String type) {
        JsonObject row = item(store, type, r.integer("id", 0));
        if (row == null) {
            return fail(notFound(type));
        }
        JsonObject o = Store.pick(row, "id", "visits", "shares", "likes", "comments");
        for (String f : new String[]{"name", "cover", "overview", "url", "post_time", "content"}) {
            o.addProperty(f, Store.s(row, f));
        }
        if (!type.equals("article")) {
            o.addProperty("url_type", urlType(row, type));
        }
        o.addProperty("is_like", r.user != null && like(store, r.userId(), type, Store.i(row, "id")) != null);
        row.addProperty("visits", Store.i(row, "visits") + 1);
        JsonObject d = new JsonObject();
        d.add(type + "_detail", o);
        return ok(d);
    }

    /** One page of an item's comments, newest first (RecomComRvBean). */
    static JsonObject comments(Store store, Req r, String type) {
        JsonObject row = item(store, type, r.integer(type + "_id", 0));
        if (row == null) {
            return fail(notFound(type));
        }
        int id = Store.i(row, "id");
        List<JsonObject> rows = store.where("comments", x -> type.equals(Store.s(x, "type")) && Store.i(x, "row_id") == id
                && Store.i(x, "is_del") == 0);
        rows.sort(Comparator.comparing((JsonObject x) -> Store.s(x, "create_time")).thenComparing(x -> Store.i(x, "id")).reversed());
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = Store.pick(c, "id", "user_id", "comment", "image", "reply", "audit_status", "audit_status_text",
                    "is_del", "is_valid", "create_time", "update_time");
            if (type.equals("article")) {
                o.addProperty("article_id", id);
            }
            JsonObject user = store.find("users", Store.i(c, "user_id"));
            o.addProperty("user_name", Store.s(user, "name"));
            o.addProperty("name", Store.s(user, "name"));
            o.addProperty("avatar", Store.s(user, "avatar"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.addProperty("page_index", r.page());
        d.addProperty("page_size", r.pageSize());
        d.add("list", list);
        return ok(d);
    }

    /** Adds the user's comment (text, optional image URL) to an item and counts it. */
    static JsonObject addComment(Store store, Req r, String type) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject row = item(store, type, r.integer(type + "_id", 0));
        if (row == null) {
            return fail(notFound(type));
        }
        String comment = r.str("comment");
        if (comment.isEmpty()) {
            return fail("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("row_id", Store.i(row, "id"));
        c.addProperty("user_id", r.userId());
        c.addProperty("comment", comment);
        c.addProperty("image", r.str("image"));
        c.addProperty("reply", "");
        c.addProperty("audit_status", 1);
        c.addProperty("audit_status_text", "已通过");
        c.addProperty("is_del", 0);
        c.addProperty("is_valid", 1);
        c.addProperty("create_time", Store.now());
        c.addProperty("update_time", Store.now());
        store.insert("comments", c);
        row.addProperty("comments", Store.i(row, "comments") + 1);
        return ok("评论成功", null);
    }

    /** Likes an item (type video, audio, article or destiny), or takes back the user's like of it. */
    static JsonObject good(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String type = r.str("type");
        if (!TABLES.containsKey(type)) {
            return fail("不支持的点赞类型");
        }
        int id = r.integer("id", 0);
        JsonObject row = item(store, type, id);
        if (row == null) {
            return fail("点赞的内容不存在");
        }
        JsonObject like = like(store, r.userId(), type, id);
        if (like != null) {
            store.table("likes").remove(like);
            row.addProperty("likes", Math.max(Store.i(row, "likes") - 1, 0));
            return ok("已取消点赞", null);
        }
        JsonObject l = new JsonObject();
        l.addProperty("user_id", r.userId());
        l.addProperty("type", type);
        l.addProperty("row_id", id);
        l.addProperty("create_time", Store.now());
        store.insert("likes", l);
        row.addProperty("likes", Store.i(row, "likes") + 1);
        return ok("点赞成功", null);
    }
}
