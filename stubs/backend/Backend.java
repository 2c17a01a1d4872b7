// Stand-in for the operations backend: an in-memory store replying {code, msg, data}.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;
import operation.wxzd.com.operation.BuildConfig;

public class Backend {
    final Gson gson = new Gson();
    final Map<String, List<Map<String, Object>>> db = gson.fromJson("""
            {operation: [{mobile:'13800000000',pwd:'123456',sysId:'%1$s'}],
             sysconfig: [{typeCode:'rent',corpNo:'%1$s'}], auto: [{id:'1',autoNo:'浙A10001'}]}""".formatted(BuildConfig.cropNo), Map.class);
    int ids;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new Backend()::handle);
        server.start();
        return server;
    }

    void handle(HttpExchange exchange) throws IOException {
        Object data = answer(exchange.getRequestURI().getPath().split("/"), gson.fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), Map.class));
        exchange.sendResponseHeaders(200, 0);
        try (Writer out = new OutputStreamWriter(exchange.getResponseBody(), "UTF-8")) {
            gson.toJson(data instanceof Exception e ? Map.of("code", 1, "msg", e.getMessage()) : Collections.singletonMap("data", data), out);
        }
    }

    Object answer(String[] path, Map<String, Object> body) {
        String table = path.length > 2 ? path[2] : "operation";
        return switch (path[path.length > 2 ? 3 : 1]) {
            case "login" -> find(table, Map.of("mobile", body.get("phone"), "pwd", body.get("pwd"))).isEmpty() ? new Exception("手机号或密码错误") : UUID.randomUUID().toString();
            case "resetpwd" -> update(table, Map.of("mobile", body.get("phone")), "pwd", body.get("pwd"));
            case "finish" -> update(table, body, "finished", true);
            case "cmd" -> update("auto", Map.of("autoNo", path[5]), "door", path[4]).isEmpty() ? null : path[4];
            case "create", "add" -> {
                body.putAll(Map.of("id", String.valueOf(++ids), "finished", false));
                db.computeIfAbsent(table, name -> new ArrayList<>()).add(body);
                yield body;
            }
            case "findbymobile" -> one(table, Map.of("mobile", path[4], "sysId", path[5]));
            case "unsettle" -> one(table, Map.of("mobile", path[4], "sysId", path[5], "finished", false));
            case "findonebyid" -> one(table, Map.of("id", path[4]));
            case "findbytype" -> find(table, Map.of("typeCode", path[4], "corpNo", path[5]));
            case "list", "findautolist", "checklist" -> find(table, body);
            default -> one(table, body);
        };
    }

    List<Map<String, Object>> find(String table, Map<String, ?> query) {
        return db.getOrDefault(table, List.of()).stream().filter(row -> query.entrySet().stream()
                .allMatch(e -> e.getKey().startsWith("page") || e.getValue().equals(row.get(e.getKey())))).toList();
    }

    Map<String, Object> one(String table, Map<String, ?> query) {
        return find(table, query).stream().findFirst().orElse(null);
    }

    List<Map<String, Object>> update(String table, Map<String, ?> query, String key, Object value) {
        List<Map<String, Object>> rows = find(table, query);
        rows.forEach(row -> row.put(key, value));
        return rows;
    }
}
