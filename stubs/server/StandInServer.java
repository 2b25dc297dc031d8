/*
 * Stand-in for the app's two servers, written from the app's callers (jSource.SamtaTask with
 * RahtooShe.callLogin/callService*, SamtaTask_S with NotifyReceiver and the samta screens).
 * One HTTP server on a loopback port; the app reaches it as its HTTP proxy
 * (http.proxyHost/http.proxyPort), and the Host header tells service.example from mobile.samta.ir.
 * POST bodies are one form field (datal / data / dataf) encrypted with the app's cipher,
 * re-implemented here; GET serves State.files.
 * Start: java -cp <classes>:<gson.jar> server.StandInServer [port (0 = free)] [seed.json]
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
	public static final String SAMTA_HOST = "mobile.samta.ir";
	private static final SecureRandom RANDOM = new SecureRandom();
	private final Gson gson = new Gson();
	public final State state;
	private final HttpServer http;

	private StandInServer(State state, int port) throws IOException {
		this.state = state;
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public static StandInServer start(int port, File seed) throws IOException {
		return new StandInServer(State.load(seed), port);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
				new File(args.length > 1 ? args[1] : "stubs/server/seed.json"));
		System.out.println("stand-in server on 127.0.0.1:" + s.port() + " (use as http proxy)");
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			Headers h = ex.getRequestHeaders();
			String host = h.getFirst("Host") != null ? h.getFirst("Host") : ex.getRequestURI().getHost();
			host = String.valueOf(host).replaceFirst(":\\d+$", "");
			byte[] out;
			int status = 200;
			if ("GET".equals(ex.getRequestMethod())) {
				String file = state.files.get(host + ex.getRequestURI().getPath());
				out = file == null ? new byte[0] : Base64.getMimeDecoder().decode(file);
				status = file == null ? 404 : 200;
			} else {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				int eq = body.indexOf('=');
				String field = body.substring(0, Math.max(eq, 0));
				String value = URLDecoder.decode(body.substring(eq + 1), "UTF-8");
				synchronized (state) {
					out = (SAMTA_HOST.equals(host) ? samta(field, value, h) : mainApp(field, value, h)).getBytes(StandardCharsets.UTF_8);
				}
			}
			ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
			ex.close();
		}
	}

	// ---- service.example (jSource.SamtaTask) ----

	private String mainApp(String field, String value, Headers h) {
		State.User u = state.user(h.getFirst("username"));
		if (field.equals("datal")) {
			if (u == null || !"111".equals(tryDecrypt(u.UUsername + ":" + u.UPassword, value)))
				return error("نام کاربری یا کلمه عبور اشتباه است");
			// IsEnabled (EnableUser) is only reported by GetUserData: ActivityRegister logs a new
			// account in right after InsertUser, before any code could be entered.
			u.session = String.valueOf(100000 + RANDOM.nextInt(900000));
			u.history.add(Collections.singletonMap("logintime", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date())));
			return encrypt(u.UUsername + ":" + u.UPassword + ":111", u.session);
		}
		String key = field.equals("dataf") ? h.getFirst("username") : u == null ? null : u.session;
		String plain = key == null ? null : tryDecrypt(key, value);
		if (plain == null)
			return error(field.equals("dataf") ? "درخواست نامعتبر" : "نشست نامعتبر است، دوباره وارد شوید");
		String[] p = plain.split("#101#", -1);
		String[] params = Arrays.copyOfRange(p, 1, p.length);
		Map<String, Object> reply = field.equals("dataf") ? open(p[0], params) : session(u, p[0], params);
		return encrypt(key, gson.toJson(reply));
	}

	/** Calls made before login (callServiceWrapperF). */
	private Map<String, Object> open(String service, String[] p) {
		switch (service) {
			case "InsertUser": { // fname, lname, melli, mobile, email, picture|"pic", username, password
				if (state.user(p[6]) != null || findByPhone(p[3]) != null)
					return str("0");
				State.User u = new State.User();
				u.Id = state.users.stream().mapToLong(x -> x.Id).max().orElse(0) + 1;
				u.UFname = p[0]; u.ULname = p[1]; u.UMelliCode = p[2]; u.UPhone = p[3]; u.UEmail = p[4];
				u.UPic = p[5].equals("pic") ? "" : p[5]; u.UUsername = p[6]; u.UPassword = p[7];
				u.URahgiriCode = 1000 + RANDOM.nextInt(9000);
				state.users.add(u);
				state.send(u.UPhone, "کد فعال سازی: " + u.URahgiriCode);
				return str(String.valueOf(u.Id));
			}
			case "EnableUser": { // username, code
				State.User u = state.user(p[0]);
				boolean ok = u != null && p[1].trim().equals(String.valueOf(u.URahgiriCode));
				if (!ok)
					return frame(1, "کد فعال سازی صحیح نیست", null, null);
				u.IsEnabled = true;
				return str("1");
			}
			case "ForgotPassword": { // "1": username + mobile, "2": mobile only (username "-1")
				State.User u = findByPhone(p[2]);
				if (u == null || p[0].equals("1") && !u.UUsername.equalsIgnoreCase(p[1]))
					return str("0");
				u.UPassword = newPassword();
				state.send(u.UPhone, "کلمه عبور جدید: " + u.UPassword);
				return str("1");
			}
			case "LoginSamtaUser": { // username, password of a samta account -> main account too
				State.Missioner m = state.missioner(p[0]);
				if (m == null || !m.Password.equals(p[1]))
					return str("false");
				State.User u = state.user(m.UserName);
				if (u == null) {
					u = new State.User();
					u.Id = state.users.stream().mapToLong(x -> x.Id).max().orElse(0) + 1;
					u.UUsername = m.UserName; u.UFname = m.Name; u.ULname = m.Famil; u.UMelliCode = m.MeliCode;
					u.UPhone = m.Mobile; u.UEmail = ""; u.UPic = m.Img;
					state.users.add(u);
				}
				u.UPassword = m.Password;
				u.IsEnabled = true;
				return str("true");
			}
			default:
				return frame(1, "سرویس نامعتبر", null, null);
		}
	}

	/** Calls with a session key (callService). */
	private Map<String, Object> session(State.User u, String service, String[] p) {
		switch (service) {
			case "GetUserData":
				return ds("Table1", Collections.singletonList(u));
			case "UpdateUser": { // fname, lname, [melli], email, picture, username
				u.UFname = p[0]; u.ULname = p[1];
				if (p.length > 5) u.UMelliCode = p[2];
				u.UEmail = p[p.length - 3];
				u.UPic = p[p.length - 2].equals("pic") ? u.UPic : p[p.length - 2];
				return str("1");
			}
			case "ChangePassword": { // username, old, new
				if (!u.UPassword.equals(p[1]))
					return str("0");
				u.UPassword = p[2];
				return str("1");
			}
			case "GetUserHistory":
				return ds("Table1", u.history);
			case "GetBookNoteList":
				return ds("Table1", u.notes);
			case "InsertComment": {
				List<String> c = new ArrayList<>(Arrays.asList(p));
				c.add(0, u.UUsername);
				state.comments.add(c);
				return str("1");
			}
			case "GetAllBooks":
			case "GetFreeBooks":
			case "GetNonFreeBooks": {
				List<Object> list = new ArrayList<>();
				for (State.Book b : state.books)
					if (service.equals("GetAllBooks") || b.fl_chk_free == service.equals("GetFreeBooks")) {
						com.google.gson.JsonObject o = gson.toJsonTree(b).getAsJsonObject();
						o.remove("file");
						list.add(o);
					}
				return ds("Table", list);
			}
			case "GetBook": { // id, session key
				State.Book b = state.book(p[0]);
				if (b == null)
					return frame(1, "کتاب یافت نشد", null, null);
				if (!b.fl_chk_free) // there is no purchase: a book that is not free is unpaid
					return frame(1, "این کتاب خریداری نشده است", null, null);
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("id", b.id);
				row.put("blobvalue", Base64.getEncoder().encodeToString(gson.toJson(b.file).getBytes(StandardCharsets.UTF_8)));
				return ds("Table", Collections.singletonList(row));
			}
			default:
				return frame(1, "سرویس نامعتبر", null, null);
		}
	}

	// ---- mobile.samta.ir (SamtaTask_S) ----

	private String samta(String field, String value, Headers h) {
		long day = System.currentTimeMillis() / 86400000L;
		if (field.equals("dataf")) { // forgot password; fp = fileId#101#nCode#101#selectType#101#sendType
			String[] fp = String.valueOf(h.getFirst("fp")).split("#101#", -1);
			State.Missioner m = null;
			for (State.Missioner x : state.missioners)
				if (fp.length == 4 && (fp[1].equals("-1") ? String.valueOf(x.ParvandehNo).equals(fp[0]) : x.MeliCode.equals(fp[1])))
					m = x;
			for (long d = day - 1; m != null && d <= day + 1; d++) {
				String key = m.Mobile + ":" + d;
				if (tryDecrypt(key, value) != null) {
					m.Password = newPassword();
					state.send(fp[3].equals("1") ? "e-mail of " + m.UserName : m.Mobile, "کلمه عبور جدید: " + m.Password);
					return encrypt(key, gson.toJson(ds("Table1", Collections.singletonList(
							Collections.singletonMap("Message", "کلمه عبور جدید برای شما ارسال شد")))));
				}
			}
			return gson.toJson(frame(1, "اطلاعات وارد شده صحیح نیست", null, null));
		}
		State.Missioner m = state.missioner(h.getFirst("username"));
		if (field.equals("datal")) { // plain = deviceId; reply key user:pass:deviceId
			for (long d = day - 1; m != null && d <= day + 1; d++) {
				String plain = tryDecrypt(m.UserName + ":" + m.Password + ":" + d, value);
				if (plain != null) {
					m.session = String.valueOf(100000 + RANDOM.nextInt(900000));
					Map<String, Object> row = new LinkedHashMap<>();
					row.put("SessionKey", m.session);
					row.put("UserID", m.UserID);
					row.put("MobaleghID", m.MobaleghID);
					row.put("BranchID", m.BranchID);
					row.put("NotifyPassword", m.NotifyPassword);
					row.put("Shangool", m.Shangool);
					row.put("Mangool", m.Mangool);
					return encrypt(m.UserName + ":" + m.Password + ":" + plain.split("#101#")[0],
							gson.toJson(ds("Table1", Collections.singletonList(row))));
				}
			}
			return gson.toJson(frame(1, "نام کاربری یا کلمه عبور اشتباه است", null, null));
		}
		String key = m == null ? null : "1".equals(h.getFirst("isnotify")) ? m.NotifyPassword : m.session;
		String plain = key == null ? null : tryDecrypt(key, value);
		if (plain == null)
			return gson.toJson(frame(1, "نشست نامعتبر است، دوباره وارد شوید", null, null));
		String[] p = plain.split("#101#", -1);
		return encrypt(key, gson.toJson(samtaService(m, p[0], Arrays.copyOfRange(p, 1, p.length))));
	}

	/** Session calls of the samta app; params are read from the end, after any wrapper prefix. */
	private Map<String, Object> samtaService(State.Missioner m, String service, String[] p) {
		switch (service) {
			case "GetCount":
				return str(String.valueOf(m.notify.size()));
			case "Getnotify": { // hands out the waiting notifications and the next notify password
				m.newNotifyPassword = newPassword();
				Map<String, Object> f = ds("Table1", new ArrayList<>(m.notify));
				f.put("Message", m.newNotifyPassword);
				m.notify.clear();
				return f;
			}
			case "applynewpasswordnotify": { // old, new
				boolean ok = p.length >= 2 && p[p.length - 2].equals(m.NotifyPassword) && p[p.length - 1].equals(m.newNotifyPassword);
				if (ok) m.NotifyPassword = m.newNotifyPassword;
				return str(ok ? "true" : "false");
			}
			case "SuspendUser": // username, mid; "true" lets a Shangool/Mangool missioner in
				return str(String.valueOf(!m.Suspended));
			case "ChangePass": { // username, old, new; the next login takes the new one
				if (!p[p.length - 2].equals(m.Password))
					return frame(1, "", null, null); // no message: the screen shows its own text
				m.Password = p[p.length - 1];
				return str("1");
			}
			case "SendCommentFromUser": // username, subject, text
			case "SendErrorFromUser":
				(service.equals("SendCommentFromUser") ? m.comments : m.errors).add(new String[]{p[p.length - 2], p[p.length - 1]});
				return str("true");
			case "GetMobInfo": {
				Map<String, Object> info = new LinkedHashMap<>();
				info.put("Name", m.Name);
				info.put("Famil", m.Famil);
				info.put("ParvandehNo", m.ParvandehNo);
				info.put("Rotbe", m.Rotbe);
				Map<String, Object> more = new LinkedHashMap<>();
				more.put("Img", m.Img);
				more.put("UnreadMsg_Num", String.valueOf(SamtaMessages.unread(state, m)));
				Map<String, Object> f = ds("Table1", Collections.singletonList(info));
				((Map<String, Object>) f.get("Ds_Result")).put("Table2", Collections.singletonList(more));
				return f;
			}
			default: {
				Map<String, Object> r = SamtaDispatch.handle(state, m, service, p);
				if (r == null) r = SamtaMessages.handle(state, m, service, p);
				if (r == null) r = SamtaUploads.handle(state, m, service, p);
				return r != null ? r : frame(1, "سرویس نامعتبر", null, null);
			}
		}
	}

	// ---- helpers ----

	private State.User findByPhone(String phone) {
		for (State.User u : state.users)
			if (u.UPhone.equals(phone))
				return u;
		return null;
	}

	private static String newPassword() {
		return String.valueOf(10000000 + RANDOM.nextInt(90000000));
	}

	/** The older error convention: a JSON string "Error:...", sent unencrypted. */
	private String error(String message) {
		return gson.toJson("Error:" + message);
	}

	static Map<String, Object> frame(int errorId, String message, String str, Object ds) {
		Map<String, Object> f = new LinkedHashMap<>();
		f.put("Errorid", errorId);
		f.put("Message", message);
		f.put("Str_result", str);
		f.put("Ds_Result", ds);
		return f;
	}

	static Map<String, Object> str(String s) {
		return frame(0, "", s, null);
	}

	static Map<String, Object> ds(String table, Object rows) {
		Map<String, Object> d = new LinkedHashMap<>();
		d.put(table, rows);
		return frame(0, "", null, d);
	}

	// ---- the app's cipher (util.Common): SHA-256 of the key text -> AES-128/CBC key + HMAC-SHA256
	// key; Base64 of iv + cipher text + mac ----

	public static String encrypt(String key, String text) {
		try {
			byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] iv = new byte[16];
			RANDOM.nextBytes(iv);
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(iv));
			byte[] body = c.doFinal(text.getBytes(StandardCharsets.UTF_8));
			byte[] out = Arrays.copyOf(iv, 16 + body.length + 32);
			System.arraycopy(body, 0, out, 16, body.length);
			System.arraycopy(mac(k, out, 16 + body.length), 0, out, 16 + body.length, 32);
			return Base64.getEncoder().encodeToString(out);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** null when the text is not cipher text made with this key. */
	public static String tryDecrypt(String key, String text) {
		try {
			byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
			byte[] in = Base64.getMimeDecoder().decode(text.trim());
			if (in.length < 64 || !MessageDigest.isEqual(mac(k, in, in.length - 32), Arrays.copyOfRange(in, in.length - 32, in.length)))
				return null;
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, 0, 16, "AES"), new IvParameterSpec(in, 0, 16));
			return new String(c.doFinal(in, 16, in.length - 48), StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	private static byte[] mac(byte[] k, byte[] data, int length) throws GeneralSecurityException {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(k, 16, 16, "HmacSHA256"));
		mac.update(data, 0, length);
		return mac.doFinal();
	}
}
