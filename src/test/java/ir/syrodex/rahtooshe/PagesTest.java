/*
 * Drives ActivityMain's drawer pages under Robolectric and checks what each one does: reading and
 * writing rows through DBFlow, storing settings in SP, starting activities, and sending feedback
 * to the server that StandInServerRule runs. Each test gets a fresh ActivityMain from startMain.
 * It opens a page by clicking its drawer entry, then acts on the page's views through small
 * helpers that advance the paused main looper, so posted and delayed work runs before the
 * assertions. Started activities are read back from the activity's shadow. Server effects are read
 * from rule.server.state and polled with StandInServerRule.await, because replies arrive on other
 * threads.
 */
package ir.syrodex.rahtooshe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserCustomNotes;
import ir.syrodex.rahtooshe.UI.ActivityShowBookContent;
import ir.syrodex.rahtooshe.UI.ActivityShowSearchData;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentNotes;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentLibrary;
import ir.syrodex.rahtooshe.jSource.helpMe;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** ActivityMain's other drawer pages: categories, notebook, settings, search, feedback, update, about, exit, links. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Gives each test its own server and state; login and the feedback tests read
     * rule.server.state directly.
     */
    @Rule public StandInServerRule rule = new StandInServerRule();

    /**
     * Rebuilt before every test by startMain, so no drawer or page state carries over from one
     * test to the next.
     */
    private ActivityMain main;

    /** ActivityMain asks for the storage permissions first; that request is not a page's doing. */
    @Before
    public void startMain() {
        // setup() runs create, start and resume, so the drawer and the default page exist before
        // any click.
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // With 0 the looper clock does not move; only tasks already due run, such as those posted
        // during setup.
        idle(0);
        // Dropping the permission request intent means nextStarted() later returns only activities
        // a page itself started. Without this, the categories and search tests would pop the
        // permission intent first.
        shadowOf(main).clearNextStartedActivities();
    }

    /**
     * Returns whatever MainStartTest.page reports as the current page once the entry has been
     * clicked.
     */
    private Fragment open(int entry) {
        main.findViewById(entry).performClick();
        return MainStartTest.page(main);
    }

    /**
     * Advances the paused main looper's clock by ms and runs everything due by then; idle(0) runs
     * only what is already due.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The click runs its listener synchronously; the idle afterwards flushes whatever that
     * listener posted, such as a page switch, a dialog or a list refresh.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Only sets the text and posts nothing, so no idle is needed before the next click.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView that has never been laid out has no view holders. The list is therefore
     * measured and laid out in a 1000 by 2000 box first; otherwise
     * findViewHolderForAdapterPosition returns null and the click throws.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    /**
     * Saves a minimal book row and returns the id DBFlow assigned on save. Tests compare that id
     * with the bookId extra of the reader intent.
     */
    private static int book(String title) {
        ContentInformation book = new ContentInformation();
        book.setOnvan(title);
        book.setType("book");
        book.setShabek("978-1");
        book.save();
        return book.getId();
    }

    /**
     * Each call pops one intent from the shadow's queue, so two calls see two different starts;
     * null means nothing was started.
     */
    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * instantiateItem returns the fragment the pager's adapter holds for that position. Its root
     * view is the list itself, hence the cast.
     */
    private static RecyclerView pageList(ViewPager pager, int position) {
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    @Test
    public void categoriesOpenOnTheFavouritesWhichOpenTheBook() {
        // One favourite row pointing at a freshly saved book, so the favourites tab should list
        // exactly this book.
        int favourite = book("کتاب علاقه");
        Favorites f = new Favorites();
        f.setBookId(favourite);
        FlowManager.getModelAdapter(Favorites.class).insert(f);

        // The categories page holds three tabs and starts on the last, index 2, which is read
        // below as the favourites list.
        View page = open(R.id.category_title).getView();
        ViewPager pager = page.findViewById(R.id.categories_tab_lists);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        RecyclerView favourites = pageList(pager, 2);
        assertEquals(1, favourites.getAdapter().getItemCount());
        // Tapping the only row must start the reader with the favourite's id as bookId. The
        // default of -1 makes a missing extra fail the check.
        tapRow(favourites, 0);
        Intent reader = nextStarted();
        assertEquals(ActivityShowBookContent.class.getName(), reader.getComponent().getClassName());
        assertEquals(favourite, reader.getIntExtra("bookId", -1));
    }

    @Test
    public void notebookWritesEditsAndDeletesANoteThroughTheToolbar() {
        // The floating button opens the new-note form. As the checks on getTitel and
        // show_note_content below show, the title goes into note_content_text and the body into
        // note_book_on_favorite_list.
        View page = open(R.id.notebooks).getView();
        click(page, R.id.fab_create_new_note);
        type(page, R.id.note_content_text, "عنوان");
        type(page, R.id.note_content_book_name, "کتاب");
        type(page, R.id.note_book_on_favorite_list, "متن");
        click(page, R.id.add_new_note);
        RecyclerView list = page.findViewById(R.id.notes_lists);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("عنوان", SQLite.select().from(UserCustomNotes.class).querySingle().getTitel());

        // Tapping the row opens the note; the 500 ms idle lets its delayed display run before the
        // body text is read.
        tapRow(list, 0);
        idle(500);
        assertEquals("متن", text(page, R.id.show_note_content));
        // Edit mode shows icons held by the activity rather than the page, so save and delete are
        // clicked through the window's decor view.
        click(page, R.id.edit_current_note);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fragment_notes_more_icons).getVisibility());
        type(page, R.id.note_found_content_text, "عنوان تازه");
        click(main.getWindow().getDecorView(), R.id.save_user_note);
        // Saving updates the same row in place: querySingle still finds a single row, now carrying
        // the new title, and the shown title follows it.
        assertEquals("عنوان تازه", SQLite.select().from(UserCustomNotes.class).querySingle().getTitel());
        assertEquals("عنوان تازه", text(page, R.id.show_note_title));

        click(page, R.id.edit_current_note);
        // Delete asks for confirmation in a dialog. Only its confirm button removes the row, and
        // the 500 ms idle lets the list refresh down to zero items.
        click(main.getWindow().getDecorView(), R.id.delete_user_note);
        ShadowDialog.getLatestDialog().findViewById(R.id.alachiq_confirm).performClick();
        idle(500);
        assertNull(SQLite.select().from(UserCustomNotes.class).querySingle());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void noteWithAnEmptyFieldIsRefused() {
        View page = open(R.id.notebooks).getView();
        click(page, R.id.fab_create_new_note);
        type(page, R.id.note_content_text, "عنوان");
        // A body of spaces counts as empty, so the form refuses it with a toast and writes no row.
        type(page, R.id.note_book_on_favorite_list, "   ");
        click(page, R.id.add_new_note);
        assertEquals("لطفا فیلدهای لازم رو چک کنید", ShadowToast.getTextOfLatestToast());
        assertNull(SQLite.select().from(UserCustomNotes.class).querySingle());
    }

    /**
     * Clicks a setting's label to open its choice dialog, then picks the item at index which;
     * performItemClick takes a position and an id, and both are set to which.
     */
    private static void pick(View page, int label, int which) {
        click(page, label);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.alachiq_list);
        choices.performItemClick(null, which, which);
        idle(0);
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        View page = open(R.id.settings).getView();
        // Picks go by index: face 1, size 3, height 2, orientation 1. The SP reads below show that
        // face and orientation are stored as ints, while size and height are stored as strings of
        // the index.
        pick(page, R.id.font_face_value, 1);
        pick(page, R.id.font_size_value, 3);
        pick(page, R.id.font_height_value, 2);
        pick(page, R.id.view_orientation_value, 1);
        SP sp = SP.getInstance();
        assertEquals(1, sp.getInt(SP.SharedPrefsTypes.bookFontFaceType));
        assertEquals("3", sp.getString(SP.SharedPrefsTypes.bookFontSize));
        assertEquals("2", sp.getString(SP.SharedPrefsTypes.bookLineHeight));
        assertEquals(1, sp.getInt(SP.SharedPrefsTypes.bookOrientationView));

        // to the notebook and back within the drawer's 400 ms (a frame apart): the second page is shown
        main.findViewById(R.id.notebooks).performClick();
        // 100 ms stays within the drawer's 400 ms window described above, so the settings click
        // that follows must still replace the notebook page.
        idle(100);
        page = open(R.id.settings).getView();
        // The rebuilt page shows the stored choices as labels: face index 1 as the shown font
        // name, size index 3 as 17, height index 2 as 15, and orientation 1 as the landscape
        // string.
        assertEquals("ساحل", text(page, R.id.font_face_value));
        assertEquals("17", text(page, R.id.font_size_value));
        assertEquals("15", text(page, R.id.font_height_value));
        assertEquals(main.getString(R.string.orientation_as_landscape), text(page, R.id.view_orientation_value));
    }

    @Test
    public void searchPageOpensTheHitsByAuthorAndRefusesAnEmptyTerm() {
        View page = open(R.id.search).getView();
        // With an empty term the first click must start nothing, so the intent queue stays empty.
        click(page, R.id.search_page_action);
        assertNull(nextStarted());
        ((android.widget.RadioButton) page.findViewById(R.id.search_page_by_author)).setChecked(true);
        // The spaces around the term are trimmed before the intent is sent. With the author radio
        // checked, the type extra is tadvin.
        type(page, R.id.search_page_text, " حافظ ");
        click(page, R.id.search_page_action);
        Intent hits = nextStarted();
        assertEquals(ActivityShowSearchData.class.getName(), hits.getComponent().getClassName());
        assertEquals("حافظ", hits.getStringExtra("search"));
        assertEquals("tadvin", hits.getStringExtra("type"));
    }

    /**
     * Logs the seeded user in through the application object, without the login screen, and waits
     * for the callback. The feedback sends that follow then go out under a logged-in user.
     */
    private void login() throws Exception {
        RahtooSheServerTest.Result<helpMe> r = new RahtooSheServerTest.Result<>();
        RahtooShe app = (RahtooShe) RuntimeEnvironment.getApplication();
        app.setUsername("ali");
        app.setPassword("ali12345");
        app.callLogin(r);
        StandInServerRule.await(() -> r.done);
    }

    @Test
    public void feedbackAndBugReportReachTheServer() throws Exception {
        login();
        // A live reference to the server's received comments; each entry lists one submission's
        // fields in order.
        List<List<String>> comments = rule.server.state.comments;
        View page = open(R.id.feed_backs).getView();
        type(page, R.id.enter_feedback_text, "پیشنهاد");
        type(page, R.id.feedback_content_text, "متن پیشنهاد");
        click(page, R.id.send_feedback);
        StandInServerRule.await(() -> comments.size() == 1);
        // Feedback is recorded as the user, kind 1, the subject, -1 in the name slot, 00, then the
        // text. The bug report below is kind 2, with -1 in the subject slot and the name in the
        // next one.
        assertEquals(List.of("ali", "1", "پیشنهاد", "-1", "00", "متن پیشنهاد"), comments.get(0));
        // The success toast is shown only after the reply has been handled, so it is awaited
        // rather than read at once.
        StandInServerRule.await(() -> "اطلاعات با موفقیت ثبت شد".equals(ShadowToast.getTextOfLatestToast()));

        page = open(R.id.report_bugs).getView();
        type(page, R.id.your_name_family_value, "علی");
        type(page, R.id.whats_problem_value, "صفحه بسته شد");
        click(page, R.id.send_whats_error);
        StandInServerRule.await(() -> comments.size() == 2);
        assertEquals(List.of("ali", "2", "-1", "علی", "00", "صفحه بسته شد"), comments.get(1));
    }

    @Test
    public void aSendStillUnderWayWhenTheScreenTurnsEndsQuietly() throws Exception {
        login();
        // A second ActivityMain, built through a controller so that it can be recreated the way
        // turning the screen does.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        // Each row holds a page's drawer entry, its two text fields and its send button, so the
        // same steps run for both feedback and bug report.
        int[][] pages = {{R.id.feed_backs, R.id.enter_feedback_text, R.id.feedback_content_text, R.id.send_feedback},
                {R.id.report_bugs, R.id.your_name_family_value, R.id.whats_problem_value, R.id.send_whats_error}};
        for (int[] p : pages) {
            controller.get().findViewById(p[0]).performClick();
            View page = MainStartTest.page(controller.get()).getView();
            type(page, p[1], "علی");
            type(page, p[2], "متن");
            Dialog sending;
            synchronized (rule.server.state) { // the reply waits until the screen has turned
                click(page, p[3]);
                // The sending dialog is captured before recreation, so it can be checked after its
                // activity is gone.
                sending = ShadowDialog.getLatestDialog();
                // recreate destroys the old activity and builds a new one on this thread while the
                // server is still held.
                controller.recreate();
            }
            // The old activity's sending dialog must not stay showing after recreation.
            assertFalse(sending.isShowing());
            // Reset so the await below matches this pass's toast and not the one left over from
            // the previous pass.
            ShadowToast.reset();
            StandInServerRule.await(() -> "اطلاعات با موفقیت ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void emptyFeedbackOrBugReportIsRefused() {
        // Only the subject is typed; the empty body gets both the toast and an error on its own
        // field.
        View page = open(R.id.feed_backs).getView();
        type(page, R.id.enter_feedback_text, "پیشنهاد");
        click(page, R.id.send_feedback);
        assertEquals("اشکال در ورود اطلاعات", ShadowToast.getTextOfLatestToast());
        assertTrue(((EditText) page.findViewById(R.id.feedback_content_text)).getError() != null);

        page = open(R.id.report_bugs).getView();
        // Here the name is the field left empty, so it is the one marked with an error.
        type(page, R.id.whats_problem_value, "مشکل");
        click(page, R.id.send_whats_error);
        assertTrue(((EditText) page.findViewById(R.id.your_name_family_value)).getError() != null);
        // A second of looper time gives any send that was started a chance to reach the server;
        // none may arrive.
        idle(1000);
        assertTrue(rule.server.state.comments.isEmpty());
    }

    @Test
    public void updatesShowTheVersionAndAboutShowsItsText() {
        // The update page's version text must equal current_version formatted with 1.
        assertEquals(main.getString(R.string.current_version, 1), text(open(R.id.update_software).getView(), R.id.updates_version));
        android.view.ViewGroup about = (android.view.ViewGroup) open(R.id.about_us).getView();
        // The about page's second child is read as its text view.
        assertEquals(main.getString(R.string.about_us_text), ((TextView) about.getChildAt(1)).getText().toString());
    }

    @Test
    public void exitSliderLeavesOnConfirmAndStaysOnCancel() {
        // The exit button, the slider and its own buttons live in the activity's window outside
        // any page, so they are found from the decor view.
        View root = main.getWindow().getDecorView();
        click(root, R.id.exit_application);
        // 500 ms lets the slider finish opening, so isOpened holds.
        idle(500);
        assertTrue(((ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer) main.findViewById(R.id.slider_exit_from_application)).isOpened());
        click(root, R.id.cancel_exit_from_application);
        idle(500);
        assertFalse(main.isFinishing());
        assertTrue(((ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer) main.findViewById(R.id.slider_exit_from_application)).isClosed());

        click(root, R.id.exit_application);
        idle(500);
        // Confirming finishes the activity at once, with no idle needed.
        click(root, R.id.exit_from_application);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // 2100 ms passes the two-second window, so the second press only starts a new window; the
        // third press, inside it, finishes the activity.
        main.onBackPressed();
        idle(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void socialLinksOpenTheirPages() {
        View root = main.getWindow().getDecorView();
        // Each link must start a VIEW intent on a web address; one intent is popped per link.
        for (int link : new int[]{R.id.telegram_link, R.id.aparat_link, R.id.facebook_link, R.id.instagram_link, R.id.balagh_link}) {
            click(root, link);
            Intent view = nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("http"));
        }
    }

    @Test
    public void coldStartOpensTheLibraryAndRecreationKeepsThePage() {
        // Opening settings leaves currentView empty, and a fresh ActivityMain then starts on the
        // library page.
        open(R.id.settings);
        assertEquals("", SP.getInstance().getString(SP.SharedPrefsTypes.currentView));
        ActivityMain next = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertTrue(MainStartTest.page(next) instanceof FragmentLibrary);

        // The notes page is shown, then currentView is set to the library by hand. The page that
        // appears after recreation is therefore not taken from SP, since the notes page must
        // survive.
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        controller.get().findViewById(R.id.notebooks).performClick();
        MainStartTest.page(controller.get());
        SP.getInstance().setString(SP.SharedPrefsTypes.currentView, "fragmentLibrary");
        controller.recreate();
        assertTrue(MainStartTest.page(controller.get()) instanceof FragmentNotes);
    }
}
