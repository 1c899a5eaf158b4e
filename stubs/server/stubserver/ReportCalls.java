/*
 * Part of the backend stand-in (see StubServer): self-service reports. A "reports" row is the case's JSON
 * plus USUS_KY, REPORT_TYPE, FINISHED, ACCOUNT (payee account) and IMAGES (each picture's category).
 */
package stubserver;

import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.StubServer.Refusal;
import java.time.LocalDate;

class ReportCalls {

    static void register(StubServer s) {
        s.on("getFieldConfig", r -> ok(fieldConfigs(s, r.getString("REPORT_TYPE"))));
        s.on("getCaseType", r -> ok(s.rows("caseTypes", "COMP_ID", r.getString("COMP_ID"))));
        s.on("getGarrisonInfo", r -> ok(s.list("garrisons")));
        s.on("getBankList", r -> ok(s.list("banks")));
        s.on("getAccountConfigListNew", r -> ok(s.rows("accounts", "USUS_KY", s.user(r).getString("USUS_KY"))));
        s.on("getReportListNew", r -> {
            JSONObject model = new JSONObject();
            model.put("table", new JSONArray());
            model.put("table1", new JSONArray());
            for (Object o : s.rows("reports", "USUS_KY", s.user(r).getString("USUS_KY"))) {
                JSONObject row = (JSONObject) o;
                if (r.getString("REPORT_TYPE").equals(row.getString("REPORT_TYPE"))) {
                    model.getJSONArray(row.getBooleanValue("FINISHED") ? "table1" : "table").add(row);
                }
            }
            return ok(model);
        });
        s.on("reportConfigCheck", r -> {
            JSONArray types = s.rows("caseTypes", "COMP_ID", r.getString("COMP_ID"));
            JSONObject type = types.isEmpty() ? new JSONObject() : null;// 未配置的公司不限
            for (Object o : types) {
                type = ((JSONObject) o).getString("CASE_TYPE").equals(r.getString("CASE_TYPE")) ? (JSONObject) o : type;
            }
            if (type == null) {
                throw new Refusal("本公司不受理该就诊类型：" + r.getString("CASE_TYPE"));
            }
            String amount = r.getString("APPL_AMT");
            if (!amount.isEmpty() && (!amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0)) {
                throw new Refusal("申请金额须为大于0的数字");
            }
            if (!amount.isEmpty() && type.containsKey("MAX_AMT") && Double.parseDouble(amount) > type.getDoubleValue("MAX_AMT")) {
                throw new Refusal("申请金额不能超过" + type.getString("MAX_AMT") + "元");
            }
            if (s.rows("members", "MEME_NAME", r.getString("MEME_NAME")).stream()
                    .noneMatch(m -> r.getString("USUS_KY").equals(((JSONObject) m).getString("USUS_KY")))) {
                throw new Refusal("被保人不在您的家庭成员中");
            }
            return ok(null);
        });
        s.on("saveReport", r -> {
            JSONObject caseInfo = r.getJSONObject("caseInfo");
            JSONArray reports = s.list("reports");
            if (caseInfo.getString("REPT_KY") == null) {
                caseInfo.put("REPT_KY", s.newKey("R"));
                caseInfo.put("USUS_KY", s.user(r).getString("USUS_KY"));
                caseInfo.put("REPORT_TYPE", "自助理赔");
                caseInfo.put("FINISHED", false);
                caseInfo.put("REPT_CREATE_DT", LocalDate.now().toString());
                reports.add(caseInfo);
            } else {// 替换，保留影像
                JSONObject old = report(s, r, caseInfo.getString("REPT_KY"));
                for (String field : new String[]{"USUS_KY", "REPORT_TYPE", "FINISHED", "IMAGES"}) {
                    caseInfo.put(field, old.get(field));
                }
                reports.set(reports.indexOf(old), caseInfo);
            }
            return ok(caseInfo);
        });
        s.on("saveAccountConfig", r -> {
            JSONObject account = checkAccount(s, r);
            account.put("USUS_KY", s.user(r).getString("USUS_KY"));
            s.list("accounts").add(account);
            return ok(account);
        });
        s.on("saveReportAccount", r -> {
            JSONObject report = report(s, r, r.getString("REPT_KY"));
            report.put("ACCOUNT", checkAccount(s, r));
            for (String field : new String[]{"BANK_NAME", "ACCOUNT_NO", "ACCOUNT_NAME", "PHONE_NUM"}) {
                report.put(field, report.getJSONObject("ACCOUNT").get(field));
            }
            return ok(report);
        });
        s.on("uploadImage", r -> {
            JSONObject report = report(s, r, r.getString("REPT_KY"));
            report.putIfAbsent("IMAGES", new JSONArray());
            for (Object image : r.getJSONArray("IMAGES")) {
                report.getJSONArray("IMAGES").add(r.getString("IMG_TYPE"));
            }
            return ok(report.get("IMAGES"));
        });
        s.on("getReportImages", r -> ok(report(s, r, r.getString("REPT_KY")).getOrDefault("IMAGES", new JSONArray())));
        s.on("submitReport", r -> {
            JSONObject report = report(s, r, r.getString("REPT_KY"));
            if (report.getJSONArray("IMAGES") == null) {
                throw new Refusal("请先上传影像资料");
            }
            report.put("FINISHED", true);
            report.put("QUEUE_DESC", "已提交");
            return ok(report);
        });
    }

    /** Stored as "FIELD_NAME FIELD_DISP_NAME IS_SHOW IS_REQUIRED". */
    static JSONArray fieldConfigs(StubServer s, String type) {
        JSONArray configs = new JSONArray();
        JSONArray rows = s.data.getJSONObject("fieldConfigs").getJSONArray(type);
        for (Object row : rows == null ? new JSONArray() : rows) {
            String[] values = row.toString().split(" ");
            JSONObject config = new JSONObject();
            config.put("FIELD_NAME", values[0]);
            config.put("FIELD_DISP_NAME", values[1]);
            config.put("IS_SHOW", values[2]);
            config.put("IS_REQUIRED", values[3]);
            configs.add(config);
        }
        return configs;
    }

    static JSONObject report(StubServer s, JSONObject r, String key) {
        JSONObject report = s.find("reports", "REPT_KY", key);
        if (report == null || !report.getString("USUS_KY").equals(s.user(r).getString("USUS_KY"))) {
            throw new Refusal("报案不存在");
        }
        return report;
    }

    static JSONObject checkAccount(StubServer s, JSONObject r) {
        JSONObject account = r.getJSONObject("account");
        for (Object o : fieldConfigs(s, "自助理赔")) {
            JSONObject config = (JSONObject) o;
            String field = config.getString("FIELD_NAME").toUpperCase();
            if (account.containsKey(field) && "Y".equals(config.getString("IS_SHOW")) && "Y".equals(config.getString("IS_REQUIRED"))
                    && account.getString(field).trim().isEmpty()) {
                throw new Refusal("请填写" + config.getString("FIELD_DISP_NAME"));
            }
        }
        if (account.getString("ACCOUNT_NO") != null && !account.getString("ACCOUNT_NO").matches("\\d*")) {
            throw new Refusal("银行账号只能是数字");
        }
        return account;
    }
}
