/*
 * Stand-in for the data behind the app's two servers (service.example and mobile.samta.ir),
 * written from the app's callers (jSource DTOs, samta.domain classes). Loaded from seed.json
 * beside this file; kept in memory only.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {
	/** A main-app account; the field names are the ones GetUserData sends (ClsObjectu6f1). */
	public static class User {
		public long Id, URahgiriCode;
		public boolean IsEnabled;
		public String UUsername, UPassword, UFname, ULname, UMelliCode, UPhone, UEmail, UPic;
		transient String session;
		transient List<Map<String, String>> history = new ArrayList<>();
		/** Book notes (jSource.BookNoteList rows) that GetBookNoteList hands to the app. */
		public transient List<Map<String, Object>> notes = new ArrayList<>();
	}

	/** A shop book; "file" is the book in ParseContent's format and is not listed. */
	public static class Book {
		public long id, fl_txt_bookprice;
		public boolean fl_chk_free;
		public String fl_txt_booktitle, fl_txt_bookwriter, fl_txt_publisher, flTvzihatktab, blobvalue;
		public JsonObject file;
	}

	/** A samta account (missioner). */
	public static class Missioner {
		public String UserName, Password, MeliCode, Mobile, Name, Famil, Rotbe, Img, NotifyPassword;
		public long UserID, MobaleghID, BranchID, ParvandehNo;
		/** The login's two flags; SuspendUser answers "false" for a suspended missioner. */
		public boolean Shangool, Mangool, Suspended;
		/** Notifications ({id11, Title}) waiting for Getnotify; a message sent to the missioner adds one. */
		public List<Map<String, Object>> notify = new ArrayList<>();
		/** [subject, text] of the comments and error reports the missioner sent. */
		public List<String[]> comments = new ArrayList<>(), errors = new ArrayList<>();
		transient String session, newNotifyPassword;
	}

	public List<User> users = new ArrayList<>();
	public List<Book> books = new ArrayList<>();
	public List<Missioner> missioners = new ArrayList<>();
	/** "host/path" -> Base64 of a file served on GET. */
	public Map<String, String> files = new LinkedHashMap<>();
	public List<List<String>> comments = new ArrayList<>();
	/** What the real servers would send by SMS or e-mail: [to, text]. */
	public List<String[]> outbox = new ArrayList<>();

	public SamtaDispatch.Data dispatch = new SamtaDispatch.Data();
	public SamtaMessages.Data messages = new SamtaMessages.Data();
	public SamtaUploads.Data uploads = new SamtaUploads.Data();

	public static State load(File seed) throws IOException {
		return new Gson().fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), State.class);
	}

	public synchronized User user(String username) {
		for (User u : users)
			if (u.UUsername.equalsIgnoreCase(String.valueOf(username)))
				return u;
		return null;
	}

	public synchronized Missioner missioner(String username) {
		for (Missioner m : missioners)
			if (m.UserName.equalsIgnoreCase(String.valueOf(username)))
				return m;
		return null;
	}

	public synchronized Book book(String id) {
		for (Book b : books)
			if (String.valueOf(b.id).equals(id))
				return b;
		return null;
	}

	public synchronized void send(String to, String text) {
		outbox.add(new String[]{to, text});
		System.out.println("stand-in server: to " + to + ": " + text);
	}
}
