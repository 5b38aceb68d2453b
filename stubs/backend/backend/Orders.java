// Part of the stand-in for the app's backend server (see Backend.java).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static backend.Backend.Fail;
import static backend.Backend.Req;
import static backend.Backend.TIME;
import static backend.Backend.is;
import static backend.Backend.like;
import static backend.Backend.money;
import static backend.Backend.newestFirst;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.opt;
import static backend.Backend.page;
import static backend.Backend.put;
import static backend.Backend.str;
import static backend.Backend.where;
import static backend.Backend.within;

/** The backend stand-in's order area: sales orders, their installment audit and after-sales. */
final class Orders {
    /** How long an order may wait for its audit, and for its payment once audited. */
    private static final long AUDIT_SECONDS = 3 * 86400, PAY_SECONDS = 86400;
    private final Backend b;

    Orders(Backend b) {
        this.b = b;
        b.routes.put("/api/order/query", this::query);
        b.routes.put("/api/order/query/detail", this::detail);
        b.routes.put("/api/orderStages", r -> {
            JsonObject o = get(r.user, r.s("orderNo"));
            return obj("amount", money(num(o, "amount")), "fullAmount", money(total(o)), "stage", (int) num(o, "stage"));
        });
        b.routes.put("/api/orderAudit", this::audit);
        b.routes.put("/api/as/list", this::asList);
        b.routes.put("/api/as/detail", this::asDetail);
        b.routes.put("/api/as/examine", this::examine);
        b.routes.put("/api/as/get", this::pick);
    }

    static double total(JsonObject order) {
        return num(order, "amount") * num(order, "stage");
    }

    /** The user's orders, newest first. */
    List<JsonObject> of(JsonObject u) {
        return newestFirst(where(b.all("orders"), o -> num(o, "xiaoerId") == num(u, "id")), o -> str(o, "orderTime"));
    }

    JsonObject get(JsonObject u, String orderNo) {
        return of(u).stream().filter(o -> str(o, "orderNo").equals(orderNo)).findFirst().orElseThrow(() -> new Fail("订单不存在"));
    }

    /** After-sales of the user's orders, newest first. */
    List<JsonObject> afterSales(JsonObject u) {
        List<String> mine = of(u).stream().map(o -> str(o, "orderNo")).collect(Collectors.toList());
        return newestFirst(where(b.all("afterSales"), a -> mine.contains(str(a, "orderNo"))), a -> str(a, "applyTime"));
    }

    private JsonObject order(JsonObject afterSale) {
        return b.find("orders", o -> str(o, "orderNo").equals(str(afterSale, "orderNo")));
    }

    /** An order as a list row (upper-case fields). */
    private JsonObject row(JsonObject o) {
        JsonObject g = b.goods(o);
        return obj("ORDER_NO", str(o, "orderNo"), "GOODS_ID", str(g, "id"), "RECOMMENDER_ID", str(o, "xiaoerId"), "RECOMMENDER_TYPE", "XE",
                "CUST_ID", str(o, "custId"), "GOODS_NAME", str(g, "goodsName"), "GOODS_MODEL", str(g, "goodsModel"),
                "GOODS_ABBREVIATION_KEY", str(g, "abbrUrl"), "NUMBER_OF_PERIODS", num(o, "stage"), "SINGLE_PERIOD_AMT", num(o, "amount"),
                "ORDER_TIME", str(o, "orderTime"), "ORDER_STATE", str(o, "orderState"), "AUTH_MOBILE", str(o, "mobile"),
                "REAL_NAME", str(o, "name"), "ORDER_AMOUNT", money(total(o)));
    }

    private JsonObject latest(JsonObject order) {
        return newestFirst(where(b.all("afterSales"), a -> str(a, "orderNo").equals(str(order, "orderNo"))), a -> str(a, "applyTime"))
                .stream().findFirst().orElse(null);
    }

    /** Rows awaiting the user's audit: orders in state 0, and after-sales in DSH (row state 0, with APPLY_NO). */
    List<JsonObject> awaitingAudit(JsonObject u) {
        List<JsonObject> l = where(of(u), o -> str(o, "orderState").equals("0")).stream().map(this::row).collect(Collectors.toList());
        for (JsonObject a : where(afterSales(u), a -> str(a, "asStatus").equals("DSH"))) {
            l.add(put(row(order(a)), "APPLY_NO", str(a, "applyNo"), "APPLY_TIME", str(a, "applyTime"), "AS_STATUS", "DSH", "ORDER_STATE", "0"));
        }
        return newestFirst(l, x -> str(x, x.has("APPLY_NO") ? "APPLY_TIME" : "ORDER_TIME"));
    }

    private Object query(Req r) {
        if (r.s("queryType").equals("1")) {
            List<JsonObject> l = awaitingAudit(r.user);
            return obj("count", l.size(), "data", page(l, r.i("pageNo"), r.i("pageSize")));
        }
        if (!r.s("queryType").equals("2")) {
            throw new Fail("查询类型错误");
        }
        List<JsonObject> l = where(of(r.user), o -> is(str(o, "orderState"), r.s("state")) && like(str(o, "orderNo"), r.s("orderNo"))
                && within(str(o, "orderTime"), r.s("startDate"), r.s("endDate")) && like(str(o, "name"), r.s("custName"))
                && like(str(o, "mobile"), r.s("authMobile")));
        List<JsonObject> rows = page(l, r.i("pageNo"), r.i("pageSize")).stream().map(this::row).collect(Collectors.toList());
        return obj("count", l.size(), "data", rows, "object", obj("xiaoErOrderAmtSum", money(l.stream().mapToDouble(Orders::total).sum())));
    }

    private Object detail(Req r) {
        JsonObject o = get(r.user, r.s("orderNo")), g = b.goods(o), m = b.merchant(o), as = latest(o);
        long nowMs = System.currentTimeMillis(), updated = Math.min(nowMs, millis(str(o, o.has("updateTime") ? "updateTime" : "orderTime")));
        JsonObject d = put(o.deepCopy(), "goodsName", str(g, "goodsName"), "goodsModel", str(g, "goodsModel"), "abbrUrl", str(g, "abbrUrl"),
                "companyName", str(m, "name"), "audit", num(m, "audit"), "orderAmount", money(total(o)),
                "billNo", opt(b.find("bills", x -> str(x, "orderNo").equals(str(o, "orderNo"))), "billNo"),
                "downPay", str(o, "downPay").isEmpty() ? "0" : str(o, "downPay"),
                "updateTime", String.valueOf(updated), "currentTime", String.valueOf(nowMs), "unApprovedOrderCancelSeconds", String.valueOf(AUDIT_SECONDS),
                "waitPaySeconds", str(o, "orderState").equals("1") ? Math.max(0, (updated - nowMs) / 1000 + PAY_SECONDS) : 0,
                "shouhouId", opt(as, "applyNo"), "shouHouApplyNo", opt(as, "applyNo"));
        if (as != null && List.of("SHNO", "FHNO", "QRNO").contains(str(as, "asStatus"))) {
            put(d, "lastShouhouStatus", str(as, "asStatus"), "lastShouhouTime", str(as, "applyTime"));
        }
        return d;
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Installment audit: fixes the down payment and moves the order from 0 (待审核) to 1 (待支付). */
    private Object audit(Req r) {
        JsonObject o = get(r.user, r.s("orderNo"));
        if (!str(o, "orderState").equals("0")) {
            throw new Fail("订单状态已变更，无需审核");
        }
        if (num(b.merchant(o), "audit") != 1) {
            throw new Fail("商户未开启小二审核权限");
        }
        if (!r.s("downPay").matches("[012]")) {
            throw new Fail("请选择首付方式");
        }
        put(o, "downPay", r.s("downPay"), "orderState", "1", "updateTime", now());
        b.log("order " + str(o, "orderNo") + " audited, downPay " + r.s("downPay"));
        return obj("finish", true);
    }

    private Object asList(Req r) {
        List<JsonObject> l = where(afterSales(r.user), a -> like(str(a, "applyNo"), r.s("applyNo")) && like(str(a, "orderNo"), r.s("orderNo"))
                && within(str(a, "applyTime"), r.s("applyTimeS"), r.s("applyTimeE")) && is(str(a, "asStatus"), r.s("asStatus"))
                && like(str(order(a), "name"), r.s("realName")) && like(str(order(a), "mobile"), r.s("authMobile")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : page(l, r.i("pageNum"), r.i("pageSize"))) {
            JsonObject o = order(a), g = b.goods(o);
            rows.add(put(a.deepCopy(), "id", str(a, "applyNo"), "goodsName", str(g, "goodsName"), "goodsAbbreviationKey", str(g, "abbrUrl"),
                    "goodsAbbreviationUrl", str(g, "abbrUrl"), "numberOfPeriods", num(o, "stage"), "singlePeriodAmt", num(o, "amount"),
                    "sendTime", opt(a, a.has("sendTime") ? "sendTime" : "getTime")));
        }
        return obj("count", l.size(), "data", rows);
    }

    /** An after-sale of the user's orders, by applyNo or else the latest of orderNo. */
    private JsonObject afterSale(JsonObject u, String applyNo, String orderNo) {
        List<JsonObject> mine = afterSales(u);
        return mine.stream().filter(a -> applyNo.isEmpty() ? str(a, "orderNo").equals(orderNo) : str(a, "applyNo").equals(applyNo))
                .findFirst().orElseThrow(() -> new Fail("售后单不存在"));
    }

    private Object asDetail(Req r) {
        JsonObject a = afterSale(r.user, r.s("applyNo"), r.s("orderNo")), o = order(a), m = b.merchant(o);
        return put(a.deepCopy(), "billNo", opt(b.find("bills", x -> str(x, "orderNo").equals(str(o, "orderNo"))), "billNo"),
                "xiaoerAsPerms", num(m, "xiaoerAsPerms"), "merName", str(m, "name"), "tobeSendConfig", m.get("tobeSendConfig"));
    }

    /** After-sale audit: 1 passes (DSH to DJJ, 待寄件), 0 rejects with a reason (DSH to SHNO). */
    private Object examine(Req r) {
        JsonObject a = afterSale(r.user, r.s("applyNo"), "");
        if (!str(a, "asStatus").equals("DSH")) {
            throw new Fail("售后单状态已变更，无需审核");
        }
        if (num(b.merchant(order(a)), "xiaoerAsPerms") != 1) {
            throw new Fail("当前无审核权限");
        }
        int pass = r.i("auditComments");
        if (pass != 1 && (pass != 0 || r.s("auditReason").isEmpty())) {
            throw new Fail("请输入审核意见");
        }
        put(a, "asStatus", pass == 1 ? "DJJ" : "SHNO", "auditComments", String.valueOf(pass), "auditReason", pass == 1 ? null : r.s("auditReason"),
                "auditTime", now(), "auditXiaoer", str(r.user, "realName"), "updateTime", now());
        b.log("after-sale " + str(a, "applyNo") + " -> " + str(a, "asStatus"));
        return "审核成功";
    }

    /** Pick-up by the user: records the photos (uploaded keys) and the note, DJJ to DFH (待复核). */
    private Object pick(Req r) {
        JsonObject a = afterSale(r.user, r.s("applyNo"), "");
        if (!str(a, "asStatus").equals("DJJ")) {
            throw new Fail("售后单状态已变更");
        }
        List<String> images = new ArrayList<>();
        for (String k : new String[]{r.s("key1"), r.s("key2"), r.s("key3")}) {
            if (!k.isEmpty()) {
                if (!b.uploads.containsKey(k)) {
                    throw new Fail("图片不存在：" + k);
                }
                images.add("img:" + k);
            }
        }
        if (images.isEmpty()) {
            throw new Fail("请上传取件照片");
        }
        put(a, "asStatus", "DFH", "getName", str(r.user, "realName"), "getTime", now(), "getReason", r.s("getReason"),
                "getImagesRsp", images, "updateTime", now());
        b.log("after-sale " + str(a, "applyNo") + " picked up -> DFH");
        return "取件成功";
    }
}
