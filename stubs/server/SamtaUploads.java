/*
 * Stand-in for the samta server's sermon, memoir and document upload services (mobile.samta.ir), written from the
 * samta screens that call them. Its data lives in State.uploads; an item's file is kept in State.files under its Path.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class SamtaUploads {
	/** A share (sermon when DataType is 3, else a document) or a memoir; listed with these keys. */
	static class Item {
		long ID, F_MobaleghID, DataType;
		String Subject, Description, KeyWord, FileName, MobaleghShareDate, MobaleghShareTime, Path;
	}

	/** What the samta server keeps for these services. */
	static class Data {
		long lastId;
		List<Item> shares = new ArrayList<>(), bios = new ArrayList<>();
	}

	/** The reply frame, or null when the service is not one of these. */
	static Map<String, Object> handle(State state, State.Missioner m, String service, String[] p) {
		Data d = state.uploads;
		List<Item> items = service.startsWith("Mobaleghshare_") || service.equals("GetMobaleghShare") ? d.shares : d.bios;
		int n = p.length;
		switch (service) {
			case "GetMobaleghShare":
			case "GetMobaleghBio": {
				List<Item> mine = new ArrayList<>();
				for (Item i : items)
					if (i.F_MobaleghID == m.MobaleghID)
						mine.add(i);
				return StandInServer.ds("Table1", mine);
			}
			case "Mobaleghshare_Insert": // subject, description, data type, file name, Base64 of the file
			case "MobaleghBiography_Insert": { // subject, description, key word, file name, Base64 of the file
				Item i = new Item();
				i.ID = ++d.lastId;
				i.F_MobaleghID = m.MobaleghID;
				i.Subject = p[n - 5];
				i.Description = p[n - 4];
				if (items == d.shares) i.DataType = Long.parseLong(p[n - 3]);
				else i.KeyWord = p[n - 3];
				i.FileName = p[n - 2];
				i.MobaleghShareDate = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
				i.MobaleghShareTime = new SimpleDateFormat("HH:mm").format(new Date());
				i.Path = StandInServer.SAMTA_HOST + "/Main/files/" + i.ID;
				state.files.put(i.Path, p[n - 1]);
				items.add(i);
				return StandInServer.str(String.valueOf(i.ID));
			}
			case "Mobaleghshare_Delete": // id
			case "MobaleghBiography_Delete":
			case "Mobaleghshare_Download": // id -> "...Main/<host>/<path>"
			case "MobaleghBiography_Download": {
				for (Item i : items)
					if (String.valueOf(i.ID).equals(p[n - 1]) && i.F_MobaleghID == m.MobaleghID) {
						if (service.endsWith("_Download"))
							return StandInServer.str("D:/Sites/Main/" + i.Path);
						items.remove(i);
						state.files.remove(i.Path);
						return StandInServer.str("true");
					}
				return StandInServer.frame(1, "مورد یافت نشد", null, null);
			}
			default:
				return null;
		}
	}
}
