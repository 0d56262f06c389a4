/*
 * Stand-in for the app's remote hosts (settings server, markers JSON, translation page,
 * restcountries v2 and its flags): one small HTTP server on loopback, not the real services.
 * Point the app at it with ERT_SERVER=http://127.0.0.1:<port>/ . Translation is done by Debian's
 * apertium; the other answers come from files in the data directory (stubs/data).
 */
package com.jaldetra.fasttrans.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each loopback HTTP request by path: a fixed markers object, the one settings file for
 * every other path ending in .json, apertium output wrapped in HTML, country lines filtered from
 * countries.json with {server} pointed at this server, and flag files. start must run before stop,
 * and any exception in a handler becomes a 500 response carrying the exception text.
 */
public class ErtStubServer {
    private static final Pattern NAME = Pattern.compile("\"name\":\"([^\"]*)\"");

    private final int port;
    private final File dataDir;
    /** The settings JSON served for every "*.json" but markers.json; a test may point it at a changed copy. */
    private File settingsFile;
    private HttpServer server;

    public ErtStubServer(int port) {
        this.port = port;
        this.dataDir = new File("stubs/data");
        this.settingsFile = new File(dataDir, "settings.json");
    }

    public void setSettingsFile(File settingsFile) {
        this.settingsFile = settingsFile;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", e.toString());
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals("/markers.json")) {
            send(exchange, 200, "application/json", "{\"lang1\":\"class=\\\"t0\\\">\",\"lang2\":\"class=\\\"o1\\\">\"}");
        } else if (path.endsWith(".json")) {
            sendFile(exchange, settingsFile, "application/json");
        } else if (path.equals("/m")) {
            String text = translate(query.get("sl"), query.get("tl"), query.getOrDefault("q", ""));
            if (text == null) {
                send(exchange, 500, "text/plain", "no such language pair");
            } else {
                send(exchange, 200, "text/html; charset=utf-8", "<html><body><div dir=\"ltr\" class=\"t0\">"
                        + text + "</div><div dir=\"ltr\" class=\"o1\">" + text + "</div></body></html>");
            }
        } else if (path.equals("/v2/all") || path.equals("/v2/all/")) {
            // The query is ignored here, so restcountries' fields filter has no effect and every
            // entry comes back whole, unlike the real API, which returns only the named fields.
            send(exchange, 200, "application/json", countries(null, false));
        } else if (path.startsWith("/v2/name/")) {
            String found = countries(path.substring("/v2/name/".length()), "true".equals(query.get("fullText")));
            if (found.equals("[]")) {
                send(exchange, 404, "application/json", "{\"status\":404,\"message\":\"Not Found\"}");
            } else {
                send(exchange, 200, "application/json", found);
            }
        } else if (path.startsWith("/flags/")) {
            sendFile(exchange, new File(dataDir, "flags/" + new File(path).getName()), "image/svg+xml");
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    /**
     * Runs "apertium -u <sl>-<tl>" (codes turned into apertium's three-letter ones, -u drops the
     * unknown-word marks); null when apertium has no such pair.
     */
    private static String translate(String sl, String tl, String q) throws Exception {
        String mode = new Locale(sl).getISO3Language() + "-" + new Locale(tl).getISO3Language();
        Process process = new ProcessBuilder("apertium", "-u", mode)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(q.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return process.waitFor() == 0 ? out.trim() : null;
    }

    /**
     * The countries of countries.json (one country per line) whose name matches: equal when
     * fullText, else containing it, ignoring case; all when name is null.
     */
    private String countries(String name, boolean fullText) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(new File(dataDir, "countries.json").toPath())) {
            line = line.trim();
            if (!line.startsWith("{")) {
                continue;
            }
            Matcher matcher = NAME.matcher(line);
            String country = matcher.find() ? matcher.group(1).toLowerCase(Locale.ROOT) : "";
            String wanted = name == null ? null : name.toLowerCase(Locale.ROOT);
            if (wanted == null || (fullText ? country.equals(wanted) : country.contains(wanted))) {
                json.append(json.length() > 1 ? "," : "").append(line.replaceAll(",$", ""));
            }
        }
        return json.append("]").toString().replace("{server}", "http://127.0.0.1:" + port);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        if (file.isFile()) {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
