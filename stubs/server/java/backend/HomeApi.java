package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * Endpoints of the home screen: the home page (home), notices (notice_list), the daily sign-in
 * (sign, sign_log), the fortune with its comments (desiny_data, desiny_history,
 * desiny_comment_list, add_destiny_comment) and the excellent projects (project_list,
 * project_detail).
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        s.route("home", r -> home(store));
        s.route("notice_list", r -> noticeList(store, r));
        s.route("sign", r -> sign(store, r));
        s.route("sign_log", r -> signLog(store, r));
        s.route("desiny_data", r -> destinyData(store, r));
        s.route("desiny_history", r -> destinyHistory(store, r));
        s.route("desiny_comment_list", r -> destinyComments(store, r));
        s.route("add_destiny_comment", r -> addDestinyComment(store, r));
        s.route("project_list", r -> projectList(store, r));
        s.route("project_detail", r -> projectDetail(store, r));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String file(Store store, String v) {
        return v.isEmpty() || v.startsWith("http") ? v : store.host + "/files/" + v;
    }

    /** Rows newest first by the given time field. */
    static List<JsonObject> newest(List<JsonObject> rows, String field) {
        rows.sort((a, b) -> Store.s(b, field).compareTo(Store.s(a, field)));
        return rows;
    }

    static JsonArray rows(List<JsonObject> rows, int max, String... fields) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size() && i < max; i++) {
            out.add(Store.pick(rows.get(i), fields));
        }
        return out;
    }

    static List<JsonObject> visibleNotices(Store store) {
        return newest(store.where("notices", n -> Store.i(n, "is_del") == 0), "create_time");
    }

    /** The newest videos or audios with their url_type (the row's own, else the table's kind). */
    static JsonArray media(Store store, String table, String kind) {
        JsonArray out = rows(newest(store.where(table, v -> true), "post_time"), 3, "id", "name", "cover", "post_time", "url_type");
        for (JsonElement e : out) {
            if (!e.getAsJsonObject().has("url_type")) {
                e.getAsJsonObject().addProperty("url_type", kind);
            }
        }
        return out;
    }

    /** Everything the home page shows (HomeDataBean). */
    static JsonObject home(Store store) {
        JsonObject c = store.config;
        JsonObject d = new JsonObject();
        d.add("app_label", c.has("home_labels") ? c.get("home_labels").deepCopy() : new JsonArray());
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.where("banners", x -> "home".equals(Store.s(x, "position")))) {
            JsonObject o = new JsonObject();
            o.addProperty("img_url", file(store, Store.s(b, "image")));
            o.addProperty("link", Store.s(b, "link"));
            o.addProperty("name", Store.s(b, "name"));
            banners.add(o);
        }
        d.add("app_banner", banners);
        d.add("recent_notice_list", rows(newest(store.where("notices", n -> Store.i(n, "is_del") == 0
                && Store.i(n, "is_push") == 1), "create_time"), 5, "name", "overview", "content"));
        d.addProperty("app_home_video", file(store, Store.s(c, "home_video")));
        d.addProperty("app_home_video_image", file(store, Store.s(c, "home_video_image")));
        JsonArray ads = new JsonArray();
        for (JsonObject b : store.where("banners", x -> "home_ad".equals(Store.s(x, "position")))) {
            JsonObject o = new JsonObject();
            o.addProperty("image", file(store, Store.s(b, "image")));
            o.addProperty("url", Store.s(b, "link"));
            o.addProperty("name", Store.s(b, "name"));
            ads.add(o);
        }
        d.add("ad_list", ads);
        d.add("recommend_article_list", rows(newest(store.where("articles", a -> Store.i(a, "is_pass") == 2),
                "post_time"), 3, "id", "name", "cover", "post_time"));
        d.add("recommend_video_list", media(store, "videos", "video"));
        d.add("recommend_audio_list", media(store, "audios", "audio"));
        JsonArray subjects = new JsonArray();
        for (JsonObject s : store.table("subjects")) {
            JsonObject o = Store.pick(s, "id", "name", "home_img");
            int sid = Store.i(s, "id");
            o.addProperty("student_num", store.where("stage_enrolls", e -> {
                JsonObject stage = store.find("stages", Store.i(e, "subject_stage_id"));
                return Store.i(stage, "subject_id") == sid;
            }).size());
            subjects.add(o);
        }
        d.add("subject", subjects);
        d.add("salon_list", rows(newest(store.where("salons", x -> Store.i(x, "is_pass") == 2
                && !SalonApi.before(Store.s(x, "start_time"), Store.now())), "create_time"),
                3, "id", "name", "cover_img", "create_time"));
        JsonObject projects = new JsonObject();
        for (String type : new String[]{"enterprise", "project", "product"}) {
            projects.add(type, rows(projects(store, type), 3, "id", "name", "cover", "overview"));
        }
        d.add("recommend_project", projects);
        return ok(d);
    }

    /** Notices not deleted, newest first, one page (NoticeListDataBean). */
    static JsonObject noticeList(Store store, Req r) {
        List<JsonObject> rows = visibleNotices(store);
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            list.add(Store.pick(e.getAsJsonObject(), "id", "name", "overview", "content", "create_time", "is_push", "is_del"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("notice_list", list);
        return ok(d);
    }

    static boolean signed(Store store, int uid, String date) {
        return store.first("sign_logs", x -> Store.i(x, "user_id") == uid && date.equals(Store.s(x, "sign_date"))) != null;
    }

    /** Days signed in a row, ending today (or yesterday when today is not signed yet). */
    static int daysInRow(Store store, int uid) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        if (!signed(store, uid, f.format(day.getTime()))) {
            day.add(Calendar.DATE, -1);
        }
        int n = 0;
        while (signed(store, uid, f.format(day.getTime()))) {
            n++;
            day.add(Calendar.DATE, -1);
        }
        return n;
    }

    /** Signs the user in for today and credits the sign-in points (SigninBean). */
    static JsonObject sign(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        String date = today();
        if (signed(store, uid, date)) {
            return fail("今日已签到");
        }
        int point = Store.i(store.config, "sign_point");
        JsonObject log = new JsonObject();
        log.addProperty("user_id", uid);
        log.addProperty("sign_date", date);
        log.addProperty("point", point);
        store.insert("sign_logs", log);
        r.user.addProperty("points", Store.i(r.user, "points") + point);
        JsonObject pl = new JsonObject();
        pl.addProperty("user_id", uid);
        pl.addProperty("point", point);
        pl.addProperty("desc", "每日签到");
        pl.addProperty("create_time", Store.now());
        store.insert("point_logs", pl);
        JsonObject d = new JsonObject();
        d.addProperty("point", point);
        d.addProperty("sign_date", date);
        return ok("签到成功，获得" + point + "积分", d);
    }

    private static final Pattern MONTH = Pattern.compile("(\\d{4})-(\\d{1,2})");

    /** The user's sign-in days of one month ("2026-3" or "2026-03") and today's state (SignlogBean). */
    static JsonObject signLog(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Matcher m = MONTH.matcher(r.str("month"));
        if (!m.matches() || Integer.parseInt(m.group(2)) < 1 || Integer.parseInt(m.group(2)) > 12) {
            return fail("月份格式错误");
        }
        String prefix = String.format("%s-%02d-", m.group(1), Integer.parseInt(m.group(2)));
        int uid = r.userId();
        JsonArray days = new JsonArray();
        for (JsonObject x : store.where("sign_logs", x -> Store.i(x, "user_id") == uid)) {
            if (Store.s(x, "sign_date").startsWith(prefix)) {
                days.add(Store.s(x, "sign_date"));
            }
        }
        boolean todaySigned = signed(store, uid, today());
        int inRow = daysInRow(store, uid);
        JsonObject state = new JsonObject();
        state.addProperty("today_is_sign", todaySigned);
        state.addProperty("btn_label", todaySigned ? "已签到" : "签到");
        state.addProperty("sign_desc", todaySigned ? "已连续签到" + inRow + "天"
                : "今日签到可获得" + Store.i(store.config, "sign_point") + "积分");
        JsonObject d = new JsonObject();
        d.addProperty("days", inRow);
        d.add("data", state);
        d.add("sign_log", days);
        return ok(d);
    }

    /** When a fortune is (was) pushed: push_time, else create_time. */
    static String pushTime(JsonObject row) {
        return Store.s(row, "push_time").isEmpty() ? Store.s(row, "create_time") : Store.s(row, "push_time");
    }

    /** Fortunes already pushed (up to now), newest first. */
    static List<JsonObject> pushedDestinies(Store store) {
        String now = Store.now();
        List<JsonObject> rows = store.where("destinies", x -> Store.i(x, "is_del") == 0 && pushTime(x).compareTo(now) <= 0);
        rows.sort((a, b) -> pushTime(b).compareTo(pushTime(a)));
        return rows;
    }

    static boolean liked(Store store, int uid, String type, int id) {
        return store.first("likes", x -> Store.i(x, "user_id") == uid && type.equals(Store.s(x, "type"))
                && Store.i(x, "row_id") == id) != null;
    }

    /** One fortune by id, or the latest pushed one for id 0; counts the visit (DesinyTotayBean). */
    static JsonObject destinyData(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int id = r.integer("id", 0);
        JsonObject row;
        if (id == 0) {
            List<JsonObject> pushed = pushedDestinies(store);
            row = pushed.isEmpty() ? null : pushed.get(0);
        } else {
            row = store.find("destinies", id);
        }
        if (row == null || Store.i(row, "is_del") != 0) {
            return fail("暂无运势");
        }
        row.addProperty("visits", Store.i(row, "visits") + 1);
        JsonObject detail = Store.pick(row, "id", "name", "overview", "content", "image", "destiny_date",
                "create_time", "update_time", "visits", "shares", "comments", "likes", "is_del", "is_valid", "user_id");
        detail.addProperty("push_time", pushTime(row));
        detail.addProperty("is_like", liked(store, r.userId(), "destiny", Store.i(row, "id")));
        JsonObject d = new JsonObject();
        d.add("destiny_detail", detail);
        return ok(d);
    }

    /** Fortunes pushed so far, newest first, one page (DesinyHistoryBean). */
    static JsonObject destinyHistory(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = pushedDestinies(store);
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject o = Store.pick(e.getAsJsonObject(), "id", "image", "name", "overview");
            o.addProperty("push_time", pushTime(e.getAsJsonObject()));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("data_list", list);
        return ok(d);
    }

    /** A fortune's comments, newest first, one page (DesinyCommentBean). */
    static JsonObject destinyComments(Store store, Req r) {
        int destinyId = r.integer("destiny_id", 0);
        if (store.find("destinies", destinyId) == null) {
            return fail("运势不存在");
        }
        List<JsonObject> rows = newest(store.where("destiny_comments", x -> Store.i(x, "destiny_id") == destinyId
                && Store.i(x, "is_del") == 0), "create_time");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = Store.pick(c, "id", "destiny_id", "user_id", "comment", "image", "reply", "create_time",
                    "update_time", "is_del", "is_valid");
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

    /** Adds the user's comment (text, optional image URL) to a fortune. */
    static JsonObject addDestinyComment(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject destiny = store.find("destinies", r.integer("destiny_id", 0));
        if (destiny == null) {
            return fail("运势不存在");
        }
        String comment = r.str("comment");
        if (comment.isEmpty()) {
            return fail("请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("destiny_id", Store.i(destiny, "id"));
        c.addProperty("user_id", r.userId());
        c.addProperty("comment", comment);
        c.addProperty("image", r.str("image"));
        c.addProperty("reply", "");
        c.addProperty("is_del", 0);
        c.addProperty("is_valid", 1);
        c.addProperty("create_time", Store.now());
        c.addProperty("update_time", Store.now());
        store.insert("destiny_comments", c);
        destiny.addProperty("comments", Store.i(destiny, "comments") + 1);
        return ok("评论成功", null);
    }

    /** Projects of one type (enterprise, project, product), top ones first, then newest. */
    static List<JsonObject> projects(Store store, String type) {
        List<JsonObject> rows = store.where("projects", x -> type.equals(Store.s(x, "type")) && Store.i(x, "is_del") == 0);
        rows.sort((a, b) -> Store.i(a, "is_top") != Store.i(b, "is_top") ? Store.i(b, "is_top") - Store.i(a, "is_top")
                : Store.s(b, "post_time").compareTo(Store.s(a, "post_time")));
        return rows;
    }

    /** One page of the projects of a type (OutstandingProjectBean). */
    static JsonObject projectList(Store store, Req r) {
        String type = r.str("type");
        if (!type.equals("enterprise") && !type.equals("project") && !type.equals("product")) {
            return fail("类型错误");
        }
        List<JsonObject> rows = projects(store, type);
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject o = Store.pick(e.getAsJsonObject(), "id", "name", "cover", "overview", "post_time");
            o.addProperty("is_top_text", Store.i(e.getAsJsonObject(), "is_top") == 1 ? "置顶" : "");
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.addProperty("page", String.valueOf(r.page()));
        d.addProperty("limit", String.valueOf(r.pageSize()));
        d.addProperty("totalPage", (rows.size() + r.pageSize() - 1) / r.pageSize());
        d.add("project_list", list);
        return ok(d);
    }

    /** One project with its HTML content and its people (OutStandingDetailsContentBean). */
    static JsonObject projectDetail(Store store, Req r) {
        JsonObject row = store.find("projects", r.integer("id", 0));
        if (row == null || Store.i(row, "is_del") != 0) {
            return fail("内容不存在");
        }
        JsonObject d = Store.pick(row, "name", "cover", "content");
        d.add("student_list", row.has("student_list") ? row.get("student_list").deepCopy() : new JsonArray());
        return ok(d);
    }
}
