package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * The "mine" screens: the user's notices (message_list, mark_is_read, mark_message_read_all),
 * the salons the user published (my_push_salon), saving the profile (save_user_info) and one
 * class stage (subject_stage_detail).
 */
class MineApi {

    static void register(BackendServer s) {
        Store store = s.store;
        s.route("message_list", r -> messageList(store, r));
        s.route("mark_is_read", r -> markIsRead(store, r));
        s.route("mark_message_read_all", r -> markAllRead(store, r));
        s.route("my_push_salon", r -> myPushSalon(store, r));
        s.route("save_user_info", r -> saveUserInfo(store, r));
        s.route("subject_stage_detail", r -> subjectStageDetail(store, r));
    }

    /** The user's notices, newest first, one page (MessageBean). */
    static JsonObject messageList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        List<JsonObject> rows = store.where("messages", m -> Store.i(m, "user_id") == uid);
        rows.sort((a, b) -> Store.s(b, "create_time").compareTo(Store.s(a, "create_time")));
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            list.add(Store.pick(e.getAsJsonObject(), "id", "name", "content", "is_read", "create_time"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.addProperty("page_index", r.page());
        d.addProperty("page_size", r.pageSize());
        d.add("data_list", list);
        return ok(d);
    }

    static JsonObject markIsRead(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject m = store.find("messages", r.integer("id", 0));
        if (m == null || Store.i(m, "user_id") != r.userId()) {
            return fail("消息不存在");
        }
        m.addProperty("is_read", 1);
        return ok("已读", null);
    }

    static JsonObject markAllRead(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        for (JsonObject m : store.where("messages", x -> Store.i(x, "user_id") == uid)) {
            m.addProperty("is_read", 1);
        }
        return ok("已全部标为已读", null);
    }

    /** The salons the user published with the review state is_pass (MineIssueSalongRvBean). */
    static JsonObject myPushSalon(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        int isPass = r.integer("is_pass", 0);
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("salons", x -> Store.i(x, "user_id") == uid && Store.i(x, "is_pass") == isPass)) {
            list.add(Store.pick(s, "id", "cover_img", "name", "create_time", "salon_desc"));
        }
        JsonObject d = new JsonObject();
        d.add("data_list", list);
        return ok(d);
    }

    /** Saves the profile fields sent and answers like user_info. */
    static JsonObject saveUserInfo(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String name = r.str("name");
        if (name.isEmpty()) {
            return fail("请输入昵称");
        }
        r.user.addProperty("name", name);
        r.user.addProperty("nickname", name);
        for (String f : new String[]{"avatar", "birthday", "area"}) {
            if (r.has(f)) {
                r.user.addProperty(f, r.str(f));
            }
        }
        if (r.has("sex")) {
            r.user.addProperty("sex", r.integer("sex", 0));
        }
        JsonObject o = AccountApi.userInfo(store, r);
        o.addProperty("msg", "保存成功");
        return o;
    }

    /** One class stage, whether the user enrolled in it, and its subject (CoursePeriodInfoRvBean). */
    static JsonObject subjectStageDetail(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject stage = store.find("stages", r.integer("subject_stage_id", 0));
        if (stage == null) {
            return fail("课程期数不存在");
        }
        int uid = r.userId();
        int stageId = Store.i(stage, "id");
        JsonObject enroll = store.first("stage_enrolls",
                e -> Store.i(e, "user_id") == uid && Store.i(e, "subject_stage_id") == stageId);
        JsonObject st = Store.pick(stage, "name", "start_time", "end_time", "area");
        st.addProperty("desc", Store.s(stage, "overview"));
        st.addProperty("is_enroll", enroll == null ? 0 : 1);
        st.addProperty("is_enroll_text", enroll == null ? "未报名" : "已报名");
        st.addProperty("sign_time_desc", Store.s(stage, "start_time"));
        st.addProperty("sign_lat", Store.s(stage, "lat"));
        st.addProperty("sign_lon", Store.s(stage, "lon"));
        st.addProperty("sign_detail_address", Store.s(stage, "address"));
        st.addProperty("class_lat", Store.s(stage, "lat"));
        st.addProperty("class_lon", Store.s(stage, "lon"));
        st.addProperty("class_detail_address", Store.s(stage, "address"));
        st.addProperty("subject_stage_detail", Store.s(stage, "overview"));
        JsonArray subjects = new JsonArray();
        JsonObject subject = store.find("subjects", Store.i(stage, "subject_id"));
        if (subject != null) {
            JsonObject s = new JsonObject();
            s.addProperty("subject_id", Store.i(subject, "id"));
            s.addProperty("subject_stage_id", stageId);
            s.addProperty("subject_name", Store.s(subject, "name"));
            s.addProperty("subject_level", Store.s(subject, "subject_level"));
            s.addProperty("start_time", Store.s(stage, "start_time"));
            s.addProperty("end_time", Store.s(stage, "end_time"));
            s.addProperty("is_buy", enroll == null ? 0 : 1);
            s.addProperty("is_sign", Store.i(enroll, "is_sign"));
            s.addProperty("status_text", enroll == null ? "未报名" : "已报名");
            subjects.add(s);
        }
        JsonObject d = new JsonObject();
        d.add("subject_stage", st);
        d.add("subject_list", subjects);
        d.addProperty("seat_fee_status", 0);
        return ok(d);
    }
}
