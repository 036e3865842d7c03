package com.weather.forcast.accurate.weatherlive.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Stand-in for the web services the app calls at fixed hosts: AccuWeather, WeatherBit, Google
 * and Mapbox geocoding, Flickr photo search and the image hosts of photos and animated
 * backgrounds. One plain-HTTP server on 127.0.0.1 (a free port) answers
 * http://127.0.0.1:PORT/HOST/PATH for each host, computing every answer from the request and the
 * clock, and logs each request it answers. The app's URLs stay as written: a setting of the run,
 * URL handlers installed once per JVM, sends those http and https hosts to the server.
 * Its state lives in system properties (standin.base, standin.hosts), because each Robolectric
 * sandbox loads its own copy of these classes. The launcher and the tests call start().
 */
public final class StandInServers {

    /**
     * One web service: answers a path of its host with JSON made of maps, lists and values, with
     * a String sent as it is, or with the bytes of an image.
     */
    interface Service {
        Object answer(String path, Map<String, String> query, long nowMillis);
    }

    /**
     * Thrown by a service to answer with an error status and body.
     */
    static final class Failure extends RuntimeException {
        final int status;
        final Object body;

        Failure(int status, Object body) {
            super(String.valueOf(status));
            this.status = status;
            this.body = body;
        }
    }

    private static final Map<String, Service> SERVICES = new LinkedHashMap<>();

    static {
        SERVICES.put("api.accuweather.com", new AccuWeatherService());
        SERVICES.put("api.weatherbit.io", new WeatherBitService());
        SERVICES.put("maps.googleapis.com", GeocodingService::google);
        SERVICES.put("api.mapbox.com", GeocodingService::mapbox);
        SERVICES.put("api.flickr.com", new FlickrService());
        for (int farm = 1; farm <= 9; farm++) {
            SERVICES.put("farm" + farm + ".staticflickr.com", ImageService::photo);
        }
        SERVICES.put("photo.media-host.example", ImageService::gif);
    }

    /**
     * The http and https hosts these servers stand in for.
     */
    public static final List<String> HOSTS = Collections.unmodifiableList(new ArrayList<>(SERVICES.keySet()));

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StandInServers sRunning;

    private final HttpServer mServer;
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<>());

    private StandInServers() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        // Started from a daemon thread, so that its dispatcher thread is a daemon too and does
        // not keep the JVM (or exec:java) from ending.
        Thread starter = new Thread(mServer::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Installs the URL handler for HOSTS, starts the server once for this class loader and points
     * standin.base at it. Returns the running server.
     */
    public static synchronized StandInServers start() throws IOException {
        install(HOSTS.toArray(new String[0]));
        if (sRunning == null) {
            sRunning = new StandInServers();
            System.out.println("[stand-in] serving " + HOSTS + " at " + sRunning.base());
        }
        System.setProperty("standin.base", sRunning.base());
        return sRunning;
    }

    /**
     * Stops the server of this class loader; the hosts then go to the JDK's own https handler.
     */
    public static synchronized void stop() {
        if (sRunning != null) {
            if (sRunning.base().equals(System.getProperty("standin.base"))) {
                System.clearProperty("standin.base");
            }
            sRunning.mServer.stop(0);
            sRunning = null;
        }
    }

    /**
     * Adds hosts to standin.hosts and, once per JVM, installs the http and https handlers that send
     * those hosts to standin.base while it is set, and everything else to the JDK's handlers.
     */
    public static synchronized void install(String... hosts) {
        Set<String> all = new LinkedHashSet<>(Arrays.asList(System.getProperty("standin.hosts", "").split(",")));
        all.addAll(Arrays.asList(hosts));
        all.remove("");
        System.setProperty("standin.hosts", String.join(",", all));
        if (System.getProperty("standin.installed") != null) {
            return;
        }
        final URL jdkHttps;
        final URL jdkHttp;
        try {
            // A URL made before the factory exists keeps the JDK's handler; new URL(it, spec)
            // reuses that handler.
            jdkHttps = new URL("https://jdk.invalid/");
            jdkHttp = new URL("http://jdk.invalid/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) && !"http".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return openConnection(url, null);
            }

            @Override
            protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                String base = System.getProperty("standin.base");
                boolean mapped = base != null && Arrays.asList(System.getProperty("standin.hosts", "")
                        .split(",")).contains(url.getHost());
                URL target = mapped ? new URL(base + "/" + url.getHost() + quote(url.getFile()))
                        : new URL("https".equals(url.getProtocol()) ? jdkHttps : jdkHttp, url.toExternalForm());
                return proxy == null ? target.openConnection() : target.openConnection(proxy);
            }
        });
        System.setProperty("standin.installed", "true");
    }

    /**
     * Percent-encodes what may not stand in a request line (spaces, non-ASCII), as the phone's
     * HTTP client does; escapes already there stay.
     */
    static String quote(String file) {
        StringBuilder out = new StringBuilder();
        for (byte b : file.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0) {
                out.append(String.format("%%%02X", c));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Each request answered so far, as "GET host/path?query -> status".
     */
    public List<String> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        int slash = path.indexOf('/', 1);
        String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String rest = slash < 0 ? "/" : path.substring(slash);
        Service service = SERVICES.get(host);
        int status = 200;
        Object answer;
        try {
            if (service == null) {
                throw new Failure(404, obj("error", "no stand-in for " + host));
            }
            answer = service.answer(rest, parseQuery(rawQuery), System.currentTimeMillis());
        } catch (Failure failure) {
            status = failure.status;
            answer = failure.body;
        } catch (RuntimeException e) {
            status = 500;
            answer = obj("error", e.toString());
        }
        boolean image = answer instanceof byte[];
        byte[] bytes = image ? (byte[]) answer : json(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", !image ? "application/json; charset=utf-8"
                : rest.endsWith(".gif") ? "image/gif" : "image/jpeg");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        String line = exchange.getRequestMethod() + " " + host + rest + (rawQuery == null ? "" : "?" + rawQuery)
                + " -> " + status;
        mRequests.add(line);
        System.out.println("[stand-in] " + line);
    }

    static String json(Object body) {
        return body instanceof String ? (String) body : GSON.toJson(body);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (!pair.isEmpty()) {
                    query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    /**
     * A JSON object from alternating keys and values, in that order; null values are left out.
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    /**
     * A number given in a request; a missing or malformed one answers 400.
     */
    static double number(String name, String value) {
        try {
            double number = Double.parseDouble(value.trim());
            if (Double.isFinite(number)) {
                return number;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new Failure(400, obj("error", "Invalid " + name + ": " + value));
    }
}
