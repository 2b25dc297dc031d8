/*
 * Covers the shop and library end to end: logging in through ActivityLogin, listing and adding
 * books from the server's catalogue through viewBookjv3, then the library tabs, view modes, item
 * panels, read list and categories that act on the added DBFlow rows. Most tests begin with login
 * and addBook, which leave an ActivityMain on the library page. Helpers then find fragments by
 * type, open a row's panel and click its entries, advancing the main looper so delayed work runs.
 * Blocks synchronized on rule.server.state hold the server's replies back, so the app can be made
 * to act while a load is still under way.
 */
package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentAllLibraryItems;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentBooks;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentDocuments;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentJournals;
import ir.syrodex.rahtooshe.UI.LoginRegister.ActivityLogin;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentLibrary;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentReadContents;
import ir.syrodex.rahtooshe.UI.shop.shoppFragment_j_v2;
import ir.syrodex.rahtooshe.UI.shop.viewBookjv3;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopLibraryTest {
    /**
     * A fresh server per test, holding the seeded user and the book catalogue.
     */
    @Rule public StandInServerRule rule = new StandInServerRule();

    @After
    public void leaveLibraryAsStartPage() {
        // SP outlives a test's application, so the page stored last would open the next test's ActivityMain
        SP.getInstance().setString(SP.SharedPrefsTypes.currentView, "");
    }

    /** Logs in as the seeded user and returns the ActivityMain the login opens. */
    static ActivityMain login() throws Exception {
        // Fills the login form with the seeded user and waits until the screen finishes after a
        // successful reply.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText("ali");
        ((EditText) login.findViewById(R.id.password)).setText("ali12345");
        login.findViewById(R.id.button_login).performClick();
        StandInServerRule.await(() -> login.isFinishing());
        // The main activity is built from the very intent the login screen started.
        return Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    static Fragment open(ActivityMain main, int entry) {
        main.findViewById(entry).performClick();
        // 500 ms covers the drawer's page switch before the container's current fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main.getSupportFragmentManager().findFragmentById(R.id.menu_containers);
    }

    @Test
    public void shopListsBooksAndAddsOne() throws Exception {
        ActivityMain main = login();
        shoppFragment_j_v2 shop;
        synchronized (rule.server.state) { // the stand-in answers nothing meanwhile
            // Opening the shop starts its first load, whose reply waits behind the lock.
            shop = (shoppFragment_j_v2) open(main, R.id.shopping);
            // all books tapped again while the first load is still running
            shop.getView().findViewById(R.id.btn1_all).performClick();
        }
        ViewGroup flow = shop.getView().findViewById(R.id.id_flowlayout);
        boolean[] bothLoaded = {false};
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this task runs only
        // after both load tasks queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> bothLoaded[0] = true); // runs after both loads have replied
        StandInServerRule.await(() -> bothLoaded[0]);
        // Runs what the loads posted back to the main thread, which is what fills the flow layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, flow.getChildCount()); // each book once
        // The first card shows the first catalogue book's title and has an image set.
        TextView title = flow.getChildAt(0).findViewById(R.id.restaurantNameTextView);
        assertEquals("آداب سخن", title.getText().toString());
        assertNotNull(((ImageView) flow.getChildAt(0).findViewById(R.id.restaurantImageView)).getDrawable());

        shop.getView().findViewById(R.id.btn2_free).performClick();
        // The free filter reloads from the server and leaves two cards, so the count is awaited.
        StandInServerRule.await(() -> flow.getChildCount() == 2);

        // The second free card is book 2, as the single stored row below shows.
        flow.getChildAt(1).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        viewBookjv3 book = Robolectric.buildActivity(viewBookjv3.class, view).setup().get();
        assertEquals("راه روشن", ((TextView) book.findViewById(R.id.txt12)).getText().toString());
        assertEquals("نشر نمونه", ((TextView) book.findViewById(R.id.txt32)).getText().toString());
        // Download adds the book and finishes the screen; the saved row keeps the server's id, 2.
        book.findViewById(R.id.btn_download).performClick();
        StandInServerRule.await(() -> book.isFinishing());
        assertEquals("کتاب افزوده شد", ShadowToast.getTextOfLatestToast());
        List<ContentInformation> rows = SQLite.select().from(ContentInformation.class).queryList();
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getId());

        // an empty list gives the buttons back
        synchronized (rule.server.state) { rule.server.state.books.clear(); }
        View all = shop.getView().findViewById(R.id.btn1_all);
        all.performClick();
        // The button is off while a load runs and comes back on once the empty reply has been
        // handled.
        StandInServerRule.await(all::isEnabled);
    }

    @Test
    public void bookScreenReportsAnImportedBookAndRefusesAnUnpaidOne() throws Exception {
        login();
        // Book 1 is added first, so that the screen opened for it again finds it already in the
        // library.
        addBook("1");
        // The intent carries the same extras addBook uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewBookjv3.class).putExtra("idid", "1").putExtra("a4", "");
        viewBookjv3 book = Robolectric.buildActivity(viewBookjv3.class, intent).setup().get();
        TextView button = book.findViewById(R.id.btn_download);
        assertEquals("در لیست موجود است", button.getText().toString());
        // Tapping an already-present book only shows a toast and adds nothing.
        button.performClick();
        assertEquals("کتاب در لیست افزوده شده است", ShadowToast.getTextOfLatestToast());

        intent.putExtra("idid", "3"); // not free, and the app has no purchase
        viewBookjv3 unpaid = Robolectric.buildActivity(viewBookjv3.class, intent).setup().get();
        unpaid.findViewById(R.id.btn_download).performClick();
        // The refusal arrives after a server reply, hence the await. Afterwards the screen stays
        // open, its dialog is gone, and book 1 is still the only stored row.
        StandInServerRule.await(() -> "این کتاب خریداری نشده است".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!unpaid.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, SQLite.select().from(ContentInformation.class).queryList().size());
    }

    /**
     * Adds a seed book through the book screen as a shop card opens it; returns the ActivityMain it
     * opens, on the library page.
     */
    static ActivityMain addBook(String id) throws Exception {
        // The book screen starts ActivityMain as it finishes; that intent builds the returned
        // activity, and the library entry is clicked so the library fragments exist.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewBookjv3.class).putExtra("idid", id).putExtra("a4", "");
        viewBookjv3 book = Robolectric.buildActivity(viewBookjv3.class, intent).setup().get();
        book.findViewById(R.id.btn_download).performClick();
        StandInServerRule.await(() -> book.isFinishing());
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(book).getNextStartedActivity()).setup().get();
        open(main, R.id.library_title);
        return main;
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or null
     * when there is none.
     */
    static <T extends Fragment> T page(ActivityMain main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }

    /**
     * Counts adapter items rather than laid-out children, so it works before the list has been
     * laid out.
     */
    static int rows(Fragment f, int list) {
        return ((RecyclerView) f.getView().findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void libraryShowsTheBookInItsTabsAndViewModes() throws Exception {
        login();
        ActivityMain main = addBook("2");
        FragmentLibrary library = page(main, FragmentLibrary.class);
        // With a book stored, the library shows its contents container.
        assertEquals(View.VISIBLE, library.getView().findViewById(R.id.contents_container).getVisibility());
        FragmentBooks books = page(main, FragmentBooks.class);
        assertEquals(1, rows(books, R.id.book_lists));
        ViewFlipper flipper = books.getView().findViewById(R.id.book_lists_view_flipper);
        // Each pair is a view-mode button and the flipper child it must show: grid 1, two columns
        // 2, vertical 3.
        int[][] modes = {{R.id.content_as_grid, 1}, {R.id.content_as_two_column, 2}, {R.id.content_as_vertical, 3}};
        for (int[] mode : modes) {
            main.findViewById(mode[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(mode[1], flipper.getDisplayedChild());
        }
        ((ViewPager) library.getView().findViewById(R.id.viewPager)).setCurrentItem(0);
        // The all-items page fills from its loader's background query.
        StandInServerRule.await(() -> rows(page(main, FragmentAllLibraryItems.class), R.id.all_book_lists) == 1);
        // Journals stay empty, since the only stored item is a book.
        assertEquals(0, rows(page(main, FragmentJournals.class), R.id.journals_lists));
    }

    /** Opens the item panel of the first row of the books tab. */
    static Dialog menu(ActivityMain main) {
        // Uses getChildAt(0), so the list must already have at least one laid-out row.
        RecyclerView list = page(main, FragmentBooks.class).getView().findViewById(R.id.book_lists);
        list.getChildAt(0).findViewById(R.id.book_item_menu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * wait is the looper time to advance after the click, for entries whose effect is delayed.
     */
    static void panel(ActivityMain main, int entry, long wait) {
        menu(main).findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
    }

    @Test
    public void itemPanelTogglesFavouriteAndDeletesTheBook() throws Exception {
        login();
        ActivityMain main = addBook("1");
        // The first toggle adds a favourite row. Reopening the panel then shows the remove label,
        // and toggling again deletes the row.
        panel(main, R.id.book_on_favorite_list, 0);
        assertEquals(1, SQLite.select().from(Favorites.class).queryList().size());
        TextView favourite = menu(main).findViewById(R.id.book_on_favorite_list);
        assertEquals(main.getString(R.string.remove_book_from_favorite), favourite.getText().toString());
        favourite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SQLite.select().from(Favorites.class).queryList().size());

        // Removal asks for confirmation after a delay. Confirming empties the list and both the
        // information and the contents tables.
        panel(main, R.id.remove_book_from_library, 700);
        ShadowDialog.getLatestDialog().findViewById(R.id.alachiq_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(page(main, FragmentBooks.class), R.id.book_lists));
        assertEquals(0, SQLite.select().from(ContentInformation.class).queryList().size());
        assertEquals(0, SQLite.select().from(Contents.class).queryList().size());
    }

    @Test
    public void documentPanelTogglesFavouriteAndDeletesTheDocument() throws Exception {
        String[] types = {"book", "document"}; // the tabs show once a book is in
        // Rows are saved with fixed ids, 1 as a book and 2 as a document.
        for (int id = 1; id <= 2; id++) {
            ContentInformation item = new ContentInformation();
            item.setId(id);
            item.setType(types[id - 1]);
            item.setShabek("978-" + id);
            item.save();
        }
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get(); // on the library
        ((ViewPager) page(main, FragmentLibrary.class).getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        StandInServerRule.await(() -> page(main, FragmentDocuments.class) != null && rows(page(main, FragmentDocuments.class), R.id.document_lists) == 1);
        View documents = page(main, FragmentDocuments.class).getView();
        RecyclerView list = documents.findViewById(R.id.document_lists);
        // Laid out so that the first view holder exists before its menu button is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The document's entries are then clicked from the tab's own view rather than from a
        // dialog.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_item_menu).performClick();
        // Each pass toggles the favourite: one row after the first click, none after the second.
        for (int favourites : new int[]{1, 0}) {
            documents.findViewById(R.id.document_on_favorite_list).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(favourites, SQLite.select().from(Favorites.class).queryList().size());
        }
        // Remove brings up a further delete entry; each step waits 700 ms for its delayed effect.
        documents.findViewById(R.id.remove_document_from_library).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        documents.findViewById(R.id.delete_content_from_database).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); // Butter Knife's clicks are on again
        // Only the document is deleted; the book row remains.
        assertEquals("book", SQLite.select().from(ContentInformation.class).querySingle().getType());
        assertEquals(1, SQLite.select().from(ContentInformation.class).queryList().size());
    }

    @Test
    public void itemPanelOpensNotesBookmarksAndContentsInTheReader() throws Exception {
        login();
        ActivityMain main = addBook("1");
        // A bookmark for book 2, which is not in the library, so book 1 still has none.
        ContentBookmarks mark = new ContentBookmarks();
        mark.setBookId(2);
        FlowManager.getModelAdapter(ContentBookmarks.class).insert(mark);
        // For a book with no bookmarks or notes, each entry shows a toast instead of opening the
        // reader.
        panel(main, R.id.book_bookmarks, 600);
        assertEquals("این کتاب هیچ صفحه برگزیده ای ندارد", ShadowToast.getTextOfLatestToast());
        panel(main, R.id.show_book_notes, 600);
        assertEquals("این کتاب حاشیه ای ندارد", ShadowToast.getTextOfLatestToast());

        ContentNoteInformation note = new ContentNoteInformation();
        note.setBookId(1);
        FlowManager.getModelAdapter(ContentNoteInformation.class).insert(note);
        mark = new ContentBookmarks();
        mark.setBookId(1);
        FlowManager.getModelAdapter(ContentBookmarks.class).insert(mark);
        // Parallel arrays: each panel entry must start the reader with bookId 1 and its own
        // boolean flag set.
        String[] flags = {"showNotes", "showBookmarks", "showListItems"};
        int[] entries = {R.id.show_book_notes, R.id.book_bookmarks, R.id.book_list_items};
        for (int i = 0; i < 3; i++) {
            panel(main, entries[i], 600);
            Intent reader = shadowOf(main).getNextStartedActivity();
            assertEquals(ActivityShowBookContent.class.getName(), reader.getComponent().getClassName());
            assertTrue(flags[i], reader.getBooleanExtra(flags[i], false));
            assertEquals(1, reader.getIntExtra("bookId", 0));
        }
    }

    @Test
    public void readContentsListsReadBookAndTapOpensIt() throws Exception {
        login();
        ActivityMain main = addBook("1");
        FragmentBooks books = page(main, FragmentBooks.class);
        ((RecyclerView) books.getView().findViewById(R.id.book_lists)).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(ActivityShowBookContent.class, open).setup();
        FragmentReadContents read = (FragmentReadContents) open(main, R.id.read_contents);
        RecyclerView list = read.getView().findViewById(R.id.book_lists);
        assertEquals(1, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the read row opens book 1 again.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("bookId", 0));
    }

    /** Files a row of the books tab under the radio's type: "add to category", type, add. */
    private static ViewPager fileUnder(ActivityMain main, int row, int radio) {
        open(main, R.id.library_title);
        // More than one FragmentBooks can be in the manager, so the resumed one attached to the
        // window is taken.
        FragmentBooks books = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof FragmentBooks && f.isResumed() && f.getView().isAttachedToWindow())
                books = (FragmentBooks) f;
        ((RecyclerView) books.getView().findViewById(R.id.book_lists)).getChildAt(row).findViewById(R.id.book_item_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_book_to_category).performClick();
        // 600 ms lets the category form replace the page before it is read from the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View page = main.getSupportFragmentManager().findFragmentById(R.id.menu_containers).getView();
        page.findViewById(radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.add_new_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After adding, the container shows the categories page, whose tab pager is returned.
        return main.getSupportFragmentManager().findFragmentById(R.id.menu_containers).getView().findViewById(R.id.categories_tab_lists);
    }

    /** The book ids a category tab lists, each read from the reader its row opens. */
    private static List<Integer> tab(ActivityMain main, ViewPager pager, int position) {
        // Switched without smooth scrolling, so the tab's fragment is made at once.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<Integer> ids = new java.util.ArrayList<>();
        // Each row's id is read from the reader intent its tap starts, popping one intent per row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ids.add(shadowOf(main).getNextStartedActivity().getIntExtra("bookId", 0));
        }
        return ids;
    }

    @Test
    public void addToCategoryFilesTheBookAndItsTabOpensIt() throws Exception {
        login();
        addBook("1");
        ActivityMain main = addBook("2");
        // Row 0 is filed twice under relation and must still give one row; row 1 and then row 0 go
        // under author, giving two rows.
        fileUnder(main, 0, R.id.category_by_relation);
        fileUnder(main, 0, R.id.category_by_relation); // filed again under the same type: no second row
        fileUnder(main, 1, R.id.category_by_author);
        ViewPager pager = fileUnder(main, 0, R.id.category_by_author); // another type adds its row
        // occasion is tab 0, which the relation radio fills; author is tab 1.
        List<Integer> occasion = tab(main, pager, 0), author = tab(main, pager, 1);
        assertEquals(1, occasion.size());
        assertEquals(2, author.size());
        // The author tab holds both books, ids 1 and 2, so they sum to 3 in either order; the
        // relation tab's single book must be one of them.
        assertEquals(3, author.get(0) + author.get(1));
        assertTrue(author.contains(occasion.get(0)));
    }
}
