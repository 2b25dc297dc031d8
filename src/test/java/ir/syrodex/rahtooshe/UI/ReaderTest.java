package ir.syrodex.rahtooshe.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.ActivityMain;
import ir.syrodex.rahtooshe.CoreApplication.Commons.ParseContent;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.StandInServerRule;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Test book rows (ParseContentTest): 0 heading "Chapter one", 1 paragraph with footnote link,
// 2 footnotes, 3 page 1, 4 heading "Section two", 5 paragraph, 6 page 2, 7 paragraph, 8 page 3.
// A short screen, so a jump to any of these rows puts it at the top.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h160dp")
public class ReaderTest {
    /**
     * The id the book is imported under in importBook and sent as the bookId extra; the search
     * tests expect the intents they start to carry it back.
     */
    private static final int BOOK_ID = 7;
    @Rule public StandInServerRule rule = new StandInServerRule();

    /** Imports the test book the way ParseContentTest does. */
    @Before
    public void importBook() throws Exception {
        // prepareFile takes a filesystem path, so the classpath resource book.json is turned into
        // one; a missing resource makes getResource return null and this line throws.
        String path = new File(getClass().getResource("/book.json").toURI()).getPath();
        ParseContent parser = new ParseContent();
        // Runs before every test, so row positions 0 to 8 and the page, footnote and misc data
        // used below all come from this import.
        parser.readContent(parser.prepareFile(RuntimeEnvironment.getApplication(), path, false), BOOK_ID);
    }

    /** Opens the reader as ActivityMain does; show is showNotes, showBookmarks, showListItems or null. */
    private static ActivityShowBookContent open(String show) {
        // Only bookId is set here; any panel flag is added by the caller through show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShowBookContent.class).putExtra("bookId", BOOK_ID);
        // The flag is a boolean extra set to true; with null the reader opens with no panel flag.
        if (show != null) intent.putExtra(show, true);
        return start(intent);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and idle(0) then runs
     * what onCreate and onResume queued on the main looper without moving its clock.
     */
    private static ActivityShowBookContent start(Intent intent) {
        ActivityShowBookContent reader = Robolectric.buildActivity(ActivityShowBookContent.class, intent).setup().get();
        idle(0);
        return reader;
    }

    private static void idle(int ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs every task due by
        // then, which is how delayed posts fire; idle(0) runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The 1100 ms wait lets delayed work posted by the click, such as a slider opening, run
        // before the test asserts; a handler that posts with a longer delay would need a longer
        // wait here.
        idle(1100);
    }

    /** Lays the list out in a window of the given height (px) and returns the row at position. */
    private static View row(Activity a, int listId, int position, int height) {
        RecyclerView list = a.findViewById(listId);
        // Measuring at exactly 480 px wide and the given height makes the list lay out only rows
        // that fit, so rows further down need a larger height, e.g. 2000 px for book rows 3 and 6
        // in the bookmark test.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, and the
        // callers dereference the result directly.
        return holder == null ? null : holder.itemView;
    }

    /** Scrolls the book to the row and returns it. */
    private static View bookRow(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.book_content);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        idle(100);
        // Throws a NullPointerException if the row is still not laid out after the scroll.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The book row at the top of the screen. */
    private static int top(Activity a) {
        // Idles first so that a jump requested by an earlier click is laid out before the first
        // visible position is read.
        idle(100);
        return ((LinearLayoutManager) ((RecyclerView) a.findViewById(R.id.book_content)).getLayoutManager()).findFirstVisibleItemPosition();
    }

    private static boolean shown(Activity a, int position) {
        LinearLayoutManager layout = (LinearLayoutManager) ((RecyclerView) a.findViewById(R.id.book_content)).getLayoutManager();
        // True when the row lies anywhere between the first and last visible rows, for jumps that
        // open a page and need not put the wanted row at the top.
        return top(a) <= position && position <= layout.findLastVisibleItemPosition();
    }

    private static TextView paragraph(Activity a, int position) {
        // A paragraph row is a group whose first child is a group whose first child is the
        // TextView; heading rows are plain TextViews (row 4 is cast directly in the first test),
        // so this only fits paragraph rows.
        return (TextView) ((ViewGroup) ((ViewGroup) bookRow(a, position)).getChildAt(0)).getChildAt(0);
    }

    private static boolean opened(Activity a, int id) {
        // Casts to SlidingLayer, so the id must name one of the reader's sliding panels.
        return ((SlidingLayer) a.findViewById(id)).isOpened();
    }

    /** Long-presses the paragraph and selects text in it, as a reader does before note or share. */
    private static void select(ActivityShowBookContent reader, int position, String text) {
        TextView view = paragraph(reader, position);
        // Takes the first occurrence of text, so for "Opening" in row 1 the selection covers those
        // seven characters where they first appear.
        int start = view.getText().toString().indexOf(text);
        view.requestFocus();
        // The selection is set on the view's own Spannable text before the long press, so the
        // long-press handler finds a selected range to act on.
        Selection.setSelection((Spannable) view.getText(), start, start + text.length());
        view.performLongClick();
        // Note and share actions depend on the tool bar that the long press shows.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.feature_tools).getVisibility());
    }

    private static TextView dialogText(int id) {
        // getLatestDialog returns the most recently shown dialog, so this must run right after the
        // action that shows it.
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }


    @Test
    public void openBookShowsPagesContentsPageJumpAndFootnote() {
        ActivityShowBookContent reader = open(null);
        // The footnote reference appears in the text as "(1)" after the opening words.
        assertTrue(paragraph(reader, 1).getText().toString().contains("Opening words (1)"));
        assertEquals("Section two", ((TextView) bookRow(reader, 4)).getText().toString().trim());

        // footnote link in the first paragraph
        TextView text = paragraph(reader, 1);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Calls the first link's onClick directly instead of simulating a touch at its offset.
        links[0].onClick(text);
        assertEquals("First footnote", dialogText(R.id.alachiq_content).getText().toString());

        // table of contents: the second heading jumps to its row
        click(reader, R.id.drawer_menu_icon);
        // The contents slider must be open before its rows are laid out and clicked.
        assertTrue(opened(reader, R.id.sliding_book_list));
        // Contents row 1 is the second heading, "Section two", which is book row 4; the 1600 ms
        // idle lets the slider close and the jump run.
        row(reader, R.id.book_list_content, 1, 800).performClick();
        idle(1600);
        assertEquals(4, top(reader));

        // go to page 2 (its marker row)
        click(reader, R.id.step_page_numbers_icon);
        ((EditText) reader.findViewById(R.id.page_number)).setText("2");
        // Page 2's marker is book row 6, so the jump puts that row at the top.
        click(reader, R.id.page_number_action);
        assertEquals(6, top(reader));
    }

    @Test
    public void pageJumpRejectsPagesOutsideTheBookEveryTime() {
        ActivityShowBookContent reader = open(null);
        // Looping twice checks that the rejection also holds for a repeated entry, not just the
        // first one.
        for (int i = 0; i < 2; i++) {
            ((EditText) reader.findViewById(R.id.page_number)).setText("4");
            click(reader, R.id.page_number_action);
            // The expected toast text must match the app's string exactly.
            assertEquals("شماره صفحه اشتباه است", ShadowToast.getTextOfLatestToast());
            // Clears the recorded toast so the second pass asserts a new toast and not the first
            // one again.
            ShadowToast.reset();
        }
        // Three pages map to seek positions 0, 1 and 2, hence a max of 2.
        assertEquals(2, ((SeekBar) reader.findViewById(R.id.page_number_seek_bar)).getMax());
    }

    @Test
    public void noteIsAddedListedPersistedEditedAndDeleted() {
        ActivityShowBookContent reader = open(null);
        select(reader, 1, "Opening");
        // Opens the note slider for the selected text.
        click(reader, R.id.note_icon);
        assertTrue(opened(reader, R.id.sliding_hashiye_content));
        // This colour choice is the one later expected as #FF9955 on the highlight.
        click(reader, R.id.circle_shape_note1);
        ((EditText) reader.findViewById(R.id.keyword_for_hashiye_from_content)).setText("my note");
        click(reader, R.id.save_note);
        // The saved note is listed in the same reader at once.
        assertEquals(1, ((RecyclerView) reader.findViewById(R.id.notes_list_content)).getAdapter().getItemCount());

        // reopened from the library's "show notes": listed and highlighted in its colour
        reader = open("showNotes");
        assertTrue(opened(reader, R.id.sliding_content_notes));
        View note = row(reader, R.id.notes_list_content, 0, 800);
        assertEquals("Opening", ((TextView) note.findViewById(R.id.note_item_content)).getText().toString());
        TextView text = paragraph(reader, 1);
        BackgroundColorSpan[] marks = ((Spanned) text.getText()).getSpans(0, text.length(), BackgroundColorSpan.class);
        // The first background span in row 1 carries the colour picked when the note was saved.
        assertEquals(Color.parseColor("#FF9955"), marks[0].getBackgroundColor());

        // edit
        note.findViewById(R.id.notes_move_to_note).performClick();
        // Waits for the note detail slider to open before reading its fields.
        idle(600);
        assertTrue(opened(reader, R.id.sliding_note_detail));
        EditText description = reader.findViewById(R.id.note_edit_description_text);
        assertEquals("my note", description.getText().toString());
        description.setText("edited");
        click(reader, R.id.save_modified_note);
        // querySingle reads the only stored note, so the edit must update that row rather than add
        // another.
        assertEquals("edited", SQLite.select().from(ContentNoteInformation.class).querySingle().getDescription());

        // delete
        row(reader, R.id.notes_list_content, 0, 800).findViewById(R.id.notes_delete).performClick();
        // The delete asks for confirmation in a dialog; its confirm view carries out the delete,
        // and the idle lets the list refresh.
        dialogText(R.id.alachiq_confirm).performClick();
        idle(1600);
        assertNull(SQLite.select().from(ContentNoteInformation.class).querySingle());
        assertEquals(0, ((RecyclerView) reader.findViewById(R.id.notes_list_content)).getAdapter().getItemCount());
    }

    @Test
    public void textFoundTwiceInItsRowIsNotSavedAsNote() {
        ActivityShowBookContent reader = open(null);
        // "n" occurs twice in "Opening", so the selected text is found more than once in row 1 and
        // the test expects no note to be stored.
        select(reader, 1, "n");
        click(reader, R.id.note_icon);
        // Saves without choosing a colour or description; only the duplicate text matters here.
        click(reader, R.id.save_note);
        assertNull(SQLite.select().from(ContentNoteInformation.class).querySingle());
    }

    @Test
    public void pageBookmarksAreToggledEachOnItsOwnPageAndListedToOpenThePage() {
        ActivityShowBookContent reader = open(null);
        // Row 3 is page 1's marker and row 6 page 2's; the 2000 px height lays out both.
        row(reader, R.id.book_content, 3, 2000).findViewById(R.id.bookmark_icon).performClick();
        row(reader, R.id.book_content, 6, 2000).findViewById(R.id.bookmark_icon).performClick();
        // A second tap on row 3's icon removes that page's bookmark, leaving only page 2.
        row(reader, R.id.book_content, 3, 2000).findViewById(R.id.bookmark_icon).performClick();
        List<ContentBookmarks> marks = SQLite.select().from(ContentBookmarks.class).queryList();
        assertEquals(1, marks.size());
        assertEquals(2, marks.get(0).getPageNumber());

        // Opens the bookmarks slider listing the saved bookmark.
        click(reader, R.id.bookmark_icon);
        assertTrue(opened(reader, R.id.sliding_bookmarks));
        row(reader, R.id.bookmarks_list_content, 0, 800).performClick();
        idle(700);
        // Opening the bookmark jumps to page 2, whose marker is row 6.
        assertEquals(6, top(reader));
    }

    @Test
    public void poemsTraditionsAndSignsListTheBookRowsAndOpenTheirPage() {
        ActivityShowBookContent reader = open(null);
        // The loop starts by clicking the same icon again, so this first click sets up the state
        // that each pass relies on.
        click(reader, R.id.miscs_icon);
        // Each entry is the tab button, its list and the marker row of the page the item sits on:
        // row 3 for page 1, row 6 for page 2.
        int[][] tabs = {{R.id.button_poems, R.id.recycler_view_poems, 3}, {R.id.button_traditions, R.id.recycler_view_traditions, 3},
                {R.id.button_signs, R.id.recycler_view_signs, 6}};
        String[] texts = {"A line of verse", "A tradition", "A sign"};
        for (int i = 0; i < 3; i++) {
            click(reader, R.id.miscs_icon);
            click(reader, tabs[i][0]);
            assertEquals(View.VISIBLE, reader.findViewById(tabs[i][1]).getVisibility());
            View item = row(reader, tabs[i][1], 0, 800);
            assertEquals(texts[i], ((TextView) item.findViewById(R.id.misc_item_text)).getText().toString());
            item.performClick();
            idle(500);
            // Checked with shown because the item opens its page, so the marker row need not be at
            // the top.
            assertTrue(shown(reader, tabs[i][2]));
        }
    }

    @Test
    public void readingOptionsApplyFontLineHeightBackgroundOrientationAndBrightness() {
        // With line height "2" the paragraph's extra line spacing is expected to be 15 dp in px,
        // and orientation 1 is expected to give landscape.
        SP.getInstance().setString(SP.SharedPrefsTypes.bookLineHeight, "2");
        SP.getInstance().setInt(SP.SharedPrefsTypes.bookOrientationView, 1);
        // System brightness is set to 100 before opening so that the restore on leaving can be
        // checked.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        ActivityShowBookContent reader = open(null);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        TextView text = paragraph(reader, 1);
        assertEquals(15 * text.getResources().getDisplayMetrics().density, text.getLineSpacingExtra(), 0.01);

        click(reader, R.id.font_icon_value);
        // Tapping the font icon stores face type 1.
        assertEquals(1, SP.getInstance().getInt(SP.SharedPrefsTypes.bookFontFaceType));
        click(reader, R.id.increment_text_size);
        click(reader, R.id.circle_shape_1);
        // The first background circle gives the container this colour.
        assertEquals(Color.parseColor("#4D4D4D"), ((ColorDrawable) reader.findViewById(R.id.book_container).getBackground()).getColor());

        click(reader, R.id.rotate_phone_value);
        ListView choices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alachiq_list);
        // The third choice in the orientation dialog, index 2, maps to full sensor.
        shadowOf(choices).performItemClick(2);
        idle(600);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, reader.getRequestedOrientation());

        SeekBar bar = reader.findViewById(R.id.brightnessSeekBar);
        bar.setProgress(180);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly; 180
        // becomes 180 / 255, about 0.706 window brightness.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(180f / 255, reader.getWindow().getAttributes().screenBrightness, 0.001);
        // leaving the reader restores the system brightness
        reader.onBackPressed();
        assertEquals(100, Settings.System.getInt(reader.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void selectedTextIsShared() {
        ActivityShowBookContent reader = open(null);
        select(reader, 5, "Middle");
        click(reader, R.id.share_text_icon);
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent with the
        // selected text.
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Middle", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchInsideTheBookHighlightsAndStepsThroughHits() {
        ActivityShowBookContent reader = open(null);
        click(reader, R.id.search_icon);
        assertTrue(opened(reader, R.id.sliding_search_content));
        ((EditText) reader.findViewById(R.id.search_content_from_book)).setText("ing");
        // "ing" is found in rows 1 and 7, so three presses go 1, 7 and then back to 1.
        click(reader, R.id.search_content_from_book_action);
        assertEquals(1, top(reader));
        click(reader, R.id.search_content_from_book_action);
        assertEquals(7, top(reader));
        click(reader, R.id.search_content_from_book_action);
        assertEquals(1, top(reader));

        // a term with fewer hits (one) starts again from its first hit
        ((EditText) reader.findViewById(R.id.search_content_from_book)).setText("Middle");
        // A new term resets the walk: "Middle" is only in row 5.
        click(reader, R.id.search_content_from_book_action);
        assertEquals(5, top(reader));

        ((EditText) reader.findViewById(R.id.search_content_from_book)).setText("absent");
        click(reader, R.id.search_content_from_book_action);
        // A term with no hits leaves the view as it is and shows the not-found string.
        assertEquals(reader.getString(R.string.text_for_search_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void librarySearchByTitleListsTheBookAndOpensItsReader() {
        // A title search for "Sample" must start the results screen with type onvan.
        ActivityShowSearchData results = search(R.id.radioSearchOnTitles, "Sample", "onvan");
        row(results, R.id.recycler_view_search_data, 0, 800).performClick();
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(ActivityShowBookContent.class.getName(), next.getComponent().getClassName());
        assertEquals(BOOK_ID, next.getIntExtra("bookId", 0));
        // The reader is told it was opened from a search through the action extra.
        assertEquals("search", next.getStringExtra("action"));
    }

    @Test
    public void librarySearchOnTheBooksTextOpensTheReaderAtTheText() {
        ActivityShowSearchData results = search(R.id.radioSearchOnContent, "Section", "titr");
        row(results, R.id.recycler_view_search_data, 0, 800).performClick();
        // A content search for "Section" opens the reader at its heading, row 4.
        assertEquals(4, top(start(shadowOf(results).getNextStartedActivity())));

        // A separate main screen checks a content search that finds nothing shows a toast instead
        // of opening results.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        click(main, R.id.radioSearchOnContent);
        ((TextView) main.findViewById(R.id.search_from_content)).setText("absent");
        click(main, R.id.search_book_action);
        assertEquals("محتوی مورد نظر شما پیدا نشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void librarySearchByAuthorNotesAndColourFindsTheMatches() {
        ContentNoteInformation note = new ContentNoteInformation();
        note.setTaggedText("Middle");
        note.setBackgroundColor("#DE8787");
        note.setBookId(BOOK_ID);
        note.setItemPosition(5);
        note.setDescription("why");
        // Stored directly through DBFlow at row 5 so the notes and colour searches have a match.
        note.save();
        // The author search for "author" matches the one imported book.
        assertEquals(1, ((RecyclerView) search(R.id.radioSearchOnAuthor, "author", "tadvin").findViewById(R.id.recycler_view_search_data)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) search(R.id.radioSearchOnNotes, "Midd", "hashiyeh").findViewById(R.id.recycler_view_search_data)).getAdapter().getItemCount());

        // by colour; the match opens the reader with its notes and the noted text found
        ActivityShowSearchData results = search(R.id.search_circle_shape_2, "Midd", "hashiyeh");
        // Tapping the note text in a result opens the reader with notes shown and the noted row at
        // the top.
        row(results, R.id.recycler_view_search_data, 0, 800).findViewById(R.id.note_item_content).performClick();
        ActivityShowBookContent reader = start(shadowOf(results).getNextStartedActivity());
        assertTrue(opened(reader, R.id.sliding_content_notes));
        assertEquals(5, top(reader));
    }

    /** Runs ActivityMain's search slider with the choice clicked and opens the results it starts. */
    private static ActivityShowSearchData search(int choice, String text, String type) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Lets the main screen's queued startup work run before the search choice is clicked.
        idle(500);
        click(main, choice);
        ((TextView) main.findViewById(R.id.search_from_content)).setText(text);
        click(main, R.id.search_book_action);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityShowSearchData.class.getName(), next.getComponent().getClassName());
        // The type extra names which search the results screen runs.
        assertEquals(type, next.getStringExtra("type"));
        ActivityShowSearchData results = Robolectric.buildActivity(ActivityShowSearchData.class, next).setup().get();
        // Runs the results screen's queued work so its list is filled before the caller reads it.
        idle(0);
        return results;
    }
}
