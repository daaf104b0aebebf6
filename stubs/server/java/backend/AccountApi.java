/*
 * Each handler reads its parameters from Req, checks them in turn against the users rows of the
 * shared Store, and answers through ok or fail, so the first failed check decides the message. SMS
 * codes pass from sendSms into store.smsOutbox and are used up by checkSms, and every handler that
 * needs a code checks it only after its other checks, so a refused request leaves the code usable.
 * Successful logins and bindings all answer loginData, which issues a token for the user row.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * Accounts: SMS codes (the SMS gateway is the outbox of the server), password / code / WeChat
 * login, binding a phone to a WeChat account, registration, password reset and user_info.
 */
class AccountApi {

    /** The fields of a user row that user_info answers (UserInfoDataBean.UserInfoBean). */
    static final String[] USER_INFO_FIELDS = {"id", "mobile", "letter", "nickname", "real_name", "id_card_no",
            "id_card_photo_front", "id_card_photo_behind", "face_image", "avatar", "sex", "birthday", "create_time",
            "update_time", "grade", "points", "subject_level", "student_level", "is_valid", "is_del", "sort", "account",
            "user_type", "province", "city", "district", "address", "area", "is_real_name", "grade_text",
            "is_valid_text", "email", "user_type_text", "balance", "ticket_qty", "name", "master_id", "master_level",
            "pid_str", "recent_photo", "team_member_time", "user_num", "member_payment", "total_payment", "agent_num",
            "agent_id", "agent_name", "openid"};

    /**
     * The route names are the paths under /api/gateway/; every lambda closes over the same Store,
     * and BackendServer runs each handler while holding the store's lock, so handlers can read and
     * change rows without further locking.
     */
    static void register(BackendServer s) {
        Store store = s.store;
        s.route("send_sms", r -> sendSms(store, r));
        s.route("login", r -> login(store, r));
        s.route("code_login", r -> codeLogin(store, r));
        s.route("wx_login", r -> wxLogin(store, r));
        s.route("wx_bind_mobile", r -> wxBindMobile(store, r));
        s.route("register", r -> registerAccount(store, r));
        s.route("reset_forget_password", r -> resetForgetPassword(store, r));
        s.route("user_info", r -> userInfo(store, r));
    }

    /**
     * matches needs the whole string to fit: "13800000001" (1 followed by ten digits) passes,
     * while "1380000000" (ten digits) or "+8613800000001" fails.
     */
    static boolean validMobile(String mobile) {
        return mobile.matches("1\\d{10}");
    }

    /**
     * Gives the first row in table order whose mobile is equal, or null; registration refuses a
     * second account for a mobile.
     */
    static JsonObject userByMobile(Store store, String mobile) {
        return store.first("users", u -> mobile.equals(Store.s(u, "mobile")));
    }

    static JsonObject sendSms(Store store, Req r) {
        String mobile = r.str("mobile");
        if (!validMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        // put replaces any earlier unused code for this mobile, so only the newest code sent
        // works.
        String code = store.code6();
        store.smsOutbox.put(mobile, code);
        BackendServer.log("SMS to " + mobile + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    /** Checks a code from the outbox; a code that matches is used up. */
    static boolean checkSms(Store store, String mobile, String code) {
        String sent = store.smsOutbox.get(mobile);
        // A wrong code leaves the sent code in the outbox, so the user can retry; an empty code is
        // refused outright.
        if (sent == null || code.isEmpty() || !sent.equals(code)) {
            return false;
        }
        store.smsOutbox.remove(mobile);
        return true;
    }

    /** LoginBean.data: the user and a fresh token; status 1 = account ready. */
    static JsonObject loginData(Store store, JsonObject user) {
        // Only these fields of the user row go into data, plus status and the token.
        JsonObject d = Store.pick(user, "id", "name", "is_valid_text", "member_payment", "total_payment",
                "student_level", "user_type_text", "openid");
        d.addProperty("status", 1);
        d.addProperty("token", store.issueToken(user));
        return d;
    }

    static JsonObject login(Store store, Req r) {
        String mobile = r.str("mobile");
        String password = r.str("password");
        if (mobile.isEmpty() || password.isEmpty()) {
            return fail("请输入手机号和密码");
        }
        // The identifier may be either the mobile or the ID card number, and it is not checked
        // with validMobile here.
        JsonObject user = store.first("users", u -> mobile.equals(Store.s(u, "mobile")) || mobile.equals(Store.s(u, "id_card_no")));
        if (user == null) {
            return fail("该手机号未注册");
        }
        // The submitted password is compared as-is with the stored password field.
        if (!password.equals(Store.s(user, "password"))) {
            return fail("密码错误");
        }
        return ok("登录成功", loginData(store, user));
    }

    static JsonObject codeLogin(Store store, Req r) {
        String mobile = r.str("mobile");
        // An unregistered mobile is refused before the code is checked, so its code stays in the
        // outbox.
        JsonObject user = userByMobile(store, mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!checkSms(store, mobile, r.str("sms_code"))) {
            return fail("验证码错误");
        }
        return ok("登录成功", loginData(store, user));
    }

    static JsonObject wxLogin(Store store, Req r) {
        String openid = r.str("openid");
        String unionid = r.str("unionid");
        if (openid.isEmpty() && unionid.isEmpty()) {
            return fail("微信授权信息缺失");
        }
        // A user matches on openid or on unionid; an empty parameter is skipped, because newUser
        // stores openid as "" and an empty openid would otherwise match every unbound user.
        JsonObject user = store.first("users", u ->
                (!openid.isEmpty() && openid.equals(Store.s(u, "openid")))
                        || (!unionid.isEmpty() && unionid.equals(Store.s(u, "unionid"))));
        if (user == null) {
            // Not bound yet: the app sends the user to BindPhoneActivity on status != 1.
            JsonObject d = new JsonObject();
            d.addProperty("status", 0);
            d.addProperty("openid", openid);
            return ok("请先绑定手机号", d);
        }
        return ok("登录成功", loginData(store, user));
    }

    static JsonObject wxBindMobile(Store store, Req r) {
        String openid = r.str("openid");
        String unionid = r.str("unionid");
        String mobile = r.str("mobile");
        if (openid.isEmpty()) {
            return fail("微信授权信息缺失");
        }
        if (!validMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        JsonObject user = userByMobile(store, mobile);
        // A mobile whose user already has a different, non-empty openid is refused; a user with no
        // openid or the same openid can be bound (again).
        if (user != null && !Store.s(user, "openid").isEmpty() && !openid.equals(Store.s(user, "openid"))) {
            return fail("该手机号已绑定其他微信");
        }
        if (!checkSms(store, mobile, r.str("sms_code"))) {
            return fail("验证码错误");
        }
        if (user == null) {
            // A mobile with no account gets a new user with no name and an empty password; since
            // login refuses an empty password, that account can sign in only by code or WeChat.
            user = newUser(store, mobile, "", "");
        }
        // Overwrites any earlier openid and unionid of the row.
        user.addProperty("openid", openid);
        user.addProperty("unionid", unionid);
        return ok("绑定成功", loginData(store, user));
    }

    /**
     * The default name uses the last four digits: mobile "13812345678" gives "用户5678"; callers
     * pass mobiles already checked by validMobile, so substring has at least four characters.
     */
    static JsonObject newUser(Store store, String mobile, String name, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("name", name.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : name);
        u.addProperty("nickname", Store.s(u, "name"));
        u.addProperty("avatar", "");
        u.addProperty("sex", 0);
        u.addProperty("points", 0);
        u.addProperty("balance", "0.00");
        u.addProperty("member_payment", 0);
        u.addProperty("total_payment", 0);
        u.addProperty("user_type", "1");
        u.addProperty("user_type_text", "普通会员");
        u.addProperty("grade", 0);
        u.addProperty("grade_text", "");
        u.addProperty("student_level", "");
        u.addProperty("is_valid", 1);
        u.addProperty("is_valid_text", "正常");
        u.addProperty("is_real_name", 0);
        u.addProperty("openid", "");
        u.addProperty("create_time", Store.now());
        store.insert("users", u);
        // Set after insert because the id comes from the insert: id 7 gives user_num 100007, the
        // value registerAccount accepts as an invite code.
        u.addProperty("user_num", 100000 + u.get("id").getAsInt());
        return u;
    }

    static JsonObject registerAccount(Store store, Req r) {
        String mobile = r.str("mobile");
        String name = r.str("name");
        String idCard = r.str("id_card");
        String password = r.str("password");
        String rePassword = r.str("re_password");
        String invite = r.str("user_num");
        // The order of checks keeps the SMS code unused when format, password, duplicate or invite
        // checks fail.
        if (!validMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (password.isEmpty()) {
            return fail("请输入密码");
        }
        if (!password.equals(rePassword)) {
            return fail("两次输入的密码不一致");
        }
        if (userByMobile(store, mobile) != null) {
            return fail("该手机号已注册");
        }
        JsonObject agent = null;
        // The invite code is optional; when given, it must equal the user_num of an existing user.
        if (!invite.isEmpty()) {
            agent = store.first("users", u -> invite.equals(Store.s(u, "user_num")));
            if (agent == null) {
                return fail("邀请码不存在");
            }
        }
        if (!checkSms(store, mobile, r.str("sms_code"))) {
            return fail("验证码错误");
        }
        JsonObject user = newUser(store, mobile, name, password);
        user.addProperty("real_name", name);
        user.addProperty("id_card_no", idCard);
        if (agent != null) {
            // pid_str holds only the inviting user's id, and team_member_time records when the
            // link was made.
            user.addProperty("agent_id", Store.s(agent, "id"));
            user.addProperty("agent_num", Store.s(agent, "user_num"));
            user.addProperty("agent_name", Store.s(agent, "name"));
            user.addProperty("pid_str", Store.s(agent, "id"));
            user.addProperty("team_member_time", Store.now());
        }
        // No token is returned, so a newly registered user still has to log in.
        return ok("注册成功", null);
    }

    static JsonObject resetForgetPassword(Store store, Req r) {
        String mobile = r.str("mobile");
        String password = r.str("password");
        String confirm = r.str("confirm_password");
        // Unlike registration, the mobile's format is not checked; an unknown mobile is refused
        // first, before the password and code checks.
        JsonObject user = userByMobile(store, mobile);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (password.isEmpty()) {
            return fail("请输入新密码");
        }
        if (!password.equals(confirm)) {
            return fail("两次输入的密码不一致");
        }
        if (!checkSms(store, mobile, r.str("sms_code"))) {
            return fail("验证码错误");
        }
        user.addProperty("password", password);
        user.addProperty("update_time", Store.now());
        return ok("密码重置成功", null);
    }

    static JsonObject userInfo(Store store, Req r) {
        // Needs the user that Req resolved from a valid token; without one the answer is code -1.
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        JsonObject d = new JsonObject();
        d.addProperty("message_unread_count",
                store.where("messages", m -> Store.i(m, "user_id") == uid && Store.i(m, "is_read") == 0).size());
        List<JsonObject> orders = store.where("orders", o -> Store.i(o, "user_id") == uid);
        // Shop orders and points orders are counted together, each by its status against ShopApi's
        // UNPAID, PAID and SENT values.
        orders.addAll(store.where("point_orders", o -> Store.i(o, "user_id") == uid));
        d.addProperty("to_pay_order_count", count(orders, ShopApi.UNPAID));
        d.addProperty("to_send_order_count", count(orders, ShopApi.PAID));
        d.addProperty("to_receive_order_count", count(orders, ShopApi.SENT));
        JsonObject address = defaultAddress(store, uid);
        // With no address for the user, user_address is left out of data rather than sent empty.
        if (address != null) {
            d.add("user_address", Store.pick(address, "name", "mobile", "province", "city", "district", "address", "area"));
        }
        // user_info takes the USER_INFO_FIELDS of the signed-in user's row.
        d.add("user_info", Store.pick(r.user, USER_INFO_FIELDS));
        return ok(d);
    }

    static int count(List<JsonObject> orders, int status) {
        int n = 0;
        for (JsonObject o : orders) {
            if (Store.i(o, "status") == status) {
                n++;
            }
        }
        return n;
    }

    /**
     * Prefers the user's address marked is_default 1, then the first of the user's addresses in
     * table order, else null.
     */
    static JsonObject defaultAddress(Store store, int uid) {
        JsonObject a = store.first("addresses", x -> Store.i(x, "user_id") == uid && Store.i(x, "is_default") == 1);
        return a != null ? a : store.first("addresses", x -> Store.i(x, "user_id") == uid);
    }
}
