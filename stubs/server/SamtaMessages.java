/*
 * Stand-in for the samta server's message and news services (mobile.samta.ir), written from the
 * samta screens that call them. Its data lives in State.messages.
 */
package server;

import static server.StandInServer.ds;
import static server.StandInServer.frame;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SamtaMessages {
	/** Sender and recipient kinds, as Message_Show's usertype gives them. */
	static final int ADMIN = 1, MISSIONER = 2, ORGAN = 4;
	/** The place services, from province down to section. */
	static final List<String> LEVELS = Arrays.asList("FillOstan", "FillShahrestn", "Fillbakhsh", "FillShahr", "Fillmantaghetablighi");
	/** The list's state text: longer than 10 characters means unread. */
	static final String UNREAD = "خوانده نشده", READ = "مشاهده شده";

	/** What the samta server keeps for these services. */
	public static class Data {
		/** Rows as the pickers read them: branches {ID, Name}, admins (MessageRecipientAdminList keys), organs {ID, Name}, news (NewsList keys). */
		public List<Map<String, Object>> branches = new ArrayList<>(), admins = new ArrayList<>(),
				organs = new ArrayList<>(), news = new ArrayList<>();
		/** {ID, Name, Level, Parent}: Level 1 province, 2 city, 3 parish, 4 police area, 5 section. */
		public List<Map<String, Object>> places = new ArrayList<>();
		public List<Message> list = new ArrayList<>();
	}

	public static class Message {
		public long id, fromId;
		public int fromType;
		public String fromName, title, text, date;
		public List<To> to = new ArrayList<>();
	}

	public static class To {
		public int type;
		public long id;
		/** readDate is "" until the recipient opens the message. */
		public String name, readDate = "";
	}

	/** The reply frame, or null when the service is not one of these. Params are read from the end. */
	static Map<String, Object> handle(State state, State.Missioner m, String service, String[] p) {
		Data d = state.messages;
		int n = p.length;
		switch (service) {
			case "Message_ReciveList":
			case "Message_SentList": { // start, end
				boolean inbox = service.equals("Message_ReciveList");
				List<Map<String, Object>> rows = new ArrayList<>();
				int i = 0, start = Integer.parseInt(p[n - 2]), end = Integer.parseInt(p[n - 1]);
				for (int k = d.list.size() - 1; k >= 0; k--) {
					Message msg = d.list.get(k);
					To me = recipient(msg, m);
					if ((inbox ? me != null : isSender(msg, m)) && i++ >= start && rows.size() < end - start) {
						boolean allRead = true; // sent messages count as read once every recipient opened them
						String read = "";
						for (To t : inbox ? Collections.singletonList(me) : msg.to) {
							allRead &= !t.readDate.isEmpty();
							read = t.readDate.compareTo(read) > 0 ? t.readDate : read;
						}
						Map<String, Object> row = new LinkedHashMap<>();
						row.put("id", msg.id);
						row.put("PersonID", msg.fromId);
						row.put("FromUser", msg.fromName);
						row.put("insertdate", msg.date);
						row.put("ShowDate", allRead ? read : "");
						row.put("Title", msg.title);
						row.put("state", allRead ? READ : UNREAD);
						rows.add(row);
					}
				}
				return ds("Table1", rows);
			}
			case "Message_Show": { // messageId; opening a received message marks it read
				Message msg = visible(d, m, p[n - 1]);
				if (msg == null)
					return frame(1, "پیام یافت نشد", null, null);
				To me = recipient(msg, m);
				if (me != null && me.readDate.isEmpty())
					me.readDate = now();
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("MainID", msg.id);
				row.put("Title", msg.title);
				row.put("text", msg.text);
				row.put("usertype", msg.fromType);
				row.put("Name", msg.fromName);
				row.put("FromUser", msg.fromName);
				return ds("Table1", Collections.singletonList(row));
			}
			case "Message_MobaleghReciveList": { // messageId -> Type "1" admins by Uname, "2" others by toUser
				Message msg = visible(d, m, p[n - 1]);
				if (msg == null)
					return frame(1, "پیام یافت نشد", null, null);
				boolean admins = msg.to.stream().allMatch(t -> t.type == ADMIN);
				List<Map<String, Object>> names = new ArrayList<>();
				for (To t : msg.to)
					names.add(Collections.singletonMap(admins ? "Uname" : "toUser", t.name));
				Map<String, Object> f = ds("Table1", Collections.singletonList(Collections.singletonMap("Type", admins ? "1" : "2")));
				((Map<String, Object>) f.get("Ds_Result")).put(admins ? "Table2" : "Table3", names);
				return f;
			}
			case "Branch_List":
				return ds("Table1", d.branches);
			case "Message_SematAndFamilByBranchID": { // branchId, name filter ("" = all)
				List<Map<String, Object>> rows = new ArrayList<>();
				for (Map<String, Object> a : d.admins)
					if (id(a.get("branchID")) == id(p[n - 2]) && (a.get("Name") + " " + a.get("Famil")).contains(p[n - 1].trim()))
						rows.add(a);
				return ds("Table1", rows);
			}
			case "Message_GetMobaleghList": { // national id, phone, file number; empty ones are not compared
				List<Map<String, Object>> rows = new ArrayList<>();
				for (State.Missioner x : state.missioners)
					if (!(p[n - 3] + p[n - 2] + p[n - 1]).trim().isEmpty() && matches(p[n - 3], x.MeliCode)
							&& matches(p[n - 2], x.Mobile) && matches(p[n - 1], String.valueOf(x.ParvandehNo))) {
						Map<String, Object> row = new LinkedHashMap<>();
						row.put("ID", x.MobaleghID);
						row.put("Name", x.Name);
						row.put("Famil", x.Famil);
						row.put("SID", x.ParvandehNo);
						rows.add(row);
					}
				return ds("Table1", rows);
			}
			case "FillOrgan":
				return ds("Table1", d.organs);
			case "FillOstan": // organId
			case "FillShahrestn": // organId, provinceId
			case "Fillbakhsh": // organId, cityId
			case "FillShahr": // organId, parishId
			case "Fillmantaghetablighi": { // organId, policeId
				int level = LEVELS.indexOf(service) + 1;
				return places(d, level, level == 1 ? -1 : id(p[n - 1]));
			}
			case "Message_OrganList": { // organ, province, city, parish, police, section (-1 unset); ids go back as text
				List<Map<String, Object>> rows = new ArrayList<>();
				if (organ(d, id(p[n - 6])) != null) {
					Map<String, Object> row = new LinkedHashMap<>();
					String[] keys = {"OrganID", "OstanID", "ShahrestanID", "BakhshID", "ShahrID", "MantagheTablighi"};
					for (int i = 0; i < 6; i++)
						row.put(keys[i], p[n - 6 + i]);
					rows.add(row);
				}
				return ds("Table1", rows);
			}
			case "Message_CreateMessage_Admin": // recipients, subject, body
				return send(state, m, null, ADMIN, p[n - 3], p[n - 2], p[n - 1]);
			case "Message_CreateMessage_Oragan": // branch, recipients, subject, body
				return send(state, m, null, ORGAN, p[n - 3], p[n - 2], p[n - 1]);
			case "Message_CreateMessage_Mobalegh": // branch, recipients, body, subject
				return send(state, m, null, MISSIONER, p[n - 3], p[n - 1], p[n - 2]);
			case "Reply_MessageAdmin":
			case "Reply_ORgan": { // branch, messageId, recipients, body, subject; the sender gets it too
				Message orig = visible(d, m, p[n - 4]);
				if (orig == null)
					return frame(1, "پیام یافت نشد", null, null);
				return send(state, m, orig, service.equals("Reply_ORgan") ? ORGAN : ADMIN, p[n - 3], p[n - 1], p[n - 2]);
			}
			case "Reply_ShowReply": { // messageId -> Table2: the missioner who sent it
				Message orig = visible(d, m, p[n - 1]);
				List<Map<String, Object>> rows = new ArrayList<>();
				for (State.Missioner x : state.missioners)
					if (orig != null && orig.fromType == MISSIONER && x.MobaleghID == orig.fromId) {
						Map<String, Object> row = new LinkedHashMap<>();
						row.put("F_MobaleghID", x.MobaleghID);
						row.put("MeliCode", x.MeliCode);
						row.put("ParvandehNo", x.ParvandehNo);
						row.put("Mobile", x.Mobile);
						rows.add(row);
					}
				Map<String, Object> f = ds("Table1", new ArrayList<>());
				((Map<String, Object>) f.get("Ds_Result")).put("Table2", rows);
				return f;
			}
			case "Mobalegh_NewsList": { // start, end
				int start = Math.min(Integer.parseInt(p[n - 2]), d.news.size());
				return ds("Table1", d.news.subList(start, Math.min(Integer.parseInt(p[n - 1]), d.news.size())));
			}
			default:
				return null;
		}
	}

	/**
	 * Stores a message from m to the recipients (a JSON array of the picker's rows) and, for a reply, to orig's sender;
	 * each missioner among them gets a notification of it.
	 */
	private static Map<String, Object> send(State state, State.Missioner m, Message orig, int type, String recipients, String subject, String body) {
		Data d = state.messages;
		Message msg = new Message();
		if (orig != null) {
			To to = new To();
			to.type = orig.fromType;
			to.id = orig.fromId;
			to.name = orig.fromName;
			msg.to.add(to);
		}
		for (JsonElement e : new JsonParser().parse(recipients).getAsJsonArray()) {
			JsonObject o = e.getAsJsonObject();
			To to = new To();
			to.type = o.has("OrganID") ? ORGAN : type;
			to.id = id(o.get(to.type == ORGAN ? "OrganID" : "ID").getAsString());
			to.name = to.type == ORGAN ? organ(d, to.id).get("Name") + " " + (o.has("title") ? o.get("title").getAsString() : "")
					: o.get("Name").getAsString() + " " + (o.has("Famil") ? o.get("Famil").getAsString() : "");
			msg.to.add(to);
		}
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("Status", msg.to.isEmpty() ? 0 : 1);
		row.put("Message", msg.to.isEmpty() ? "گیرنده ای انتخاب نشده است" : "پیام با موفقیت ارسال شد");
		if (!msg.to.isEmpty()) {
			msg.id = d.list.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
			msg.fromType = MISSIONER;
			msg.fromId = m.MobaleghID;
			msg.fromName = m.Name + " " + m.Famil;
			msg.title = subject;
			msg.text = body;
			msg.date = now();
			d.list.add(msg);
			for (To t : msg.to)
				for (State.Missioner x : state.missioners)
					if (t.type == MISSIONER && x.MobaleghID == t.id) {
						Map<String, Object> n = new LinkedHashMap<>();
						n.put("id11", msg.id);
						n.put("Title", subject);
						x.notify.add(n);
					}
		}
		row.put("Result", msg.id);
		return ds("Table1", Collections.singletonList(row));
	}

	private static Map<String, Object> places(Data d, int level, long parent) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> x : d.places)
			if (id(x.get("Level")) == level && (parent < 0 || id(x.get("Parent")) == parent))
				rows.add(x);
		return ds("Table1", rows);
	}

	private static Map<String, Object> organ(Data d, long id) {
		for (Map<String, Object> o : d.organs)
			if (id(o.get("ID")) == id)
				return o;
		return null;
	}

	private static boolean isSender(Message msg, State.Missioner m) {
		return msg.fromType == MISSIONER && msg.fromId == m.MobaleghID;
	}

	/** m's received messages not yet opened, as GetMobInfo's UnreadMsg_Num gives them. */
	static int unread(State state, State.Missioner m) {
		int n = 0;
		for (Message msg : state.messages.list) {
			To me = recipient(msg, m);
			if (me != null && me.readDate.isEmpty())
				n++;
		}
		return n;
	}

	private static To recipient(Message msg, State.Missioner m) {
		for (To t : msg.to)
			if (t.type == MISSIONER && t.id == m.MobaleghID)
				return t;
		return null;
	}

	/** The message with this id if m sent or received it. */
	private static Message visible(Data d, State.Missioner m, String id) {
		for (Message msg : d.list)
			if (String.valueOf(msg.id).equals(id) && (isSender(msg, m) || recipient(msg, m) != null))
				return msg;
		return null;
	}

	private static boolean matches(String given, String value) {
		return given.trim().isEmpty() || given.trim().equals(value);
	}

	/** Seeded numbers arrive as doubles, params as text. */
	private static long id(Object o) {
		return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(String.valueOf(o).trim());
	}

	private static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
	}
}
