/*
 * Loads a book's JSON text and turns it into database rows for the reader. prepareFile returns the
 * raw text, either from the app's assets or from a file path. readContent takes that text with a
 * book id, saves the book's metadata and cover image, then walks each page. For each page it
 * builds styled HTML, table-of-contents entries, footnotes, a page number and extra poem,
 * tradition and sign rows, all tagged with that id. The content type of each Contents row is
 * stored as an ordinal of SV.BooksContentTypes. Calls can be chained because readContent and
 * writeToDatabase both return this instance.
 */
package ir.syrodex.rahtooshe.CoreApplication.Commons;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.SV.BooksContentTypes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions;
import ir.syrodex.rahtooshe.RahtooShe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseContent {
	/**
	 * Log tag taken from the runtime class's simple name.
	 */
	private String TAG = getClass().getSimpleName();

	/**
	 * Last text loaded by prepareFile. It is returned even when loading fails, so a failed call
	 * yields the earlier text, or null if nothing was ever loaded.
	 */
	private String bookContent;

	/**
	 * Reads the whole book text. With mIsLocal true, mPath names an asset opened as UTF-8;
	 * otherwise it is a filesystem path. Exceptions are printed and logged, not thrown.
	 */
	public String prepareFile(Context c, String mPath, boolean mIsLocal) {
		try {
			if (mIsLocal) {
				StringBuilder buf = new StringBuilder();
				InputStream is = c.getAssets().open(mPath);
				BufferedReader in = new BufferedReader(new InputStreamReader(is,
						"UTF-8"));
				String str;

				// readLine drops line terminators, so lines are joined with no separator: lines
				// "a" and "b" become "ab".
				while ((str = in.readLine()) != null) {
					buf.append(str);
				}
				bookContent = buf.toString();
			} else {
				File file = new File(mPath);
				FileInputStream stream = new FileInputStream(file);
				try {
					FileChannel fc = stream.getChannel();
					// Maps the whole file read-only and decodes it with the platform default
					// charset, which can differ from the UTF-8 used for assets.
					MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY,
							0, fc.size());

					bookContent = Charset.defaultCharset().decode(bb)
							.toString();

				} catch (Exception e) {
					e.printStackTrace();
					if (e != null) Log.e(TAG, e.getMessage());
				} finally {
					// Closes the stream even when mapping or decoding fails.
					stream.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (e != null) Log.e(TAG, e.getMessage());
		}
		return bookContent;
	}

	/**
	 * Parses the book JSON and stores its metadata under idd along with every page's content.
	 * Throws JSONException on missing keys, NumberFormatException on a non-numeric page number,
	 * and FieldsException on empty required metadata. Rows inserted before a failure stay in the
	 * database.
	 */
	public ParseContent readContent(String content, int idd) throws Exception {
		JSONObject bookObject = new JSONObject(content);
		final ContentInformation contentInformation = new ContentInformation();

		JSONObject bookItems = bookObject.getJSONObject("items");
		JSONObject bookInfo = bookObject.getJSONObject("bookInfo");

		String type = bookInfo.getString("type");
		String onvan = bookInfo.getString("onvan");
		String tadvin = bookInfo.getString("tadvin");
		String nasher = bookInfo.getString("nasher");
		String nobat = bookInfo.getString("nobat");
		String shabek = bookInfo.getString("shabek");
		String gheymat = bookInfo.getString("gheymat");

		String tasvirData = bookInfo.getString("tasvirData");

		// Every metadata field must be non-empty. tasvirData is the only one allowed to be empty,
		// and in that case no image is written.
		if (type.length() < 1 || onvan.length() < 1 || tadvin.length() < 1
				|| nasher.length() < 1 || nobat.length() < 1
				|| shabek.length() < 1 || gheymat.length() < 1) {
			throw new FieldsException();
		}

		FileOutputStream fos = null;
		String base64FileName = "";
		if (!tasvirData.isEmpty()) {
			File file = new File(RahtooShe.IMAGE);
			if (!file.exists()) file.mkdirs();
			if (shabek.length() < 1) shabek = "test";

			// The cover file name is the shabek value without hyphens plus .png; for example,
			// "12-34" gives "1234.png".
			base64FileName = shabek.replace("-", "") + ".png";
			File imageFile = new File(RahtooShe.IMAGE + "/"
					+ base64FileName);
			// Canonical paths resolve ".." and links, so a name that lands outside the image
			// directory is rejected before anything is written. The trailing separator stops a
			// sibling such as "/img2" from matching the prefix "/img".
			String imageDirPath = file.getCanonicalPath();
			if (!imageDirPath.endsWith(File.separator)) {
				imageDirPath += File.separator;
			}
			if (!imageFile.getCanonicalPath().startsWith(imageDirPath)) {
				throw new FieldsException();
			}
			// Opened in append mode, so if a file with this name already exists the decoded bytes
			// go after its current content.
			fos = new FileOutputStream(imageFile, true);

			byte[] decodedString = Base64
					.decode(tasvirData, Base64.DEFAULT);
			fos.write(decodedString);
			fos.flush();
			fos.close();

		}

		contentInformation.setId(idd);
		contentInformation.setType(type);
		contentInformation.setOnvan(onvan);
		contentInformation.setTadvin(tadvin);
		contentInformation.setNasher(nasher);
		contentInformation.setNobat(nobat);
		contentInformation.setShabek(shabek);
		contentInformation.setGheymat(gheymat);
		// Stores the saved file name, not the Base64 data; it is empty when there was no image.
		contentInformation.setTasvirData(base64FileName);
		contentInformation.setMarkAsRead(false);
		// The page count is the number of keys in items.
		contentInformation.setPageCount(bookItems.length());

		FlowManager.getModelAdapter(ContentInformation.class).insert(
				contentInformation);

		// Reads back the row with the highest id. setId(idd) then makes every later getId() on
		// this object return idd, so child rows are linked to the caller's id.
		ContentInformation lastInsertedId = SQLite.select(
				ContentInformation_Table.id).from(ContentInformation.class)
				.orderBy(ContentInformation_Table.id, false).querySingle();

		lastInsertedId.setId(idd);

		// Pages are read by key, from "page0" up to "page" + (count - 1). A missing key throws
		// JSONException.
		for (int p = 0; p < bookItems.length(); p++) {
			JSONObject page = bookItems.getJSONObject("page" + p);
			JSONArray pageContents = page.getJSONArray("<mft:M>");

			// The page number must parse as an int, because every row for this page stores it as
			// one.
			String pageNumber = page.getString("<mft:N>");
			// The {|} and {$} placeholders in this style are stored as they are.
			String startParagraph = "<p style='text-align:right;dir:rtl;font-size:{|};color:{$};'>";
			String endParagraph = "</p>";

			String paragraphs = "";
			int i;
			// Each entry is handled by the first key it has, in the order P, then T1 to T5.
			// Entries with none of these keys add nothing.
			for (i = 0; i < pageContents.length(); i++) {
				JSONObject paragraph = pageContents.getJSONObject(i);
				if (paragraph.has("<mft:P>")) {
					String rawParagraph = paragraph.getString("<mft:P>");
					String rawA = "";

					Pattern mftA_REGEX = Pattern
							.compile("<mft:X>(.+?)</mft:X>");

					Matcher matcher = mftA_REGEX.matcher(rawParagraph);

					// Turns each footnote marker into a link. "<mft:X> (3) </mft:X>" on page "12"
					// gives href "footNote:3" and label "12", with the marker text kept as the
					// link text. replace swaps every equal marker at once, and the matcher keeps
					// scanning the original, unchanged string.
					while (matcher.find()) {
						rawA = matcher.group(1);
						String noteId = rawA.trim().replace("(", "")
								.replace(")", "");

						String returnA = " <a href=\"footNote:" + noteId
								+ "\" label=\"" + pageNumber + "\"> " + rawA
								+ " </a> ";

						rawParagraph = rawParagraph.replace("<mft:X>"
								+ matcher.group(1) + "</mft:X>", returnA);
					}


					// tags and replacementHtmlTags are matched by index, so both must keep the
					// same length and order. A becomes bold green, S purple, R bold orange, and
					// any leftover X tags are dropped.
					String[] tags = {"<mft:A>", "<mft:S>", "<mft:R>",
							"</mft:A>", "</mft:S>", "</mft:R>",
							"<mft:X>", "</mft:X>"};


					String[] replacementHtmlTags = {
							"<b><span style='color:#1DB217;'>",
							"<span style='color:#9C27B0;'>",
							"<b><span style='color:#EE8513;'>",
							"</span></b>",
							"</span>", "</span></b>",
							"", ""};

					for (int tag = 0; tag < tags.length; tag++) {
						rawParagraph = rawParagraph.replace(tags[tag],
								replacementHtmlTags[tag]);
					}
					paragraphs += rawParagraph + "<br/>";
				} else if (paragraph.has("<mft:T1>")) {
					BookContentLists list = new BookContentLists();
					list.setBookId(lastInsertedId.getId());
					list.setLevel(1);
					list.setListContent(paragraph.getString("<mft:T1>"));
					list.setPageNumber(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(BookContentLists.class).insert(
							list);

					Contents contents = new Contents();
					contents.setBookId(lastInsertedId.getId());
					contents.setContent(startParagraph
							+ paragraph.getString("<mft:T1>") + endParagraph);
					contents.setContentType(BooksContentTypes.headingOne
							.ordinal());
					contents.setPageId(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(Contents.class).insert(contents);

					paragraphs += "</p><br/><b><h2 style='width:100%;color:{$};text-align:right;dir:rtl'>"
							+ paragraph.getString("<mft:T1>")
							+ "</h2></b><br/>" + startParagraph;
				} else if (paragraph.has("<mft:T2>")) {
					BookContentLists list = new BookContentLists();
					list.setBookId(lastInsertedId.getId());
					list.setLevel(2);
					list.setListContent(paragraph.getString("<mft:T2>"));
					list.setPageNumber(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(BookContentLists.class).insert(
							list);

					Contents contents = new Contents();
					contents.setBookId(lastInsertedId.getId());
					contents.setContent(startParagraph
							+ paragraph.getString("<mft:T2>") + endParagraph);
					contents.setContentType(BooksContentTypes.headingTwo
							.ordinal());
					contents.setPageId(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(Contents.class).insert(contents);

					paragraphs += "</p><br/><b><h3 style='width:100%;color:{$};text-align:right;dir:rtl'>"
							+ paragraph.getString("<mft:T2>")
							+ "</h3></b><br/>" + startParagraph;
				} else if (paragraph.has("<mft:T3>")) {
					BookContentLists list = new BookContentLists();
					list.setBookId(lastInsertedId.getId());
					list.setLevel(3);
					list.setListContent(paragraph.getString("<mft:T3>"));
					list.setPageNumber(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(BookContentLists.class).insert(
							list);

					Contents contents = new Contents();
					contents.setBookId(lastInsertedId.getId());
					contents.setContent(startParagraph
							+ paragraph.getString("<mft:T3>") + endParagraph);
					contents.setContentType(BooksContentTypes.headingThree
							.ordinal());
					contents.setPageId(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(Contents.class).insert(contents);

					paragraphs += "</p><br/><b><h4 style='width:100%;color:{$};text-align:right;dir:rtl'>"
							+ paragraph.getString("<mft:T3>")
							+ "</h4></b><br/>" + startParagraph;
				} else if (paragraph.has("<mft:T4>")) {

					BookContentLists list = new BookContentLists();
					list.setBookId(lastInsertedId.getId());
					list.setLevel(4);
					list.setListContent(paragraph.getString("<mft:T4>"));
					list.setPageNumber(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(BookContentLists.class).insert(
							list);

					Contents contents = new Contents();
					contents.setBookId(lastInsertedId.getId());
					contents.setContent(startParagraph
							+ paragraph.getString("<mft:T4>") + endParagraph);
					contents.setContentType(BooksContentTypes.headingFour
							.ordinal());
					contents.setPageId(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(Contents.class).insert(contents);

					paragraphs += "</p><br/><b><h5 style='width:100%;color:{$};text-align:right;dir:rtl'>"
							+ paragraph.getString("<mft:T4>")
							+ "</h5></b><br/>" + startParagraph;
				} else if (paragraph.has("<mft:T5>")) {

					BookContentLists list = new BookContentLists();
					list.setBookId(lastInsertedId.getId());
					list.setLevel(5);
					list.setListContent(paragraph.getString("<mft:T5>"));
					list.setPageNumber(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(BookContentLists.class).insert(
							list);

					Contents contents = new Contents();
					contents.setBookId(lastInsertedId.getId());
					contents.setContent(startParagraph
							+ paragraph.getString("<mft:T5>") + endParagraph);
					contents.setContentType(BooksContentTypes.headingFive
							.ordinal());
					contents.setPageId(Integer.parseInt(pageNumber));
					FlowManager.getModelAdapter(Contents.class).insert(contents);

					paragraphs += "</p><br/><b><h6 style='width:100%;color:{$};text-align:right;dir:rtl'>"
							+ paragraph.getString("<mft:T5>")
							+ "</h6></b><br/>" + startParagraph;
				}

			}

			// One paragraph-type row holds the whole page's HTML, headings included.
			Contents contents = new Contents();
			contents.setBookId(lastInsertedId.getId());
			contents.setContent(startParagraph + paragraphs + endParagraph);
			contents.setContentType(BooksContentTypes.paragraph.ordinal());
			contents.setPageId(Integer.parseInt(pageNumber));
			contents.insert();

			// The F array is required even when empty. Entry i must hold its text under "note" +
			// (i + 1), so the first uses "note1". Each note gets its own row with ordinal i + 1,
			// and all notes are also joined with newlines into one footNote row.
			JSONArray pageFootNote = page.getJSONArray("<mft:F>");
			if (pageFootNote.length() > 0) {
				String footNoteContent = "";
				int noteId = 0;
				for (i = 0; i < pageFootNote.length(); i++) {
					noteId++;
					JSONObject footNote = pageFootNote.getJSONObject(i);

					footNoteContent += footNote.getString("note" + noteId)
							+ "\n";

					PageFootNotes footNotes = new PageFootNotes();
					footNotes.setPageNumber(Integer.parseInt(pageNumber));
					footNotes.setOrdinal(i + 1);
					footNotes.setFootNoteContent(footNote.getString("note"
							+ noteId));
					footNotes.setBookId(lastInsertedId.getId());
					footNotes.insert();

				}

				Contents footNoteTemp = new Contents();
				footNoteTemp.setBookId(lastInsertedId.getId());
				footNoteTemp.setContent(footNoteContent);
				footNoteTemp
						.setContentType(BooksContentTypes.footNote.ordinal());
				footNoteTemp.setPageId(Integer.parseInt(pageNumber));
				footNoteTemp.insert();

			}

			// Every page gets a pageNumber row whose content is the page number text.
			Contents contents1 = new Contents();
			contents1.setBookId(lastInsertedId.getId());
			contents1.setContent(pageNumber);
			contents1.setContentType(BooksContentTypes.pageNumber.ordinal());
			contents1.setPageId(Integer.parseInt(pageNumber));
			contents1.insert();

			// isNull is true both when misc is absent and when it is JSON null. When misc is
			// present, all three arrays must exist.
			if (!page.isNull("<misc>")) {
				JSONObject miscs = page.getJSONObject("<misc>");

				JSONArray poems = miscs.getJSONArray("<poems>");
				JSONArray traditions = miscs.getJSONArray("<traditions>");
				JSONArray signs = miscs.getJSONArray("<signs>");
				if (poems.length() > 0) {
					// Each entry is an object keyed by its own index as a string, so poems[2] must
					// have the key "2". Traditions and signs below follow the same rule.
					for (int p1 = 0; p1 < poems.length(); p1++) {
						JSONObject poem = poems.getJSONObject(p1);

						Poems pContent = new Poems();
						pContent.setContent(poem.getString(p1 + ""));
						pContent.setParentPageId(Integer.parseInt(pageNumber));
						// Uses idd directly, the same value that lastInsertedId.getId() returns.
						pContent.setBookId(idd);
						pContent.insert();

					}
				}

				if (traditions.length() > 0) {
					for (int t1 = 0; t1 < traditions.length(); t1++) {
						JSONObject tradition = traditions.getJSONObject(t1);

						Traditions tContent = new Traditions();
						tContent.setContent(tradition.getString(t1 + ""));
						tContent.setParentPageId(Integer.parseInt(pageNumber));
						tContent.setBookId(idd);
						tContent.insert();

					}
				}

				if (signs.length() > 0) {
					for (int s1 = 0; s1 < signs.length(); s1++) {
						JSONObject sign = signs.getJSONObject(s1);

						Signs sContent = new Signs();
						sContent.setContent(sign.getString(s1 + ""));
						sContent.setParentPageId(Integer.parseInt(pageNumber));
						sContent.setBookId(idd);
						sContent.insert();

					}
				}
			}
		}

		return this;
	}

	/**
	 * Returns this instance unchanged; all database writes happen in readContent.
	 */
	public ParseContent writeToDatabase() throws Exception {
		return this;
	}

}
