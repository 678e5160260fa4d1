/*
 * Stand-in for the app's own account server (the login_url, insert_details and validate_user
 * strings point at it on this machine). A small working replacement on the JDK's HttpServer that
 * keeps its users in memory, keyed by contactNo; the reply texts are the ones the app compares.
 */
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServer {

    /** The port the app's URL strings name. */
    public static final int PORT = 8475;

    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final HttpServer server;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/insert_details", exchange -> {
            Map<String, String> form = readForm(exchange);
            String contactNo = form.get("contactNo");
            boolean stored = contactNo != null && !contactNo.isEmpty()
                    && passwords.putIfAbsent(contactNo, String.valueOf(form.get("Password"))) == null;
            reply(exchange, stored ? "data insert successfully" : "contact number already registered");
        });
        server.createContext("/login", exchange -> {
            Map<String, String> form = readForm(exchange);
            String password = passwords.get(String.valueOf(form.get("contactNo")));
            reply(exchange, password != null && password.equals(form.get("Password"))
                    ? "login successfully" : "invalid contact number or password");
        });
        server.createContext("/validate_user", exchange ->
                reply(exchange, passwords.containsKey(String.valueOf(readForm(exchange).get("contactNo"))) ? "1" : "0"));
    }

    public AccountServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String text) throws IOException {
        byte[] out = text.getBytes("UTF-8");
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT).start();
        System.out.println("account server on http://localhost:" + (args.length > 0 ? args[0] : PORT));
    }
}
