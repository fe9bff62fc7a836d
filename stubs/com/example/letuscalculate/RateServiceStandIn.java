package com.example.letuscalculate;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A stand-in for the exchange-rate web service that DisplayView_HuiLv asks for its rates, which
 * can't be reached here. An HTTP server on 127.0.0.1 that answers the request the app builds,
 * "?app=finance.rate&scur=X&tcur=Y&...&format=json", with {"success":"1","result":{"scur":"X",
 * "tcur":"Y","rate":"R"}}, where R is value(X) / value(Y) from the small table below (value of one
 * unit in yuan), to 4 decimals. For a code not in the table it answers an error, {"success":"0",
 * "msg":"..."} with no result, which the app shows as 数据异常. The app is pointed at it with the
 * system property rate.service = address().
 */
public final class RateServiceStandIn {
    private static final Map<String, Double> VALUE_IN_CNY = new HashMap<>();
    static {
        VALUE_IN_CNY.put("CNY", 1.0);
        VALUE_IN_CNY.put("USD", 7.2);
        VALUE_IN_CNY.put("EUR", 7.8);
        VALUE_IN_CNY.put("JPY", 0.048);
        VALUE_IN_CNY.put("HKD", 0.92);
        VALUE_IN_CNY.put("GBP", 9.1);
    }

    private final HttpServer server;

    private RateServiceStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on the given port of 127.0.0.1, 0 for a free one. */
    public static RateServiceStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String pair : (raw == null ? "" : raw).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
            String scur = query.getOrDefault("scur", "");
            String tcur = query.getOrDefault("tcur", "");
            String reply = "{\"success\":\"0\",\"msg\":\"unknown currency\"}";
            if (VALUE_IN_CNY.containsKey(scur) && VALUE_IN_CNY.containsKey(tcur)) {
                reply = String.format(Locale.ROOT, "{\"success\":\"1\",\"result\":{\"scur\":\"%s\",\"tcur\":\"%s\",\"rate\":\"%.4f\"}}",
                        scur, tcur, VALUE_IN_CNY.get(scur) / VALUE_IN_CNY.get(tcur));
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new RateServiceStandIn(server);
    }

    /** The base address to put in the system property rate.service. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
