package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.fail;
import static backend.BackendServer.notLoggedIn;
import static backend.BackendServer.ok;

/**
 * The shop: cart, shop orders and points orders (totals and freight computed from the goods and
 * their SKUs), and payment. Online payments (Alipay order string, WeChat pay fields) are created
 * here and settled by {@link BackendServer#notifyPaid}; points payments take the points at once.
 */
class ShopApi {
    static final int CANCELLED = -1;
    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int SENT = 2;
    static final int DONE = 3;

    static void register(BackendServer s) {
        Store store = s.store;
        s.route("add_shop_cart", r -> addShopCart(store, r));
        s.route("update_shop_cart", r -> updateShopCart(store, r));
        s.route("get_shop_cart_goods_list", r -> cartGoodsList(store, r));
        s.route("del_shop_cartid", r -> deleteCart(store, r));
        s.route("create_order", r -> createOrder(store, r, false));
        s.route("create_point_order", r -> createOrder(store, r, true));
        s.route("pay_order", r -> payOrder(store, r, false));
        s.route("pay_point_order", r -> payOrder(store, r, true));
        s.route("my_order_list", r -> orderList(store, r, "orders"));
        s.route("my_point_order_list", r -> orderList(store, r, "point_orders"));
        s.route("my_point_order_detail", r -> orderDetail(store, r, "point_orders"));
        s.route("cancel_order", r -> cancelOrder(store, r));
        s.route("receive_order", r -> receiveOrder(store, r, "orders"));
        s.route("receive_point_order", r -> receiveOrder(store, r, "point_orders"));
        s.route("shop_home", r -> shopHome(store));
        s.route("category", r -> articleCategories(store));
        s.route("goods_list", r -> goodsList(store, r));
        s.route("goods_detail", r -> goodsDetail(store, r));
        s.route("sku_detail", r -> skuDetail(store, r));
        s.route("search_keyword_list", r -> searchKeywords(store));
        s.route("shop_cart_list", r -> cartList(store, r));
        s.route("order_detail", r -> orderDetail(store, r, "orders"));
        s.route("apply_order_refund", r -> applyRefund(store, r));
        s.route("user_addresss_list", r -> addressList(store, r));
        s.route("add_user_address", r -> saveAddress(store, r, false));
        s.route("save_user_address", r -> saveAddress(store, r, true));
        s.route("del_user_address", r -> deleteAddress(store, r));
        s.route("set_default_user_address", r -> setDefaultAddress(store, r));
    }

    /** The status as the app names it (WAIT_BUYER_PAY ...), from the stored state. */
    static String statusCode(int status) {
        switch (status) {
            case UNPAID: return "WAIT_BUYER_PAY";
            case PAID: return "WAIT_SELLER_SEND_GOODS";
            case SENT: return "WAIT_BUYER_CONFIRM_GOODS";
            case DONE: return "TRADE_SUCCESS";
            default: return "TRADE_CLOSED";
        }
    }

    static String statusText(int status) {
        switch (status) {
            case UNPAID: return "待付款";
            case PAID: return "待发货";
            case SENT: return "待收货";
            case DONE: return "已完成";
            default: return "已取消";
        }
    }

    /** The chosen spec values of a sku_field, in either form the app sends ("颜色:红>>>尺码:L" or "红|L"). */
    static List<String> skuValues(String skuField) {
        List<String> out = new ArrayList<>();
        for (String part : skuField.split(">>>")) {
            int colon = part.indexOf(':');
            String v = colon >= 0 ? part.substring(colon + 1) : part;
            for (String x : v.split("\\|")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        Collections.sort(out);
        return out;
    }

    /** The goods' SKU row matching the chosen specs, or null. */
    static JsonObject sku(JsonObject goods, String skuField) {
        if (goods == null || !goods.has("skus")) {
            return null;
        }
        List<String> want = skuValues(skuField);
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (skuValues(Store.s(sku, "sku_field")).equals(want)) {
                return sku;
            }
        }
        return null;
    }

    // ---- cart ----

    static JsonObject addShopCart(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject item = r.body != null && r.body.has("goods_item") ? r.body.getAsJsonObject("goods_item") : null;
        if (item == null) {
            return fail("请选择商品");
        }
        int goodsId = Store.i(item, "goods_id");
        String field = Store.s(item, "sku_field");
        int qty = Store.i(item, "qty");
        JsonObject goods = store.find("goods", goodsId);
        JsonObject sku = sku(goods, field);
        if (sku == null) {
            return fail("商品规格不存在");
        }
        if (qty <= 0) {
            return fail("数量不正确");
        }
        int uid = r.userId();
        String canonical = Store.s(sku, "sku_field");
        JsonObject row = store.first("cart", c -> Store.i(c, "user_id") == uid && Store.i(c, "goods_id") == goodsId
                && canonical.equals(Store.s(c, "sku_field")));
        int total = qty + (row == null ? 0 : Store.i(row, "qty"));
        if (total > Store.i(sku, "stock")) {
            return fail("库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", uid);
            row.addProperty("goods_id", goodsId);
            row.addProperty("sku_field", canonical);
            row.addProperty("create_time", Store.now());
            store.insert("cart", row);
        }
        row.addProperty("qty", total);
        return ok("加入购物车成功", null);
    }

    /** Sets the quantities of the user's cart rows (goods_list of goods_id, sku_field, qty; qty 0 removes). */
    static JsonObject updateShopCart(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        for (JsonElement e : r.bodyArray("goods_list")) {
            JsonObject item = e.getAsJsonObject();
            int goodsId = Store.i(item, "goods_id");
            JsonObject sku = sku(store.find("goods", goodsId), Store.s(item, "sku_field"));
            if (sku == null) {
                return fail("商品规格不存在");
            }
            String canonical = Store.s(sku, "sku_field");
            JsonObject row = store.first("cart", c -> Store.i(c, "user_id") == uid && Store.i(c, "goods_id") == goodsId
                    && canonical.equals(Store.s(c, "sku_field")));
            if (row == null) {
                return fail("购物车中没有该商品");
            }
            int qty = Store.i(item, "qty");
            if (qty > Store.i(sku, "stock")) {
                return fail("库存不足");
            }
            if (qty <= 0) {
                store.table("cart").remove(row);
            } else {
                row.addProperty("qty", qty);
            }
        }
        return ok("更新成功", null);
    }

    /** The goods of the chosen cart rows, for the confirm-order screen. */
    static JsonObject cartGoodsList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        List<Integer> ids = r.intList("cart_id_list");
        if (ids.isEmpty()) {
            return fail("请选择要结算的商品");
        }
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (int id : ids) {
            JsonObject row = store.find("cart", id);
            if (row == null || Store.i(row, "user_id") != uid) {
                return fail("购物车商品不存在");
            }
            JsonObject goods = store.find("goods", Store.i(row, "goods_id"));
            JsonObject sku = sku(goods, Store.s(row, "sku_field"));
            if (sku == null) {
                return fail("商品已下架");
            }
            JsonObject item = Store.pick(row, "id", "user_id", "goods_id", "qty", "sku_field", "create_time");
            item.addProperty("name", Store.s(goods, "name"));
            item.addProperty("image", CommonApi.image(store, goods));
            item.addProperty("sku_price", Store.s(sku, "price"));
            list.add(item);
            total = total.add(Store.money(sku, "price").multiply(BigDecimal.valueOf(Store.i(row, "qty"))));
        }
        JsonObject d = new JsonObject();
        d.add("goods_list", list);
        d.addProperty("total_price", Store.fmt(total));
        return ok(d);
    }

    static JsonObject deleteCart(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        List<Integer> ids = r.intList("cart_id_list");
        int removed = 0;
        for (int id : ids) {
            JsonObject row = store.find("cart", id);
            if (row != null && Store.i(row, "user_id") == uid) {
                store.table("cart").remove(row);
                removed++;
            }
        }
        if (removed == 0) {
            return fail("购物车商品不存在");
        }
        return ok("删除成功", null);
    }

    // ---- orders ----

    static String orderNo(Store store, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + store.random.nextInt(9000));
    }

    /**
     * create_order (CreateOrderSendBean) and create_point_order (ImmediatelyBean): is_pay 1 only
     * prices the goods (totals and freight, nothing stored); is_pay 0 creates the unpaid order.
     */
    static JsonObject createOrder(Store store, Req r, boolean points) {
        if (r.user == null) {
            return notLoggedIn();
        }
        boolean preview = r.integer("is_pay", 0) == 1;
        JsonArray lines = r.bodyArray("goods_list");
        if (lines.size() == 0) {
            return fail("请选择商品");
        }
        String table = points ? "point_goods" : "goods";
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        int totalPoint = 0;
        int totalQty = 0;
        JsonArray details = new JsonArray();
        List<Object[]> stockTaken = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = store.find(table, Store.i(line, "goods_id"));
            if (goods == null) {
                return fail("商品不存在");
            }
            JsonObject sku = sku(goods, Store.s(line, "sku_field"));
            if (sku == null) {
                return fail("请选择商品规格");
            }
            int qty = Store.i(line, "qty");
            if (qty <= 0) {
                return fail("数量不正确");
            }
            if (qty > Store.i(sku, "stock")) {
                return fail(Store.s(goods, "name") + " 库存不足");
            }
            BigDecimal payment = Store.money(sku, "price").multiply(BigDecimal.valueOf(qty));
            amount = amount.add(payment);
            freight = freight.max(Store.money(goods, "fixed_freight"));
            totalPoint += Store.i(sku, "point") * qty;
            totalQty += qty;
            JsonObject d = new JsonObject();
            d.addProperty("goods_id", goods.get("id").getAsInt());
            d.addProperty("goods_name", Store.s(goods, "name"));
            d.addProperty("goods_image", CommonApi.image(store, goods));
            d.addProperty("overview", Store.s(goods, "overview"));
            d.addProperty("sku_field", Store.s(sku, "sku_field"));
            d.addProperty("qty", qty);
            d.addProperty("price", Store.s(sku, "price"));
            d.addProperty("payment", Store.fmt(payment));
            if (points) {
                d.addProperty("point", Store.i(sku, "point"));
            }
            details.add(d);
            stockTaken.add(new Object[]{sku, qty});
        }
        BigDecimal totalPayment = amount.add(freight);
        JsonObject data = new JsonObject();
        data.addProperty("order_no", "");
        data.addProperty("total_amount", Store.fmt(amount));
        data.addProperty("freight_amount", Store.fmt(freight));
        // Points orders: total_payment without trailing decimal zeros.
        data.addProperty("total_payment", points ? Store.plain(totalPayment) : Store.fmt(totalPayment));
        data.addProperty("total_qty", totalQty);
        if (points) {
            data.addProperty("total_point", totalPoint);
        }
        if (preview) {
            return ok(data);
        }
        String name = r.any("name", "user_name", "consignee");
        String mobile = r.any("mobile", "phone", "user_mobile", "tel");
        String area = r.any("area", "user_area");
        String address = r.any("address", "user_address");
        if (name.isEmpty() || mobile.isEmpty() || address.isEmpty()) {
            return fail("请选择收货地址");
        }
        for (Object[] t : stockTaken) {
            JsonObject sku = (JsonObject) t[0];
            sku.addProperty("stock", Store.i(sku, "stock") - (Integer) t[1]);
        }
        String no = orderNo(store, points ? "PO" : "SO");
        JsonObject order = new JsonObject();
        order.addProperty("order_no", no);
        order.addProperty("user_id", r.userId());
        order.addProperty("status", UNPAID);
        order.addProperty("status_text", statusText(UNPAID));
        order.addProperty("user_name", name);
        order.addProperty("user_mobile", mobile);
        order.addProperty("user_area", area);
        order.addProperty("user_address", address);
        order.addProperty("remark", r.str("remark"));
        order.addProperty("total_amount", Store.fmt(amount));
        order.addProperty("freight_amount", Store.fmt(freight));
        order.addProperty("total_payment", data.get("total_payment").getAsString());
        order.addProperty("total_qty", totalQty);
        if (points) {
            order.addProperty("total_point", totalPoint);
        }
        order.addProperty("create_time", Store.now());
        order.add("order_detail", details);
        store.insert(points ? "point_orders" : "orders", order);
        data.addProperty("order_no", no);
        return ok("下单成功", data);
    }

    static JsonObject findOrder(Store store, String table, String no) {
        return store.first(table, o -> no.equals(Store.s(o, "order_no")));
    }

    /** An order as the lists and the detail show it: the status by name, goods rows with sku_field_name. */
    static JsonObject orderView(JsonObject order) {
        JsonObject o = order.deepCopy();
        int status = Store.i(order, "status");
        o.addProperty("status", statusCode(status));
        o.addProperty("is_refund", Store.i(order, "is_refund"));
        for (JsonElement e : o.getAsJsonArray("order_detail")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("sku_field_name", Store.s(d, "sku_field"));
        }
        return o;
    }

    /** my_order_list / my_point_order_list: the user's orders, newest first, of one status ("" all), paged. */
    static JsonObject orderList(Store store, Req r, String table) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        String status = r.str("status");
        List<JsonObject> rows = store.where(table, o -> Store.i(o, "user_id") == uid
                && (status.isEmpty() || status.equals(statusCode(Store.i(o, "status")))));
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            list.add(orderView(e.getAsJsonObject()));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("order_list", list);
        return ok(d);
    }

    static JsonObject orderDetail(Store store, Req r, String table) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject order = findOrder(store, table, r.str("order_no"));
        if (order == null || Store.i(order, "user_id") != r.userId()) {
            return fail("订单不存在");
        }
        return ok(orderView(order));
    }

    /** cancel_order (shop and points orders): an unpaid order is closed and its stock given back. */
    static JsonObject cancelOrder(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String no = r.str("order_no");
        boolean points = findOrder(store, "orders", no) == null;
        JsonObject order = findOrder(store, points ? "point_orders" : "orders", no);
        if (order == null || Store.i(order, "user_id") != r.userId()) {
            return fail("订单不存在");
        }
        if (Store.i(order, "status") != UNPAID) {
            return fail("订单不是待付款状态");
        }
        for (JsonElement e : order.getAsJsonArray("order_detail")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject sku = sku(store.find(points ? "point_goods" : "goods", Store.i(d, "goods_id")), Store.s(d, "sku_field"));
            if (sku != null) {
                sku.addProperty("stock", Store.i(sku, "stock") + Store.i(d, "qty"));
            }
        }
        order.addProperty("status", CANCELLED);
        order.addProperty("status_text", statusText(CANCELLED));
        return ok("取消成功", null);
    }

    /** receive_order / receive_point_order: a shipped order is received and the trade done. */
    static JsonObject receiveOrder(Store store, Req r, String table) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject order = findOrder(store, table, r.str("order_no"));
        if (order == null || Store.i(order, "user_id") != r.userId()) {
            return fail("订单不存在");
        }
        if (Store.i(order, "status") != SENT) {
            return fail("订单不是待收货状态");
        }
        order.addProperty("status", DONE);
        order.addProperty("status_text", statusText(DONE));
        order.addProperty("receive_time", Store.now());
        return ok("确认收货成功", null);
    }

    // ---- payment ----

    /**
     * pay_order / pay_point_order: pay_type alipay answers the Alipay order string, wechat the
     * WeChat pay fields; "point" (points orders with nothing to pay in money) takes the points
     * now and the order is paid.
     */
    static JsonObject payOrder(Store store, Req r, boolean points) {
        if (r.user == null) {
            return notLoggedIn();
        }
        String payType = r.str("pay_type");
        JsonObject order = findOrder(store, points ? "point_orders" : "orders", r.str("order_no"));
        if (order == null || Store.i(order, "user_id") != r.userId()) {
            return fail("订单不存在");
        }
        if (Store.i(order, "status") != UNPAID) {
            return fail("订单不是待付款状态");
        }
        BigDecimal money = Store.money(order, "total_payment");
        if (points) {
            int need = Store.i(order, "total_point");
            if (Store.i(r.user, "points") < need) {
                return fail("积分不足");
            }
            if ("point".equals(payType)) {
                if (money.signum() > 0) {
                    return fail("该订单还需支付" + Store.fmt(money) + "元，请选择支付宝或微信支付");
                }
                order.addProperty("pay_type", "point");
                markPaid(store, order, true);
                return ok("支付成功", null);
            }
        }
        if (money.signum() <= 0) {
            return fail("该订单无需在线支付");
        }
        if ("alipay".equals(payType)) {
            order.addProperty("pay_type", payType);
            return ok(new com.google.gson.JsonPrimitive(alipayOrderString(store, order, money)));
        }
        if ("wechat".equals(payType)) {
            order.addProperty("pay_type", payType);
            return ok(wechatPayFields(store, order));
        }
        return fail("不支持的支付方式");
    }

    /** Paid: points orders take their points from the user (and log them). */
    static void markPaid(Store store, JsonObject order, boolean points) {
        if (points) {
            JsonObject user = store.find("users", Store.i(order, "user_id"));
            int need = Store.i(order, "total_point");
            user.addProperty("points", Store.i(user, "points") - need);
            JsonObject log = new JsonObject();
            log.addProperty("user_id", user.get("id").getAsInt());
            log.addProperty("point", -need);
            log.addProperty("desc", "积分兑换 " + Store.s(order, "order_no"));
            log.addProperty("create_time", Store.now());
            store.insert("point_logs", log);
        }
        order.addProperty("status", PAID);
        order.addProperty("status_text", statusText(PAID));
        order.addProperty("pay_time", Store.now());
    }

    static boolean settleOnlinePayment(Store store, String orderNo) {
        for (String table : new String[]{"orders", "point_orders"}) {
            JsonObject order = findOrder(store, table, orderNo);
            if (order == null) {
                continue;
            }
            String payType = Store.s(order, "pay_type");
            if (Store.i(order, "status") != UNPAID || !(payType.equals("alipay") || payType.equals("wechat"))) {
                return false;
            }
            boolean points = table.equals("point_orders");
            if (points) {
                JsonObject user = store.find("users", Store.i(order, "user_id"));
                if (Store.i(user, "points") < Store.i(order, "total_point")) {
                    return false;
                }
            }
            markPaid(store, order, points);
            return true;
        }
        return false;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String hmac(Store store, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Store.s(store.config, "pay_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An app-pay order string in the form the Alipay SDK's payV2 takes (signed by this stand-in). */
    static String alipayOrderString(Store store, JsonObject order, BigDecimal money) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", Store.s(order, "order_no"));
        biz.addProperty("total_amount", Store.fmt(money));
        JsonArray details = order.getAsJsonArray("order_detail");
        biz.addProperty("subject", details.size() > 0 ? Store.s(details.get(0).getAsJsonObject(), "goods_name") : "订单");
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", Store.s(store.config, "alipay_app_id"));
        p.put("biz_content", BackendServer.GSON.toJson(biz));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        // Alipay's app payment accepts only RSA or RSA2 as sign_type, signed with the merchant's
        // private key. This stub signs with HMAC-SHA256 keyed by the config's pay_secret instead,
        // so the string keeps Alipay's layout but its signature follows no Alipay scheme.
        p.put("sign_type", "HMAC-SHA256");
        p.put("timestamp", Store.now());
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(encoded.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(enc(e.getValue()));
        }
        return encoded + "&sign=" + enc(hmac(store, plain.toString()));
    }

    /** The fields of a WeChat PayReq (PayWeCatOrderBean.data), signed by this stand-in. */
    static JsonObject wechatPayFields(Store store, JsonObject order) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", Store.s(store.config, "wechat_app_id"));
        p.put("partnerid", Store.s(store.config, "wechat_mch_id"));
        // In WeChat Pay the prepayid is returned by WeChat's unified order call. This stub makes
        // it locally from random hex and calls no WeChat service.
        p.put("prepayid", "wx" + store.hex(14));
        p.put("noncestr", store.hex(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        order.addProperty("prepay_id", p.get("prepayid"));
        JsonObject d = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            d.addProperty(e.getKey(), e.getValue());
        }
        // The bean reads it through getPackageX(); both spellings are sent.
        d.addProperty("packageX", p.get("package"));
        // WeChat Pay's APP sign hashes the sorted fields with the merchant API key appended as
        // key=..., then gives uppercase hex (MD5 or HMAC-SHA256). This stub gives a Base64
        // HMAC-SHA256 over the fields alone, keyed by pay_secret.
        d.addProperty("sign", hmac(store, plain.toString()));
        return d;
    }

    // ---- goods, search, addresses, refunds ----

    /** shop_home (ShopHomeBean): banners, categories (tiles and named sections), best sellers and newest goods. */
    static JsonObject shopHome(Store store) {
        JsonObject d = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonObject b : store.table("shop_banners")) {
            banners.add(Store.pick(b, "img_url", "link", "name"));
        }
        d.add("shop_banner", banners);
        JsonArray cates = new JsonArray();
        JsonArray cates2 = new JsonArray();
        for (JsonObject c : store.table("goods_categories")) {
            cates.add(Store.pick(c, "id", "name", "image"));
            JsonObject c2 = new JsonObject();
            c2.addProperty("cate_id", Store.s(c, "id"));
            c2.addProperty("cate_name", Store.s(c, "name"));
            cates2.add(c2);
        }
        d.add("goods_category_list", cates);
        d.add("goods_category_list2", cates2);
        List<JsonObject> goods = store.where("goods", g -> Store.i(g, "is_valid") == 1);
        goods.sort((a, b) -> Store.i(b, "sales_count") - Store.i(a, "sales_count"));
        d.add("recommend_goods_list", goodsCells(goods));
        goods.sort((a, b) -> Store.s(b, "create_time").compareTo(Store.s(a, "create_time")));
        d.add("recommend_goods_list_2", goodsCells(goods));
        return ok(d);
    }

    /** Up to six grid cells (id, image) of the goods. */
    static JsonArray goodsCells(List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < goods.size() && i < 6; i++) {
            out.add(Store.pick(goods.get(i), "id", "image"));
        }
        return out;
    }

    /** category (ArticleCategory): the article categories. */
    static JsonObject articleCategories(Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject c : store.table("article_categories")) {
            list.add(Store.pick(c, "id", "name"));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    static final String[] GOODS_FIELDS = {"id", "cate_id", "cate_name", "name", "image", "overview", "price",
            "original_price", "sku_field_name", "sku_field_val", "sku", "slide_list", "detail_list"};

    /**
     * goods_list (GoodslistBean): valid goods of a category (cate_id 0 all) whose name or overview
     * holds the keyword, sorted by sort ("sales_count desc", "price desc", "price asc"; else newest),
     * paged. A keyword searched counts towards the hot keywords.
     */
    static JsonObject goodsList(Store store, Req r) {
        String keyword = r.str("keyword");
        int cateId = r.integer("cate_id", 0);
        List<JsonObject> rows = store.where("goods", g -> Store.i(g, "is_valid") == 1
                && (cateId == 0 || Store.i(g, "cate_id") == cateId)
                && (Store.s(g, "name").contains(keyword) || Store.s(g, "overview").contains(keyword)));
        switch (r.str("sort")) {
            case "sales_count desc":
                rows.sort((a, b) -> Store.i(b, "sales_count") - Store.i(a, "sales_count"));
                break;
            case "price desc":
                rows.sort((a, b) -> Store.money(b, "price").compareTo(Store.money(a, "price")));
                break;
            case "price asc":
                rows.sort((a, b) -> Store.money(a, "price").compareTo(Store.money(b, "price")));
                break;
            default:
                rows.sort((a, b) -> Store.s(b, "create_time").compareTo(Store.s(a, "create_time")));
        }
        if (!keyword.isEmpty() && r.page() == 1) {
            JsonObject k = store.first("search_keywords", x -> keyword.equals(Store.s(x, "keyword")));
            if (k == null) {
                k = new JsonObject();
                k.addProperty("keyword", keyword);
                store.insert("search_keywords", k);
            }
            k.addProperty("hits", Store.i(k, "hits") + 1);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.page(rows, r.page(), r.pageSize())) {
            list.add(Store.pick(e.getAsJsonObject(), GOODS_FIELDS));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", rows.size());
        d.add("goods_list", list);
        return ok(d);
    }

    /** goods_detail (ShopContentBean): one valid goods with its specs (sku_list) and the freight as text. */
    static JsonObject goodsDetail(Store store, Req r) {
        JsonObject goods = store.find("goods", r.integer("id", 0));
        if (goods == null || Store.i(goods, "is_valid") != 1) {
            return fail("商品不存在或已下架");
        }
        JsonObject g = Store.pick(goods, GOODS_FIELDS);
        g.add("sku_list", goods.get("sku").deepCopy());
        g.remove("sku");
        for (String f : new String[]{"fixed_freight", "freight_type", "is_bonus", "is_valid", "detail", "sales_count", "create_time"}) {
            if (goods.has(f)) {
                g.add(f, goods.get(f).deepCopy());
            }
        }
        BigDecimal freight = Store.money(goods, "fixed_freight");
        g.addProperty("freight_desc", freight.signum() > 0 ? "运费：￥" + Store.fmt(freight) : "包邮");
        JsonObject d = new JsonObject();
        d.add("goods_detail", g);
        return ok(d);
    }

    /**
     * sku_detail (SkuDetailBean): the goods' specs and the price of the chosen values goods_field
     * ("v1|v2"): the SKU's price once every spec is chosen, else the goods' price.
     */
    static JsonObject skuDetail(Store store, Req r) {
        JsonObject goods = store.find("goods", r.integer("goods_id", 0));
        if (goods == null || Store.i(goods, "is_valid") != 1) {
            return fail("商品不存在或已下架");
        }
        JsonArray specs = goods.getAsJsonArray("sku");
        String field = r.str("goods_field");
        JsonObject sku = skuValues(field).size() == specs.size() ? sku(goods, field) : null;
        JsonObject d = new JsonObject();
        d.addProperty("sku_price", Store.s(sku != null ? sku : goods, "price"));
        d.add("sku_list", specs.deepCopy());
        return ok(d);
    }

    /** search_keyword_list (SearchkKeywordBean): the most searched keywords, up to ten. */
    static JsonObject searchKeywords(Store store) {
        List<JsonObject> rows = new ArrayList<>(store.table("search_keywords"));
        rows.sort((a, b) -> Store.i(b, "hits") - Store.i(a, "hits"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.size() && i < 10; i++) {
            list.add(Store.s(rows.get(i), "keyword"));
        }
        JsonObject d = new JsonObject();
        d.add("search_keyword_list", list);
        return ok(d);
    }

    /** shop_cart_list (ShopCartListBean): the user's cart rows with the goods' name, image and SKU price. */
    static JsonObject cartList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        JsonArray list = new JsonArray();
        for (JsonObject row : store.where("cart", c -> Store.i(c, "user_id") == uid)) {
            JsonObject goods = store.find("goods", Store.i(row, "goods_id"));
            JsonObject sku = sku(goods, Store.s(row, "sku_field"));
            if (sku == null) {
                continue;
            }
            JsonObject item = Store.pick(row, "id", "goods_id", "sku_field", "qty");
            item.addProperty("name", Store.s(goods, "name"));
            item.addProperty("image", CommonApi.image(store, goods));
            item.addProperty("sku_price", Store.s(sku, "price"));
            item.addProperty("is_selected", false);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("cart_list", list);
        return ok(d);
    }

    /** apply_order_refund: a paid, not yet sent order gets a refund request under review. */
    static JsonObject applyRefund(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject order = findOrder(store, "orders", r.str("order_no"));
        if (order == null || Store.i(order, "user_id") != r.userId()) {
            return fail("订单不存在");
        }
        if (Store.i(order, "status") != PAID) {
            return fail("订单不是待发货状态，不能申请退款");
        }
        if (Store.i(order, "is_refund") == 1) {
            return fail("退款申请正在审核中");
        }
        String desc = r.str("refund_desc");
        if (desc.isEmpty()) {
            return fail("请输入退款原因");
        }
        order.addProperty("is_refund", 1);
        order.addProperty("refund_status_text", "退款审核中");
        order.addProperty("refund_desc", desc);
        order.addProperty("refund_image", r.str("refund_image"));
        order.addProperty("refund_reply", "");
        order.addProperty("refund_reply_image", "");
        order.addProperty("refund_amount", "");
        order.addProperty("refund_time", Store.now());
        return ok("退款申请已提交", null);
    }

    /** user_addresss_list (MineReceivAdressRvBean): the user's addresses, the default first. */
    static JsonObject addressList(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        int uid = r.userId();
        List<JsonObject> rows = store.where("addresses", a -> Store.i(a, "user_id") == uid);
        rows.sort((a, b) -> Store.i(b, "is_default") - Store.i(a, "is_default"));
        JsonArray list = new JsonArray();
        for (JsonObject a : rows) {
            list.add(Store.pick(a, "id", "name", "mobile", "area", "address", "is_default"));
        }
        JsonObject d = new JsonObject();
        d.add("user_address_list", list);
        return ok(d);
    }

    static JsonObject userAddress(Store store, Req r) {
        JsonObject a = store.find("addresses", r.integer("id", 0));
        return a != null && Store.i(a, "user_id") == r.userId() ? a : null;
    }

    /** Makes the address the user's only default one. */
    static void makeDefault(Store store, JsonObject address) {
        int uid = Store.i(address, "user_id");
        for (JsonObject a : store.where("addresses", x -> Store.i(x, "user_id") == uid)) {
            a.addProperty("is_default", a == address ? 1 : 0);
        }
    }

    /** add_user_address / save_user_address: checks the fields; the first address is the default. */
    static JsonObject saveAddress(Store store, Req r, boolean edit) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject a = edit ? userAddress(store, r) : new JsonObject();
        if (a == null) {
            return fail("收货地址不存在");
        }
        String name = r.str("name");
        String mobile = r.str("mobile");
        String area = r.str("area");
        String address = r.str("address");
        if (name.isEmpty() || area.isEmpty() || address.isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        String[] parts = area.split("/");
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("province", parts[0]);
        a.addProperty("city", parts.length > 1 ? parts[1] : "");
        a.addProperty("district", parts.length > 2 ? parts[2] : "");
        a.addProperty("area", area);
        a.addProperty("address", address);
        if (!edit) {
            a.addProperty("user_id", r.userId());
            a.addProperty("is_default", 0);
            store.insert("addresses", a);
        }
        int uid = r.userId();
        if (r.integer("is_default", 0) == 1 || store.where("addresses", x -> Store.i(x, "user_id") == uid).size() == 1) {
            makeDefault(store, a);
        }
        return ok(edit ? "保存成功" : "添加成功", null);
    }

    /** del_user_address: removes the address; when it was the default the next one becomes it. */
    static JsonObject deleteAddress(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject a = userAddress(store, r);
        if (a == null) {
            return fail("收货地址不存在");
        }
        store.table("addresses").remove(a);
        int uid = r.userId();
        JsonObject next = store.first("addresses", x -> Store.i(x, "user_id") == uid);
        if (Store.i(a, "is_default") == 1 && next != null) {
            makeDefault(store, next);
        }
        return ok("删除成功", null);
    }

    static JsonObject setDefaultAddress(Store store, Req r) {
        if (r.user == null) {
            return notLoggedIn();
        }
        JsonObject a = userAddress(store, r);
        if (a == null) {
            return fail("收货地址不存在");
        }
        makeDefault(store, a);
        return ok("设置成功", null);
    }
}
