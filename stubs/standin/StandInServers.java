// Stand-in: starts the local AMap REST and weather API servers and points the app's fixed https hosts at them.
package standin;

import com.base.lib.core.common.net.HttpClients;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import common.util.json.JsonUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The first start call binds both servers on free loopback ports and keeps the host=url list, and
 * each start call sets it as the HttpClients.REDIRECT system property. Each handler counts the hit
 * by path in one map shared by both servers, decodes the query, and sends the answer as JSON. A
 * pair without '=' is dropped, and a later repeat of a key wins. A RuntimeException from an answer
 * becomes a 400 carrying its text.
 */
public final class StandInServers {
    /** Requests served, per path. */
    private static final Map<String, AtomicInteger> HITS = new ConcurrentHashMap<>();
    private static String redirect;

    private StandInServers() {
    }

    /** Starts both servers once and sets HttpClients' redirect setting to them. */
    public static synchronized void start() throws IOException {
        if (redirect == null) {
            redirect = "restapi.amap.com=" + serve(AmapStandIn::answer) + ",api.weather.example.com=" + serve(WeatherStandIn::answer);
        }
        System.setProperty(HttpClients.REDIRECT, redirect);
    }

    public static int hits(String path) {
        AtomicInteger n = HITS.get(path);
        return n == null ? 0 : n.get();
    }

    /** An answer: HTTP code and body object (sent as JSON). */
    static Object[] reply(int code, Object body) {
        return new Object[]{code, body};
    }

    interface Answer {
        Object[] answer(String path, Map<String, String> query, HttpExchange exchange);
    }

    private static String serve(Answer answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", (HttpHandler) exchange -> {
            String path = exchange.getRequestURI().getPath();
            HITS.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            Object[] reply;
            try {
                reply = answer.answer(path, query, exchange);
            } catch (RuntimeException e) {
                reply = reply(400, Map.of("error", String.valueOf(e)));
            }
            byte[] bytes = JsonUtils.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders((Integer) reply[0], bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
