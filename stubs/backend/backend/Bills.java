// Part of the stand-in for the app's backend server (see Backend.java).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static backend.Backend.Fail;
import static backend.Backend.Req;
import static backend.Backend.is;
import static backend.Backend.like;
import static backend.Backend.money;
import static backend.Backend.newestFirst;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.page;
import static backend.Backend.put;
import static backend.Backend.str;
import static backend.Backend.where;
import static backend.Backend.within;

/**
 * The backend stand-in's bill area: bills of the user's orders with their instalments (sub-bills), and
 * the user's income items. Bill states: 0 待完结, 1 已逾期, 2 已完结, 3 已关闭.
 */
final class Bills {
    /** An unpaid instalment due within this many days is 将逾期 (B). */
    private static final int SOON_DAYS = 7;
    private final Backend b;

    Bills(Backend b) {
        this.b = b;
        b.routes.put("/api/bill/dgj/list", r -> {
            List<JsonObject> l = followUp(r.user);
            List<JsonObject> rows = page(l, r.i("pageNum"), r.i("pageSize")).stream().map(x -> obj("billNo", str(x, "billNo"),
                    "realName", str(order(x), "name"), "authMobile", str(order(x), "mobile"), "state", sum(x, "O") > 0 ? "1" : "0",
                    "overdueAmount", sum(x, "O"), "dueAmount", sum(x, "IBOPF"))).collect(Collectors.toList());
            return obj("count", l.size(), "data", rows);
        });
        b.routes.put("/api/bill/receivable/list", this::receivable);
        b.routes.put("/api/bill/list", this::list);
        b.routes.put("/api/bill/detail", r -> {
            JsonObject x = get(r.user, r.s("billNo")), o = order(x), g = b.goods(o);
            List<JsonObject> subs = subs(x);
            return obj("goodsAbbreviationUrl", str(g, "abbrUrl"), "goodsName", str(g, "goodsName"), "goodsModel", str(g, "goodsModel"),
                    "goodsPrice", num(g, "goodsPrice"), "numberOfPeriods", num(o, "stage"), "singlePeriodAmt", num(o, "amount"),
                    "payMethod", str(o, "payMethod"), "state", state(x), "subBills", subs, "dueAmount", sum(x, "SIBOPFRTE"),
                    "repayAmount", sum(x, "S"), "tobeAmount", sum(x, "IBOPF"), "usedTimeS", str(o, "orderTime").substring(0, 10),
                    "usedTimeE", str(subs.get(subs.size() - 1), "repayDate"));
        });
        b.routes.put("/api/xer/bill/list", r -> {
            List<JsonObject> l = newestFirst(where(b.all("income"), i -> num(i, "xiaoerId") == num(r.user, "id")), i -> str(i, "createTime"));
            double total = l.stream().mapToDouble(i -> num(i, "itemAmount") * (num(i, "accountType") == 22 ? -1 : 1)).sum();
            return obj("count", l.size(), "pageNum", Math.max(r.i("pageNum"), 1), "pageSize", r.i("pageSize"),
                    "total", new BigDecimal(money(total)), "list", page(l, r.i("pageNum"), r.i("pageSize")));
        });
        b.routes.put("/api/xer/bill/detail", this::incomeDetail);
    }

    private JsonObject order(JsonObject bill) {
        return b.find("orders", o -> str(o, "orderNo").equals(str(bill, "orderNo")));
    }

    /** The bills of the user's orders, newest order first. */
    private List<JsonObject> of(JsonObject u) {
        List<String> mine = b.orders.of(u).stream().map(o -> str(o, "orderNo")).collect(Collectors.toList());
        List<JsonObject> l = where(b.all("bills"), x -> mine.contains(str(x, "orderNo")));
        l.sort((x, y) -> mine.indexOf(str(x, "orderNo")) - mine.indexOf(str(y, "orderNo")));
        return l;
    }

    private JsonObject get(JsonObject u, String billNo) {
        return of(u).stream().filter(x -> str(x, "billNo").equals(billNo)).findFirst().orElseThrow(() -> new Fail("账单不存在"));
    }

    /** Bills with an instalment overdue (O) or about to be (B). */
    List<JsonObject> followUp(JsonObject u) {
        return where(of(u), x -> subs(x).stream().anyMatch(s -> "OB".contains(str(s, "state"))));
    }

    /** The instalments, one a letter of "states", every 30 days from firstRepay; unpaid ones (I) become B or O by date. */
    private List<JsonObject> subs(JsonObject bill) {
        JsonObject o = order(bill);
        String states = str(bill, "states");
        LocalDate first = LocalDate.parse(str(bill, "firstRepay")), today = LocalDate.now();
        List<JsonObject> l = new ArrayList<>();
        for (int i = 0; i < states.length(); i++) {
            LocalDate due = first.plusDays(30L * i);
            String s = states.substring(i, i + 1);
            if (s.equals("I")) {
                s = due.isBefore(today) ? "O" : due.isAfter(today.plusDays(SOON_DAYS)) ? "I" : "B";
            }
            l.add(obj("periodNo", i + 1, "subBillNo", str(bill, "billNo") + "-" + (i + 1), "repayDate", due.toString(),
                    "periodAmount", num(o, "amount"), "state", s, "consumState", str(bill, "consumState"),
                    "sorRTime", s.equals("S") ? due.minusDays(1) + " 10:30:00" : s.equals("R") ? str(bill, "closeTime") : null,
                    "billNo", str(bill, "billNo"), "realName", str(o, "name"), "authMobile", str(o, "mobile")));
        }
        return l;
    }

    /** The total of the bill's instalments whose state is one of the letters. */
    private double sum(JsonObject bill, String states) {
        return Double.parseDouble(money(subs(bill).stream().filter(s -> states.contains(str(s, "state"))).mapToDouble(s -> num(s, "periodAmount")).sum()));
    }

    private String state(JsonObject bill) {
        return bill.has("state") ? str(bill, "state") : sum(bill, "O") > 0 ? "1" : sum(bill, "IBPF") > 0 ? "0" : "2";
    }

    private Object receivable(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : of(r.user)) {
            l.addAll(where(subs(x), s -> within(str(s, "repayDate"), r.s("repayDateS"), r.s("repayDateE")) && is(str(s, "state"), r.s("payState"))
                    && is(str(s, "consumState"), r.s("consumState")) && like(str(s, "subBillNo"), r.s("subBillNo"))
                    && like(str(s, "realName"), r.s("realName")) && like(str(s, "authMobile"), r.s("authMobile"))));
        }
        newestFirst(l, s -> str(s, "repayDate"));
        List<JsonObject> rows = page(l, r.i("pageNum"), r.i("pageSize"));
        rows.forEach(s -> put(s, "periodAmount", money(num(s, "periodAmount"))));
        return obj("count", l.size(), "data", rows, "object", money(l.stream().mapToDouble(s -> num(s, "periodAmount")).sum()));
    }

    private Object list(Req r) {
        List<JsonObject> l = where(of(r.user), x -> within(str(order(x), "orderTime"), r.s("orderCreateDateS"), r.s("orderCreateDateE"))
                && is(state(x), r.s("state")) && like(str(x, "orderNo"), r.s("orderNo")) && like(str(x, "billNo"), r.s("billNo"))
                && like(str(order(x), "name"), r.s("realName")) && like(str(order(x), "mobile"), r.s("authMobile")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : page(l, r.i("pageNum"), r.i("pageSize"))) {
            List<JsonObject> subs = subs(x);
            rows.add(obj("billNo", str(x, "billNo"), "repayDateS", str(subs.get(0), "repayDate"), "repayDateE",
                    str(subs.get(subs.size() - 1), "repayDate"), "state", state(x), "dueAmount", money(sum(x, "IBOPF"))));
        }
        return obj("count", l.size(), "data", rows);
    }

    private Object incomeDetail(Req r) {
        JsonObject i = b.find("income", x -> num(x, "id") == r.i("id") && num(x, "xiaoerId") == num(r.user, "id"));
        if (i == null) {
            throw new Fail("记录不存在");
        }
        String subNo = str(i, "subBillNo"), billNo = subNo.replaceAll("-\\d+$", "");
        JsonObject bill = b.find("bills", x -> str(x, "billNo").equals(billNo)), o = order(bill);
        JsonObject sub = subs(bill).stream().filter(s -> str(s, "subBillNo").equals(subNo)).findFirst().orElseThrow();
        String pay = str(sub, "state");
        return obj("id", str(i, "id"), "accountType", num(i, "accountType"), "accountTypeName", str(i, "accountTypeName"),
                "itemType", str(i, "itemType"), "itemAmount", str(i, "itemAmount"), "createTime", str(i, "createTime"),
                "seqNO", String.format("LS%08d", (int) num(i, "id")), "billNO", billNo, "subBillNO", subNo, "billTime", str(sub, "repayDate"),
                "consumeState", state(bill).equals("3") ? "C" : str(bill, "consumState"), "payState", "SPF".contains(pay) ? pay : "I",
                "custName", str(o, "name"), "custMobile", str(o, "mobile"));
    }
}
