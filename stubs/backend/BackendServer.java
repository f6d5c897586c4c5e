// Stand-in for the app's backend at com.lorlevex.ServerUrls: trades accepted tokens for SACSID cookies, keeps and prints device registrations and client messages.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.*;

/** HTTPS on 127.0.0.1 with the key pair from the PKCS12 keystore named by the system property backend.keystore (password "backend"). */
public class BackendServer {
	private final HttpsServer server;
	private final Set<String> tokens;
	private final Set<String> sessions = ConcurrentHashMap.newKeySet();
	private final Set<String> registrations = ConcurrentHashMap.newKeySet();
	private final List<String> messages = new CopyOnWriteArrayList<>();
	private final AtomicInteger signIns = new AtomicInteger();

	private BackendServer(HttpsServer server, String... acceptedTokens) {
		this.server = server;
		this.tokens = new HashSet<>(Arrays.asList(acceptedTokens));
		server.createContext("/_ah/login", this::login);
		server.createContext("/device", this::signedInRequest);
		server.createContext("/client_message", this::signedInRequest);
		server.createContext("/invite", this::signedInRequest);
	}

	/** Port 0 takes a free port. */
	public static BackendServer start(int port, String... acceptedTokens) {
		try {
			char[] password = "backend".toCharArray();
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
				keyStore.load(in, password);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keyStore, password);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			BackendServer backend = new BackendServer(https, acceptedTokens);
			https.start();
			return backend;
		} catch (Exception e) {
			throw new IllegalStateException("backend stand-in did not start", e);
		}
	}

	public String getHost() { return "localhost:" + server.getAddress().getPort(); }
	public List<String> messages() { return messages; }
	public Set<String> registrations() { return registrations; }
	public int signIns() { return signIns.get(); }
	public void expireSessions() { sessions.clear(); }
	public void stop() { server.stop(0); }

	/** An accepted token gets a 302 to the continue URL with a new session cookie; any other a 200 without one. */
	private void login(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		String token = q.get("auth");
		if (token == null || !tokens.contains(token)) {
			print("sign-in refused for token " + token);
			reply(ex, 200, "sign-in refused");
			return;
		}
		String session = UUID.randomUUID().toString();
		sessions.add(session);
		signIns.incrementAndGet();
		print("sign-in accepted for token " + token);
		ex.getResponseHeaders().add("Set-Cookie", "SACSID=" + session + "; Path=/; Secure; HttpOnly");
		ex.getResponseHeaders().add("Location", q.getOrDefault("continue", "/"));
		reply(ex, 302, "");
	}

	/** /device, /client_message and /invite: 401 unless a SACSID cookie this server issued and still knows comes along. */
	private void signedInRequest(HttpExchange ex) throws IOException {
		String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
		if (!signedIn(ex)) {
			print("401 for " + method + " " + path);
			reply(ex, 401, "sign in first");
			return;
		}
		Map<String, String> q = query(ex);
		String id = q.get("registration_id");
		if (path.equals("/client_message") && method.equals("POST")) {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			messages.add(body);
			print("message type_id=" + q.get("type_id") + ": " + body);
		} else if (path.equals("/device") && id != null && method.equals("POST")) {
			registrations.add(id);
			print("registered device " + id);
		} else if (path.equals("/device") && id != null && method.equals("DELETE")) {
			registrations.remove(id);
			print("unregistered device " + id);
		} else if (path.equals("/invite")) {
			print("invite sent");
		} else {
			reply(ex, 400, "unexpected request");
			return;
		}
		reply(ex, 200, "");
	}

	private boolean signedIn(HttpExchange ex) {
		for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
			for (String cookie : header.split(";")) {
				String[] kv = cookie.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equalsIgnoreCase("SACSID") && sessions.contains(kv[1]))
					return true;
			}
		return false;
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		if (raw != null)
			for (String pair : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		return q;
	}

	private static void reply(HttpExchange ex, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	private static void print(String line) { System.out.println("[backend] " + line); }

	/** Arguments: port, then the accepted tokens. Runs until killed. */
	public static void main(String[] args) throws InterruptedException {
		BackendServer backend = start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		print("listening on https://" + backend.getHost());
		Thread.currentThread().join();
	}
}
