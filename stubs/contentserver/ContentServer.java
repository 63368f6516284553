/*
 * Working replacement of the app's content server, which cannot be had here: a small HTTP server
 * on 127.0.0.1 that answers the list and login requests from content.json beside this file.
 * Start it from the project's root after a build, as README.md shows, with the port to listen on.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ContentServer {
    private final HttpServer mServer;
    private final JsonObject mData;

    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Content server on http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Serves stubs/contentserver/content.json on port (0 picks a free one). */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port, Paths.get("stubs", "contentserver", "content.json"));
    }

    private ContentServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            mData = JsonParser.parseReader(reader).getAsJsonObject();
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/material/list", exchange -> answer(exchange, list(form(exchange))));
        mServer.createContext("/user/login", exchange -> answer(exchange, login(form(exchange))));
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The items of the asked scene, and of the asked material type when one is sent. */
    private JsonObject list(Map<String, String> form) {
        JsonArray items = new JsonArray();
        for (JsonElement element : mData.getAsJsonArray("materials")) {
            JsonObject item = element.getAsJsonObject();
            String type = form.get("materialType");
            if (item.get("scenesAbbreviation").getAsString().equals(form.get("scenesAbbreviation"))
                    && (type == null || item.get("materialType").getAsString().equals(type))) {
                items.add(item);
            }
        }
        JsonObject result = result("200", "成功");
        result.add("data", items);
        return result;
    }

    /** A new token for a known account and password, else a refusal. */
    private JsonObject login(Map<String, String> form) {
        for (JsonElement element : mData.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("account").getAsString().equals(form.get("account"))
                    && account.get("password").getAsString().equals(form.get("password"))) {
                JsonObject result = result("200", "成功");
                result.addProperty("data", UUID.randomUUID().toString());
                return result;
            }
        }
        return result("401", "账号或密码错误");
    }

    private static JsonObject result(String code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    /** The form fields of a POST body, or of the query of a GET. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.isEmpty() && exchange.getRequestURI().getRawQuery() != null) {
            body = exchange.getRequestURI().getRawQuery();
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, JsonObject result) throws IOException {
        byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
