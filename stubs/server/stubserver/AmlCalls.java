/*
 * Part of the backend stand-in (see StubServer): anti-money-laundering details of a report case
 * and the public code lists.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class AmlCalls {

    static void register(StubServer s) {
        // 公司的反洗钱字段配置，每项带上该报案已保存的值
        s.on("getSavedAntiMoneyLaunderingConfig", request -> {
            JSONObject values = values(s).getJSONObject(request.getString("REPT_KY"));
            JSONArray configs = s.data.getJSONObject("amlConfig").getJSONArray(s.user(request).getString("COMP_ID"));
            JSONArray answer = new JSONArray();
            for (Object config : configs == null ? new JSONArray() : configs) {
                JSONObject row = new JSONObject();
                row.put("config", config);
                row.put("value", values == null ? null : values.getString(((JSONObject) config).getString("SQL_COLUMN_NAME")));
                answer.add(row);
            }
            return StubServer.ok(answer);
        });
        s.on("getPublicCode", request -> {
            JSONArray answer = new JSONArray();
            JSONArray codes = s.data.getJSONObject("publicCodes").getJSONArray(request.getString("SYSV_TYPE"));
            for (Object desc : codes == null ? new JSONArray() : codes) {
                JSONObject code = new JSONObject();
                code.put("SYSV_DESC", desc);
                answer.add(code);
            }
            return StubServer.ok(answer);
        });
        s.on("saveScheduleReport", request -> {
            JSONObject map = request.getJSONObject("map");
            JSONObject report = s.find("reports", "REPT_KY", map.getString("REPT_KY"));
            if (report == null || !report.getString("USUS_KY").equals(s.user(request).getString("USUS_KY"))) {
                throw new StubServer.Refusal("报案不存在");
            }
            map.remove("REPT_KY");
            values(s).put(report.getString("REPT_KY"), map);
            return StubServer.ok(map);
        });
    }

    /** The saved values by REPT_KY. */
    private static JSONObject values(StubServer s) {
        if (!s.data.containsKey("amlValues")) {
            s.data.put("amlValues", new JSONObject());
        }
        return s.data.getJSONObject("amlValues");
    }
}
