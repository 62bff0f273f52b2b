// Stand-in for the news-flash ad server, which is not in this project: it listens on 127.0.0.1 on
// a free port. A POST gets JSON naming this server's page for the posted placement and the posted
// game fields; a GET of such a page gets a short HTML page, any other path 404.
package com.dradavex.newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class NewsServer {
    private static final List<String> DEVICE_IDS = List.of("imei", "androidID", "androidAdID");

    private final HttpServer server;

    /** Starts the server and points BBBNewsFlash at it through the newsflash.url setting. */
    public NewsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("newsflash.url", url("/ad"));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST")) {
            String placement = "";
            List<String> gameFields = new ArrayList<>();
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String name = field.split("=", 2)[0];
                if (name.equals("placement")) {
                    placement = field.replaceFirst("placement=?", "");
                } else if (!name.isEmpty() && !DEVICE_IDS.contains(name)) {
                    gameFields.add(field);
                }
            }
            answer(exchange, 200, "{\"url\": \"" + url("/news/" + placement) + "\", \"additional_data\": \""
                    + String.join("&", gameFields) + "\"}");
        } else if (path.matches("/news/[^/]+")) {
            answer(exchange, 200, "<html><body><h1>News for " + path.substring(6) + "</h1></body></html>");
        } else {
            answer(exchange, 404, "not found");
        }
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
