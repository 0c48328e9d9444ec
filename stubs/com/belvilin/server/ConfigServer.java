// Stand-in for the maker's listing config server (see README): a small HTTP server on loopback.
// GET /config answers {"code":0,"wlData":{"isOnline":N}} for a package_name that its table
// (stubs/listing.properties) lists, and {"code":1} for one it does not; it logs each request's
// parameters and its answer, and keeps the parameters for whoever waits on them.
package com.belvilin.server;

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
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ConfigServer {
    public final BlockingQueue<Map<String, String>> requests = new LinkedBlockingQueue<>();
    private final Properties mTable = new Properties();
    private final HttpServer mServer;

    public ConfigServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/listing.properties"))) {
            mTable.load(reader);
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/config", this::answer);
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new TreeMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String isOnline = mTable.getProperty(params.getOrDefault("package_name", ""));
        String body = isOnline == null ? "{\"code\":1}" : "{\"code\":0,\"wlData\":{\"isOnline\":" + isOnline + "}}";
        System.out.println("ConfigServer: GET /config " + params);
        System.out.println("ConfigServer: answer " + body);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        requests.add(params);
    }
}
