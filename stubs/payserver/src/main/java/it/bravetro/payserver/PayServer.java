/*
 * Stand-in for the wallet SDK's mobile-payment server (the PCP endpoint the app names as
 * MP_SERVER_URL), which can't be had here and which commands payments: a plain server on this
 * machine (127.0.0.1, JDK HttpServer, Jackson) that keeps what the app's flows need, in memory for
 * the life of the server: the enrolled device and user, the PIN set at activation (checked as
 * positions on the keypads it issues), cards, the payment requests it is given, their states and
 * history. It speaks the SDK's protocol (see Pcp) with the codes of the SDK's enums and answers
 * only the operations the app's flows and the SDK's own screens' first loads send (AccountCalls,
 * CardCalls, PaymentCalls, AddressCalls) and the SDK's table service (TableCalls); others are answered FAILED. Nothing is charged anywhere: the card gateway is the client's business.
 *
 * Run as a process: java -jar stubs/payserver/target/payserver-1.0.jar [port] [--scrambled]
 * (prints its URL; port 0 or none = a free port). In-process (tests): PayServer.start(), url(),
 * stop(). Point the app at it with the system property bravetro.mpServerUrl = url().
 *
 * Admin calls (plain JSON, for tests): POST /admin/transactions {"userId", "amount" (minor units),
 * "currency", "decimalDigits", "merchant", "description", "expiresInSeconds"} creates a payment
 * request; GET /admin/transactions/{id}; POST /admin/transactions/{id}/expire; POST
 * /admin/retailer-cards {"userId", "pan", "name", "surname", "pin", "weeklySpendingLimit"}; POST
 * /admin/cards {"userId", "pan", "holder", "alias", "expireMonth", "expireYear"} puts a verified card in
 * the wallet; POST /admin/points-of-sale {"name", "retailerCard"} names a store of the payment requests
 * and whether it takes the retailer card; POST /admin/tables {"code", "number", "store", "address",
 * "items": {title: price in cents}}; GET /admin/sms lists the text messages sent (the enrolment codes).
 * The same exist as methods.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class PayServer {

    static final String PCP_PATH = "/pcp";
    /** How long a payment request waits for the user unless the admin call says otherwise. */
    static final long DEFAULT_TRANSACTION_TTL_SECONDS = 300;

    private final Store store;
    private final Map<Pcp.Op, Function<Call, ObjectNode>> calls = new EnumMap<>(Pcp.Op.class);
    private final Map<String, byte[]> logos = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean log;

    private PayServer(int port, boolean scrambledKeypad) throws IOException {
        store = new Store(scrambledKeypad);
        AccountCalls.register(this);
        CardCalls.register(this);
        PaymentCalls.register(this);
        TableCalls.register(this);
        AddressCalls.register(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "payserver-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1, keypads in the order the app's screens use. */
    public static PayServer start() {
        return start(0, false);
    }

    /**
     * @param port            0 for a free port
     * @param scrambledKeypad true to issue keypads in a random order (see Keypad)
     */
    public static PayServer start(int port, boolean scrambledKeypad) {
        try {
            return new PayServer(port, scrambledKeypad);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The URL to give the SDK (Ambient server URL). */
    public String url() {
        return baseUrl() + PCP_PATH;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Creates a payment request for the user, pending for ttlSeconds; returns its id. */
    public long createTransaction(String userId, long amount, String currency, int decimalDigits, String merchant,
                                  String description, long ttlSeconds) {
        synchronized (store) {
            if (!store.users.containsKey(userId)) throw new IllegalArgumentException("Unknown user " + userId);
            long now = System.currentTimeMillis();
            Store.Payment payment = store.newPayment(userId, amount, decimalDigits, currency, merchant, description,
                    now, now + ttlSeconds * 1000L);
            if (log) System.out.println("[admin] payment request " + payment.id + " for " + userId);
            return payment.id;
        }
    }

    /** Makes a pending payment request expire now. */
    public void expireTransaction(long id) {
        synchronized (store) {
            Store.Payment payment = store.payments.get(id);
            if (payment == null) throw new IllegalArgumentException("Unknown transaction " + id);
            if (payment.status == Pcp.TO_BE_AUTHORIZED) {
                payment.status = Pcp.EXPIRED;
                payment.updated = System.currentTimeMillis();
            }
        }
    }

    /** The status id of a payment request (com.dravitro.wallet.domain.enums.TransactionStatus). */
    public int transactionStatus(long id) {
        synchronized (store) {
            Store.Payment payment = store.payments.get(id);
            if (payment == null) throw new IllegalArgumentException("Unknown transaction " + id);
            store.expireIfDue(payment, System.currentTimeMillis());
            return payment.status;
        }
    }

    /** Gives the user a retailer card (with its 5-digit card PIN) they can enrol; returns its id. */
    public int addRetailerCard(String userId, String pan, String name, String surname, String pin,
                               long weeklySpendingLimit) {
        synchronized (store) {
            if (!store.users.containsKey(userId)) throw new IllegalArgumentException("Unknown user " + userId);
            Store.Card card = store.newCard(userId, pan, Pcp.CARD_CUSTOMER);
            card.enrolled = false;
            card.name = name;
            card.surname = surname;
            card.holder = (name + " " + surname).trim();
            card.cardPin = pin;
            card.cardStatus = "A";
            card.weeklySpendingLimit = weeklySpendingLimit;
            card.weeklyResidual = weeklySpendingLimit;
            card.verified = true;
            return card.id;
        }
    }

    /**
     * Puts a card in the user's wallet as verified, as the card gateway's check has left a card added
     * elsewhere; the user's first card becomes the default. Returns its id.
     */
    public int addVerifiedCard(String userId, String pan, String holder, String alias, int expireMonth, int expireYear) {
        synchronized (store) {
            if (!store.users.containsKey(userId)) throw new IllegalArgumentException("Unknown user " + userId);
            if (!CardCalls.isValidNumber(pan)) throw new IllegalArgumentException("Card number not valid");
            Store.Card card = store.newCard(userId, pan, Pcp.CARD_INTERNATIONAL);
            card.holder = holder;
            card.alias = alias;
            card.expireMonth = expireMonth;
            card.expireYear = expireYear;
            card.verified = true;
            card.isDefault = store.walletCards(userId).size() == 1;
            return card.id;
        }
    }

    /** Names a store that payment requests come from (their merchant) and whether it takes the retailer card. */
    public void addPointOfSale(String name, boolean takesRetailerCard) {
        synchronized (store) {
            store.pointsOfSale.put(name, takesRetailerCard);
        }
    }

    /** Opens a restaurant table with its code and items (title to price in cents, in order); returns its id. */
    public long createTable(String code, String number, String storeName, String storeAddress, Map<String, Long> items) {
        synchronized (store) {
            return TableCalls.create(store, code, number, storeName, storeAddress, items, System.currentTimeMillis());
        }
    }

    /** The text messages sent, oldest first. */
    public List<Sms> outbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    void on(Pcp.Op op, Function<Call, ObjectNode> call) {
        calls.put(op, call);
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (path.equals(PCP_PATH) && method.equals("POST")) {
                pcp(exchange);
            } else if (path.startsWith("/admin/")) {
                admin(exchange, method, path.substring("/admin/".length()));
            } else if (path.startsWith("/images/") && path.endsWith(".png") && method.equals("GET")) {
                byte[] logo = logo(path.substring("/images/".length(), path.length() - 4));
                send(exchange, logo == null ? 404 : 200, "image/png", logo == null ? new byte[0] : logo, null);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    /* PCP ***************************************************************************************/

    private void pcp(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Pcp.Frame frame = Pcp.parse(form.get("q"));
        if (frame == null) {
            send(exchange, 400, "text/plain", "Malformed q".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        Pcp.Op op = Pcp.Op.fromCode(frame.opCode);
        String result;
        String payload;
        byte[] key;
        synchronized (store) {
            Store.Session session = frame.sessionId != null ? store.sessions.get(frame.sessionId) : null;
            key = session != null ? session.key : null;
            try {
                Function<Call, ObjectNode> call = op != null ? calls.get(op) : null;
                if (call == null) {
                    throw new PcpError(Pcp.GENERIC_ERROR, "Operation " + frame.opCode + " is not served by the stand-in");
                }
                JsonNode json = read(frame, form.get("ivArray"), key);
                if (json != null && json.has(op.root)) json = json.get(op.root);
                ObjectNode answer = call.apply(new Call(op, session, json, store, baseUrl()));
                // A session started by this call answers in plain: the key travels in the answer.
                if (op == Pcp.Op.START_SESSION) key = null;
                result = String.valueOf(Pcp.RESULT_OK);
                payload = answer.toString();
            } catch (PcpError e) {
                result = String.valueOf(Pcp.RESULT_FAILED);
                payload = e.code + Pcp.ERROR_MESSAGE_BASE_64 + Pcp.base64(String.valueOf(e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = String.valueOf(Pcp.RESULT_FAILED);
                payload = Pcp.GENERIC_ERROR + Pcp.ERROR_MESSAGE_BASE_64 + Pcp.base64(String.valueOf(e));
            }
        }
        if (log) {
            System.out.println("[pcp] " + frame.opCode + (op != null ? " " + op.root : "") + " -> "
                    + (result.charAt(0) == Pcp.RESULT_OK ? "OK" : "FAILED " + payload.substring(0, 5)));
        }
        char type = frame.parameterType;
        if (type == Pcp.PARAMETER_CIPHERED && key == null) type = Pcp.PARAMETER_PLAIN;
        String ivHeader = null;
        if (type == Pcp.PARAMETER_CIPHERED) {
            byte[] iv = Pcp.newIv();
            payload = Pcp.encrypt(payload, key, iv);
            ivHeader = Base64.getEncoder().encodeToString(iv);
        } else if (type == Pcp.PARAMETER_BASE_64) {
            payload = Pcp.base64(payload);
        } else {
            type = Pcp.PARAMETER_PLAIN;
        }
        byte[] body = (frame.version + result + type + payload).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "text/plain; charset=UTF-8", body, ivHeader);
    }

    /** The request's JSON, deciphered with the session key and the request's IV when ciphered. */
    private static JsonNode read(Pcp.Frame frame, String ivArray, byte[] key) {
        String text;
        if (frame.parameterType == Pcp.PARAMETER_CIPHERED) {
            if (key == null) throw new PcpError(Pcp.AUTH_SESSION_NOT_PRESENT, "Unknown or missing PCP session");
            if (ivArray == null || frame.payload.isEmpty()) throw new PcpError(Pcp.GENERIC_ERROR, "Ciphered request without IV or payload");
            text = Pcp.decrypt(frame.payload, key, Base64.getMimeDecoder().decode(ivArray));
        } else if (frame.parameterType == Pcp.PARAMETER_BASE_64) {
            text = Pcp.unbase64(frame.payload);
        } else {
            text = frame.payload;
        }
        if (text.isBlank()) return null;
        try {
            return Views.MAPPER.readTree(text);
        } catch (IOException e) {
            throw new PcpError(Pcp.GENERIC_ERROR, "Unreadable request");
        }
    }

    /* Admin *************************************************************************************/

    private void admin(HttpExchange exchange, String method, String path) throws IOException {
        String[] parts = path.split("/");
        Object answer;
        int status = 200;
        try {
            JsonNode body = null;
            if (method.equals("POST")) {
                byte[] bytes = exchange.getRequestBody().readAllBytes();
                body = bytes.length == 0 ? Views.object() : Views.MAPPER.readTree(bytes);
            }
            if (method.equals("POST") && path.equals("transactions")) {
                long id = createTransaction(body.path("userId").asText(), body.path("amount").asLong(),
                        body.path("currency").asText("EUR"), body.path("decimalDigits").asInt(2),
                        body.path("merchant").asText("Bravetro"), body.path("description").asText("Pagamento"),
                        body.path("expiresInSeconds").asLong(DEFAULT_TRANSACTION_TTL_SECONDS));
                answer = transaction(id);
                status = 201;
            } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("transactions")) {
                answer = transaction(Long.parseLong(parts[1]));
            } else if (method.equals("POST") && parts.length == 3 && parts[0].equals("transactions") && parts[2].equals("expire")) {
                expireTransaction(Long.parseLong(parts[1]));
                answer = transaction(Long.parseLong(parts[1]));
            } else if (method.equals("POST") && path.equals("retailer-cards")) {
                int id = addRetailerCard(body.path("userId").asText(), body.path("pan").asText(),
                        body.path("name").asText(""), body.path("surname").asText(""), body.path("pin").asText(),
                        body.path("weeklySpendingLimit").asLong(50000));
                answer = Views.object().put("id", id);
                status = 201;
            } else if (method.equals("POST") && path.equals("cards")) {
                int id = addVerifiedCard(body.path("userId").asText(), body.path("pan").asText(),
                        body.path("holder").asText(""), body.path("alias").asText(""),
                        body.path("expireMonth").asInt(), body.path("expireYear").asInt());
                answer = Views.object().put("id", id);
                status = 201;
            } else if (method.equals("POST") && path.equals("points-of-sale")) {
                addPointOfSale(body.path("name").asText(), body.path("retailerCard").asBoolean());
                answer = Views.object().put("name", body.path("name").asText());
                status = 201;
            } else if (method.equals("POST") && path.equals("tables")) {
                Map<String, Long> items = new java.util.LinkedHashMap<>();
                body.path("items").fields().forEachRemaining(item -> items.put(item.getKey(), item.getValue().asLong()));
                long id = createTable(body.path("code").asText(), body.path("number").asText(""),
                        body.path("store").asText("Bravetro"), body.path("address").asText(""), items);
                answer = Views.object().put("id", id);
                status = 201;
            } else if (method.equals("GET") && path.equals("sms")) {
                ArrayNode list = Views.MAPPER.createArrayNode();
                for (Sms sms : outbox()) list.addObject().put("to", sms.to()).put("text", sms.text()).put("code", sms.code());
                answer = list;
            } else {
                status = 404;
                answer = Views.object().put("error", "Unknown admin call");
            }
        } catch (IllegalArgumentException | IOException e) {
            status = 400;
            answer = Views.object().put("error", String.valueOf(e.getMessage()));
        }
        send(exchange, status, "application/json; charset=UTF-8", Views.MAPPER.writeValueAsBytes(answer), null);
    }

    private ObjectNode transaction(long id) {
        synchronized (store) {
            Store.Payment payment = store.payments.get(id);
            if (payment == null) throw new IllegalArgumentException("Unknown transaction " + id);
            store.expireIfDue(payment, System.currentTimeMillis());
            return Views.payment(payment, store).put("userId", payment.userId).put("expiresAt", payment.expiresAt);
        }
    }

    /* Card logos ********************************************************************************/

    /** A plain logo for a circuit: a card-shaped rounded rectangle in the circuit's colour. */
    private byte[] logo(String name) {
        synchronized (logos) {
            return logos.computeIfAbsent(name, key -> {
                for (Views.Circuit circuit : Views.Circuit.values()) {
                    if (circuit.name().toLowerCase().equals(key)) {
                        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_ARGB);
                        Graphics2D g = image.createGraphics();
                        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                        g.setColor(new Color(circuit.rgb));
                        g.fillRoundRect(0, 0, 64, 40, 8, 8);
                        g.dispose();
                        return Keypad.png(image);
                    }
                }
                return null;
            });
        }
    }

    /* HTTP **************************************************************************************/

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body, String ivArray)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (ivArray != null) exchange.getResponseHeaders().set("ivArray", ivArray);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) {
        int port = 0;
        boolean scrambled = false;
        for (String arg : args) {
            if (arg.equals("--scrambled")) scrambled = true;
            else port = Integer.parseInt(arg);
        }
        PayServer server = start(port, scrambled);
        server.log = true;
        server.store.verbose = true;
        System.out.println("Mobile-payment server stand-in at " + server.url());
        System.out.println("Point the app at it with -Dbravetro.mpServerUrl=" + server.url());
    }
}
