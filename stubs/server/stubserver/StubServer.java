/*
 * Stand-in for the app's backend server, which can't be had here: a small working replacement
 * on the JDK's com.sun.net.httpserver. Its state lives in memory, loaded at start from
 * stubs/server/data.json; every answer is computed from the request and that state.
 * Run alone: see README. Tests start it in-process with StubServer.start().
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** One call: the request's JSON object in, the answer out. */
    public interface Call {
        Object answer(JSONObject request);
    }

    /** A refusal: becomes a non-zero resultCode with a Chinese resultDesc. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(String desc) {
            this(1, desc);
        }

        public Refusal(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    private static StubServer running;

    /** The stored data, changed by the calls. */
    public JSONObject data;
    private final Map<String, Call> calls = new HashMap<>();

    public StubServer(JSONObject data) {
        load(data);
    }

    /** Takes the data and registers every call anew. */
    private void load(JSONObject data) {
        this.data = data;
        calls.clear();
        UserCalls.register(this);
        ClaimCalls.register(this);
        TargetCalls.register(this);
        ReportCalls.register(this);
        AmlCalls.register(this);
        FundCalls.register(this);
        BatchCalls.register(this);
        PharmacyCalls.register(this);
    }

    public void on(String name, Call call) {
        calls.put(name, call);
    }

    /**
     * Starts the server with the seed data; a running one starts again from the seed. The
     * HttpServer is kept in the system properties: each Robolectric sandbox loads these classes
     * anew, and all of them answer on the one port.
     */
    public static StubServer start() throws IOException {
        JSONObject seed = JSON.parseObject(read(new File(root(), "stubs/server/data.json")));
        if (running == null) {
            running = new StubServer(seed);
        } else {
            synchronized (running) {
                running.load(seed);
            }
        }
        HttpServer server = (HttpServer) System.getProperties().get("stubserver");
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
            server.start();
            System.getProperties().put("stubserver", server);
        } else {
            server.removeContext("/");
        }
        server.createContext("/", running::handle);
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on port " + port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        JSONObject request;
        if ("GET".equals(exchange.getRequestMethod())) {
            request = query(exchange.getRequestURI());
        } else {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            request = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        }
        Object answer;
        Call call = calls.get(name);
        if (call == null) {
            send(exchange, 404, "no such call: " + name);
            return;
        }
        synchronized (this) {
            try {
                answer = call.answer(request);
            } catch (Refusal refusal) {
                answer = envelope(refusal.code, refusal.getMessage(), null);
            }
        }
        send(exchange, 200, JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject query(URI uri) throws IOException {
        JSONObject request = new JSONObject();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int i = pair.indexOf('=');
                request.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return request;
    }

    /** A business answer: {"result":{"resultCode":..,"resultDesc":..},"model":..}. */
    public static JSONObject envelope(int code, String desc, Object model) {
        JSONObject result = new JSONObject();
        result.put("resultCode", code);
        result.put("resultDesc", desc);
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        answer.put("model", model);
        return answer;
    }

    public static JSONObject ok(Object model) {
        return envelope(0, "成功", model);
    }

    /** A drugstore answer: {"success":..,"code":..,"msg":..,"data":..}. */
    public static JSONObject drugStore(boolean success, String msg, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("success", success);
        answer.put("code", success ? "0000" : "9999");
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** The stored list under a name, created empty when missing. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The first stored row of a list whose field has the value, or null. */
    public JSONObject find(String list, String field, Object value) {
        for (Object row : list(list)) {
            if (value != null && value.toString().equals(((JSONObject) row).getString(field))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** The stored rows of a list whose field has the value. */
    public JSONArray rows(String list, String field, String value) {
        JSONArray rows = new JSONArray();
        for (Object row : list(list)) {
            if (value != null && value.equals(((JSONObject) row).getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The user whose USUS_KY the request names; refuses a request without one. */
    public JSONObject user(JSONObject request) {
        JSONObject user = find("users", "USUS_KY", request.getString("USUS_KY"));
        if (user == null) {
            throw new Refusal(9, "用户未登录");
        }
        return user;
    }

    /** A new key for a stored row. */
    public String newKey(String prefix) {
        int next = data.getIntValue("nextKey") + 1;
        data.put("nextKey", next);
        return prefix + next;
    }

    /** The project folder: where stubs/server/data.json is found. */
    static File root() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null && !new File(dir, "stubs/server/data.json").exists()) {
            dir = dir.getParentFile();
        }
        return dir;
    }

    /** The port of the app's http_url setting. */
    public static int port() throws IOException {
        Matcher m = Pattern.compile("name=\"http_url\"[^>]*>\\s*https?://[^:/]+:(\\d+)")
                .matcher(read(new File(root(), "src/main/res/values/config.xml")));
        return m.find() ? Integer.parseInt(m.group(1)) : 80;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
