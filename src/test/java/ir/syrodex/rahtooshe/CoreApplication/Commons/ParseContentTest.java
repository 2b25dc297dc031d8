/*
 * Tests ParseContent.readContent, which takes a book's JSON text and a book id and writes the
 * book's info, page rows, footnotes, poems, traditions and signs into the DBFlow tables. Each test
 * then checks the result by querying those tables. The first test parses a resource file through
 * prepareFile, while the others build one-page JSON with book. The two rejection tests expect
 * FieldsException and no ContentInformation row afterwards.
 */
package ir.syrodex.rahtooshe.CoreApplication.Commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions_Table;
import ir.syrodex.rahtooshe.RahtooShe;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// RahtooShe.onCreate (the manifest's application) opens the database through FlowManager.init.
@RunWith(RobolectricTestRunner.class)
public class ParseContentTest {
    /**
     * Passed to readContent; it becomes the book's ContentInformation id and the bookId that every
     * row is filtered by.
     */
    private static final int BOOK_ID = 7;

    @Test
    public void importedBookIsListedAndReadPageByPage() throws Exception {
        // The resource's path on disk is handed to prepareFile, and its result is what readContent
        // parses.
        String path = new File(getClass().getResource("/book.json").toURI()).getPath();
        ParseContent parser = new ParseContent();
        parser.readContent(parser.prepareFile(RuntimeEnvironment.getApplication(), path, false), BOOK_ID);

        // Library list (FragmentLibrary, ActivityMain)
        List<ContentInformation> books = SQLite.select().from(ContentInformation.class)
                .where(ContentInformation_Table.type.eq("book")).queryList();
        assertEquals(1, books.size());
        assertEquals(BOOK_ID, books.get(0).getId());
        assertEquals("Sample book", books.get(0).getOnvan());
        assertEquals(3, books.get(0).getPageCount());

        // Reader (ActivityShowBookContent): contentType/pageId of each row in order
        List<Contents> contents = SQLite.select().from(Contents.class)
                .where(Contents_Table.bookId.eq(BOOK_ID)).queryList();
        // Each row adds contentType/pageId. No orderBy is given, so the expected string depends on
        // the rows coming back in the order they were stored.
        StringBuilder rows = new StringBuilder();
        for (Contents row : contents) {
            rows.append(row.getContentType()).append('/').append(row.getPageId()).append(' ');
        }
        assertEquals("1/1 0/1 6/1 7/1 2/2 0/2 7/2 0/3 7/3 ", rows.toString());
        assertTrue(contents.get(1).getContent().contains("Opening"));
        // Row 2, the 6/1 row, keeps the footnote text followed by a newline, while the
        // PageFootNotes row below stores it without one.
        assertEquals("First footnote\n", contents.get(2).getContent());
        // Type 7 ends each page, and contents.get(8), the last row, is the 7/3 row holding "3".
        assertEquals("3", contents.get(8).getContent());

        PageFootNotes note = SQLite.select().from(PageFootNotes.class)
                .where(PageFootNotes_Table.pageNumber.eq(1))
                .and(PageFootNotes_Table.bookId.eq(BOOK_ID))
                .and(PageFootNotes_Table.ordinal.eq(1))
                .querySingle();
        assertEquals("First footnote", note.getFootNoteContent());

        List<Poems> poems = SQLite.select().from(Poems.class).where(Poems_Table.bookId.eq(BOOK_ID)).queryList();
        List<Traditions> traditions = SQLite.select().from(Traditions.class).where(Traditions_Table.bookId.eq(BOOK_ID)).queryList();
        List<Signs> signs = SQLite.select().from(Signs.class).where(Signs_Table.bookId.eq(BOOK_ID)).queryList();
        assertEquals(1, poems.size());
        assertEquals("A line of verse", poems.get(0).getContent());
        assertEquals(1, traditions.size());
        // The tradition belongs to page 1 and the sign to page 2.
        assertEquals(1, traditions.get(0).getParentPageId());
        assertEquals(1, signs.size());
        assertEquals(2, signs.get(0).getParentPageId());
    }

    @Test
    public void inlineTagsBecomeHtmlAndFootNoteMarkersBecomeLinks() throws Exception {
        // book puts <mft:N> 5 on the page, and that 5 turns up as the footnote link's label. The
        // (2) inside mft:X becomes the footNote:2 link target.
        new ParseContent().readContent(book("Title", "1-2", "",
                "<mft:S>s</mft:S> <mft:R>r</mft:R><mft:X>(2)</mft:X>"), BOOK_ID);

        // querySingle picks the paragraph row by the ordinal of SV.BooksContentTypes.paragraph.
        String paragraph = SQLite.select().from(Contents.class)
                .where(Contents_Table.contentType.eq(SV.BooksContentTypes.paragraph.ordinal()))
                .querySingle().getContent();
        assertTrue(paragraph, paragraph.contains("<span style='color:#9C27B0;'>s</span> "
                + "<b><span style='color:#EE8513;'>r</span></b>"
                + " <a href=\"footNote:2\" label=\"5\"> (2) </a> "));
        // Every mft tag must be replaced, with none left as text.
        assertTrue(paragraph, !paragraph.contains("mft"));
    }

    @Test
    public void emptyRequiredFieldRejectsTheBook() throws Exception {
        try {
            // An empty onvan must throw FieldsException, and the count below shows that no book
            // row was written.
            new ParseContent().readContent(book("", "1-2", "", "text"), BOOK_ID);
            fail();
        } catch (FieldsException expected) {
        }
        assertEquals(0, SQLite.select().from(ContentInformation.class).queryList().size());
    }

    @Test
    public void coverIsSavedUnderTheIsbnWithoutDashes() throws Exception {
        // Only the four-byte start of a PNG signature, not a full image, so the test checks that
        // the bytes are copied unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        // NO_WRAP keeps the Base64 free of line breaks, which could not stand raw inside the JSON
        // string.
        new ParseContent().readContent(book("Title", "978-12", Base64.encodeToString(png, Base64.NO_WRAP), "text"), BOOK_ID);

        ContentInformation book = SQLite.select().from(ContentInformation.class).querySingle();
        // The ISBN 978-12 loses its dash and gets .png, giving 97812.png, which is written under
        // RahtooShe.IMAGE.
        assertEquals("97812.png", book.getTasvirData());
        assertArrayEquals(png, Files.readAllBytes(new File(RahtooShe.IMAGE, "97812.png").toPath()));
    }

    @Test
    public void coverNameLeavingTheImageFolderRejectsTheBook() throws Exception {
        try {
            // An ISBN with ../ segments would name a cover file outside RahtooShe.IMAGE, so the
            // book is refused and no row is written.
            new ParseContent().readContent(book("Title", "../../x", "AAAA", "text"), BOOK_ID);
            fail();
        } catch (FieldsException expected) {
        }
        assertEquals(0, SQLite.select().from(ContentInformation.class).queryList().size());
    }

    /** A one-page book whose page number is 5 and which has no footnotes. */
    private static String book(String onvan, String shabek, String tasvirData, String paragraph) {
        // Arguments are pasted into the JSON unescaped, so they must not contain quotes or
        // backslashes. The page sits under key page0, with one <mft:P> paragraph in <mft:M> and an
        // empty <mft:F> list.
        return "{\"bookInfo\":{\"type\":\"book\",\"onvan\":\"" + onvan + "\",\"tadvin\":\"a\",\"nasher\":\"n\","
                + "\"nobat\":\"1\",\"shabek\":\"" + shabek + "\",\"gheymat\":\"0\",\"tasvirData\":\"" + tasvirData + "\"},"
                + "\"items\":{\"page0\":{\"<mft:N>\":\"5\",\"<mft:M>\":[{\"<mft:P>\":\"" + paragraph + "\"}],\"<mft:F>\":[]}}}";
    }
}
