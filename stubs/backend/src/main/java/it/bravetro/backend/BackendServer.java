/*
 * Stand-in for the app's REST backend, the server behind model/remote/IRestApi.kt, which can't be
 * had here. A small working server on this machine (127.0.0.1, JDK HttpServer, Jackson JSON) that
 * answers only the calls the app makes, at the same paths under /api/, with the app's request and
 * response shapes (model/remote/data). Users, passwords, tokens and cards are kept and changed by
 * the calls (in memory, for the life of the server); the catalogue ships as data (Catalogue).
 * Errors are the HTTP status with a GenericResponse body {"errorCode": "..."}; a missing, unknown
 * or expired bearer token is answered 401, after which the app refreshes once (login/refresh-token).
 *
 * Run as a process: java -jar stubs/backend/target/backend-1.0.jar [port]  (prints its base URL;
 * port 0 or none = a free port). In-process (tests): BackendServer.start(), baseUrl(), stop(); importUser()
 * puts in an account that comes from another system (e.g. migrated, or with no store).
 * Point the app at it with the system property bravetro.baseUrl = baseUrl().
 * System property backend.tokenTtlSeconds sets how long a session token lasts (default 1800).
 */
package it.bravetro.backend;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** A call's answer: the body of a 200 reply (null = an empty GenericResponse; bytes = a PDF document). */
    interface Call {
        Object answer(Request request);
    }

    static final String BASE_PATH = "/api/";

    final ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
    final Store store;
    final Catalogue catalogue = new Catalogue(mapper);

    private final Map<String, Call> calls = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean log;

    private BackendServer(int port) throws IOException {
        store = new Store(Long.getLong("backend.tokenTtlSeconds", 1800L) * 1000L);
        SessionCalls.register(this);
        ConfigCalls.register(this);
        RegistrationCalls.register(this);
        CustomerCalls.register(this);
        CardCalls.register(this);
        LeafletCalls.register(this);
        CollectionCalls.register(this);
        RecipeCalls.register(this);
        ProfileCalls.register(this);
        ServicesCalls.register(this);
        TicketingCalls.register(this);
        SustainabilityCalls.register(this);
        SocialCalls.register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext(BASE_PATH, this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base URL to give the app (ends with "/api/", as Retrofit's base URL must). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The mails the server has sent (address and link), oldest first. */
    public List<Mail> outbox() {
        synchronized (store) {
            return store.outbox();
        }
    }

    /** The stores (anacanId -> distance) named by the last proximity report of the account of {@code email}, empty before one. */
    public Map<String, Double> nearbyShops(String email) {
        synchronized (store) {
            Account account = store.byEmail(email);
            return account == null ? Map.of() : new LinkedHashMap<>(account.customer.nearbyShops);
        }
    }

    /**
     * An account that comes from another system (a customer of the former card programme moved to
     * this one), as that system hands it over: confirmed, with its password, in {@code state} (e.g.
     * MIGRATED, MIGRATED_NO_CARD), with the store {@code anacanId} of stores.json or, null, none.
     */
    public void importUser(String email, String password, String state, String anacanId) {
        synchronized (store) {
            Account account = store.newAccount();
            store.setEmail(account, email);
            account.setPassword(password);
            account.profile.put("name", "Anna").put("surname", "Rossi").put("state", state);
            account.profile.putArray("privacyList");
            JsonNode shop = anacanId == null ? null : catalogue.store(anacanId);
            if (shop != null) {
                account.profile.set("favoriteShop", shop.deepCopy());
                account.profile.put("cooperativeCode", shop.path("cooperativeCode").asText());
            }
        }
    }

    void on(String method, String path, Call call) {
        calls.put(method + " " + path, call);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        try {
            Call call = calls.get(method + " " + path);
            if (call == null) throw new ApiError(404, "NOT_FOUND_404");
            Request request = new Request(method, path, query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(), readBody(exchange.getRequestBody()));
            synchronized (store) {
                body = call.answer(request);
            }
            status = 200;
        } catch (ApiError e) {
            status = e.status;
            body = Map.of("errorCode", e.errorCode);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = Map.of("errorCode", "GENERIC_ERROR_500");
        }
        // A call that answers bytes (a document) sends them as a PDF.
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : body == null ? "{}".getBytes(StandardCharsets.UTF_8) : mapper.writeValueAsBytes(body);
        if (log) System.out.println(method + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "application/pdf" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonNode readBody(InputStream in) {
        try {
            byte[] bytes = in.readAllBytes();
            return bytes.length == 0 ? null : mapper.readTree(bytes);
        } catch (IOException e) {
            throw new ApiError(400, "INVALID_REQUEST_400");
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.log = true;
        server.store.printMails = true;
        System.out.println("Backend stand-in at " + server.baseUrl());
        System.out.println("Point the app at it with -Dbravetro.baseUrl=" + server.baseUrl());
    }
}
