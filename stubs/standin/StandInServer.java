// Server stand-in: replaces the app's REST server in tests and local runs (in memory, 127.0.0.1 only).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An HTTP server on 127.0.0.1 that the app reaches as its HTTP proxy (http.proxyHost and
 * http.proxyPort). Requests come in proxy form (GET http://api.assistant.example/0/...) and are
 * routed on method, host and path. A route template is either a path ("/0/mbr/member/login",
 * any host) or host and path ("api.assistant.example/0/..."); "{name}" matches one segment.
 */
public class StandInServer {

    public final Store store = new Store();

    private final HttpServer server;
    private final List<Object[]> routes = new ArrayList<Object[]>();
    private final Map<String, Integer> hits = new HashMap<String, Integer>();
    private int failNextStatus;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "standin");
                thread.setDaemon(true);
                return thread;
            }
        }));
        MemberRoutes.register(this);
        MarketRoutes.register(this);
        MessageRoutes.register(this);
        InvestRoutes.register(this);
        StrategyRoutes.register(this);
        V1Routes.register(this);
        V2Routes.register(this);
    }

    /** Starts on a free port and points this JVM's HTTP proxy at it. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(s.port()));
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stops answering. The proxy setting stays, so the app's requests still go nowhere else. */
    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many requests came for this path (any host, any method). */
    public synchronized int hits(String path) {
        Integer count = hits.get(path);
        return count == null ? 0 : count;
    }

    public synchronized void route(String method, String template, Route route) {
        routes.add(new Object[]{method, template, route});
    }

    /** The next request, whatever it is, gets this HTTP status and an empty body. */
    public synchronized void failNext(int status) {
        failNextStatus = status;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        byte[] bytes = reply.body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws Exception {
        URI uri = exchange.getRequestURI();
        String host = uri.getAuthority() != null ? uri.getAuthority() : exchange.getRequestHeaders().getFirst("Host");
        String path = uri.getPath();
        String method = exchange.getRequestMethod();
        Integer count = hits.get(path);
        hits.put(path, count == null ? 1 : count + 1);
        String text = read(exchange.getRequestBody());
        if (failNextStatus != 0) {
            int status = failNextStatus;
            failNextStatus = 0;
            return Reply.status(status);
        }
        JsonElement body = text.trim().isEmpty() ? null : new JsonParser().parse(text);
        for (Object[] entry : routes) {
            Map<String, String> params = match((String) entry[1], host, path);
            if (entry[0].equals(method) && params != null) {
                Req req = new Req(method, host, path, query(uri.getRawQuery()), body,
                        exchange.getRequestHeaders(), params, store);
                return ((Route) entry[2]).handle(req);
            }
        }
        System.err.println("standin: no route for " + method + " " + host + path);
        return Reply.status(404);
    }

    private static Map<String, String> match(String template, String host, String path) {
        if (!template.startsWith("/")) {
            int slash = template.indexOf('/');
            if (!template.substring(0, slash).equals(host)) {
                return null;
            }
            template = template.substring(slash);
        }
        String[] want = template.split("/", -1);
        String[] got = path.split("/", -1);
        if (want.length != got.length) {
            return null;
        }
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                params.put(want[i].substring(1, want[i].length() - 1), got[i]);
            } else if (!want[i].equals(got[i])) {
                return null;
            }
        }
        return params;
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toString("UTF-8");
    }

    /** Runs the stand-in on its own: java ... standin.StandInServer [port] */
    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on 127.0.0.1:" + s.port()
                + " - point the app at it with http.proxyHost=127.0.0.1 http.proxyPort=" + s.port());
        Thread.currentThread().join();
    }
}
