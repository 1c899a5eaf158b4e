/*
 * Part of the backend stand-in (see StubServer): the claim query and the members' policies.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

class ClaimCalls {

    /** The app sends dates unpadded (2021-3-5); stored ones are padded. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("uuuu-M-d");

    static void register(StubServer s) {
        s.on("getPolicyInfo", request -> {
            s.user(request);
            return StubServer.ok(s.rows("policies", "MEME_KY", request.getString("MEME_KY")));
        });
        s.on("getClaimInfoNew", request -> {
            String memeKy = request.getString("MEME_KY");
            if (!UserCalls.members(s, s.user(request)).stream().anyMatch(m -> ((JSONObject) m).getString("MEME_KY").equals(memeKy))) {
                throw new StubServer.Refusal("被保人不存在");
            }
            LocalDate start = date(request.getString("START_DT"));
            LocalDate end = date(request.getString("END_DT"));
            if (start != null && end != null && start.isAfter(end)) {
                throw new StubServer.Refusal("开始日期不能晚于结束日期");
            }
            String state = request.getString("STATE");
            String policyId = request.getString("POLICY_ID");
            JSONArray claims = new JSONArray();
            for (Object row : s.rows("claims", "MEME_KY", memeKy)) {
                JSONObject claim = (JSONObject) row;
                LocalDate created = date(claim.getString("CLBC_CREATE_DT"));
                if ((empty(state) || state.equals(claim.getString("SYSV_QUEUE")))
                        && (empty(policyId) || policyId.equals(claim.getString("PLPL_ID")))
                        && (start == null || !created.isBefore(start)) && (end == null || !created.isAfter(end))) {
                    claims.add(claim);
                }
            }
            return StubServer.ok(claims);
        });
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static LocalDate date(String text) {
        try {
            return empty(text) ? null : LocalDate.parse(text, DATE);
        } catch (DateTimeParseException e) {
            throw new StubServer.Refusal("日期格式错误：" + text);
        }
    }
}
