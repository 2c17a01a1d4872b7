// Stand-in for the operations backend: an in-memory store answering RetrofitService with JSON {code, msg, data}.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.stream.Collectors;
import operation.wxzd.com.operation.BuildConfig;

public class Backend {
    final Gson gson = new Gson();
    final Map<String, List<Map<String, Object>>> db = gson.fromJson("{operation: [{mobile: '13800000000', pwd: '123456', name: '张三', sysId: '"
            + BuildConfig.cropNo + "'}], auto: [{id: '1', autoNo: '浙A10001'}, {id: '2', autoNo: '浙A10002'}], sysconfig: [{typeCode: 'rent', corpNo: '"
            + BuildConfig.cropNo + "', value: '30'}]}", Map.class);
    int ids;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Backend()::handle);
        server.start();
        return server;
    }

    static Map<String, Object> of(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply, body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), Map.class);
        try {
            reply = of("code", 0, "data", answer(exchange.getRequestURI().getPath().split("/"), body));
        } catch (IllegalArgumentException e) {
            reply = of("code", 1, "msg", e.getMessage());
        }
        byte[] bytes = gson.toJson(reply).getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // path: "", "api", table, action, path parameters
    Object answer(String[] path, Map<String, Object> body) {
        List<Map<String, Object>> table = db.computeIfAbsent(path.length > 2 ? path[2] : "operation", name -> new ArrayList<>());
        switch (path[path.length > 2 ? 3 : 1]) {
            case "login":
                if (one(table, of("mobile", body.get("phone"), "pwd", body.get("pwd"))) == null) throw new IllegalArgumentException("手机号或密码错误");
                return UUID.randomUUID().toString();
            case "resetpwd":
                find(table, of("mobile", body.get("phone"))).forEach(row -> row.put("pwd", body.get("pwd")));
                return null;
            case "findbymobile":
                return one(table, of("mobile", path[4], "sysId", path[5]));
            case "unsettle":
                return one(table, of("mobile", path[4], "sysId", path[5], "finished", false));
            case "create":
                body.put("finished", false);
            case "add":
                body.put("id", String.valueOf(++ids));
                table.add(body);
                return body;
            case "findonebyid":
                return one(table, of("id", path[4]));
            case "findonebyautono":
            case "findbyid":
                return one(table, body);
            case "finish":
                find(table, of("id", body.get("id"))).forEach(row -> row.put("finished", true));
                return null;
            case "cmd":
                Map<String, Object> car = one(db.get("auto"), of("autoNo", path[5]));
                if (car == null) throw new IllegalArgumentException("车辆不存在");
                car.put("door", path[4]);
                return path[4];
            case "findbytype":
                return find(table, of("typeCode", path[4], "corpNo", path[5]));
            default:
                return find(table, body);
        }
    }

    static List<Map<String, Object>> find(List<Map<String, Object>> table, Map<String, Object> query) {
        return table.stream().filter(row -> query.entrySet().stream().allMatch(e ->
                e.getKey().startsWith("page") || Objects.equals(row.get(e.getKey()), e.getValue()))).collect(Collectors.toList());
    }

    static Map<String, Object> one(List<Map<String, Object>> table, Map<String, Object> query) {
        return find(table, query).stream().findFirst().orElse(null);
    }
}
