/*
 * Part of the backend stand-in (see StubServer): the targeted-drug search, and the geocoder
 * (a GET of qmap_url?address=..&key=.. answered as {status, message, result:{location}}).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TargetCalls {

    static void register(StubServer s) {
        s.on("searchTarget", request -> {
            s.user(request);
            String keyword = request.getString("KEYWORD");
            String province = request.getString("PROVINCE");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw new StubServer.Refusal("请输入疾病或药品名称");
            }
            JSONArray found = new JSONArray();
            for (Object row : s.list("targets")) {
                JSONObject target = (JSONObject) row;
                if ((target.getString("ILLNESS").contains(keyword.trim()) || target.getString("DRUG_NAME").contains(keyword.trim())
                        || target.getString("PRODUCT_NAME").contains(keyword.trim()))
                        && (province == null || province.isEmpty() || province.equals(target.getString("PROVINCE")))) {
                    found.add(target);
                }
            }
            return StubServer.ok(found);
        });
        String key = key();
        s.on("geocoder", request -> {
            JSONObject answer = new JSONObject();
            JSONObject place = s.find("gazetteer", "address", request.getString("address"));
            if (!key.equals(request.getString("key"))) {
                answer.put("status", 311);
                answer.put("message", "key格式错误");
            } else if (place == null) {
                answer.put("status", 347);
                answer.put("message", "查询无结果");
            } else {
                answer.put("status", 0);
                answer.put("message", "查询成功");
                JSONObject result = new JSONObject();
                result.put("location", place.get("location"));
                answer.put("result", result);
            }
            return answer;
        });
    }

    /** The key the geocoder accepts: the app's qmap_key setting. */
    private static String key() {
        try {
            Matcher m = Pattern.compile("name=\"qmap_key\"[^>]*>([^<]*)<").matcher(new String(Files.readAllBytes(
                    new File(StubServer.root(), "src/main/res/values/config.xml").toPath()), StandardCharsets.UTF_8));
            return m.find() ? m.group(1).trim() : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
