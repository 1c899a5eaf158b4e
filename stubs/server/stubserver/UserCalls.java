/*
 * Part of the backend stand-in (see StubServer): login, logout, the health modules, registration,
 * user ID and password changes, deregistration, the newest app version and the consultations.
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
        s.on("registerCheck", request -> {// 有保单、尚未注册的被保险人
            JSONObject member = s.find("members", "MEME_CERT_ID_NUM", request.getString("MEME_CERT_ID_NUM"));
            if (member == null || !member.getString("MEME_NAME").equals(request.getString("MEME_NAME"))
                    || !member.getString("COMP_ID").equals(request.getString("COMP_ID"))) {
                throw new StubServer.Refusal("未找到该被保险人，请核对证件号码和姓名");
            }
            if (!member.getString("USUS_KY").isEmpty()) {
                throw new StubServer.Refusal("该被保险人已注册");
            }
            JSONObject user = new JSONObject();
            user.put("USUS_NAME", member.getString("MEME_NAME"));
            user.put("USUS_CERT_NO", member.getString("MEME_CERT_ID_NUM"));
            user.put("MEME_KY", member.getString("MEME_KY"));
            user.put("COMP_ID", member.getString("COMP_ID"));
            return StubServer.ok(user);
        });
        s.on("register", request -> {
            JSONObject user = request.getJSONObject("user");
            JSONObject member = s.find("members", "MEME_KY", user.getString("MEME_KY"));
            if (member == null || !member.getString("USUS_KY").isEmpty()) {
                throw new StubServer.Refusal("该被保险人不能注册或已注册");
            }
            checkNewId(s, user.getString("USUS_ID"), user.getString("USUS_PWD"), null);
            user.put("USUS_KY", s.newKey("U"));
            user.put("PROVINCE", "");
            user.put("YFZF_REGISTER_STATE", "");
            s.list("users").add(user);
            member.put("USUS_KY", user.getString("USUS_KY"));
            return StubServer.ok(user);
        });
        s.on("changePasswordOrID", request -> {
            JSONObject user = s.find("users", "USUS_KY", request.getString("USUS_KY"));
            if (user == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            checkNewId(s, request.getString("USUS_ID"), request.getString("USUS_PWD"), user);
            user.put("USUS_ID", request.getString("USUS_ID"));
            user.put("USUS_PWD", request.getString("USUS_PWD"));
            return StubServer.envelope(0, "修改成功", null);
        });
        s.on("userLogout", request -> {// 注销账户：被保险人可重新注册
            JSONObject user = s.user(request);
            if (!user.getString("USUS_ID").equals(request.getString("USUS_ID"))) {
                throw new StubServer.Refusal("用户名与账户不符");
            }
            s.list("users").remove(user);
            for (Object member : members(s, user)) {
                ((JSONObject) member).put("USUS_KY", "");
            }
            return StubServer.envelope(0, "注销成功", null);
        });
        s.on("logoutDrugUser", request -> {// 药店账户：有未完成订单时不能注销
            JSONObject account = s.find("drugUsers", "USUS_KY", request.getString("USUS_KY"));
            if (account == null) {
                return StubServer.drugStore(true, "无药店账户", null);
            }
            if (account.getIntValue("OPEN_ORDERS") > 0) {
                return StubServer.drugStore(false, "存在未完成的订单，不能注销", null);
            }
            s.list("drugUsers").remove(account);
            return StubServer.drugStore(true, "注销成功", null);
        });
        s.on("getNewVersion", request -> {// 本公司的最新版本
            JSONObject newest = null;
            for (Object item : s.list("appVersions")) {
                JSONObject version = (JSONObject) item;
                if (version.getString("COMP_ID").equals(request.getString("COMP_ID")) && (newest == null
                        || version.getIntValue("VERSION_CODE") > newest.getIntValue("VERSION_CODE"))) {
                    newest = version;
                }
            }
            return StubServer.ok(newest);
        });
        s.on("getChatList", request -> {// 用户的在线咨询，TYPE 为 ALL 时全部
            JSONObject user = s.user(request);
            JSONArray chats = new JSONArray();
            for (Object item : s.rows("chats", "USUS_KY", user.getString("USUS_KY"))) {
                JSONObject chat = (JSONObject) item;
                if ("ALL".equals(request.getString("TYPE")) || chat.getString("TYPE").equals(request.getString("TYPE"))) {
                    chats.add(chat);
                }
            }
            return StubServer.ok(chats);
        });
    }

    /** Refuses an empty user ID or password, or a user ID that another account has. */
    static void checkNewId(StubServer s, String userId, String pwd, JSONObject self) {
        if (userId == null || userId.trim().length() < 6 || pwd == null || pwd.isEmpty()) {
            throw new StubServer.Refusal("用户名至少6位，密码不能为空");
        }
        JSONObject other = s.find("users", "USUS_ID", userId);
        if (other != null && other != self) {
            throw new StubServer.Refusal("用户名已被使用");
        }
    }

    /** The insured members of the user's family: those whose USUS_KY is the user's. */
    static JSONArray members(StubServer s, JSONObject user) {
        return s.rows("members", "USUS_KY", user.getString("USUS_KY"));
    }

    /** The company's health modules: 药房直付 names its pay screen, which the app routes to activation until the user is activated. */
    static JSONArray modules(StubServer s, JSONObject user) {
        return s.find("companies", "COMP_ID", user.getString("COMP_ID")).getJSONArray("modules");
    }
}
