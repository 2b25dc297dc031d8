/*
 * Stand-in for the samta server's dispatch, certificate, transfer, interview, course and speciality services (mobile.samta.ir), written from the
 * samta screens that call them. Its data lives in State.dispatch.
 */
package server;

import static server.StandInServer.ds;
import static server.StandInServer.frame;
import static server.StandInServer.str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SamtaDispatch {
	/** What the samta server keeps for these services; rows keep the keys the app reads. */
	static class Data {
		/**
		 * Lookups: branches {ID, Name}; dispatches {id, Name, DetailID, BranchID, dates, Reports}; organs {ID, Name, EzamID};
		 * places {ID, Name, ParentID} (provinces have ParentID 0); options {id, EzamID, F_OrganID, F_LocationID, Capacity, ...};
		 * requesters {ID, Name}; interviewDates {ID, Name}; shifts {ID, DateID, Name, ...}.
		 */
		List<Map<String, Object>> branches = new ArrayList<>(), dispatches = new ArrayList<>(), organs = new ArrayList<>(),
				places = new ArrayList<>(), options = new ArrayList<>(), requesters = new ArrayList<>(),
				interviewDates = new ArrayList<>(), shifts = new ArrayList<>();
		/** Each missioner's records, marked with F_MobaleghID; an archive row also holds its bill. */
		List<Map<String, Object>> current = new ArrayList<>(), archive = new ArrayList<>(), courses = new ArrayList<>(),
				specialities = new ArrayList<>(), transfers = new ArrayList<>(), battleCertifies = new ArrayList<>(),
				dispatchCertifies = new ArrayList<>(), reserved = new ArrayList<>();
	}

	/** The reply frame, or null when the service is not one of these. */
	static Map<String, Object> handle(State state, State.Missioner m, String service, String[] p) {
		Data d = state.dispatch;
		switch (service) {
			// ---- dispatch request: branch -> dispatch -> organ -> province -> city -> parish -> option -> confirm
			case "EzamBranch":
				return ds("Table1", d.branches);
			case "Ezam_EzamList": // branchId
				return ds("Table1", where(d.dispatches, "BranchID", arg(p, 1)));
			case "Ezam_OrganList": { // dispatchId; the server's placeholder row comes first
				List<Map<String, Object>> l = where(d.organs, "EzamID", arg(p, 1));
				l.add(0, row("ID", 0, "Name", " ---- "));
				return ds("Table1", l);
			}
			case "Ezam_Ostan": // dispatchId, organId
				return places(d, arg(p, 2), arg(p, 1), "0");
			case "Ezam_Shahrestan": // dispatchId, organId, provinceId
			case "Ezam_Bakhsh": // dispatchId, organId, cityId (-1 = all cities: no parish)
				return places(d, arg(p, 3), arg(p, 2), arg(p, 1));
			case "Ezam_ShowCapacity2": { // branchId, dispatchId, organId, mid, locationId
				boolean requested = !where(mine(d.current, m), "EzamID", arg(p, 4)).isEmpty();
				List<Map<String, Object>> l = new ArrayList<>();
				for (Map<String, Object> o : options(d, arg(p, 4), arg(p, 3), id(arg(p, 1)))) {
					Map<String, Object> r = new LinkedHashMap<>(o);
					r.put("SelectMode", id(o.get("Capacity")) > 0 ? 1 : 4);
					l.add(r);
				}
				Map<String, Object> f = ds("Table1", Collections.singletonList(row("ID", 1, "Status", requested ? "0" : "1",
						"Message", requested ? "برای این اعزام قبلا درخواست ثبت کرده اید" : "")));
				((Map<String, Object>) f.get("Ds_Result")).put("Table2", l);
				return f;
			}
			case "Ezam_Select": { // branchId, dispatchDetailId, organId, mid, locationId, optionId
				Map<String, Object> o = find(d.options, "id", arg(p, 1)), dis = find(d.dispatches, "DetailID", arg(p, 5));
				if (o == null || dis == null)
					return frame(1, "اعزام یافت نشد", null, null);
				if (id(o.get("Capacity")) <= 0) // no Table2: the screen shows the two error texts
					return ds("Table1", Collections.singletonList(row("Status", 0, "ErrorMessage2", "ظرفیت تکمیل است",
							"ErrorMessage", "این محل ظرفیت خالی ندارد")));
				Map<String, Object> g = new LinkedHashMap<>(dis);
				g.put("Status", 1);
				g.put("EzamName", dis.get("Name"));
				g.put("OrganName", o.get("OrganName"));
				g.put("HasTasviyeh", o.get("HasTasviyeh"));
				Map<String, Object> f = ds("Table1", Collections.singletonList(g));
				((Map<String, Object>) f.get("Ds_Result")).put("Table2", dis.get("Reports"));
				return f;
			}
			case "Ezam_Confirm": { // branchId, mid, optionId, dispatchDetailId
				Map<String, Object> o = find(d.options, "id", arg(p, 2)), dis = find(d.dispatches, "DetailID", arg(p, 1));
				String message = o == null || dis == null ? "اعزام یافت نشد"
						: id(o.get("Capacity")) <= 0 ? "ظرفیت تکمیل است"
						: !where(mine(d.current, m), "EzamID", dis.get("id")).isEmpty() ? "برای این اعزام قبلا درخواست ثبت کرده اید" : null;
				if (message == null) {
					o.put("Capacity", id(o.get("Capacity")) - 1);
					d.current.add(row("ID", next(d.current), "F_MobaleghID", m.MobaleghID, "EzamID", dis.get("id"), "OptionID", o.get("id"),
							"EzamName", dis.get("Name"), "OrganName", o.get("OrganName"), "MantaghehTabligh", o.get("MantaghehTablighName"),
							"RequestDate", today(), "StartDate", dis.get("StartDate"), "EndDate", dis.get("EndDate"),
							"ActionStatus", 1, "ActionStatusDesc", "در انتظار بررسی"));
				}
				return ds("Table1", Collections.singletonList(row("InsertState", message == null ? 1 : 0, "Message",
						message == null ? "درخواست ثبت شد" : message)));
			}
			// ---- dispatch report
			case "Ezam_CurrentEzam":
				return ds("Table1", mine(d.current, m));
			case "Ezam_Cancel": { // mid, id; the place goes back to the option
				Map<String, Object> c = find(mine(d.current, m), "ID", arg(p, 1));
				if (c == null)
					return frame(1, "درخواست یافت نشد", null, null);
				d.current.remove(c);
				Map<String, Object> o = find(d.options, "id", c.get("OptionID"));
				if (o != null)
					o.put("Capacity", id(o.get("Capacity")) + 1);
				return ds("Table1", Collections.singletonList(row("Message", "درخواست اعزام لغو شد")));
			}
			case "MobaleghEzamArchive":
				return ds("Table1", mine(d.archive, m));
			case "MobaleghEzamTasvie": { // reportId
				Map<String, Object> a = find(mine(d.archive, m), "MobaleghReportID", arg(p, 1));
				return a == null ? frame(1, "صورت حساب یافت نشد", null, null) : ds("Table1", Collections.singletonList(a));
			}
			// ---- file
			case "MobaleghCourses_List":
				return ds("Table1", mine(d.courses, m));
			case "MobaleghTAkhasos_List":
				return ds("Table1", mine(d.specialities, m));
			// ---- transfer
			case "TransferRequest_List":
				return ds("Table1", mine(d.transfers, m));
			case "TransferRequset_FillBranchCombo": { // the branches one may move to
				List<Map<String, Object>> l = new ArrayList<>(d.branches);
				l.remove(find(d.branches, "ID", m.BranchID));
				return ds("Table1", l);
			}
			case "TransferRequest_Insert": { // mid, branchId, description; one open request at a time
				Map<String, Object> b = find(d.branches, "ID", arg(p, 2)), own = find(d.branches, "ID", m.BranchID);
				if (b == null || b == own || !where(mine(d.transfers, m), "Status", 0).isEmpty())
					return str("false");
				d.transfers.add(row("ID", next(d.transfers), "F_MobaleghID", m.MobaleghID, "RequestDate", today(),
						"SourceBranchName", own == null ? "" : own.get("Name"), "TargetBranchName", b.get("Name"),
						"Status", 0, "StatusName", "در حال بررسی", "Description", arg(p, 1),
						"Results", new ArrayList<>(Collections.singletonList(step("ثبت درخواست", "در انتظار")))));
				return str("true");
			}
			case "TransferRequest_Cancel": { // mid, transferId, status; Result is the new status
				Map<String, Object> t = find(mine(d.transfers, m), "ID", arg(p, 2));
				if (t == null)
					return frame(1, "درخواست یافت نشد", null, null);
				if (id(t.get("Status")) != 2) {
					t.put("Status", 2);
					t.put("StatusName", "انصراف");
					((List<Object>) t.get("Results")).add(step("انصراف مبلغ", "انصراف"));
				}
				return ds("Table1", Collections.singletonList(row("Result", 2, "Message", "درخواست انتقال لغو شد")));
			}
			case "TransferRequset_Result": { // mid, transferId
				Map<String, Object> t = find(mine(d.transfers, m), "ID", arg(p, 1));
				return t == null ? frame(1, "درخواست یافت نشد", null, null) : ds("Table1", t.get("Results"));
			}
			// ---- battle-field (GovahiJebhe*) and dispatch (GovahiEzam*) certificates
			case "GovahiJebheList":
			case "GovahiEzamRequest_List":
				return ds("Table1", mine(certifies(d, service), m));
			case "GovahiJebheRequest_Details": // mid, id
			case "GovahiEzamRequest_Details":
			case "GovahiJebheRequest_Cancel":
			case "GovahiEzamRequest_Cancel": {
				Map<String, Object> c = find(mine(certifies(d, service), m), "ID", arg(p, 1));
				if (c == null)
					return frame(1, "درخواست یافت نشد", null, null);
				if (service.endsWith("_Details"))
					return ds("Table1", Collections.singletonList(c));
				certifies(d, service).remove(c);
				return ds("Table1", Collections.singletonList(row("Message", "درخواست گواهی لغو شد")));
			}
			case "GovahiJebhe_GetRequester":
				return ds("Table1", d.requesters);
			case "EzamConfirmList": { // the missioner's finished dispatches: ID, EDRDID (report id), Name
				List<Map<String, Object>> l = new ArrayList<>();
				for (Map<String, Object> a : mine(d.archive, m))
					l.add(row("ID", a.get("ID"), "EDRDID", String.valueOf(id(a.get("MobaleghReportID"))), "Name", a.get("EzamName")));
				return ds("Table1", l);
			}
			case "GovahiJebhe_Insert": // mid, requesterId, description
			case "GovahiEzamRequest_Insert": { // mid, dispatchId, reportId, description
				boolean battle = service.startsWith("GovahiJebhe");
				Map<String, Object> to = battle ? find(d.requesters, "ID", arg(p, 2)) : find(mine(d.archive, m), "MobaleghReportID", arg(p, 2));
				if (to == null)
					return str("false");
				List<Map<String, Object>> l = certifies(d, service);
				l.add(row("ID", next(l), "F_MobaleghID", m.MobaleghID, "OrganRequester", to.get(battle ? "Name" : "OrganName"),
						"Request", arg(p, 1), "DarkhastDate", today(), "Status", "در حال بررسی"));
				return str("true");
			}
			// ---- interview shifts
			case "AzmoonShiftReserve":
				return ds("Table1", d.interviewDates);
			case "AzmoonShiftReserveList": // dateId
				return ds("Table1", where(d.shifts, "DateID", arg(p, 1)));
			case "AzmoonShiftReserve_LoadView": { // suggestId; Ins_Status "1" = a shift is already reserved (swap)
				Map<String, Object> s = find(d.shifts, "ID", arg(p, 1));
				if (s == null)
					return frame(1, "نوبت یافت نشد", null, null);
				Map<String, Object> r = new LinkedHashMap<>(s);
				List<Map<String, Object>> old = mine(d.reserved, m);
				r.put("Ins_Status", old.isEmpty() ? "0" : "1");
				if (!old.isEmpty()) {
					r.put("OldName", old.get(0).get("Name"));
					r.put("OldAzmoonDate", old.get(0).get("AzmoonDate"));
					r.put("OldAzmoonTime", old.get(0).get("AzmoonTime"));
				}
				return ds("Table1", Collections.singletonList(r));
			}
			case "AzmoonShiftReserve_Confirm": // suggestId, lock, lecture, interview
			case "AzmoonShiftReserve_Swap": {
				Map<String, Object> s = find(d.shifts, "ID", arg(p, 4));
				List<Map<String, Object>> old = mine(d.reserved, m);
				if (s == null)
					return frame(1, "نوبت یافت نشد", null, null);
				if (service.endsWith("_Confirm") && !old.isEmpty())
					return frame(1, "شما قبلا نوبت رزرو کرده اید", null, null);
				d.reserved.removeAll(old);
				d.reserved.add(row("ID", next(d.reserved), "F_MobaleghID", m.MobaleghID, "ShiftID", s.get("ID"), "Name", s.get("Name"),
						"AzmoonDate", s.get("AzmoonDate"), "AzmoonTime", s.get("AzmoonTime"),
						"isMenbar", "True".equals(arg(p, 2)), "isMosahebe", "True".equals(arg(p, 1))));
				return ds("Table1", Collections.singletonList(row("Result", 1, "BtnStatus", "1", "Message", "نوبت شما ثبت شد")));
			}
			case "AzmoonShiftSelectedGroups":
				return ds("Table1", mine(d.reserved, m));
			case "AzmoonShiftSelectedGroup_Cancel": { // id
				Map<String, Object> r = find(mine(d.reserved, m), "ID", arg(p, 1));
				if (r == null)
					return frame(1, "نوبت یافت نشد", null, null);
				d.reserved.remove(r);
				return ds("Table1", Collections.singletonList(row("Message", "نوبت لغو شد")));
			}
			default:
				return null;
		}
	}

	/** The k-th param from the end (the wrappers put the user's ids first). */
	private static String arg(String[] p, int k) {
		return p.length >= k ? p[p.length - k] : "-1";
	}

	private static long id(Object o) {
		try {
			return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(String.valueOf(o));
		} catch (NumberFormatException e) {
			return Long.MIN_VALUE;
		}
	}

	private static List<Map<String, Object>> where(List<Map<String, Object>> rows, String key, Object value) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> r : rows)
			if (id(r.get(key)) == id(value))
				l.add(r);
		return l;
	}

	private static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
		List<Map<String, Object>> l = where(rows, key, value);
		return l.isEmpty() ? null : l.get(0);
	}

	private static List<Map<String, Object>> mine(List<Map<String, Object>> rows, State.Missioner m) {
		return where(rows, "F_MobaleghID", m.MobaleghID);
	}

	private static long next(List<Map<String, Object>> rows) {
		long max = 0;
		for (Map<String, Object> r : rows)
			max = Math.max(max, id(r.get("ID")));
		return max + 1;
	}

	private static Map<String, Object> row(Object... kv) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			r.put((String) kv[i], kv[i + 1]);
		return r;
	}

	private static String today() {
		return new SimpleDateFormat("yyyy/MM/dd").format(new Date());
	}

	private static Map<String, Object> step(String level, String state) {
		return row("ConfirmLevelName", level, "ActionDate", today(), "IsConfirm", state);
	}

	private static List<Map<String, Object>> certifies(Data d, String service) {
		return service.startsWith("GovahiJebhe") ? d.battleCertifies : d.dispatchCertifies;
	}

	/** The options of a dispatch and organ that lie in the place (or below it). */
	private static List<Map<String, Object>> options(Data d, Object dispatch, Object organ, long place) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> o : where(where(d.options, "EzamID", dispatch), "F_OrganID", organ))
			for (Map<String, Object> at = find(d.places, "ID", o.get("F_LocationID")); at != null; at = find(d.places, "ID", at.get("ParentID")))
				if (id(at.get("ID")) == place) {
					l.add(o);
					break;
				}
		return l;
	}

	/** The places under parent that hold an option of the dispatch and organ. */
	private static Map<String, Object> places(Data d, String dispatch, String organ, String parent) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> place : where(d.places, "ParentID", parent))
			if (!options(d, dispatch, organ, id(place.get("ID"))).isEmpty())
				l.add(place);
		return ds("Table1", l);
	}
}
