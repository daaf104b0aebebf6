package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * The "mine" screens: the user's notices (message_list, mark_is_read, mark_message_read_all),
 * the salons the user published (my_push_salon), saving the profile (save_user_info) and one
 * class stage (subject_stage_detail); the account (change_mobile, reset_password, check_real_name,
 * user_level, submit_angle_apply), help (faq, customer_service), income and withdrawals (the
 * incomes and cash_outs tables: valid = income not locked less withdrawals not refused), the
 * customers (users whose agent_id is the user) and the team (users whose pid_str holds the user).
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
        s.route("user_level", r -> userLevel(store, r));
        s.route("user_type", r -> userTypes(store));
        s.route("change_mobile", r -> changeMobile(store, r));
        s.route("reset_password", r -> resetPassword(r));
        s.route("check_real_name", r -> checkRealName(r));
        s.route("submit_angle_apply", r -> submitAngleApply(store, r));
        s.route("customer_service", r -> customerService(store));
        s.route("faq", r -> faq(store));
        s.route("my_subject_income_summary", r -> incomeSummary(store, r, "subject"));
        s.route("my_shop_income_summary", r -> incomeSummary(store, r, "shop"));
        s.route("my_subject_income_list", r -> incomeList(store, r, "subject"));
        s.route("my_shop_income_list", r -> incomeList(store, r, "shop"));
        s.route("apply_cash_out", r -> applyCashOut(store, r));
        s.route("cash_out_list", r -> cashOutList(store, r));
        s.route("my_customer_list", r -> myCustomerList(store, r));
        s.route("customer_info", r -> customerInfo(store, r));
        s.route("my_customer_subject_list", r -> customerSubjects(store, r));
        s.route("my_customer_stage_list", r -> customerStages(store, r));
        s.route("my_customer_goods_order_list", r -> customerGoodsOrders(store, r));
        s.route("my_team_member_head", r -> teamHead(store, r));
        s.route("my_team_member_detail", r -> teamDetail(store, r));
        s.route("my_team_member_detail_head", r -> teamMemberHead(store, r));
        s.route("my_team_member_detail_list", r -> teamMemberStages(store, r));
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
        boolean paid = enroll != null && Store.i(enroll, "fee_unpaid") == 0;
        st.addProperty("is_enroll", CourseApi.bought(store, uid, Store.i(stage, "subject_id")) ? 1 : 0);
        st.addProperty("is_enroll_text", paid ? "已报名" : "未报名");
        st.addProperty("sign_time_desc", Store.s(stage, "start_time"));
        st.addProperty("sign_lat", Store.s(stage, "lat"));
        st.addProperty("sign_lon", Store.s(stage, "lon"));
        st.addProperty("sign_detail_address", Store.s(stage, "address"));
        st.addProperty("class_lat", Store.s(stage, "lat"));
        st.addProperty("class_lon", Store.s(stage, "lon"));
        st.addProperty("class_detail_address", Store.s(stage, "address"));
        st.addProperty("subject_stage_detail", Store.s(stage, "image"));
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
            s.addProperty("is_buy", paid && CourseApi.bought(store, uid, Store.i(subject, "id")) ? 1 : 0);
            s.addProperty("is_sign", Store.i(enroll, "is_sign"));
            s.addProperty("status_text", paid ? "已报名" : "未报名");
            subjects.add(s);
        }
        JsonObject d = new JsonObject();
        d.add("subject_stage", st);
        d.add("subject_list", subjects);
        d.addProperty("seat_fee_status", paid ? 1 : 0);
        return ok(d);
    }

    // ---- account ----

    /** The user's level and the picture that tells of it (MineVipBean). */
    static JsonObject userLevel(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String level = Store.s(r.user, "student_level");
        JsonObject row = store.first("user_levels", l -> Store.s(l, "name").equals(level));
        JsonObject d = new JsonObject();
        d.addProperty("name", Store.s(r.user, "name"));
        d.addProperty("student_level_text", level.isEmpty() ? Store.s(r.user, "user_type_text") : level);
        d.addProperty("student_level_desc", Store.s(row, "desc_image"));
        return ok(d);
    }

    /** The roles a team member can have (RoleList). */
    static JsonObject userTypes(Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.table("user_types")) {
            list.add(Store.pick(t, "key", "value"));
        }
        return ok(list);
    }

    static JsonObject changeMobile(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String mobile = r.str("mobile");
        if (!AccountApi.validMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (mobile.equals(Store.s(r.user, "mobile"))) {
            return fail("新手机号与原手机号相同");
        }
        if (AccountApi.userByMobile(store, mobile) != null) {
            return fail("该手机号已被使用");
        }
        if (!AccountApi.checkSms(store, mobile, r.str("sms_code"))) {
            return fail("验证码错误");
        }
        r.user.addProperty("mobile", mobile);
        r.user.addProperty("update_time", Store.now());
        return ok("更换成功", null);
    }

    static JsonObject resetPassword(Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String password = r.str("new_password");
        if (!r.str("old_password").equals(Store.s(r.user, "password"))) {
            return fail("原密码错误");
        }
        if (password.length() < 6) {
            return fail("新密码长度不能低于6位");
        }
        if (!password.equals(r.str("confirm_password"))) {
            return fail("两次输入的密码不一致");
        }
        r.user.addProperty("password", password);
        r.user.addProperty("update_time", Store.now());
        return ok("修改密码成功", null);
    }

    static JsonObject checkRealName(Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        if (Store.i(r.user, "is_real_name") == 1) {
            return fail("您已经实名认证了，无需重新认证");
        }
        String name = r.str("real_name");
        String idCard = r.str("id_card_no");
        if (name.isEmpty()) {
            return fail("请输入您的姓名");
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return fail("身份证号格式不正确");
        }
        r.user.addProperty("real_name", name);
        r.user.addProperty("id_card_no", idCard.toUpperCase());
        r.user.addProperty("is_real_name", 1);
        return ok("认证成功", null);
    }

    static JsonObject submitAngleApply(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String name = r.str("name");
        String mobile = r.str("mobile");
        if (name.isEmpty()) {
            return fail("请输入您的姓名");
        }
        if (!AccountApi.validMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        int uid = r.userId();
        if (store.first("angel_applies", a -> Store.i(a, "user_id") == uid && Store.i(a, "is_pass") == 0) != null) {
            return fail("您已提交过申请，请等待审核");
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", uid);
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("is_pass", 0);
        a.addProperty("create_time", Store.now());
        store.insert("angel_applies", a);
        return ok("申请已提交，请等待审核", null);
    }

    static JsonObject customerService(Store store) {
        JsonObject d = new JsonObject();
        d.add("customer_service", store.config.get("customer_service").deepCopy());
        return ok(d);
    }

    /** The questions with their answers (MIneFaqBean: title, content). */
    static JsonObject faq(Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject f : store.table("faq")) {
            JsonObject o = new JsonObject();
            o.addProperty("title", Store.s(f, "name"));
            o.addProperty("content", Store.s(f, "content"));
            list.add(o);
        }
        return ok(list);
    }

    // ---- income and withdrawals ----

    /** total = all income of the account, locked = income not yet released, valid = the rest less withdrawals. */
    static BigDecimal[] balance(Store store, int uid, String account) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal locked = BigDecimal.ZERO;
        for (JsonObject in : store.where("incomes", x -> Store.i(x, "user_id") == uid && account.equals(Store.s(x, "account_type")))) {
            total = total.add(Store.money(in, "amount"));
            if (Store.i(in, "is_lock") == 1) {
                locked = locked.add(Store.money(in, "amount"));
            }
        }
        BigDecimal out = BigDecimal.ZERO;
        for (JsonObject c : store.where("cash_outs", x -> Store.i(x, "user_id") == uid && account.equals(Store.s(x, "account_type")))) {
            if (Store.i(c, "is_pass") != 2) {
                out = out.add(Store.money(c, "amount"));
            }
        }
        return new BigDecimal[]{total, total.subtract(locked).subtract(out), locked};
    }

    static JsonObject incomeSummary(Store store, Req r, String account) {
        if (r.user == null) {
            return notLoggedIn();
        }
        BigDecimal[] b = balance(store, r.userId(), account);
        JsonObject d = new JsonObject();
        d.addProperty("total", Store.fmt(b[0]));
        d.addProperty("valid", Store.fmt(b[1]));
        d.addProperty("locked", Store.fmt(b[2]));
        return ok(d);
    }

    /** One month ("yyyy-MM") of the account's income, newest first, with its sum in whole yuan. */
    static JsonObject incomeList(Store store, Req r, String account) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        String month = r.str("month");
        List<JsonObject> rows = store.where("incomes", x -> Store.i(x, "user_id") == uid
                && account.equals(Store.s(x, "account_type")) && Store.s(x, "create_time").startsWith(month));
        rows.sort((a, b) -> Store.s(b, "create_time").compareTo(Store.s(a, "create_time")));
        BigDecimal sum = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject in : rows) {
            sum = sum.add(Store.money(in, "amount"));
            JsonObject o;
            if (account.equals("shop")) {
                o = Store.pick(in, "id", "order_no", "goods_image", "user_name");
                o.addProperty("bonus", Store.s(in, "amount"));
                o.addProperty("pay_time", Store.s(in, "create_time"));
            } else {
                o = Store.pick(in, "id", "name", "amount", "student_id", "student_name", "student_avatar", "is_lock", "create_time");
            }
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("sum", sum.setScale(0, RoundingMode.DOWN).intValue());
        d.add("list", list);
        return ok(d);
    }

    static JsonObject applyCashOut(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String account = r.str("account_type");
        if (!account.equals("subject") && !account.equals("shop")) {
            return fail("请选择提现账户");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("amount"));
        } catch (NumberFormatException e) {
            return fail("请输入提现金额");
        }
        if (amount.signum() <= 0) {
            return fail("提现金额须大于0");
        }
        String type = r.str("pay_type");
        JsonObject c = new JsonObject();
        if (type.equals("alipay")) {
            if (r.str("alipay_account").isEmpty() || r.str("alipay_name").isEmpty()) {
                return fail("请输入支付宝账户和姓名");
            }
        } else if (type.equals("wechat")) {
            if (r.str("wechat_image").isEmpty()) {
                return fail("请上传微信收款码");
            }
        } else if (type.equals("bank")) {
            if (r.str("bank_name").isEmpty() || r.str("bank_account").isEmpty() || r.str("bank_card_no").isEmpty()) {
                return fail("请填写完整的银行卡信息");
            }
        } else {
            return fail("请选择提现方式");
        }
        int uid = r.userId();
        if (amount.compareTo(balance(store, uid, account)[1]) > 0) {
            return fail("可提现金额不足");
        }
        c.addProperty("user_id", uid);
        c.addProperty("account_type", account);
        c.addProperty("type", type);
        c.addProperty("amount", Store.fmt(amount));
        for (String f : new String[]{"alipay_account", "alipay_name", "wechat_image", "bank_name", "bank_account", "bank_card_no"}) {
            c.addProperty(f, r.str(f));
        }
        c.addProperty("is_pass", 0);
        c.addProperty("is_pass_text", "审核中");
        c.addProperty("create_time", Store.now());
        store.insert("cash_outs", c);
        return ok("申请成功", null);
    }

    /** The user's withdrawals from one account, newest first, one page (TxRecordBean). */
    static JsonObject cashOutList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        String account = r.str("account_type");
        List<JsonObject> rows = store.where("cash_outs", x -> Store.i(x, "user_id") == uid && account.equals(Store.s(x, "account_type")));
        rows.sort((a, b) -> Store.s(b, "create_time").compareTo(Store.s(a, "create_time")));
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("data_list", Store.page(rows, r.page(), r.pageSize()));
        return ok(d);
    }

    // ---- customers and team ----

    /** Whether the user is in the team of uid: uid is among the ids of its pid_str, or its agent. */
    static boolean inTeamOf(JsonObject user, int uid) {
        if (Store.s(user, "agent_id").equals(String.valueOf(uid))) {
            return true;
        }
        for (String id : Store.s(user, "pid_str").split(",")) {
            if (id.trim().equals(String.valueOf(uid))) {
                return true;
            }
        }
        return false;
    }

    /** The user of the user_id parameter when it is the signed-in user or one of the team, else null. */
    static JsonObject member(Store store, Req r) {
        JsonObject u = store.find("users", r.integer("user_id", 0));
        return u != null && (Store.i(u, "id") == r.userId() || inTeamOf(u, r.userId())) ? u : null;
    }

    static boolean matches(JsonObject u, String keyword) {
        return keyword.isEmpty() || Store.s(u, "name").contains(keyword) || Store.s(u, "mobile").contains(keyword);
    }

    /** The user's customers and fans (agent_id = the user), grouped by initial letter (MineClientRvBean). */
    static JsonObject myCustomerList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String uid = String.valueOf(r.userId());
        String keyword = r.str("keyword");
        List<JsonObject> rows = store.where("users", u -> uid.equals(Store.s(u, "agent_id")) && matches(u, keyword));
        rows.sort((a, b) -> letter(a).compareTo(letter(b)));
        Map<String, JsonArray> customers = new LinkedHashMap<>();
        Map<String, JsonArray> fans = new LinkedHashMap<>();
        int customerCount = 0;
        for (JsonObject u : rows) {
            boolean fan = "fans".equals(Store.s(u, "user_type"));
            JsonObject o = Store.pick(u, "id", "name", "letter", "user_type", "user_type_text", "member_payment", "total_payment",
                    "team_member_time", "mobile", "is_valid_text", "sex", "pid_str", "student_level", "avatar");
            if (!fan) {
                o.addProperty("student_level_text", Store.s(u, "student_level"));
                customerCount++;
            }
            (fan ? fans : customers).computeIfAbsent(letter(u), k -> new JsonArray()).add(o);
        }
        JsonObject d = new JsonObject();
        d.add("customer", groups(customers, customerCount));
        d.add("fans", groups(fans, rows.size() - customerCount));
        return ok(d);
    }

    static String letter(JsonObject u) {
        String l = Store.s(u, "letter");
        return l.isEmpty() ? "#" : l;
    }

    static JsonObject groups(Map<String, JsonArray> byLetter, int count) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("title", e.getKey());
            g.add("data", e.getValue());
            list.add(g);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.add("list", list);
        return o;
    }

    static JsonObject customerInfo(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject u = member(store, r);
        if (u == null) {
            return fail("无权查看该用户");
        }
        return ok(Store.pick(u, "avatar", "sex", "name", "mobile", "user_type_text"));
    }

    /** The member's stage enrolments, newest first. */
    static List<JsonObject> enrolls(Store store, JsonObject u) {
        int id = Store.i(u, "id");
        List<JsonObject> rows = store.where("stage_enrolls", e -> Store.i(e, "user_id") == id);
        rows.sort((a, b) -> Store.s(b, "create_time").compareTo(Store.s(a, "create_time")));
        return rows;
    }

    /** The courses the member bought: the subjects of the stages enrolled in (MyCustomerSubjectListBean). */
    static JsonObject customerSubjects(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject u = member(store, r);
        if (u == null) {
            return fail("无权查看该用户");
        }
        List<Integer> seen = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonObject e : enrolls(store, u)) {
            JsonObject stage = store.find("stages", Store.i(e, "subject_stage_id"));
            JsonObject subject = store.find("subjects", Store.i(stage, "subject_id"));
            if (subject == null || seen.contains(Store.i(subject, "id"))) {
                continue;
            }
            seen.add(Store.i(subject, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("subject_id", Store.i(subject, "id"));
            o.addProperty("subject_name", Store.s(subject, "name"));
            o.addProperty("subject_image", Store.s(subject, "image"));
            o.addProperty("subject_level", Store.s(subject, "subject_level"));
            o.addProperty("subject_price", Store.s(subject, "price"));
            o.addProperty("subject_desc", Store.s(subject, "desc"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("data_list", list);
        return ok(d);
    }

    /** The member's class records (MyCustomerStageListBean). */
    static JsonObject customerStages(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject u = member(store, r);
        if (u == null) {
            return fail("无权查看该用户");
        }
        JsonArray list = new JsonArray();
        for (JsonObject e : enrolls(store, u)) {
            JsonObject stage = store.find("stages", Store.i(e, "subject_stage_id"));
            if (stage == null) {
                continue;
            }
            JsonObject subject = store.find("subjects", Store.i(stage, "subject_id"));
            JsonObject o = Store.pick(e, "id", "user_id", "subject_stage_id", "is_sign");
            o.addProperty("is_sign", Store.i(e, "is_sign"));
            o.addProperty("stage_name", Store.s(stage, "name"));
            o.addProperty("enroll_subject_name", Store.s(subject, "name"));
            o.addProperty("stage_start_time", Store.s(stage, "start_time"));
            o.addProperty("stage_end_time", Store.s(stage, "end_time"));
            o.addProperty("stage_area", Store.s(stage, "area"));
            o.addProperty("class_detail_address", Store.s(stage, "address"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", list.size());
        d.add("list", list);
        return ok(d);
    }

    /** The member's paid shop orders, newest first, one page (TeamExpenseCalendarBean). */
    static JsonObject customerGoodsOrders(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject u = member(store, r);
        if (u == null) {
            return fail("无权查看该用户");
        }
        int id = Store.i(u, "id");
        List<JsonObject> rows = store.where("orders", o -> Store.i(o, "user_id") == id && !Store.s(o, "pay_time").isEmpty()
                && Store.i(o, "status") != ShopApi.CANCELLED);
        rows.sort((a, b) -> Store.s(b, "pay_time").compareTo(Store.s(a, "pay_time")));
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject order = e.getAsJsonObject();
            JsonObject o = Store.pick(order, "pay_time", "total_qty", "total_payment");
            JsonArray details = new JsonArray();
            for (com.google.gson.JsonElement de : order.getAsJsonArray("order_detail")) {
                JsonObject d = Store.pick(de.getAsJsonObject(), "goods_name", "goods_image", "overview", "payment", "qty");
                d.addProperty("sku_field_name", Store.s(de.getAsJsonObject(), "sku_field"));
                details.add(d);
            }
            o.add("order_detail", details);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("list", list);
        return ok(d);
    }

    static List<JsonObject> team(Store store, int uid) {
        return store.where("users", u -> Store.i(u, "id") != uid && inTeamOf(u, uid));
    }

    /** The head of a team (the user, or user_id of the team): its size and what its members paid. */
    static JsonObject teamHead(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject head = r.has("user_id") ? member(store, r) : r.user;
        if (head == null) {
            return fail("无权查看该用户");
        }
        List<JsonObject> members = team(store, Store.i(head, "id"));
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject m : members) {
            paid = paid.add(Store.money(m, "member_payment"));
        }
        JsonObject d = new JsonObject();
        d.add("user_data", Store.pick(head, "avatar", "name"));
        d.addProperty("team_num", members.size());
        d.addProperty("all_payment", Store.fmt(paid));
        return ok(d);
    }

    /** The team's members, filtered by keyword, class stages (subject_stage[]) and roles (user_type[]), one page. */
    static JsonObject teamDetail(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject head = r.has("user_id") ? member(store, r) : r.user;
        if (head == null) {
            return fail("无权查看该用户");
        }
        String keyword = r.str("keyword");
        List<Integer> stages = r.intList("subject_stage");
        List<String> roles = r.list("user_type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : team(store, Store.i(head, "id"))) {
            if (!matches(m, keyword) || (!roles.isEmpty() && !roles.contains(Store.s(m, "user_type")))) {
                continue;
            }
            if (!stages.isEmpty() && enrolls(store, m).stream().noneMatch(e -> stages.contains(Store.i(e, "subject_stage_id")))) {
                continue;
            }
            rows.add(m);
        }
        rows.sort((a, b) -> Store.s(b, "team_member_time").compareTo(Store.s(a, "team_member_time")));
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            list.add(Store.pick(e.getAsJsonObject(), "id", "avatar", "name", "team_member_time", "member_payment",
                    "user_type", "user_type_text"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("list", list);
        return ok(d);
    }

    /** One team member's profile head. */
    static JsonObject teamMemberHead(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject u = member(store, r);
        if (u == null) {
            return fail("无权查看该用户");
        }
        JsonObject d = Store.pick(u, "id", "avatar", "name", "mobile", "sex", "user_type", "user_type_text",
                "team_member_time", "member_payment", "total_payment");
        d.addProperty("team_num", team(store, Store.i(u, "id")).size());
        return ok(d);
    }

    /** One team member's class records, one page (MyTeamMemberDetaiListBean). */
    static JsonObject teamMemberStages(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject u = member(store, r);
        if (u == null) {
            return fail("无权查看该用户");
        }
        List<JsonObject> rows = enrolls(store, u);
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject en = e.getAsJsonObject();
            JsonObject stage = store.find("stages", Store.i(en, "subject_stage_id"));
            JsonObject subject = store.find("subjects", Store.i(stage, "subject_id"));
            JsonObject o = Store.pick(en, "id", "user_id", "create_time");
            o.addProperty("subject_id", Store.i(subject, "id"));
            o.addProperty("subject_name", Store.s(subject, "name"));
            o.addProperty("subject_home_img", Store.s(subject, "home_img"));
            o.addProperty("address", Store.s(stage, "address"));
            o.addProperty("start_time", Store.s(stage, "start_time"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("subject_list", list);
        return ok(d);
    }
}
