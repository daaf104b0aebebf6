package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * Salons (the recommended list, detail, enrolment, publishing and the owner's sign-up list), the
 * user's own articles (list, detail, save and submit for review) and the points mall (home,
 * goods list, goods detail and SKU, the user's points log). Review state is_pass as the app reads
 * it: 0 draft, 1 under review, 2 passed, -1 rejected (with the reason in mark).
 */
final class SalonApi {

    private SalonApi() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        s.route("recommend_salon_list", r -> recommendSalonList(store, r));
        s.route("salon_detail", r -> salonDetail(store, r));
        s.route("salon_apply_list", r -> salonApplyList(store, r));
        s.route("my_salon_apply_list", r -> mySalonApplyList(store, r));
        s.route("enroll_salon", r -> enrollSalon(store, r));
        s.route("save_salon", r -> saveSalon(store, r, false));
        s.route("submit_salon", r -> saveSalon(store, r, true));
        s.route("my_article_list", r -> myArticleList(store, r));
        s.route("my_article_detail", r -> myArticleDetail(store, r));
        s.route("save_my_article", r -> saveMyArticle(store, r, false));
        s.route("submit_my_article", r -> saveMyArticle(store, r, true));
        s.route("point_home", r -> pointHome(store));
        s.route("point_goods_list", r -> pointGoodsList(store, r));
        s.route("point_goods_detail", r -> pointGoodsDetail(store, r));
        s.route("point_sku_detail", r -> pointSkuDetail(store, r));
        s.route("my_point_list", r -> myPointList(store, r));
    }

    static final String[] SALON_FIELDS = {"id", "user_id", "name", "cover_img", "detail_img", "master_name",
            "master_avatar", "master_mobile", "master_desc", "salon_desc", "mobile", "province", "city", "district",
            "area", "address", "lat", "lon", "start_time", "expire_time", "is_pass", "is_pass_text", "is_valid",
            "deal_num", "mark", "create_time"};

    static String passText(int isPass) {
        switch (isPass) {
            case 0:
                return "草稿";
            case 1:
                return "审核中";
            case 2:
                return "已通过";
            default:
                return "未通过";
        }
    }

    /** Salon start and end times are "yyyy-MM-dd HH:mm[:ss]"; they compare as text. */
    static boolean before(String time, String now) {
        return !time.isEmpty() && time.compareTo(now) < 0;
    }

    static boolean enrolled(Store store, int uid, int salonId) {
        return store.first("salon_enrolls", e -> Store.i(e, "user_id") == uid && Store.i(e, "salon_id") == salonId) != null;
    }

    // ---- salons ----

    /**
     * Passed salons not started yet whose name, city or address holds {@code where}, newest first
     * (RecommendSalonListBean).
     */
    static JsonObject recommendSalonList(Store store, Req r) {
        String where = r.str("where");
        int uid = r.userId();
        String now = Store.now();
        List<JsonObject> rows = store.where("salons", x -> Store.i(x, "is_pass") == 2 && Store.i(x, "is_valid") == 1
                && !before(Store.s(x, "start_time"), now)
                && (where.isEmpty() || Store.s(x, "name").contains(where) || Store.s(x, "city").contains(where)
                || Store.s(x, "address").contains(where)));
        rows.sort(Comparator.comparing((JsonObject x) -> Store.s(x, "create_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject x : rows) {
            JsonObject o = Store.pick(x, SALON_FIELDS);
            o.addProperty("is_enroll", enrolled(store, uid, Store.i(x, "id")) ? 1 : 0);
            list.add(o);
        }
        return ok(list);
    }

    /** One salon: a passed one for anyone, the others only for their owner (SalonDetaiBeanl). */
    static JsonObject salonDetail(Store store, Req r) {
        JsonObject salon = store.find("salons", r.integer("salon_id", 0));
        if (salon == null || (Store.i(salon, "is_pass") != 2 && Store.i(salon, "user_id") != r.userId())) {
            return fail("沙龙不存在");
        }
        JsonObject o = new JsonObject();
        for (String f : SALON_FIELDS) {
            if (f.equals("id") || f.equals("user_id") || f.equals("is_pass") || f.equals("is_valid") || f.equals("deal_num")) {
                o.addProperty(f, Store.i(salon, f));
            } else {
                o.addProperty(f, Store.s(salon, f));
            }
        }
        o.addProperty("is_enroll_salon", enrolled(store, r.userId(), Store.i(salon, "id")) ? 1 : 0);
        JsonObject d = new JsonObject();
        d.add("data_list", o);
        return ok(d);
    }

    /** The owner's view of who signed up for a salon, newest first, grouped by month (ApplySalongBean). */
    static JsonObject salonApplyList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject salon = store.find("salons", r.integer("salon_id", 0));
        if (salon == null || Store.i(salon, "user_id") != r.userId()) {
            return fail("沙龙不存在");
        }
        int salonId = Store.i(salon, "id");
        List<JsonObject> rows = store.where("salon_enrolls", e -> Store.i(e, "salon_id") == salonId);
        rows.sort(Comparator.comparing((JsonObject e) -> Store.s(e, "create_time")).reversed());
        Map<String, JsonArray> byMonth = new LinkedHashMap<>();
        for (JsonObject e : rows) {
            String time = Store.s(e, "create_time");
            String month = time.substring(0, 4) + "年" + time.substring(5, 7) + "月";
            JsonObject o = new JsonObject();
            o.addProperty("create_time_day", time.substring(8, 10) + "日");
            o.addProperty("name", Store.s(e, "name"));
            o.addProperty("create_time", time);
            o.addProperty("mobile", Store.s(e, "mobile"));
            byMonth.computeIfAbsent(month, k -> new JsonArray()).add(o);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> g : byMonth.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("title", g.getKey());
            o.add("data_list", g.getValue());
            groups.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("res_data", groups);
        return ok(d);
    }

    /** The salons the user signed up for: type 1 not yet started, 2 started (ended), paged (ShalongRvBean). */
    static JsonObject mySalonApplyList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        boolean ended = r.integer("type", 1) == 2;
        String now = Store.now();
        List<JsonObject> rows = store.where("salon_enrolls", e -> Store.i(e, "user_id") == uid);
        rows.sort(Comparator.comparing((JsonObject e) -> Store.s(e, "create_time")).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : rows) {
            JsonObject salon = store.find("salons", Store.i(e, "salon_id"));
            if (salon == null || before(Store.s(salon, "start_time"), now) != ended) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("salon_id", Store.i(salon, "id"));
            o.addProperty("salon_name", Store.s(salon, "name"));
            o.addProperty("salon_cover_img", Store.s(salon, "cover_img"));
            o.addProperty("salon_address", Store.s(salon, "area").replace("/", "") + Store.s(salon, "address"));
            o.addProperty("create_time", Store.s(e, "create_time"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", list.size());
        d.add("salon_list", Store.page(list, r.page(), r.pageSize()));
        return ok(d);
    }

    /** Signs the user up for a passed salon before its sign-up deadline (expire_time), once. */
    static JsonObject enrollSalon(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject salon = store.find("salons", r.integer("salon_id", 0));
        if (salon == null || Store.i(salon, "is_pass") != 2) {
            return fail("沙龙不存在");
        }
        int salonId = Store.i(salon, "id");
        if (enrolled(store, r.userId(), salonId)) {
            return fail("您已报名");
        }
        if (before(Store.s(salon, "expire_time"), Store.now())) {
            return fail("报名已截止");
        }
        JsonObject e = new JsonObject();
        e.addProperty("user_id", r.userId());
        e.addProperty("salon_id", salonId);
        e.addProperty("name", Store.s(r.user, "name"));
        e.addProperty("mobile", Store.s(r.user, "mobile"));
        e.addProperty("create_time", Store.now());
        store.insert("salon_enrolls", e);
        salon.addProperty("deal_num", Store.i(salon, "deal_num") + 1);
        return ok("报名成功", null);
    }

    /**
     * save_salon keeps the salon as a draft (is_pass 0); submit_salon sends it for review
     * (is_pass 1). With an id it changes the user's own salon, which must be a draft or rejected.
     */
    static JsonObject saveSalon(Store store, Req r, boolean submit) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject salon = null;
        if (r.has("id")) {
            salon = store.find("salons", r.integer("id", 0));
            if (salon == null || Store.i(salon, "user_id") != r.userId()) {
                return fail("沙龙不存在");
            }
            if (Store.i(salon, "is_pass") == 1 || Store.i(salon, "is_pass") == 2) {
                return fail("审核中或已通过的沙龙不能修改");
            }
        }
        String[] required = {"cover_img", "name", "start_time", "expire_time", "mobile", "area", "address",
                "master_name", "master_avatar", "master_mobile", "master_desc", "salon_desc", "detail_img"};
        for (String f : required) {
            if (r.str(f).isEmpty()) {
                return fail("请填写完整的沙龙信息");
            }
        }
        if (r.str("expire_time").compareTo(r.str("start_time")) > 0) {
            return fail("报名截止时间不能晚于开始时间");
        }
        if (salon == null) {
            salon = new JsonObject();
            salon.addProperty("user_id", r.userId());
            salon.addProperty("is_valid", 1);
            salon.addProperty("deal_num", 0);
            salon.addProperty("create_time", Store.now());
            store.insert("salons", salon);
        }
        for (String f : required) {
            salon.addProperty(f, r.str(f));
        }
        String[] area = r.str("area").split("/");
        salon.addProperty("province", area[0]);
        salon.addProperty("city", area.length > 1 ? area[1] : area[0]);
        salon.addProperty("district", area.length > 2 ? area[2] : "");
        salon.addProperty("lat", r.str("lat"));
        salon.addProperty("lon", r.str("lon"));
        salon.addProperty("overview", r.str("salon_desc"));
        int isPass = submit ? 1 : 0;
        salon.addProperty("is_pass", isPass);
        salon.addProperty("is_pass_text", passText(isPass));
        salon.addProperty("mark", "");
        return ok(submit ? "提交成功，请等待审核" : "保存成功", null);
    }

    // ---- the user's articles ----

    /** The user's articles in one review state, newest first, paged (MineArticleRvBean). */
    static JsonObject myArticleList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        int isPass = r.integer("is_pass", 2);
        List<JsonObject> rows = store.where("articles", a -> Store.i(a, "user_id") == uid && Store.i(a, "is_pass") == isPass);
        rows.sort(Comparator.comparing((JsonObject a) -> Store.s(a, "post_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = Store.pick(a, "id", "name", "cover", "overview", "category_id", "category_name", "likes",
                    "comments", "shares", "visits", "post_time", "is_pass");
            o.addProperty("is_pass_text", passText(Store.i(a, "is_pass")));
            o.addProperty("is_show", 1);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.addProperty("page_index", r.page());
        d.addProperty("page_size", r.pageSize());
        d.add("data_list", list);
        return ok(d);
    }

    /** One of the user's articles with its body blocks as a JSON string in fields (ArticleDetailsBean). */
    static JsonObject myArticleDetail(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject a = store.find("articles", r.integer("id", 0));
        if (a == null || Store.i(a, "user_id") != r.userId()) {
            return fail("文章不存在");
        }
        JsonObject o = Store.pick(a, "id", "name", "post_time", "cover", "content", "is_pass", "category_id",
                "category_name", "overview");
        o.addProperty("mark", Store.s(a, "mark"));
        o.addProperty("fields", a.has("fields") ? Store.s(a, "fields") : "[]");
        JsonObject d = new JsonObject();
        d.add("article_detail", o);
        return ok(d);
    }

    /**
     * save_my_article keeps the article as a draft, submit_my_article sends it for review; the
     * body blocks (JSON body {fields:[{type,value}]}) become the HTML content. With an id it
     * changes the user's own article, unless that one is under review.
     */
    static JsonObject saveMyArticle(Store store, Req r, boolean submit) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject article = null;
        if (r.has("id")) {
            article = store.find("articles", r.integer("id", 0));
            if (article == null || Store.i(article, "user_id") != r.userId()) {
                return fail("文章不存在");
            }
            if (Store.i(article, "is_pass") == 1) {
                return fail("文章审核中，不能修改");
            }
        }
        JsonObject category = store.find("article_categories", r.integer("category_id", 0));
        if (r.str("name").isEmpty() || r.str("cover").isEmpty() || r.str("overview").isEmpty()) {
            return fail("请填写标题、列表小图和简介");
        }
        if (category == null) {
            return fail("请选择文章分类");
        }
        JsonArray fields = r.bodyArray("fields");
        if (submit && fields.size() == 0) {
            return fail("请添加文章内容");
        }
        StringBuilder html = new StringBuilder();
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            String v = Store.s(f, "value").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            switch (Store.s(f, "type")) {
                case "title":
                    html.append("<h3>").append(v).append("</h3>");
                    break;
                case "image":
                    html.append("<img src=\"").append(v.replace("\"", "&quot;")).append("\"/>");
                    break;
                default:
                    html.append("<p>").append(v).append("</p>");
                    break;
            }
        }
        if (article == null) {
            article = new JsonObject();
            article.addProperty("user_id", r.userId());
            for (String f : new String[]{"likes", "comments", "shares", "visits"}) {
                article.addProperty(f, 0);
            }
            store.insert("articles", article);
        }
        article.addProperty("name", r.str("name"));
        article.addProperty("category_id", Store.i(category, "id"));
        article.addProperty("category_name", Store.s(category, "name"));
        article.addProperty("cover", r.str("cover"));
        article.addProperty("overview", r.str("overview"));
        article.addProperty("content", html.toString());
        article.addProperty("fields", BackendServer.GSON.toJson(fields));
        int isPass = submit ? 1 : 0;
        article.addProperty("is_pass", isPass);
        article.addProperty("is_pass_text", passText(isPass));
        article.addProperty("mark", "");
        article.addProperty("post_time", Store.now());
        return ok(submit ? "提交成功，请等待审核" : "保存成功", null);
    }

    // ---- points mall ----

    /** Banner, categories and the goods on offer (IntegralShopRvBean). */
    static JsonObject pointHome(Store store) {
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.table("point_banners")) {
            banners.add(Store.pick(b, "img_url", "link", "name"));
        }
        JsonArray categories = new JsonArray();
        for (JsonObject c : store.table("point_categories")) {
            categories.add(Store.pick(c, "id", "image", "name"));
        }
        JsonArray goods = new JsonArray();
        for (JsonObject g : store.table("point_goods")) {
            goods.add(Store.pick(g, "id", "image", "point", "price"));
        }
        JsonObject d = new JsonObject();
        d.add("shop_banner", banners);
        d.add("goods_category_list", categories);
        d.add("recommend_goods_list", goods);
        return ok(d);
    }

    /**
     * Point goods by keyword (name) and category (0 or empty: all), sorted by "sales_count desc",
     * "price desc" or "price asc" (else as listed), paged (PointGoodsList).
     */
    static JsonObject pointGoodsList(Store store, Req r) {
        String keyword = r.str("keyword");
        int cateId = r.integer("cate_id", 0);
        List<JsonObject> rows = store.where("point_goods", g -> (cateId == 0 || Store.i(g, "cate_id") == cateId)
                && (keyword.isEmpty() || Store.s(g, "name").contains(keyword)));
        switch (r.str("sort")) {
            case "sales_count desc":
                rows.sort(Comparator.comparingInt((JsonObject g) -> Store.i(g, "sales_count")).reversed());
                break;
            case "price desc":
                rows.sort(Comparator.comparing((JsonObject g) -> Store.money(g, "price")).reversed());
                break;
            case "price asc":
                rows.sort(Comparator.comparing((JsonObject g) -> Store.money(g, "price")));
                break;
            default:
                break;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            list.add(Store.pick(e.getAsJsonObject(), "id", "name", "image", "cate_id", "cate_name", "overview", "point",
                    "price", "original_price", "sku_field_name", "sku_field_val", "slide_list", "detail_list", "sku"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("goods_list", list);
        return ok(d);
    }

    static JsonObject pointGoodsDetail(Store store, Req r) {
        JsonObject g = store.find("point_goods", r.integer("id", 0));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject d = new JsonObject();
        d.add("goods_detail", Store.pick(g, "id", "name", "point", "price", "image", "slide_list", "detail_list"));
        return ok(d);
    }

    /**
     * The goods' spec groups, and the price and points of the SKU the chosen values
     * (goods_field "v1|v2") make up; the goods' own price and points until the choice is whole.
     */
    static JsonObject pointSkuDetail(Store store, Req r) {
        JsonObject g = store.find("point_goods", r.integer("goods_id", 0));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject sku = r.str("goods_field").isEmpty() ? null : ShopApi.sku(g, r.str("goods_field"));
        JsonObject d = new JsonObject();
        d.add("sku_list", g.has("sku") ? g.get("sku").deepCopy() : new JsonArray());
        d.addProperty("sku_price", Store.plain(Store.money(sku != null ? sku : g, "price")));
        d.addProperty("sku_point", String.valueOf(sku != null ? Store.i(sku, "point") : Store.money(g, "point").intValue()));
        return ok(d);
    }

    /** The user's points log, newest first (MyPointListBean): alter is signed, reason says why. */
    static JsonObject myPointList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        List<JsonObject> rows = store.where("point_logs", l -> Store.i(l, "user_id") == uid);
        rows.sort(Comparator.comparing((JsonObject l) -> Store.s(l, "create_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject l : rows) {
            int p = Store.i(l, "point");
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.i(l, "id"));
            o.addProperty("user_id", uid);
            o.addProperty("alter", (p > 0 ? "+" : "") + p);
            o.addProperty("reason", Store.s(l, "desc"));
            o.addProperty("create_time", Store.s(l, "create_time"));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("point_list", list);
        return ok(d);
    }
}
