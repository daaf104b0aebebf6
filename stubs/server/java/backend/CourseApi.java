package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * Endpoints of the courses, stages, enrolment and class sign-in. Tables: subjects (courses),
 * stages (class periods of one subject, subject_id; a seat_fee to pay on enrolment when set),
 * subject_buys (status 1 paid), stage_enrolls (fee_unpaid 1 until the seat fee is paid, is_sign,
 * group_id/num on the sign sheet),
 * seat_fee_orders, worker_enrolls (volunteers, is_work 1 once served), subject_tickets.
 */
final class CourseApi {

    private CourseApi() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        s.route("all_subject_list", r -> allSubjectList(store, r));
        s.route("subject_detail", r -> subjectDetail(store, r));
        s.route("subject_stage_list", r -> subjectStageList(store, r));
        s.route("near_subject_stage", r -> nearSubjectStage(store, r));
        s.route("buy_subject_index", r -> buySubjectIndex(store, r));
        s.route("buy_subject_inline", r -> buySubjectInline(store, r));
        s.route("get_agent_num", r -> getAgentNum(store, r));
        s.route("enroll_subject", r -> enrollSubject(store, r));
        s.route("do_enroll_subject", r -> doEnrollSubject(store, r));
        s.route("worker_enroll", r -> workerEnroll(store, r));
        s.route("do_worker_enroll", r -> doWorkerEnroll(store, r));
        s.route("stage_sign", r -> stageSign(store, r));
        s.route("subject_sign_list", r -> subjectSignList(store, r));
        s.route("subject_sign_detail", r -> subjectSignDetail(store, r));
        s.route("my_subject_list", r -> mySubjectList(store, r));
        s.route("my_stage_list", r -> myStageList(store, r));
        s.route("my_volunteer_log", r -> myVolunteerLog(store, r));
        s.route("my_volunteer_position", r -> myVolunteerPosition(store, r));
    }

    // ---- shared ----

    static boolean bought(Store store, int uid, int subjectId) {
        return store.first("subject_buys", b -> Store.i(b, "user_id") == uid
                && Store.i(b, "subject_id") == subjectId && Store.i(b, "status") == 1) != null;
    }

    static JsonObject enrollOf(Store store, int uid, int stageId, int subjectId) {
        return store.first("stage_enrolls", e -> Store.i(e, "user_id") == uid
                && Store.i(e, "subject_stage_id") == stageId && Store.i(e, "subject_id") == subjectId);
    }

    static JsonObject customerService(Store store) {
        return store.config.has("customer_service") ? store.config.getAsJsonObject("customer_service").deepCopy() : new JsonObject();
    }

    /** The subjects taught in a stage (a stage belongs to one subject). */
    static List<JsonObject> stageSubjects(Store store, JsonObject stage) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject subject = store.find("subjects", Store.i(stage, "subject_id"));
        if (subject != null) {
            out.add(subject);
        }
        return out;
    }

    static boolean contains(JsonObject row, String where, String... fields) {
        if (where.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (Store.s(row, f).contains(where)) {
                return true;
            }
        }
        return false;
    }

    /** The subject ids sent, each a subject of the stage and bought by the user; or a refusal. */
    static JsonObject checkSubjects(Store store, Req r, JsonObject stage, List<Integer> ids) {
        if (ids.isEmpty()) {
            return fail("请选择课程");
        }
        for (int id : ids) {
            if (id != Store.i(stage, "subject_id")) {
                return fail("所选课程不在该课期");
            }
            if (!bought(store, r.userId(), id)) {
                return fail("请先购买该课程");
            }
        }
        return null;
    }

    // ---- courses ----

    /** The courses whose name or description holds `where` (AllCourseRvBean). */
    static JsonObject allSubjectList(Store store, Req r) {
        String where = r.str("where");
        JsonArray list = new JsonArray();
        for (JsonObject s : store.where("subjects", x -> contains(x, where, "name", "desc"))) {
            JsonObject o = Store.pick(s, "id", "name", "home_img", "subject_level", "price", "is_hidden_price", "desc", "is_online_sale");
            o.addProperty("is_buy", bought(store, r.userId(), Store.i(s, "id")) ? 1 : 0);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("customer_service", customerService(store));
        d.add("data_list", list);
        return ok(d);
    }

    /** One course (CourseInfoBean): its HTML content when it has one, else its detail image. */
    static JsonObject subjectDetail(Store store, Req r) {
        JsonObject s = store.find("subjects", r.integer("id", 0));
        if (s == null) {
            return fail("课程不存在");
        }
        JsonObject d = Store.pick(s, "home_img", "name", "subject_level", "is_hidden_price", "price", "desc", "content", "is_online_sale");
        d.addProperty("detail_img", Store.s(s, "image"));
        d.addProperty("content_type", Store.s(s, "content").isEmpty() ? "image" : "text");
        d.addProperty("is_buy", bought(store, r.userId(), Store.i(s, "id")) ? 1 : 0);
        d.add("customer_service", customerService(store));
        return ok(d);
    }

    /** The buying form: the course and what the user already gave (BuySubjectBean). */
    static JsonObject buySubjectIndex(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject s = store.find("subjects", r.integer("subject_id", 0));
        if (s == null) {
            return fail("课程不存在");
        }
        JsonObject u = r.user;
        JsonObject user = Store.pick(u, "real_name", "mobile", "id_card_no", "face_image", "agent_num", "agent_name", "sex", "is_real_name");
        String agentId = Store.s(u, "agent_id");
        user.addProperty("agent_id", agentId.isEmpty() ? 0 : Integer.parseInt(agentId));
        JsonObject d = new JsonObject();
        d.add("subject_data", Store.pick(s, "home_img", "name", "subject_level", "price", "is_hidden_price", "desc"));
        d.add("user_data", user);
        return ok(d);
    }

    /** The adviser (agent) with this user number (GetAgentNum). */
    static JsonObject getAgentNum(Store store, Req r) {
        String num = r.str("user_num");
        JsonObject agent = store.first("users", u -> !num.isEmpty() && num.equals(Store.s(u, "user_num")));
        if (agent == null) {
            return fail("咨询顾问编号不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.i(agent, "id"));
        d.addProperty("name", Store.s(agent, "name"));
        return ok(d);
    }

    /**
     * Buys a course: pay_type ticket takes an unused ticket of this course and the course is
     * bought; alipay/wechat record an unpaid purchase and answer the payment to make. The course's
     * own price is charged; an adviser given becomes the user's when the user has none.
     */
    static JsonObject buySubjectInline(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject s = store.find("subjects", r.integer("subject_id", 0));
        if (s == null) {
            return fail("课程不存在");
        }
        int uid = r.userId();
        if (Store.i(s, "is_online_sale") != 1) {
            return fail("该课程不支持在线购买，请联系客服");
        }
        if (bought(store, uid, Store.i(s, "id"))) {
            return fail("您已购买该课程");
        }
        String[] fields = {"name", "sex", "mobile", "id_card_no", "face_image"};
        for (String f : fields) {
            if (r.str(f).isEmpty()) {
                return fail("请填写完整的报名信息");
            }
        }
        JsonObject agent = null;
        if (!r.str("agent_id").isEmpty()) {
            agent = store.find("users", r.integer("agent_id", 0));
            if (agent == null) {
                return fail("咨询顾问不存在");
            }
        }
        String payType = r.str("pay_type");
        JsonObject ticket = null;
        if (payType.equals("ticket")) {
            String no = r.str("ticket_no");
            ticket = store.first("subject_tickets", t -> no.equals(Store.s(t, "ticket_no")));
            if (ticket == null || Store.i(ticket, "subject_id") != Store.i(s, "id")) {
                return fail("门票号无效");
            }
            if (Store.i(ticket, "used_by") != 0) {
                return fail("该门票已使用");
            }
        } else if (!payType.equals("alipay") && !payType.equals("wechat")) {
            return fail("不支持的支付方式");
        }
        JsonObject buy = new JsonObject();
        buy.addProperty("user_id", uid);
        buy.addProperty("subject_id", Store.i(s, "id"));
        buy.addProperty("status", ticket != null ? 1 : 0);
        buy.addProperty("pay_type", payType);
        buy.addProperty("price", Store.s(s, "price"));
        buy.addProperty("order_no", ShopApi.orderNo(store, "SB"));
        for (String f : fields) {
            buy.addProperty(f, r.str(f));
        }
        buy.addProperty("agent_id", agent == null ? 0 : Store.i(agent, "id"));
        buy.addProperty("create_time", Store.now());
        store.insert("subject_buys", buy);
        if (agent != null && Store.s(r.user, "agent_id").isEmpty()) {
            r.user.addProperty("agent_id", String.valueOf(Store.i(agent, "id")));
            r.user.addProperty("agent_num", Store.s(agent, "user_num"));
            r.user.addProperty("agent_name", Store.s(agent, "name"));
            r.user.addProperty("team_member_time", Store.now());
        }
        r.user.addProperty("face_image", r.str("face_image"));
        if (ticket != null) {
            ticket.addProperty("used_by", uid);
            return ok("购买成功", null);
        }
        return pay(store, buy, payType, Store.money(s, "price"), Store.s(s, "name"));
    }

    /** The Alipay order string or the WeChat pay fields for an unpaid course order. */
    static JsonObject pay(Store store, JsonObject order, String payType, BigDecimal money, String title) {
        if (payType.equals("wechat")) {
            return ok(ShopApi.wechatPayFields(store, order));
        }
        JsonObject line = new JsonObject();
        line.addProperty("goods_name", title);
        JsonObject o = new JsonObject();
        o.addProperty("order_no", Store.s(order, "order_no"));
        o.add("order_detail", new JsonArray());
        o.getAsJsonArray("order_detail").add(line);
        return ok(new JsonPrimitive(ShopApi.alipayOrderString(store, o, money)));
    }

    // ---- stages ----

    /** Class stages by name, one page (ClassList). */
    static JsonObject subjectStageList(Store store, Req r) {
        String kw = r.str("keyword");
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : Store.page(store.where("stages", x -> contains(x, kw, "name")), r.page(), r.pageSize())) {
            list.add(Store.pick(e.getAsJsonObject(), "id", "name"));
        }
        return ok(list);
    }

    /**
     * The stages still to come, soonest first, whose name or place holds `where` (RecentlyRvBean):
     * is_enroll 1 where the user bought the stage's course and so may choose it.
     */
    static JsonObject nearSubjectStage(Store store, Req r) {
        String where = r.str("where");
        String now = Store.now();
        int uid = r.userId();
        List<JsonObject> rows = store.where("stages", x -> Store.s(x, "start_time").compareTo(now) > 0
                && contains(x, where, "name", "city", "area"));
        rows.sort((a, b) -> Store.s(a, "start_time").compareTo(Store.s(b, "start_time")));
        JsonArray list = new JsonArray();
        for (JsonObject st : rows) {
            JsonObject o = Store.pick(st, "id", "name", "start_time", "end_time", "city", "area");
            boolean may = false;
            boolean enrolled = false;
            List<String> names = new ArrayList<>();
            for (JsonObject s : stageSubjects(store, st)) {
                names.add(Store.s(s, "name"));
                may |= bought(store, uid, Store.i(s, "id"));
                JsonObject e = enrollOf(store, uid, Store.i(st, "id"), Store.i(s, "id"));
                enrolled |= e != null && Store.i(e, "fee_unpaid") == 0;
            }
            o.addProperty("is_enroll", may ? 1 : 0);
            o.addProperty("is_enroll_text", enrolled ? "已报名" : may ? "可报名" : "未购买");
            o.addProperty("subject_list_text", String.join("、", names));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("data_list", list);
        return ok(d);
    }

    /** A stage's courses to choose from (SelectCourseBean); seat_fee_status 1 once enrolled. */
    static JsonObject enrollSubject(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject st = store.find("stages", r.integer("subject_stage_id", 0));
        if (st == null) {
            return fail("课程期数不存在");
        }
        int uid = r.userId();
        int done = 0;
        JsonArray subjects = new JsonArray();
        for (JsonObject s : stageSubjects(store, st)) {
            int sid = Store.i(s, "id");
            JsonObject e = enrollOf(store, uid, Store.i(st, "id"), sid);
            boolean isBuy = bought(store, uid, sid);
            JsonObject o = new JsonObject();
            o.addProperty("subject_id", sid);
            o.addProperty("subject_name", Store.s(s, "name"));
            o.addProperty("subject_level", Store.s(s, "subject_level"));
            o.addProperty("start_time", Store.s(st, "start_time"));
            o.addProperty("end_time", Store.s(st, "end_time"));
            o.addProperty("is_buy", isBuy ? 1 : 0);
            o.addProperty("status_text", e == null ? (isBuy ? "可报名" : "未购买") : Store.i(e, "fee_unpaid") == 0 ? "已报名" : "待支付");
            done += e != null && Store.i(e, "fee_unpaid") == 0 ? 1 : 0;
            subjects.add(o);
        }
        JsonObject stage = Store.pick(st, "name", "area");
        stage.addProperty("desc", Store.s(st, "overview"));
        stage.add("subject_list", subjects);
        JsonObject d = new JsonObject();
        d.add("data_list", stage);
        d.addProperty("seat_fee_status", done > 0 ? 1 : 0);
        return ok(d);
    }

    /**
     * Enrols the user into the chosen courses of a stage (DoEnrollSubjectBean). A stage with a
     * seat fee answers need_pay with a seat-fee order (pay_account); the enrolment holds once it is
     * paid. With pay_type the fee order named by pay_account is paid by Alipay or WeChat.
     */
    static JsonObject doEnrollSubject(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject st = store.find("stages", r.integer("stage_id", 0));
        if (st == null) {
            return fail("课程期数不存在");
        }
        int uid = r.userId();
        int stageId = Store.i(st, "id");
        String payType = r.str("pay_type");
        if (!payType.isEmpty()) {
            String no = r.str("pay_account");
            JsonObject order = store.first("seat_fee_orders", o -> no.equals(Store.s(o, "order_no"))
                    && Store.i(o, "user_id") == uid && Store.i(o, "stage_id") == stageId);
            if (order == null || Store.i(order, "status") != 0) {
                return fail("订单不存在");
            }
            if (!payType.equals("alipay") && !payType.equals("wechat")) {
                return fail("不支持的支付方式");
            }
            order.addProperty("pay_type", payType);
            return pay(store, order, payType, Store.money(order, "amount"), Store.s(st, "name") + " 占座费");
        }
        List<Integer> ids = r.intList("subject_id_list");
        JsonObject refusal = checkSubjects(store, r, st, ids);
        if (refusal != null) {
            return refusal;
        }
        BigDecimal fee = Store.money(st, "seat_fee");
        for (int id : ids) {
            JsonObject e = enrollOf(store, uid, stageId, id);
            if (e != null && Store.i(e, "fee_unpaid") == 0) {
                return fail("您已报名该课程");
            }
        }
        for (int id : ids) {
            if (enrollOf(store, uid, stageId, id) == null) {
                int seat = store.where("stage_enrolls", x -> Store.i(x, "subject_stage_id") == stageId
                        && Store.i(x, "subject_id") == id).size();
                JsonObject e = new JsonObject();
                e.addProperty("user_id", uid);
                e.addProperty("subject_stage_id", stageId);
                e.addProperty("subject_id", id);
                e.addProperty("fee_unpaid", fee.signum() > 0 ? 1 : 0);
                e.addProperty("is_sign", 0);
                e.addProperty("group_id", seat / 8 + 1);
                e.addProperty("num", String.valueOf(seat + 1));
                e.addProperty("create_time", Store.now());
                store.insert("stage_enrolls", e);
            }
        }
        JsonObject d = new JsonObject();
        if (fee.signum() <= 0) {
            d.addProperty("need_pay", 0);
            return ok("报名成功", d);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_no", ShopApi.orderNo(store, "SF"));
        order.addProperty("user_id", uid);
        order.addProperty("stage_id", stageId);
        order.addProperty("amount", Store.fmt(fee));
        order.addProperty("status", 0);
        order.addProperty("create_time", Store.now());
        store.insert("seat_fee_orders", order);
        d.addProperty("need_pay", 1);
        d.addProperty("pay_title", "占座费");
        d.addProperty("pay_amount", Store.fmt(fee));
        d.addProperty("pay_desc", "支付占座费后即报名成功");
        d.addProperty("pay_account", Store.s(order, "order_no"));
        return ok("请支付占座费", d);
    }

    /**
     * Settles an online payment (BackendServer.notifyPaid): an unpaid course purchase becomes
     * bought, a seat-fee order paid makes the user's enrolments of its stage hold. False when there
     * is no such unpaid order paid by Alipay or WeChat.
     */
    static boolean settleOnlinePayment(Store store, String orderNo) {
        for (String table : new String[]{"subject_buys", "seat_fee_orders"}) {
            JsonObject order = store.first(table, o -> orderNo.equals(Store.s(o, "order_no")));
            if (order == null) {
                continue;
            }
            String payType = Store.s(order, "pay_type");
            if (Store.i(order, "status") != 0 || !(payType.equals("alipay") || payType.equals("wechat"))) {
                return false;
            }
            order.addProperty("status", 1);
            if (table.equals("seat_fee_orders")) {
                for (JsonObject e : store.where("stage_enrolls", x -> Store.i(x, "user_id") == Store.i(order, "user_id")
                        && Store.i(x, "subject_stage_id") == Store.i(order, "stage_id"))) {
                    e.addProperty("fee_unpaid", 0);
                }
            }
            return true;
        }
        return false;
    }

    /** A stage's courses for volunteering, with the volunteers each has (WorkerEnrollBean). */
    static JsonObject workerEnroll(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject st = store.find("stages", r.integer("subject_stage_id", 0));
        if (st == null) {
            return fail("课程期数不存在");
        }
        int stageId = Store.i(st, "id");
        JsonArray subjects = new JsonArray();
        for (JsonObject s : stageSubjects(store, st)) {
            int sid = Store.i(s, "id");
            JsonObject o = new JsonObject();
            o.addProperty("subject_id", sid);
            o.addProperty("subject_stage_id", stageId);
            o.addProperty("subject_name", Store.s(s, "name"));
            o.addProperty("subject_level", Store.s(s, "subject_level"));
            o.addProperty("is_buy", bought(store, r.userId(), sid) ? 1 : 0);
            o.addProperty("student_num", store.where("stage_enrolls", x -> Store.i(x, "subject_stage_id") == stageId
                    && Store.i(x, "subject_id") == sid).size());
            o.addProperty("worker_num", store.where("worker_enrolls", x -> Store.i(x, "subject_stage_id") == stageId
                    && Store.i(x, "subject_id") == sid).size());
            o.addProperty("start_time", Store.s(st, "start_time"));
            o.addProperty("end_time", Store.s(st, "end_time"));
            subjects.add(o);
        }
        JsonObject stage = Store.pick(st, "id", "name", "area", "city", "address", "start_time", "end_time");
        stage.addProperty("desc", Store.s(st, "overview"));
        stage.add("subject_list", subjects);
        JsonObject d = new JsonObject();
        d.add("data_list", stage);
        return ok(d);
    }

    /** Applies as a volunteer (assistant) for the chosen bought courses of a stage. */
    static JsonObject doWorkerEnroll(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject st = store.find("stages", r.integer("stage_id", 0));
        if (st == null) {
            return fail("课程期数不存在");
        }
        int uid = r.userId();
        int stageId = Store.i(st, "id");
        List<Integer> ids = r.intList("subject_id_list");
        JsonObject refusal = checkSubjects(store, r, st, ids);
        if (refusal != null) {
            return refusal;
        }
        for (int id : ids) {
            if (store.first("worker_enrolls", w -> Store.i(w, "user_id") == uid && Store.i(w, "subject_stage_id") == stageId
                    && Store.i(w, "subject_id") == id) != null) {
                return fail("您已申请过该课程的义工");
            }
        }
        for (int id : ids) {
            JsonObject w = new JsonObject();
            w.addProperty("user_id", uid);
            w.addProperty("subject_stage_id", stageId);
            w.addProperty("subject_id", id);
            w.addProperty("is_work", 0);
            w.addProperty("worker_type_text", "助教");
            w.addProperty("create_time", Store.now());
            store.insert("worker_enrolls", w);
        }
        return ok("申请成功", null);
    }

    /** Class sign-in with the captured face images (StageSignBean). */
    static JsonObject stageSign(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        if (r.list("face_image_list").isEmpty()) {
            return fail("未采集到人脸照片");
        }
        JsonObject e = enrollOf(store, r.userId(), r.integer("stage_id", 0), r.integer("subject_id", 0));
        if (e == null || Store.i(e, "fee_unpaid") != 0) {
            return fail("您未报名该课程");
        }
        if (Store.i(e, "is_sign") == 1) {
            return fail("您已签到");
        }
        e.addProperty("is_sign", 1);
        e.addProperty("sign_time", Store.now());
        return ok("签到成功", null);
    }

    /** The stages and courses the user assists at, whose sign-in sheets they keep (MineSinginRvBean). */
    static JsonObject subjectSignList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        Map<Integer, JsonObject> byStage = new LinkedHashMap<>();
        for (JsonObject w : store.where("worker_enrolls", x -> Store.i(x, "user_id") == r.userId())) {
            JsonObject st = store.find("stages", Store.i(w, "subject_stage_id"));
            JsonObject s = store.find("subjects", Store.i(w, "subject_id"));
            if (st == null || s == null) {
                continue;
            }
            JsonObject o = byStage.computeIfAbsent(Store.i(st, "id"), k -> {
                JsonObject n = Store.pick(st, "id", "name", "area", "start_time", "end_time");
                n.add("subject_data", new JsonArray());
                return n;
            });
            JsonObject sd = new JsonObject();
            sd.addProperty("subject_id", Store.i(s, "id"));
            sd.addProperty("subject_name", Store.s(s, "name"));
            o.getAsJsonArray("subject_data").add(sd);
        }
        JsonArray list = new JsonArray();
        byStage.values().forEach(list::add);
        return ok(list);
    }

    /**
     * The sign-in sheet of a course in a stage, by table (SinginFormRvBean); each table's
     * assistant is one of the stage's volunteers for the course, in turn.
     */
    static JsonObject subjectSignDetail(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int stageId = r.integer("stage_id", 0);
        int subjectId = r.integer("subject_id", 0);
        List<JsonObject> workers = store.where("worker_enrolls", w -> Store.i(w, "subject_stage_id") == stageId
                && Store.i(w, "subject_id") == subjectId);
        if (workers.stream().noneMatch(w -> Store.i(w, "user_id") == r.userId())) {
            return fail("您不是该课程的助教");
        }
        Map<Integer, JsonObject> groups = new java.util.TreeMap<>();
        for (JsonObject e : store.where("stage_enrolls", x -> Store.i(x, "subject_stage_id") == stageId
                && Store.i(x, "subject_id") == subjectId && Store.i(x, "fee_unpaid") == 0)) {
            int g = Math.max(1, Store.i(e, "group_id"));
            JsonObject group = groups.computeIfAbsent(g, k -> {
                JsonObject teacher = store.find("users", Store.i(workers.get((k - 1) % workers.size()), "user_id"));
                JsonObject n = new JsonObject();
                n.addProperty("group_id", k);
                n.addProperty("teacher", Store.s(teacher, "name"));
                n.addProperty("mobile", Store.s(teacher, "mobile"));
                n.add("list", new JsonArray());
                return n;
            });
            JsonObject u = store.find("users", Store.i(e, "user_id"));
            JsonObject row = new JsonObject();
            row.addProperty("user_name", Store.s(u, "name"));
            row.addProperty("real_name", Store.s(u, "real_name"));
            row.addProperty("num", Store.s(e, "num"));
            row.addProperty("is_sign_text", Store.i(e, "is_sign") == 1 ? "已签到" : "未签到");
            group.getAsJsonArray("list").add(row);
        }
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        JsonObject d = new JsonObject();
        d.add("sign_detail", list);
        return ok(d);
    }

    // ---- mine ----

    /** The courses the user bought and the user's adviser (MySubjectBean). */
    static JsonObject mySubjectList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String agentId = Store.s(r.user, "agent_id");
        JsonObject agent = agentId.isEmpty() ? null : store.find("users", Integer.parseInt(agentId));
        JsonObject agentData = new JsonObject();
        agentData.addProperty("name", Store.s(agent, "name"));
        agentData.addProperty("mobile", Store.s(agent, "mobile"));
        JsonArray list = new JsonArray();
        for (JsonObject b : store.where("subject_buys", x -> Store.i(x, "user_id") == r.userId() && Store.i(x, "status") == 1)) {
            JsonObject s = store.find("subjects", Store.i(b, "subject_id"));
            JsonObject o = new JsonObject();
            o.addProperty("subject_id", Store.i(s, "id"));
            o.addProperty("subject_name", Store.s(s, "name"));
            o.addProperty("subject_image", Store.s(s, "home_img"));
            o.addProperty("subject_level", Store.s(s, "subject_level"));
            o.addProperty("subject_price", Store.s(b, "price"));
            o.addProperty("subject_desc", Store.s(s, "desc"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("agent_data", agentData);
        d.add("data_list", list);
        return ok(d);
    }

    /** The user's class records, newest stage first (MineCouFraRvBean). */
    static JsonObject myStageList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = store.where("stage_enrolls", x -> Store.i(x, "user_id") == r.userId() && Store.i(x, "fee_unpaid") == 0);
        JsonArray list = new JsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows) {
            JsonObject st = store.find("stages", Store.i(e, "subject_stage_id"));
            JsonObject o = Store.pick(e, "id", "subject_stage_id", "is_sign", "user_id");
            o.addProperty("enroll_subject_name", Store.s(store.find("subjects", Store.i(e, "subject_id")), "name"));
            o.addProperty("stage_name", Store.s(st, "name"));
            o.addProperty("stage_area", Store.s(st, "area"));
            o.addProperty("stage_start_time", Store.s(st, "start_time"));
            o.addProperty("stage_end_time", Store.s(st, "end_time"));
            o.addProperty("class_detail_address", Store.s(st, "address"));
            o.addProperty("sign_detail_address", Store.s(st, "address"));
            out.add(o);
        }
        out.sort((a, b) -> Store.s(b, "stage_start_time").compareTo(Store.s(a, "stage_start_time")));
        out.forEach(list::add);
        JsonObject d = new JsonObject();
        d.addProperty("count", out.size());
        d.add("list", list);
        return ok(d);
    }

    /** The user's volunteering by stage: type to_work (to serve) or work (served) (MineVolunteerRvBean). */
    static JsonObject myVolunteerLog(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        int served = "work".equals(r.str("type")) ? 1 : 0;
        Map<Integer, JsonObject> byStage = new LinkedHashMap<>();
        java.util.Set<Integer> servedStages = new java.util.HashSet<>();
        for (JsonObject w : store.where("worker_enrolls", x -> Store.i(x, "user_id") == uid)) {
            if (Store.i(w, "is_work") == 1) {
                servedStages.add(Store.i(w, "subject_stage_id"));
            }
            if (Store.i(w, "is_work") != served) {
                continue;
            }
            JsonObject st = store.find("stages", Store.i(w, "subject_stage_id"));
            JsonObject o = byStage.computeIfAbsent(Store.i(st, "id"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("stage_name", Store.s(st, "name"));
                n.addProperty("class_time", Store.s(st, "start_time"));
                n.addProperty("stage_area", Store.s(st, "area"));
                n.add("work_subject_list", new JsonArray());
                return n;
            });
            JsonObject ws = new JsonObject();
            ws.addProperty("subject_name", Store.s(store.find("subjects", Store.i(w, "subject_id")), "name"));
            ws.addProperty("worker_type_text", Store.s(w, "worker_type_text"));
            o.getAsJsonArray("work_subject_list").add(ws);
        }
        JsonArray list = new JsonArray();
        byStage.values().forEach(list::add);
        JsonObject d = new JsonObject();
        d.addProperty("work_count", servedStages.size());
        d.add("data_list", list);
        return ok(d);
    }

    /** Where and as what the user volunteers at a stage, and whom to call (VolunteerPosition). */
    static JsonObject myVolunteerPosition(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int stageId = r.integer("subject_stage_id", 0);
        JsonObject w = store.first("worker_enrolls", x -> Store.i(x, "user_id") == r.userId() && Store.i(x, "subject_stage_id") == stageId);
        if (w == null) {
            return fail("您未申请该课期的义工");
        }
        JsonObject st = store.find("stages", stageId);
        JsonObject d = new JsonObject();
        d.addProperty("details", Store.s(st, "address") + " " + Store.s(w, "worker_type_text"));
        d.addProperty("phone", Store.s(customerService(store), "mobile"));
        return ok(d);
    }
}
