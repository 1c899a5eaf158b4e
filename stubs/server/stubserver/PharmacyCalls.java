/*
 * Part of the backend stand-in (see StubServer): pharmacy direct pay (accounts, payments,
 * pharmacies, activation) and the drugstore calls.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Comparator;

class PharmacyCalls {

    static void register(StubServer s) {
        s.on("queryTpyAccount", request -> {
            JSONObject user = s.user(request);
            JSONObject account = s.find("tpyAccounts", "USUS_KY", user.getString("USUS_KY"));
            if (account == null || !"F".equals(user.getString("YFZF_REGISTER_STATE"))) {
                throw new StubServer.Refusal("药房直付未激活");
            }
            BigDecimal total = account.getBigDecimal("INSURED_AMT");
            for (Object trade : trades(s, user)) {
                total = total.subtract(((JSONObject) trade).getBigDecimal("TRADE_AMT"));
            }
            JSONObject model = new JSONObject();
            model.put("total", total.setScale(2).toPlainString());
            return StubServer.ok(model);
        });
        s.on("getTpyTrades", request -> StubServer.ok(trades(s, s.user(request))));
        s.on("getPharmacies", request -> StubServer.ok(s.rows("pharmacies", "COMP_ID", request.getString("COMP_ID"))));
        s.on("confirmRegister_FH", request -> {
            JSONObject user = s.user(request);
            JSONObject account = s.find("tpyAccounts", "USUS_KY", user.getString("USUS_KY"));
            if (account == null) {
                throw new StubServer.Refusal("未查询到您的药房直付保障");
            }
            if (!account.getString("MOBILE").equals(request.getString("PHONE"))) {
                throw new StubServer.Refusal("手机号与投保时预留的手机号不一致");
            }
            if (account.containsKey("PASSWORD") && !account.getString("PASSWORD").equals(request.getString("PASSWORD"))) {
                throw new StubServer.Refusal("药房密码错误");
            }
            user.put("YFZF_REGISTER_STATE", "F");
            return StubServer.envelope(0, "激活成功", null);
        });
        s.on("getDrugUserInfo", request -> {
            JSONObject drugUser = s.find("drugUsers", "USUS_KY", s.user(request).getString("USUS_KY"));
            return drugUser == null ? StubServer.drugStore(false, "未查询到药店用户", null)
                    : StubServer.drugStore(true, "成功", drugUser);
        });
        s.on("getDrugToken", request -> {
            JSONObject drugUser = s.find("drugUsers", "USUS_KY", s.user(request).getString("USUS_KY"));
            if (drugUser == null || !drugUser.getBooleanValue("registered")) {
                return StubServer.drugStore(false, "药店用户未激活", null);
            }
            return StubServer.drugStore(true, "成功", s.newKey("TK" + drugUser.getString("yfUserky") + "-"));
        });
        s.on("confirmRegister_RT", request -> {
            JSONObject drugUser = drugUser(s, request, request.getString("yfUserky"));
            if (drugUser == null) {
                return StubServer.drugStore(false, "药店用户不存在", null);
            }
            drugUser.put("registered", true);
            s.user(request).put("YFZF_REGISTER_STATE", "F");
            return StubServer.drugStore(true, "激活成功", null);
        });
        s.on("getOrders", request -> {
            JSONObject info = request.getJSONObject("drugUserInfo");
            JSONObject drugUser = drugUser(s, request, info == null ? null : info.getString("yfUserky"));
            if (drugUser == null || !drugUser.getBooleanValue("registered")) {
                return StubServer.drugStore(false, "药店用户未激活", null);
            }
            JSONArray orders = s.rows("drugOrders", "yfUserky", drugUser.getString("yfUserky"));
            orders.sort(Comparator.comparing(o -> ((JSONObject) o).getString("orderDealTime")).reversed());
            return StubServer.drugStore(true, "成功", orders);
        });
    }

    /** The user's direct-pay payments, newest first. */
    static JSONArray trades(StubServer s, JSONObject user) {
        JSONArray trades = s.rows("tpyTrades", "USUS_KY", user.getString("USUS_KY"));
        trades.sort(Comparator.comparing(o -> ((JSONObject) o).getString("TRADE_DT")).reversed());
        return trades;
    }

    /** The logged-in user's drugstore user with that yfUserky, or null. */
    static JSONObject drugUser(StubServer s, JSONObject request, String yfUserky) {
        JSONObject drugUser = s.find("drugUsers", "yfUserky", yfUserky);
        return drugUser != null && drugUser.getString("USUS_KY").equals(s.user(request).getString("USUS_KY")) ? drugUser : null;
    }
}
