/*
 * Part of the backend stand-in (see StubServer): batch registration. Groups with their policy and
 * members, batches and the cases described offline on them.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

class BatchCalls {

    static void register(StubServer s) {
        s.on("searchGroup", request -> {
            JSONArray found = new JSONArray();
            for (Object row : s.list("groups")) {
                JSONObject group = (JSONObject) row;
                if (group.getString("COMP_ID").equals(request.getString("COMP_ID"))
                        && group.getString("GPGP_NAME").contains(request.getString("GPGP_NAME"))) {
                    found.add(client(group));
                }
            }
            if (found.isEmpty()) {
                throw new StubServer.Refusal("未找到该团体");
            }
            return StubServer.ok(found);
        });
        s.on("getBatchType", request -> StubServer.ok(s.list("batchTypes")));
        s.on("searchBatchClient", request -> {
            JSONObject batch = batch(s, request, "CLBC_BATCH_ID", request.getString("CLBC_BATCH_ID"), "原批次不存在");
            return StubServer.ok(client(s.find("groups", "GPGP_KY", batch.getString("GPGP_KY"))));
        });
        s.on("addBatch", request -> {
            JSONObject user = s.user(request);
            JSONObject batch = request.getJSONObject("batchInfo");
            JSONObject group = s.find("groups", "GPGP_KY", batch.getString("GPGP_KY"));
            if (group == null || !group.getString("COMP_ID").equals(request.getString("COMP_ID"))) {
                throw new StubServer.Refusal("团体不存在");
            }
            String key = s.newKey("CB");
            batch.put("CLBC_KY", key);
            batch.put("CLBC_BATCH_ID", "PC" + LocalDate.now().toString().replace("-", "") + key.substring(2));
            batch.put("COMP_ID", user.getString("COMP_ID"));
            batch.put("COMP_NAME", user.getString("COMP_NAME"));
            batch.put("MNG_ID", user.getString("USUS_MNG_ID"));
            batch.put("MNG_NICK_NAME", user.getString("USUS_MNG_NAME"));
            batch.put("GPGP_NAME", group.getString("GPGP_NAME"));
            batch.put("CREATE_DT", LocalDate.now().toString());
            s.list("batches").add(batch);
            return StubServer.ok(batch);
        });
        s.on("getBatchList", request -> {
            String name = request.getString("GPGP_NAME");
            String start = request.getString("START_DT");
            String end = request.getString("END_DT");
            String key = request.getString("CLBC_KY");
            JSONArray found = new JSONArray();
            for (Object row : s.list("batches")) {
                JSONObject batch = (JSONObject) row;
                String date = batch.getString("CREATE_DT");
                if (batch.getString("COMP_ID").equals(request.getString("COMP_ID"))
                        && (empty(key) || key.equals(batch.getString("CLBC_KY")))
                        && (empty(name) || name.equals(batch.getString("GPGP_NAME")))
                        && (empty(start) || date.compareTo(start) >= 0) && (empty(end) || date.compareTo(end) <= 0)) {
                    found.add(batch);
                }
            }
            return StubServer.ok(found);
        });
        s.on("searchBatchMember", request -> {
            String name = request.getString("MEME_NAME");
            String certNo = request.getString("MEME_CERT_ID");
            JSONArray found = new JSONArray();
            for (Object row : members(s, batch(s, request, "CLBC_KY", request.getString("CLBC_KY"), "批次不存在"))) {
                JSONObject member = (JSONObject) row;
                if (!empty(name) && name.equals(member.getString("MEME_NAME"))
                        || !empty(certNo) && certNo.equals(member.getString("MEME_CERT_ID_NUM"))) {
                    found.add(member);
                }
            }
            if (found.isEmpty()) {
                throw new StubServer.Refusal("未找到该被保险人");
            }
            return StubServer.ok(found);
        });
        s.on("saveBatchReport", request -> {
            JSONObject user = s.user(request);
            JSONObject caseInfo = request.getJSONObject("caseInfo");
            JSONObject member = null;
            for (Object row : members(s, batch(s, request, "CLBC_KY", caseInfo.getString("CLBC_KY"), "批次不存在"))) {
                if (((JSONObject) row).getString("MEME_CERT_ID_NUM").equals(caseInfo.getString("MEME_CERT_ID"))) {
                    member = (JSONObject) row;
                }
            }
            if (member == null) {
                throw new StubServer.Refusal("该被保险人不属于本批次的团体");
            }
            caseInfo.put("REPT_KY", s.newKey("BR"));
            caseInfo.put("MEME_KY", member.getString("MEME_KY"));
            caseInfo.put("REPT_CREATE_DT", LocalDate.now().toString());
            caseInfo.put("REPT_CREATE_USER", user.getString("USUS_NAME"));
            caseInfo.put("USUS_KY", user.getString("USUS_KY"));// 与其他报案同存，闪赔批次的发票录入据此找到报案
            caseInfo.put("REPORT_TYPE", "批次报案");
            caseInfo.put("FINISHED", false);
            s.list("reports").add(caseInfo);
            return StubServer.ok(caseInfo);
        });
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    /** The group as the app sees it: without its members. */
    private static JSONObject client(JSONObject group) {
        JSONObject client = (JSONObject) group.clone();
        client.remove("members");
        return client;
    }

    /** The request's company's batch whose field has the value; refuses a missing one. */
    private static JSONObject batch(StubServer s, JSONObject request, String field, String value, String refusal) {
        JSONObject batch = s.find("batches", field, value);
        if (batch == null || !batch.getString("COMP_ID").equals(request.getString("COMP_ID"))) {
            throw new StubServer.Refusal(refusal);
        }
        return batch;
    }

    private static JSONArray members(StubServer s, JSONObject batch) {
        return s.find("groups", "GPGP_KY", batch.getString("GPGP_KY")).getJSONArray("members");
    }
}
