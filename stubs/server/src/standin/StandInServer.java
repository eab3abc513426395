// Stand-in for the app's backend server, which can't be had: a small HTTP server on the JDK's
// com.sun.net.httpserver that answers the paths RequestClient sends, computing each reply from the
// state in Store. Runs on loopback; the tests and the start command run it in process.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** A route's answer to one call: the reply's data, or a Fail for a broken rule. */
    public interface Route {
        Object handle(Call call) throws Fail;
    }

    /** A rule the call broke: answered with this code and message instead of code 200. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A raw answer (an image, a file) sent as it is instead of the JSON reply. */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static StandInServer running;

    final Store store;
    final String base;
    private final Map<String, Route> routes = new HashMap<>();

    private StandInServer(Store store, String base) {
        this.store = store;
        this.base = base;
        UserRoutes.register(this);
        ProfileRoutes.register(this);
        HomeRoutes.register(this);
        MessageRoutes.register(this);
        WalletRoutes.register(this);
        GodRoutes.register(this);
        RoomsRoutes.register(this, VoiceRoomRoutes.register(this));
        SettingsRoutes.register(this);
        RoomExtrasRoutes.register(this);
        RoomGameRoutes.register(this);
        BoardRoutes.register(this);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Starts the server once per JVM and returns its address. When the run names the address
     * (system property app.server.url, set by the build with a port it reserved), the server binds
     * that port; otherwise it takes a free port on loopback and sets the app.* address properties,
     * which the UI kit's BuildConfig reads when it is first used.
     */
    public static synchronized String start() throws IOException {
        String base = run();
        // the analytics client takes the collector's address when first loaded, which may be before any start
        com.valvavia.analytics.android.sdk.net.RequestClient.SERVER_URL_RELEASE = System.getProperty("valvavia.collector.url");
        return base;
    }

    private static String run() throws IOException {
        String url = System.getProperty("app.server.url");
        if (running != null) {
            return running.base;
        }
        int port = 0;
        if (url != null && url.startsWith("http://127.0.0.1:")) {
            port = URI.create(url).getPort();
        }
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (BindException e) {
            // started already by another class loader of this JVM (one Robolectric sandbox each)
            return url;
        }
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        StandInServer server = new StandInServer(Store.seeded(), base);
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        setAddresses(base);
        running = server;
        return base;
    }

    private static void setAddresses(String base) {
        System.setProperty("app.server.url", base);
        System.setProperty("app.server.url.im", base);
        System.setProperty("app.h5.url", base + "/h5");
        System.setProperty("app.server.url.share", base + "/share");
        System.setProperty("app.server.url.pay", base + "/wallet/payNotify");
        System.setProperty("app.img.url", base + Store.FILES);
        System.setProperty("app.video.url", base + Store.FILES);
        System.setProperty("valvavia.collector.url", base + "/collector?opt=put&type=json");
    }

    public static void main(String[] args) throws Exception {
        System.out.println("backend stand-in at " + start());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(this, exchange);
            Object answer;
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                byte[] file = store.file(exchange.getRequestURI().getPath());
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                answer = new Raw("application/octet-stream", file);
            } else {
                synchronized (store) {
                    answer = reply(route, call);
                }
            }
            if (answer instanceof Raw) {
                send(exchange, 200, ((Raw) answer).type, ((Raw) answer).bytes);
            } else {
                send(exchange, 200, "application/json;charset=utf-8",
                        JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply that STResponse reads: code, status, message, sysTime and data. */
    private static Object reply(Route route, Call call) {
        JSONObject reply = new JSONObject(true);
        int code = 200;
        String message = "success";
        Object data = null;
        try {
            data = route.handle(call);
            if (data instanceof Raw) {
                return data;
            }
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        }
        reply.put("code", code);
        reply.put("status", code);
        reply.put("message", message);
        reply.put("sysTime", System.currentTimeMillis());
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One request: its params (query, form or multipart), uploaded files and headers. */
    public static class Call {
        final StandInServer server;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        /**
         * The token param where the call names one (right after a login the screens pass the new
         * token before they store the user whose token the header carries), else the header's.
         */
        final String token;
        /** The request's body as sent (the analytics collector reads JSON). */
        final String body;

        Call(StandInServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            this.body = new String(body, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
            String header = exchange.getRequestHeaders().getFirst("authorization");
            token = p("token").isEmpty() ? header : p("token");
        }

        /** A param as sent, or "" when it was not. */
        public String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int i(String name) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The user whose token the call carries. */
        public JSONObject me() throws Fail {
            JSONObject user = server.store.userByToken(token);
            if (user == null) {
                throw new Fail(401, "Please log in again");
            }
            return user;
        }

        public Store store() {
            return server.store;
        }

        public String base() {
            return server.base;
        }

        private void parseQuery(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary;
            for (String part : text.split(delimiter)) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
                String name = between(headers, "name=\"");
                String fileName = between(headers, "filename=\"");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    files.put(name, bytes);
                    fileNames.put(name, fileName);
                } else if (name != null) {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String between(String text, String start) {
            int from = text.indexOf(start);
            if (from < 0) {
                return null;
            }
            from += start.length();
            return text.substring(from, text.indexOf('"', from));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
