/*
 * Part of the backend stand-in (see StubServer): login, logout and the health modules.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;

class UserCalls {

    static void register(StubServer s) {
        s.on("login", request -> {
            JSONObject user = s.find("users", "USUS_ID", request.getString("USUS_ID"));
            if (user == null || !user.getString("COMP_ID").equals(request.getString("COMP_ID"))) {
                throw new StubServer.Refusal("用户不存在");
            }
            if (!user.getString("USUS_PWD").equals(request.getString("USUS_PWD"))) {
                throw new StubServer.Refusal("密码错误");
            }
            JSONObject log = new JSONObject();
            log.put("SYSV_KY", s.newKey("LOG"));
            log.put("USUS_KY", user.getString("USUS_KY"));
            log.put("LOGIN_DT", LocalDateTime.now().toString());
            s.list("loginLogs").add(log);
            JSONObject config = new JSONObject();
            config.put("userInfo", user);
            config.put("members", members(s, user));
            config.put("healthModules", modules(s, user));
            config.put("log", log);
            config.put("province", user.getString("PROVINCE"));
            return StubServer.ok(config);
        });
        s.on("logout", request -> {
            JSONObject log = s.find("loginLogs", "SYSV_KY", request.getString("SYSV_KY"));
            if (log == null || log.containsKey("LOGOUT_DT")) {
                throw new StubServer.Refusal("登录记录不存在");
            }
            log.put("LOGOUT_DT", LocalDateTime.now().toString());
            return StubServer.ok(s.find("users", "USUS_KY", log.getString("USUS_KY")));
        });
    }

    /** The insured members of the user's family: those whose USUS_KY is the user's. */
    static JSONArray members(StubServer s, JSONObject user) {
        JSONArray members = new JSONArray();
        for (Object member : s.list("members")) {
            if (user.getString("USUS_KY").equals(((JSONObject) member).getString("USUS_KY"))) {
                members.add(member);
            }
        }
        return members;
    }

    /** The company's health modules that the user may open. */
    static JSONArray modules(StubServer s, JSONObject user) {
        JSONArray modules = new JSONArray();
        JSONObject company = s.find("companies", "COMP_ID", user.getString("COMP_ID"));
        for (Object item : company.getJSONArray("modules")) {
            JSONObject module = (JSONObject) item;
            if ("PHARMACY".equals(module.getString("ANDROID_CLASS"))) {// 药房直付：未激活时先激活
                module = (JSONObject) module.clone();
                module.put("ANDROID_CLASS", !"F".equals(user.getString("YFZF_REGISTER_STATE"))
                        ? "com.galdador.ehealth.ui.health.pharmacy.LicenseActivity"
                        : "C000002".equals(user.getString("COMP_ID"))
                        ? "com.galdador.ehealth.ui.health.pharmacy.PharmacyPayRTActivity"
                        : "com.galdador.ehealth.ui.health.pharmacy.PharmacyPayActivity");
            }
            modules.add(module);
        }
        return modules;
    }
}
