// Part of the stand-in for the app's backend server (see Backend.java).
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

import static backend.Backend.Fail;
import static backend.Backend.Req;
import static backend.Backend.money;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.obj;
import static backend.Backend.opt;
import static backend.Backend.put;
import static backend.Backend.qrCode;
import static backend.Backend.str;
import static backend.Backend.where;

/** The backend stand-in's account area: the signed-in user, the home dashboard, goods, binding, real name and gesture. */
final class Account {
    private final Backend b;

    Account(Backend b) {
        this.b = b;
        b.routes.put("/api/user/info", r -> obj("auth", str(r.user, "realName").isEmpty() ? 0 : 1, "authMobile", str(r.user, "mobile"),
                "gesture", str(r.user, "gesture").isEmpty() ? 0 : 1, "realName", str(r.user, "realName")));
        b.routes.put("/api/xiaoErInfo", r -> obj("qrCodeUrl", qrCode(r.user), "recommender", opt(b.merchant(r.user), "name"),
                "userName", str(r.user, "realName"), "userRole", opt(r.user, "userRole")));
        b.routes.put("/api/xiaoErYeJi", this::yeJi);
        b.routes.put("/api/xiaoErDaiBan", r -> obj("shenHeCount", b.orders.awaitingAudit(r.user).size(), "genJinCount", b.bills.followUp(r.user).size()));
        b.routes.put("/api/index/goods", r -> {
            List<JsonObject> l = where(b.all("goods"), g -> num(g, "merId") == num(r.user, "merId"));
            l.sort(Comparator.comparingDouble(g -> num(g, "sort")));
            return obj("count", l.size(), "data", l);
        });
        b.routes.put("/api/index/goods/detail", r -> {
            JsonObject g = b.find("goods", x -> num(x, "id") == r.i("id"));
            if (g == null) {
                throw new Fail("商品不存在");
            }
            return g;
        });
        b.routes.put("/api/user/bind", this::bind);
        b.routes.put("/api/auth/query", r -> obj("realName", str(r.user, "realName"), "authMobile", str(r.user, "mobile"),
                "authTime", opt(r.user, "authTime"), "companyName", opt(b.merchant(r.user), "name"), "onTheJob", onTheJob(r.user)));
        b.routes.put("/api/auth/save", r -> {
            if (r.s("realName").isEmpty()) {
                throw new Fail("请输入姓名");
            }
            put(b.checkSms(r.user, 2, r.s("smsCode")), "realName", r.s("realName"), "authTime", now());
            b.log("real name of " + str(r.user, "mobile") + ": " + r.s("realName"));
            return "认证成功";
        });
        b.routes.put("/api/xiaoEr/applyUnBindMer", this::unbind);
        b.routes.put("/api/user/gesture", r -> {
            if (r.s("gesture").isEmpty()) {
                throw new Fail("请绘制手势密码");
            }
            put(r.user, "gesture", r.s("gesture"));
            b.log("gesture of " + str(r.user, "mobile") + ": " + r.s("gesture"));
            return "手势密码设置成功";
        });
        b.routes.put("/api/user/gesture/chk", r -> {
            b.checkGesture(r.user, r.s("gesture"), "手势密码错误");
            return "手势密码验证成功";
        });
        b.routes.put("/api/user/gesture/mod", r -> {
            put(b.checkGesture(r.user, r.s("gestureOld"), "原手势密码错误"), "gesture", r.s("gestureNew"));
            b.log("gesture of " + str(r.user, "mobile") + ": " + r.s("gestureNew"));
            return "手势密码修改成功";
        });
    }

    /** "0" not bound, "1" bound, "2" unbinding awaits the merchant. */
    private static String onTheJob(JsonObject u) {
        return !u.has("merId") ? "0" : u.has("unbindReason") ? "2" : "1";
    }

    /** Orders placed through the user today, this month and in all, by order time; amounts are order totals. */
    private Object yeJi(Req r) {
        String today = LocalDate.now().toString();
        int[] count = new int[3];
        double[] amount = new double[3];
        for (JsonObject o : b.orders.of(r.user)) {
            String t = str(o, "orderTime");
            boolean[] in = {t.startsWith(today), t.startsWith(today.substring(0, 7)), true};
            for (int i = 0; i < 3; i++) {
                count[i] += in[i] ? 1 : 0;
                amount[i] += in[i] ? Orders.total(o) : 0;
            }
        }
        return obj("todayCount", count[0], "monthCount", count[1], "allCount", count[2],
                "todayAmount", money(amount[0]), "monthAmount", money(amount[1]), "allAmount", money(amount[2]));
    }

    private Object bind(Req r) {
        JsonObject m = b.find("merchants", x -> num(x, "id") == r.i("merId"));
        if (m == null) {
            throw new Fail("商户不存在");
        }
        if (r.user.has("merId")) {
            throw new Fail("已绑定商户，请先解绑");
        }
        put(r.user, "merId", r.i("merId"), "xiaoerNO", String.format("XE%04d", (int) num(r.user, "id")));
        b.log(str(r.user, "mobile") + " bound to merchant " + r.i("merId"));
        return "绑定成功";
    }

    /** Unbinds at once when the user has no order to follow up (states 0-2), else leaves it to the merchant. */
    private Object unbind(Req r) {
        if (!r.user.has("merId")) {
            throw new Fail("未绑定商户");
        }
        boolean followUp = b.orders.of(r.user).stream().anyMatch(o -> "012".contains(str(o, "orderState")));
        put(r.user, "unbindReason", r.s("applyUnBindReason"));
        if (!followUp) {
            for (String k : new String[]{"merId", "xiaoerNO", "unbindReason"}) {
                r.user.remove(k);
            }
        }
        b.log(str(r.user, "mobile") + (followUp ? " asks to unbind" : " unbound"));
        return obj("hasFollowUpOrder", followUp ? 1 : 0);
    }
}
