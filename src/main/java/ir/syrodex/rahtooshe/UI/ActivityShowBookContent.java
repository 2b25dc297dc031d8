/*
 * Shows one book's contents as a scrolling list and surrounds it with reading tools held in
 * sliding layers: a table of contents, bookmarks, notes, search, a jump to a page, lists of poems,
 * traditions and signs, and display options for background, font face, text size, orientation and
 * brightness. onCreate loads the book's rows, bookmarks, notes and lists with DBFlow queries,
 * builds an adapter for each, and wires their callbacks. Every jump scrolls the shared
 * bookContentLayoutManager to an index into bookContent, which pagesPositions, foundTextsPositions
 * and note positions all point into. The system brightness found at start is written back on
 * pause, stop, destroy and the final back press.
 */
package ir.syrodex.rahtooshe.UI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kogitune.activity_transition.ActivityTransition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.RahtooSheHelper;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Components.ActivityComponent;
import ir.syrodex.rahtooshe.CoreApplication.Dagger.Components.DaggerActivityComponent;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.DoubleClickListener;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.OnItemClickListener;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
import ir.syrodex.rahtooshe.CoreApplication.Loaders.LoaderBookContent;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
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
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.Adapters.BookContentNotesAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.BookmarksAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.PoemAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.ShowBookContentsAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.ShowBookItemsListAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.SignsAdapter;
import ir.syrodex.rahtooshe.UI.Adapters.TraditionsAdapter;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseShowBookContent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Fields this class uses but does not declare, such as bookId, bookContent, items, the adapters
 * and every bound view and sliding layer, come from BaseShowBookContent. The LoaderCallbacks
 * methods near the end replace bookContent whenever a LoaderBookContent finishes.
 */
@SuppressWarnings("ALL")
public class ActivityShowBookContent extends BaseShowBookContent implements LoaderManager.LoaderCallbacks<List<Contents>> {
    /**
     * Request code passed both to startActivityForResult for the write-settings screen and to
     * requestPermissions on older systems. Both result callbacks here only pass through to super,
     * so the new brightness takes effect on the next drag or in onResume.
     */
    private static final int WRITE_SETTINGS = 2;
    private static int CODE_WRITE_SETTINGS_PERMISSION = 1;
    //  region Variables
    private ActivityComponent component;
    /**
     * Hex color of the note swatch last clicked. It is stored on the next saved note, and
     * save_note falls back to the third swatch's color while it is still empty.
     */
    private String selectedNoteBackground = "";
    /**
     * Text size handed to the content adapter. The minus and plus buttons keep it between 14 and
     * 21 once it is inside that range, and the reset option sets it back to 14.
     */
    @SuppressWarnings("CanBeFinal")
    private int defaultFontSize = 0;
    /**
     * Note last picked from the notes list or from a note link in the text. deleteNote acts on it
     * and does nothing while it is null.
     */
    private ContentNoteInformation selectedNote;
    /**
     * Id of the note shown in the detail layer, where 0 means none. The detail setup and edit_note
     * switch to the editable description only for a nonzero id, and updateDescription loads the
     * row with this id.
     */
    private int currentNoteDetailId = 0;
    private BookContentNotesAdapter bookContentNotesAdapter;
    /**
     * viewGroup, selectedCafeWeb and indexPosition are set by the adapter's click and double-click
     * callbacks. The share and note icons search viewGroup for the focused TextView and act only
     * while selectedCafeWeb is above -1.
     */
    private ViewGroup viewGroup = null;
    private int selectedCafeWeb = -1;
    private int indexPosition;
    /**
     * Layout manager of the book list. The table of contents, bookmarks, notes, search, page jump,
     * page bar and the three miscellany lists all scroll through it. Callbacks built before it is
     * created in onCreate only use it when clicked, by which time it exists.
     */
    private LinearLayoutManager bookContentLayoutManager;
    /**
     * selectedCafeWeb as it was at the last makeSelectable call. It becomes the row position of
     * the pending note.
     */
    private int selected = -1;
    private String searchString = "";
    /**
     * Selection waiting for save_note. The adapter's selection callback or makeSelectable fill it,
     * and after a save it is replaced by an empty instance whose null text sends the next save to
     * the "choose text first" branch.
     */
    private NoteInformation noteInformation;
    private int totalItemCount;
    private int firstVisibleItem;
    private int visibleItemCount;
    /**
     * True while one of the first three reading backgrounds is in effect. The fourth circle sets
     * it back to false.
     */
    private boolean changedViewColor = false;
    private boolean checkPermission = false;
    private PoemAdapter poemsAdapter;
    private TraditionsAdapter traditionsAdapter;
    private SignsAdapter signsAdapter;
    /**
     * Brightness the reader chose on the 0..255 scale, never below 20 once the bar listener has
     * run. changeBrightness writes it to the system setting and to the window, and it is saved in
     * the instance state.
     */
    private int brightness;
    /**
     * System brightness found before this screen changed anything. roleBackScreenBrightness writes
     * it back.
     */
    private int currentBrightness;
    /**
     * True once onCreate has read the system brightness for a recreated screen.
     */
    private boolean systemBrightnessCaptured = false;
    /**
     * Term of the previous search. A different term clears the highlights and restarts stepping
     * through matches at the first one.
     */
    private String oldSearch;
    /**
     * All notes of this book, used as the unfiltered source for filterNotes. save_note and
     * deleteNote reload it from the database after they change a row.
     */
    private List<ContentNoteInformation> bookNotes;
    private boolean showListItems;
    private String searchText;
    private String action;
    /**
     * Conresolver and window are assigned in setBrightness. roleBackScreenBrightness relies on
     * them, so setBrightness must have run in onCreate before any restore.
     */
    private ContentResolver Conresolver;
    private Window window;

    //  endregion


//  region onCreate method
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any bound view field is touched
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_book_content);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar2);
        activity = this;
        context = getBaseContext();
        // On a recreated screen the saved brightness is applied at once. The system value is read
        // into currentBrightness, using the saved value if the setting is absent, and the flag
        // stops setBrightness from overwriting it later in onCreate.
        if (savedInstanceState != null) {
            brightness = savedInstanceState.getInt("brightness");
            currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
            systemBrightnessCaptured = true;
            changeBrightness();
        }
        fragment_library_more_icons.setVisibility(View.GONE);
        //  next method using for reading default font size from shared preference
        defaultFontSize = SP.getInstance().getInt(SP.SharedPrefsTypes.defaultFontSize, 14);
        // Every extra is optional. Missing booleans read as false, and missing strings read as
        // null.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            bookId = data.getInt("bookId");
            showNotes = data.getBoolean("showNotes");
            showBookmarks = data.getBoolean("showBookmarks");
            showListItems = data.getBoolean("showListItems");
            searchText = data.getString("search");
            action = data.getString("action");

        }
        // The component must be built from the application component and injected before any
        // injected member is used.
        component = DaggerActivityComponent.builder()
                .webServiceApplicationComponent(RahtooShe.getComponent())
                .build();
        component.inject(this);

        search_icon.setVisibility(View.VISIBLE);
        ActivityTransition.with(getIntent());
        // Zero duration, so the shared-element transition into the default portrait view finishes
        // immediately.
        exitTransition = ActivityTransition.with(getIntent())
                .to(findViewById(R.id.show_book_default_port))
                .duration(0)
                .start(savedInstanceState);
        mToolbarHeight = Utils.getToolbarHeight(this);
        activity_book_content_icons.setVisibility(View.VISIBLE);
        activity_title.setText(Utils.getString(R.string.library,context));
        activity_title.setVisibility(View.VISIBLE);

        linearLayout = new LinearLayoutManager(context);

        // Gesture sliding is disabled on every layer, so each one opens and closes only through
        // the openLayer and closeLayer calls in the handlers below.
        sliding_book_list.setStickTo(-1);
        sliding_book_list.setSlidingEnabled(false);

        sliding_content_options.setStickTo(-1);
        sliding_content_options.setSlidingEnabled(false);

        sliding_search_content.setStickTo(-3);
        sliding_search_content.setSlidingEnabled(false);

        sliding_hashiye_content.setStickTo(-4);
        sliding_hashiye_content.setSlidingEnabled(false);

        sliding_miscs.setStickTo(-1);
        sliding_miscs.setSlidingEnabled(false);

        sliding_note_detail.setSlidingEnabled(false);

        sliding_switch_content_by_page_number.setStickTo(-4);
        sliding_switch_content_by_page_number.setSlidingEnabled(false);

        Utils.overrideFonts(this, activity_title, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, book_items_list, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, rotate_phone_value, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, font_icon_value, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, rotate_phone_label, PersianFontType.SHABNAM);
        Utils.overrideFonts(this, font_icon_label, PersianFontType.SHABNAM);
        Utils.overrideFonts(this, font_size_label, PersianFontType.SHABNAM);
        Utils.overrideFonts(this, default_settings_label, PersianFontType.SHABNAM);
        Utils.overrideFonts(this, search_content_from_book_action, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, please_enter_content_to_search, PersianFontType.SHABNAM);
        Utils.overrideFonts(this, search_content_from_book, PersianFontType.SHABNAM);

        Utils.overrideFonts(this, page_number_action, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, page_number, PersianFontType.SHABNAM);

        Utils.overrideFonts(this, please_enter_note_content, PersianFontType.SHABNAM);
        Utils.overrideFonts(this, keyword_for_hashiye_from_content, PersianFontType.SHABNAM);
        Utils.overrideFonts(this, note_save_note, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, notes_items_list, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, choose_page_number, PersianFontType.SHABNAM);

        Utils.overrideFonts(this, note_tagged_text_title, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(this, note_description_text_title, PersianFontType.SHABNAM_BOLD);

        // Each color circle is painted with the same color its click handler later applies, so the
        // swatch previews the result. The note swatches also get a one-pixel black outline.
        GradientDrawable bgBook1 = (GradientDrawable) circle_shape_1.getBackground();
        bgBook1.setColor(Color.parseColor("#4D4D4D"));

        GradientDrawable bgBook2 = (GradientDrawable) circle_shape_2.getBackground();
        bgBook2.setColor(Color.parseColor("#DE8989"));

        GradientDrawable bgBook3 = (GradientDrawable) circle_shape_3.getBackground();
        bgBook3.setColor(Color.parseColor("#F0E8D4"));

        GradientDrawable bgBook4 = (GradientDrawable) circle_shape_4.getBackground();
        bgBook4.setColor(Color.WHITE);

        GradientDrawable bgNote1 = (GradientDrawable) circle_shape_note1.getBackground();
        bgNote1.setColor(Color.parseColor("#FF9955"));
        bgNote1.setStroke(1, Color.BLACK);

        GradientDrawable bgNote2 = (GradientDrawable) circle_shape_note2.getBackground();
        bgNote2.setColor(Color.parseColor("#DE8787"));
        bgNote2.setStroke(1, Color.BLACK);

        GradientDrawable bgNote3 = (GradientDrawable) circle_shape_note3.getBackground();
        bgNote3.setColor(Color.parseColor("#5FD38D"));
        bgNote3.setStroke(1, Color.BLACK);

        // bookId must match an existing ContentInformation row, because the result is used on the
        // next line. Opening the book marks it as read and saves the row.
        contentInformation = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(bookId)).querySingle();

        contentInformation.setMarkAsRead(true);
        contentInformation.update();

        recycler_view_poems.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_traditions.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_signs.setLayoutManager(new LinearLayoutManager(this));

        // The poems, traditions and signs lists are each filtered by this book's id and shown in
        // separate lists. Only one of them is visible at a time.
        List<Poems> poems = SQLite.select().from(Poems.class).where(Poems_Table.bookId.eq(bookId)).queryList();
        List<Traditions> traditions = SQLite.select().from(Traditions.class).where(Traditions_Table.bookId.eq(bookId)).queryList();
        List<Signs> signs = SQLite.select().from(Signs.class).where(Signs_Table.bookId.eq(bookId)).queryList();

        DividerItemDecoration poemsItemDecoration = new DividerItemDecoration(recycler_view_poems.getContext(), DividerItemDecoration.VERTICAL);
        recycler_view_poems.addItemDecoration(poemsItemDecoration);

        // A click hands over a pageId, which bookContentAdapter.getPageId turns into an adapter
        // position. The handler then closes the miscellany layer and shows the gear and search
        // icons again, because miscs_icon hid them.
        poemsAdapter = new PoemAdapter(poems, context, new PoemAdapter.IclickOnPoem() {
            @Override
            public void onClick(int pageId) {
                bookContentLayoutManager.scrollToPosition(bookContentAdapter.getPageId(pageId));
                sliding_miscs.closeLayer(true);
                visible_gear_search(true);
            }
        });
        recycler_view_poems.setAdapter(poemsAdapter);

        DividerItemDecoration traditionsItemDecoration = new DividerItemDecoration(recycler_view_traditions.getContext(), DividerItemDecoration.VERTICAL);
        recycler_view_traditions.addItemDecoration(traditionsItemDecoration);
        traditionsAdapter = new TraditionsAdapter(traditions, context, new TraditionsAdapter.IclickOnTradition() {
            @Override
            public void onClick(int pageId) {
                bookContentLayoutManager.scrollToPosition(bookContentAdapter.getPageId(pageId));
                sliding_miscs.closeLayer(true);
                visible_gear_search(true);
            }
        });
        recycler_view_traditions.setAdapter(traditionsAdapter);


        DividerItemDecoration signsItemDecoration = new DividerItemDecoration(recycler_view_signs.getContext(), DividerItemDecoration.VERTICAL);
        recycler_view_signs.addItemDecoration(signsItemDecoration);
        signsAdapter = new SignsAdapter(signs, context, new SignsAdapter.IclickOnSign() {
            @Override
            public void onClick(int pageId) {
                bookContentLayoutManager.scrollToPosition(bookContentAdapter.getPageId(pageId));
                sliding_miscs.closeLayer(true);
                visible_gear_search(true);
            }
        });
        recycler_view_signs.setAdapter(signsAdapter);

        // All three search boxes filter again after every edit, so clearing a box shows the full
        // list once more.
        searchableBetweenBookList.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterBookList(s.toString());
            }
        });

        searchableBetweenBookmark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterBookmarks(s.toString());
            }
        });

        searchableBetweenNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filterNotes(s.toString());
            }
        });

        notes_list_content.setLayoutManager(new LinearLayoutManager(context));
        // The notes are loaded before the adapter so it starts with the full list, and this same
        // list is what filterNotes narrows.
        bookNotes = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.bookId.eq(bookId)).queryList();

        DividerItemDecoration divider = new DividerItemDecoration(
                notes_list_content.getContext(),
                DividerItemDecoration.VERTICAL);
        notes_list_content.addItemDecoration(divider);

        bookContentNotesAdapter = new BookContentNotesAdapter(bookNotes, context, true, new BookContentNotesAdapter.IclickOnNotesButtons() {
            // The handler looks up the note again by id for every button, so selectedNote always
            // reflects the stored row. show_note closes the notes layer and scrolls to the note's
            // itemPosition 500 ms later.
            @Override
            public void onClick(final int id, int position, BookContentNotesAdapter.button btn) {
                selectedNote = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.id.eq(id)).querySingle();
                if (btn == BookContentNotesAdapter.button.show_note) {
                    if (sliding_content_notes != null) {
                        sliding_content_notes.closeLayer(true);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bookContentLayoutManager.scrollToPositionWithOffset(selectedNote.getItemPosition(), 0);
                        }
                    }, 500);

                } else if (btn == BookContentNotesAdapter.button.delete_note) {
                    deleteNote();

                } else if (btn == BookContentNotesAdapter.button.detail_note) {
                    sliding_content_notes.closeLayer(true);
                    note_description_text.setVisibility(View.VISIBLE);
                    note_edit_description_text.setVisibility(View.GONE);
                    note_button_toolbar.setVisibility(View.GONE);
                    save_note_toolbar.setVisibility(View.GONE);
                    main_toolbar.setVisibility(View.VISIBLE);
                    note_tools.setVisibility(View.VISIBLE);
                    feature_tools.setVisibility(View.GONE);
                    activity_book_content_icons.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (selectedNote != null) {
                                sliding_note_detail.openLayer(true);
                                currentNoteDetailId = selectedNote.getId();
                                note_tagged_text.setText(selectedNote.getTaggedText());
                                note_edit_description_text.setText(selectedNote.getDescription());
                                if (currentNoteDetailId != 0) {
                                    note_description_text.setVisibility(View.GONE);
                                    note_edit_description_text.setVisibility(View.VISIBLE);
                                    note_button_toolbar.setVisibility(View.GONE);
                                    save_note_toolbar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }, 500);

                }
            }
        });
        notes_list_content.setAdapter(bookContentNotesAdapter);

        // Created here, after the miscellany and note callbacks that refer to it. Those callbacks
        // only read it when an item is clicked.
        bookContentLayoutManager = new LinearLayoutManager(context);

        book_content.setLayoutManager(bookContentLayoutManager);

        // All of the book's rows in query order. Each index is an adapter position, and
        // pagesPositions, foundTextsPositions and a note's itemPosition all store such indices.
        bookContent = SQLite.select().from(Contents.class).where(Contents_Table.bookId.eq(bookId)).queryList();

        bookContentAdapter = new ShowBookContentsAdapter(activity, bookContent, context, new ShowBookContentsAdapter.IonChangeBottomViewVisibility() {
            @Override
            public void onChange() {

            }
        }, new ShowBookContentsAdapter.IonClickOnBookmark() {
            @Override
            public void onUpdateBookmarks(int bookId) {
                contentBookmarksList = SQLite.select().from(ContentBookmarks.class)
                        .where(ContentBookmarks_Table.bookId.eq(bookId))
                        .orderBy(ContentBookmarks_Table.pageNumber,true)
                        .queryList();
                bookmarksAdapter.setData(contentBookmarksList);
                bookmarksAdapter.notifyDataSetChanged();
            }
        }, new ShowBookContentsAdapter.IonSelectedText() {
            @Override
            public void onSelected(String text, int mPosition, int mIndexPosition) {
                sliding_hashiye_content.openLayer(true);
                keyword_for_hashiye_from_content.setText("");
                noteInformation = new NoteInformation();
                noteInformation.setPosition(mPosition);
                noteInformation.setText(text);
                noteInformation.setIndexPosition(mIndexPosition);
            }
        }, new OnItemClickListener() {
            @Override
            public void onClick(ViewGroup mViewGroup, int mSelectedCafeWeb, int mIndexPosition) {
                selectedCafeWeb = mSelectedCafeWeb;
                viewGroup = mViewGroup;
                indexPosition = mIndexPosition;
                feature_tools.setVisibility(View.VISIBLE);
                main_toolbar.setVisibility(View.GONE);
            }

            @Override
            public void onRestore() {
                restoreSelectedText();
            }

            @Override
            public void clickOnFootNote(String schemeSpecificPart, String mPageNumber) {
                PageFootNotes findRow = SQLite.select()
                        .from(PageFootNotes.class)
                        .where(PageFootNotes_Table.pageNumber.eq(Integer.valueOf(mPageNumber)))
                        .and(PageFootNotes_Table.bookId.eq(bookId))
                        .and(PageFootNotes_Table.ordinal.eq(Integer.valueOf(schemeSpecificPart)))
                        .querySingle();
                new AlachiqAlertDialog(activity, 0)
                        .setTitleText("نمایش پاورقی")
                        .setContentText(findRow.getFootNoteContent())
                        .show();
                restoreSelectedText();
            }

            @Override
            public void clickOnHashiye(String schemeSpecificPart, String label) {
                selectedNote = SQLite.select()
                        .from(ContentNoteInformation.class)
                        .where(ContentNoteInformation_Table.id.eq(Integer.parseInt(schemeSpecificPart)))
                        .querySingle();
                sliding_content_notes.closeLayer(false);
                note_description_text.setVisibility(View.VISIBLE);
                note_edit_description_text.setVisibility(View.GONE);
                note_button_toolbar.setVisibility(View.GONE);
                save_note_toolbar.setVisibility(View.GONE);
                main_toolbar.setVisibility(View.VISIBLE);
                note_tools.setVisibility(View.VISIBLE);
                feature_tools.setVisibility(View.GONE);
                activity_book_content_icons.setVisibility(View.GONE);
                if (selectedNote != null) {
                    sliding_note_detail.openLayer(true);
                    currentNoteDetailId = selectedNote.getId();
                    note_tagged_text.setText(selectedNote.getTaggedText());
                    note_edit_description_text.setText(selectedNote.getDescription());
                    if (currentNoteDetailId != 0) {
                        note_description_text.setVisibility(View.GONE);
                        note_edit_description_text.setVisibility(View.VISIBLE);
                        note_button_toolbar.setVisibility(View.GONE);
                        save_note_toolbar.setVisibility(View.GONE);
                    }
                }
            }
        }, new DoubleClickListener() {
            @Override
            public void onDoubleClick(ViewGroup mViewGroup, int mSelectedCafeWeb, int mIndexPosition) {
                selectedCafeWeb = mSelectedCafeWeb;
                viewGroup = mViewGroup;
                indexPosition = mIndexPosition;
                feature_tools.setVisibility(View.VISIBLE);
                main_toolbar.setVisibility(View.GONE);
            }
        }, true);
        book_content.setAdapter(bookContentAdapter);


        bookmarks_list_content.setLayoutManager(new LinearLayoutManager(context));
        contentBookmarksList = new ArrayList<>();
        // Bookmarks for this book, sorted by page number in ascending order, as in the update
        // callback above.
        contentBookmarksList = SQLite.select().from(ContentBookmarks.class)
                .where(ContentBookmarks_Table.bookId.eq(bookId))
                .orderBy(ContentBookmarks_Table.pageNumber,true)
                .queryList();
        bookmarksAdapter = new BookmarksAdapter(contentBookmarksList, context, new BookmarksAdapter.IclickOnBookmark() {
            @Override
            public void onClick(int position, final int itemId) {
                sliding_bookmarks.closeLayer(true);
                new Handler() .postDelayed(new Runnable() {
                    public void run() {
                        try {
                            ContentBookmarks currentInfo = SQLite.select()
                                    .from(ContentBookmarks.class)
                                    .where(ContentBookmarks_Table.id.eq(itemId))
                                    .querySingle();
                            if (currentInfo != null) {
                                bookContentLayoutManager.scrollToPositionWithOffset(currentInfo.getPosition(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("itemPosition ", e.getMessage());
                        }
                    }
                }, 600);
            }
        });
        bookmarks_list_content.setAdapter(bookmarksAdapter);

        book_list_content.setLayoutManager(new LinearLayoutManager(context));
        items = new ArrayList<>();

        // Rows of content types 1 to 5 become table-of-contents entries. The copies are separate
        // objects with HTML removed and line breaks dropped, so a heading stored as "<p>Part</p>"
        // is listed as "Part" and filtered by that text.
        for (int p = 0; p < bookContent.size(); p++) {
            if (bookContent.get(p).getContentType() == 1 ||
                    bookContent.get(p).getContentType() == 2 ||
                    bookContent.get(p).getContentType() == 3 ||
                    bookContent.get(p).getContentType() == 4 ||
                    bookContent.get(p).getContentType() == 5
                    ) {
                Contents itemTemp = new Contents();
                itemTemp.setId(bookContent.get(p).getId());
                itemTemp.setContentType(bookContent.get(p).getContentType());
                itemTemp.setContent(Html.fromHtml(bookContent.get(p).getContent()).toString().replaceAll("\n", ""));
                itemTemp.setBookId(bookContent.get(p).getBookId());
                itemTemp.setPageId(bookContent.get(p).getPageId());
                items.add(itemTemp);
            }
        }

        toolbar_book_header_image.setVisibility(View.GONE);

        // Clicks on an entry jump only while the book list layer is open. hidingToolbar is turned
        // off, the layer closes over 400 ms, and 600 ms later the entry's id is mapped to a
        // position and scrolled to. At 1500 ms hidingToolbar is turned back on.
        bookItemsAdapter = new ShowBookItemsListAdapter(items, context, new ShowBookItemsListAdapter.OnBookItemClickListener() {
            @Override
            public void onClick(int bookId) {
            }
        }, new ShowBookItemsListAdapter.IonScrollToPosition() {
            @Override
            public void toPosition(final int itemId) {
                hidingToolbar = false;
                if (sliding_book_list.isOpened()) {
                    sliding_book_list.closeLayer(true, 400);
                    transparent_background.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            try {
                                int itemPosition = bookContentAdapter.getItemPositionForScrollingList(itemId);
                                bookContentLayoutManager.scrollToPositionWithOffset(itemPosition, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("itemPosition ", e.getMessage());
                            }
                        }
                    }, 600);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            hidingToolbar = true;
                        }
                    }, 1500);
                }
            }
        });
        book_list_content.setAdapter(bookItemsAdapter);

        // A shabek value longer than one character names a PNG under RahtooShe.IMAGE. For example,
        // "12" names IMAGE + "/12.png". The file is decoded only if it exists and holds more than
        // one byte.
        if (contentInformation.getShabek().length() > 1) {
            String path = RahtooShe.IMAGE + "/" + contentInformation.getShabek() + ".png";
            if (new File(path).exists() && new File(path).length() > 1) {
                Bitmap bmp = BitmapFactory.decodeFile(path);
                toolbar_book_header_image.setImageBitmap(bmp);
            } else {
                toolbar_book_header_image.setVisibility(View.GONE);
            }
        } else {
            toolbar_book_header_image.setVisibility(View.GONE);
        }
        // On a recreated screen the saved font face is applied again, where 1 means Shabnam and 2
        // means Sahel; other values leave the adapter as it is. On first creation the stored
        // preference picks the orientation: 0 is portrait, 1 is landscape and 2 follows the
        // sensor.
        if (savedInstanceState != null) {
            brightness = savedInstanceState.getInt("brightness");
            changeBrightness();
            Log.e(" brightness1 = ", "" + brightness);


            currentFontFace = savedInstanceState.getInt("currentFontFace");
            switch (currentFontFace) {
                case 1:
                    bookContentAdapter.changeFontFace(ShowBookContentsAdapter.fontFace.SHABNAM);
                    font_icon_value.setText(Utils.getString(R.string.font_face_shabnam,context));
                    break;
                case 2:
                    bookContentAdapter.changeFontFace(ShowBookContentsAdapter.fontFace.SAHEL);
                    font_icon_value.setText(Utils.getString(R.string.font_face_sahel,context));
                    break;
            }
        } else {
            switch (SP.getInstance().getInt(SP.SharedPrefsTypes.bookOrientationView)) {
                case 0:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case 1:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case 2:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                    break;
            }
        }
        // Progress k means the k-th page marker, so a drag scrolls to pagesPositions.get(k). Any
        // exception from the scroll is swallowed.
        page_number_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                // Only user drags update progress and move the book; setMax below reports the
                // progress too, which must not move the book off its first row.
                if (fromUser) {
                    progress = progressValue;
                }
                if (pagesPositions.size() <= 1) {
                    page_number_seek_bar.setProgress(0);
                } else if (fromUser) {
                    try {
                        bookContentLayoutManager.scrollToPositionWithOffset(pagesPositions.get(progress), 0);
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Entry k holds the adapter position of the (k+1)-th page marker, which is content type 7.
        // Example: types 7, 1, 1, 7, 1 give [0, 3] and a bar maximum of 1.
        pagesPositions = new ArrayList<>();

        int pageCounter = 0;
        for (int p = 0; p < bookContent.size(); p++) {
            if (bookContent.get(p).getContentType() == 7) {
                pageCounter++;
                pagesPositions.add(p);
            }
        }
        // With n page markers the maximum is n - 1, so every progress value is a valid index into
        // pagesPositions.
        page_number_seek_bar.setMax(pageCounter - 1);

        // Only the first flag that is true opens its layer: notes, then bookmarks, then the table
        // of contents.
        if (showNotes) {
            sliding_content_notes.openLayer(true);
        }else if (showBookmarks){
            sliding_bookmarks.openLayer(true);
        }else if (showListItems){
            sliding_book_list.openLayer(true);
        }


        // Runs after the recreate block. It reads brightness from the system again and puts it on
        // the bar, while systemBrightnessCaptured keeps the currentBrightness captured above.
        setBrightness();

        toolbar.setVisibility(View.VISIBLE);

        // An intent with action "search" runs the search with the passed text. The view is null,
        // so no keyboard is hidden. action is then emptied, so onBackPressed takes its other
        // branches.
        if (action != null && !action.isEmpty() && action.equals("search")){
            search_content_from_book.setText(searchText);
            searchText(searchText,null);
            action = "";
        }
    }
//  endregion


    //  region Others methods
    private void restoreSelectedText() {
        // Acts only while the feature toolbar is showing. It redraws all rows and returns to the
        // main toolbar.
        if (feature_tools.getVisibility() == View.VISIBLE) {
            bookContentAdapter.notifyDataSetChanged();
            feature_tools.setVisibility(View.GONE);
            note_tools.setVisibility(View.GONE);
            main_toolbar.setVisibility(View.VISIBLE);
        }
    }

    private void scrollToMiscPosition(int id) {
        Contents contents = SQLite.select().from(Contents.class).where(Contents_Table.pageId.eq(id)).querySingle();
        if (contents != null) {
            sliding_miscs.closeLayer(true);
            visible_gear_search(true);
            book_content.scrollToPosition(contents.getPositionId());
        }
    }

    /**
     * Keeps the table-of-contents entries whose plain text contains the term, using a
     * case-sensitive substring match. An empty term keeps all of them. The filter always starts
     * from the full items list.
     */
    void filterBookList(String text) {
        List<Contents> temp = new ArrayList();
        for (Contents d : items) {
            if (d.getContent().contains(text)) {
                temp.add(d);
            }
        }
        bookItemsAdapter.updateList(temp);
    }

    void filterBookmarks(String text) {

    }

    /**
     * Same substring filter as filterBookList, applied to each note's tagged text and always
     * starting from the full bookNotes.
     */
    void filterNotes(String text) {
        List<ContentNoteInformation> temp = new ArrayList();
        for (ContentNoteInformation d : bookNotes) {
            if (d.getTaggedText().contains(text)) {
                temp.add(d);
            }
        }
        bookContentNotesAdapter.updateList(temp);
    }
//  endregion


//  region Misc Sliding Panel Region
    private void visible_gear_search(boolean vis) {
        if (!vis) {
            gear_icon.setVisibility(View.GONE);
            search_icon.setVisibility(View.GONE);
        } else {
            gear_icon.setVisibility(View.VISIBLE);
            search_icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the miscellany layer on the poems tab and hides the gear and search icons. They come
     * back when a list item is chosen or the layer is closed by back.
     */
    @OnClick(R.id.miscs_icon)
    public void miscs_icon(View view) {
        sliding_miscs.openLayer(true);
        buttontr();
        visible_gear_search(false);
    }

    /**
     * Same effect as pressing the poems tab: that list is shown and its button gets the highlight
     * color while the other two get the plain one.
     */
    private void buttontr() {
        recycler_view_poems.setVisibility(View.VISIBLE);
        recycler_view_traditions.setVisibility(View.GONE);
        recycler_view_signs.setVisibility(View.GONE);

        button_poems.setBackgroundColor(Color.parseColor("#18D3E2"));
        button_traditions.setBackgroundColor(Color.parseColor("#0E7D86"));
        button_signs.setBackgroundColor(Color.parseColor("#0E7D86"));
    }

    @OnClick(R.id.button_poems)
    public void button_poems(View view) {
        recycler_view_poems.setVisibility(View.VISIBLE);
        recycler_view_traditions.setVisibility(View.GONE);
        recycler_view_signs.setVisibility(View.GONE);

        button_poems.setBackgroundColor(Color.parseColor("#18D3E2"));
        button_traditions.setBackgroundColor(Color.parseColor("#0E7D86"));
        button_signs.setBackgroundColor(Color.parseColor("#0E7D86"));
    }

    @OnClick(R.id.button_traditions)
    public void button_traditions(View view) {
        recycler_view_poems.setVisibility(View.GONE);
        recycler_view_traditions.setVisibility(View.VISIBLE);
        recycler_view_signs.setVisibility(View.GONE);

        button_traditions.setBackgroundColor(Color.parseColor("#18D3E2"));
        button_poems.setBackgroundColor(Color.parseColor("#0E7D86"));
        button_signs.setBackgroundColor(Color.parseColor("#0E7D86"));
    }

    @OnClick(R.id.button_signs)
    public void button_signs(View view) {
        recycler_view_poems.setVisibility(View.GONE);
        recycler_view_traditions.setVisibility(View.GONE);
        recycler_view_signs.setVisibility(View.VISIBLE);

        button_signs.setBackgroundColor(Color.parseColor("#18D3E2"));
        button_traditions.setBackgroundColor(Color.parseColor("#0E7D86"));
        button_poems.setBackgroundColor(Color.parseColor("#0E7D86"));
    }
    //  endregion


//  region Note detail Panel Click Methods
    @OnClick(R.id.delete_note_slide_button)
    public void delete_note_slide_button(View view) {
        deleteNote();
    }

    @OnClick(R.id.save_note_button)
    public void save_note_button(View view) {
        note_tools.setVisibility(View.GONE);
        activity_book_content_icons.setVisibility(View.VISIBLE);
        updateDescription();
    }

    @OnClick(R.id.close_note_slide_button)
    public void close_note_slide_button(View view) {
        note_tools.setVisibility(View.GONE);
        activity_book_content_icons.setVisibility(View.VISIBLE);
        sliding_note_detail.closeLayer(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sliding_content_notes.openLayer(true);
            }
        }, 600);
    }
//  endregion


//  region page number Panel Methods
    @OnClick(R.id.goto_page_icon)
    public void goto_page_icon(View view) {
        page_number.setText("");
    }

    @OnClick(R.id.page_number_action)
    public void page_number_action(View view) {
        String pageNumber = page_number.getText().toString().trim();
        if (!pageNumber.isEmpty()) {
            int pageStart = bookContent.get(0).getPageId();
            if (pageStart > Integer.valueOf(pageNumber)) {
                Toast.makeText(this, "صفحه وارد شده صحیح نمی باشد", Toast.LENGTH_LONG).show();
            } else {
                final int selectedPos = Integer.parseInt(pageNumber) - pageStart + 1;
                transparent_background.setVisibility(View.GONE);
                sliding_switch_content_by_page_number.closeLayer(false);
                new Handler() .postDelayed(new Runnable() {
                    public void run() {
                        try {
                            bookContentLayoutManager.scrollToPositionWithOffset(pagesPositions.get(selectedPos - 1), 0);
                            sliding_switch_content_by_page_number.closeLayer(true);

                            View view = getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            page_number.setText("");
                        } catch (Exception e) {
                            Utils.toast("شماره صفحه اشتباه است",context);
                        }
                    }
                }, 1000);
            }
        }
    }
//  endregion


    //  region Content Options Panel Methods
    @OnClick(R.id.factory_reset_label)
    public void factory_reset_label(View view) {
        // Restores the defaults: white background, the captured system brightness, portrait, size
        // 14 and the Shabnam font face. The stored preferences are not changed.
        book_container.setBackgroundColor(Color.WHITE);
        roleBackScreenBrightness();
        bookOrientationView = orientationView.portraitOrientation;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        defaultFontSize = 14;
        bookContentAdapter.setTextSizes(defaultFontSize);
        bookContentAdapter.changeFontFace(ShowBookContentsAdapter.fontFace.SHABNAM);
        font_icon_value.setText(Utils.getString(R.string.font_face_shabnam,context));
        currentFontFace = 1;
        bookContentAdapter.setParseTextAsFormatted(true, R.color.white);
        bookContentAdapter.notifyDataSetChanged();

    }

    /**
     * Writes the captured system brightness back to the settings and to this window, and moves the
     * bar to it. Without write permission it does nothing, as the screen changed nothing.
     */
    private void roleBackScreenBrightness() {
        boolean permission;
        // On API 23 and above, write access to system settings is checked with canWrite. Older
        // systems check the manifest permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = Settings.System.canWrite(context);
        } else {
            permission = (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED);
        }
        if (permission) {
            // restore the brightness the system had before this screen changed it
            Settings.System.putInt(Conresolver, Settings.System.SCREEN_BRIGHTNESS, currentBrightness);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window takes brightness as a fraction, so a stored value of 128 becomes 128/255,
            // about 0.50.
            layoutParams.screenBrightness = (float) currentBrightness / 255;
            window.setAttributes(layoutParams);
            if (brightnessSeekBar != null) {
                brightnessSeekBar.setProgress(currentBrightness);
            }
        }

    }
    //  endregion


    //  region Feature Panel Methods
    @OnClick(R.id.share_text_icon)
    public void share_text_icon(View view) {
        // Option 2 of makeSelectable shares the selected text through a chooser.
        if (viewGroup != null && selectedCafeWeb > -1) {
            makeSelectable(viewGroup, selectedCafeWeb, 2);
        }
    }

    @OnClick(R.id.note_icon)
    public void note_icon(View view) {
        // The feature toolbar is closed before the selection is read. makeSelectable then opens
        // the note layer, and the third note color is preselected.
        bookContentAdapter.notifyDataSetChanged();
        feature_tools.setVisibility(View.GONE);
        note_tools.setVisibility(View.GONE);
        main_toolbar.setVisibility(View.VISIBLE);
        if (viewGroup != null && selectedCafeWeb > -1) {
            makeSelectable(viewGroup, selectedCafeWeb, 1);
        }
        circle_shape_note3(view);
    }

    /**
     * Walks the view tree depth first and uses each focused TextView's selection. The ends are
     * ordered and clamped to 0: a selection from 12 to 4 takes characters 4..12, and no selection
     * (-1, -1) gives an empty text. Option 1 makes a pending note for the row; any other value
     * sends the text out for sharing.
     */
    private void makeSelectable(ViewGroup viewGroup, int selectedCafeWeb, int option) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                makeSelectable((ViewGroup) child, selectedCafeWeb, option);
            } else if (child instanceof TextView) {
                TextView mTextView = (TextView) child;
                if (mTextView.isFocused()) {
                    feature_tools.setVisibility(View.GONE);
                    main_toolbar.setVisibility(View.VISIBLE);
                    int selStart = mTextView.getSelectionStart();
                    int selEnd = mTextView.getSelectionEnd();

                    int min = Math.max(0, Math.min(selStart, selEnd));
                    int max = Math.max(0, Math.max(selStart, selEnd));

                    CharSequence selectedText = mTextView.getText().subSequence(min, max);
                    selected = selectedCafeWeb;
                    if (option == 1) {
                        sliding_hashiye_content.openLayer(true);
                        keyword_for_hashiye_from_content.setText("");
                        noteInformation = new NoteInformation();
                        noteInformation.setPosition(selected);
                        noteInformation.setText(selectedText.toString());
                        noteInformation.setIndexPosition(indexPosition);
                    } else {
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Utils.getString(R.string.app_name,context));
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, selectedText.toString());
                        startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share_using)));
                    }
                } else {
                    Log.e("NO ", " isFocused ");
                }

            }
        }
    }
    //  endregion


    //  region Note Edit Panel Methods
    @OnClick(R.id.edit_note)
    public void edit_note(View view) {
        // Switching to the editable description is allowed only while a stored note is shown,
        // meaning the id is nonzero.
        if (currentNoteDetailId != 0) {
            note_description_text.setVisibility(View.GONE);
            note_edit_description_text.setVisibility(View.VISIBLE);
            note_button_toolbar.setVisibility(View.GONE);
            save_note_toolbar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.delete_note)
    public void delete_note(View view) {
        deleteNote();
    }

    /**
     * Asks for confirmation first. On confirm it deletes the note, reloads the notes and the book
     * rows so the text no longer shows the note, closes the detail layer and reopens the notes
     * list 200 ms later. The dialog then changes to its done state and dismisses itself after 1.5
     * s.
     */
    private void deleteNote() {
        if (selectedNote != null) {
            new AlachiqAlertDialog(this, 3)
                    .setTitleText("حاشیه حذف شود؟")
                    .setConfirmText("بلی")
                    .setCancelText("خیر")
                    .showCancelButton(true)
                    .setCancelableDialog(true)
                    .setConfirmClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final AlachiqAlertDialog sDialog) {
                            selectedNote.delete();
                            bookNotes = SQLite.select().from(ContentNoteInformation.class)
                                    .where(ContentNoteInformation_Table.bookId.eq(bookId))
                                    .queryList();
                            bookContentNotesAdapter.setData(bookNotes);
                            bookContentNotesAdapter.notifyDataSetChanged();
                            bookContent = SQLite.select().from(Contents.class).where(Contents_Table.bookId.eq(bookId)).queryList();
                            bookContentAdapter.setData(bookContent);
                            bookContentAdapter.notifyDataSetChanged();

                            sliding_note_detail.closeLayer(true);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    sliding_content_notes.openLayer(true);

                                }
                            }, 200);
                            sDialog.setTitleText("حاشیه حذف شد")
                                    .setConfirmText("تایید")
                                    .setCancelableDialog(true)
                                    .changeAlertType(2);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sDialog.dismissWithAnimation();
                                }
                            }, 1500);
                        }


                        @Override
                        public void onItemSelected(AlachiqAlertDialog sDialog, int position) {
                            bookContentLayoutManager.scrollToPositionWithOffset(pagesPositions.get(position), 0);
                        }
                    })
                    .show();
        }
    }

    @OnClick(R.id.cancel_save_note)
    public void cancel_save_note(View view) {
        // Returns the detail layer to its read-only look without saving the edited text.
        note_description_text.setVisibility(View.VISIBLE);
        note_edit_description_text.setVisibility(View.GONE);
        note_button_toolbar.setVisibility(View.GONE);
        save_note_toolbar.setVisibility(View.GONE);
    }

    @OnClick(R.id.save_modified_note)
    public void save_modified_note(View view) {
        updateDescription();
    }

    private void updateDescription() {
        // currentNoteDetailId must name an existing note, because the loaded row is updated
        // directly. After the keyboard is hidden, the detail layer closes at 500 ms, the notes
        // list opens at 700 ms, and the detail view returns to read-only at 1000 ms.
        String noteDescription = note_edit_description_text.getText().toString().trim();
        final ContentNoteInformation temp = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.id.eq(currentNoteDetailId)).querySingle();
        temp.setDescription(noteDescription);
        FlowManager.getModelAdapter(ContentNoteInformation.class).update(temp);
        View mView = getCurrentFocus();
        if (mView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                sliding_note_detail.closeLayer(true);
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sliding_content_notes.openLayer(true);
            }
        }, 700);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                note_description_text.setVisibility(View.VISIBLE);
                note_edit_description_text.setVisibility(View.GONE);
                note_button_toolbar.setVisibility(View.GONE);
                save_note_toolbar.setVisibility(View.GONE);

            }
        }, 1000);
    }
    //  endregion


    //  region Note save Panel Methods
    @OnClick(R.id.save_note)
    public void save_note(View view) {
        final NoteInformation temp;
        temp = noteInformation;
        // A note is saved only if its text occurs at most once in its row; otherwise a snackbar
        // asks for a more specific selection. For example, selecting "ab" in a row "abcab" counts
        // 2 and nothing is saved. With no pending text, the layer closes and a hint appears 600 ms
        // later.
        if (temp != null && temp.getText() != null && !temp.getText().isEmpty()) {
            if (countWord(temp.getText(), bookContent.get(temp.getPosition()).getContent()) > 1) {
                final Snackbar snackbar = Snackbar.make(root_views, Utils.getString(R.string.there_are_more_found_text,context), Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                Utils.overrideFonts(this, textView, PersianFontType.SHABNAM_BOLD);
                sbView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                sliding_hashiye_content.closeLayer(true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        snackbar.show();
                    }
                }, 500);
            } else if (noteInformation != null && noteInformation.getPosition() > -1) {
                // New notes get the chosen swatch color, the row's id as parent, the row position
                // and the typed description. The adapter is redrawn and the notes list reloaded so
                // both show the new note.
                if (selectedNoteBackground.length() < 1) {
                    selectedNoteBackground = "#5FD38D";
                }
                ContentNoteInformation contentNoteInformation = new ContentNoteInformation();
                contentNoteInformation.setTaggedText(temp.getText());
                contentNoteInformation.setBackgroundColor(selectedNoteBackground);
                contentNoteInformation.setParentId(bookContent.get(temp.getPosition()).getId());
                contentNoteInformation.setItemPosition(temp.getPosition());
                contentNoteInformation.setBookId(bookId);
                contentNoteInformation.setDescription(keyword_for_hashiye_from_content.getText().toString().trim());
                FlowManager.getModelAdapter(ContentNoteInformation.class).insert(contentNoteInformation);
                bookContentAdapter.notifyDataSetChanged();
                bookNotes = SQLite.select().from(ContentNoteInformation.class)
                        .where(ContentNoteInformation_Table.bookId.eq(bookId))
                        .queryList();
                bookContentNotesAdapter.setData(bookNotes);
                bookContentNotesAdapter.notifyDataSetChanged();
            }
            sliding_hashiye_content.closeLayer(true);
            noteInformation = new NoteInformation();
        } else {
            sliding_hashiye_content.closeLayer(true);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    RahtooSheHelper.showSnakeBar(context,root_views, Utils.getString(R.string.choose_text_first,context));
                    transparent_background.setVisibility(View.GONE);
                }
            }, 600);
        }
    }


    /**
     * Counts non-overlapping occurrences by how much the text shrinks when they are removed. For
     * "ab" in "abcab", the length goes from 5 to 1, so the count is (5 - 1) / 2 = 2. For "aa" in
     * "aaa" the count is 1. An empty term gives 0.
     */
    public int countWord(String findWord, String sentence) {
        int length = sentence.length();

        // create a new string by replacing the word in the
        // sentence with empty string and find new length
        int lengthWithoutFindWord = sentence.replace(findWord, "").length();

        // calculate count of word and return the value
        return findWord.isEmpty() ? 0 :
                (length - lengthWithoutFindWord) / findWord.length();
    }


    /**
     * Pending selection for a new note. text is the selected text and position is its row in
     * bookContent; save_note reads only these two, while indexPosition is carried from the adapter
     * callback.
     */
    public class NoteInformation {
        private String text;
        private int position;
        private int indexPosition;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getIndexPosition() {
            return indexPosition;
        }

        public void setIndexPosition(int indexPosition) {
            this.indexPosition = indexPosition;
        }
    }
    //  endregion


    //  region Brightness control Panel Methods
    private void setBrightness() {
        // The bar runs from 0 to 255 in steps of 1. The listener records at least 20, so dragging
        // to 5 stores 20.
        Conresolver = getContentResolver();
        window = getWindow();
        brightnessSeekBar.setMax(255);
        brightnessSeekBar.setKeyProgressIncrement(1);
        try {
            // currentBrightness is captured here, before the reader changes anything, unless
            // onCreate already captured it for a recreated screen; roleBackScreenBrightness
            // writes it back. If the read fails, both fields keep whatever values they already had.
            brightness = Settings.System.getInt(Conresolver, Settings.System.SCREEN_BRIGHTNESS);
            if (!systemBrightnessCaptured) {
                currentBrightness = brightness;
            }
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness");
            e.printStackTrace();
        }
        brightnessSeekBar.setProgress(brightness);

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar pSeek, int progress, boolean fromUser) {
                if (progress <= 20) {
                    brightness = 20;
                } else {
                    brightness = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The value is applied once the drag ends. Without write access, the system's
            // write-settings screen for this package is opened on API 23 and above, or the
            // permission is requested on older systems, and that attempt's exceptions are
            // swallowed.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                boolean permission;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permission = Settings.System.canWrite(context);
                } else {
                    permission = (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED);
                }
                if (permission) {
                    changeBrightness();
                } else {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            activity.startActivityForResult(intent, WRITE_SETTINGS);
                        } else {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.WRITE_SETTINGS}, WRITE_SETTINGS);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Acts only on API 23 and above with write access. Below that it does nothing. A brightness of
     * 51 is written to the setting and becomes 0.2 for the window.
     */
    @SuppressLint("NewApi")
    private void changeBrightness() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(context)) {
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
                    WindowManager.LayoutParams layoutpars = getWindow().getAttributes();
                    layoutpars.screenBrightness = brightness / (float) 255;
                    getWindow().setAttributes(layoutpars);
                }
            }

    }
    //  endregion


    //  region Decrement - Increments text size methds
    @OnClick(R.id.decrement_text_size)
    public void decrement_text_size(View view) {
        // For example, at 15 one press gives 14, and at 14 presses are ignored. The plus button
        // stops at 21 in the same way.
        if (defaultFontSize >= 15) {
            defaultFontSize--;
            bookContentAdapter.setTextSizes(defaultFontSize);

        }
    }

    @OnClick(R.id.increment_text_size)
    public void increment_text_size(View view) {
        if (defaultFontSize <= 20) {
            defaultFontSize++;
            bookContentAdapter.setTextSizes(defaultFontSize);
        }
    }
    //  endregion


    //  region Background colors Methods
    @OnClick(R.id.circle_shape_1)
    public void circle_shape_1(View view) {
        // Each background circle sets the page color, the note text color index (1 to 4) and
        // whether the text is dark. Only the third circle turns dark text on, and only the fourth
        // keeps formatted parsing on.
        changedViewColor = true;
        book_container.setBackgroundColor(Color.parseColor("#4D4D4D"));
        bookContentAdapter.setParseTextAsFormatted(false, R.color.black);
        bookContentAdapter.setNoteTextColor(1);
        bookContentAdapter.setDarkTextColor(false);
        bookContentAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.circle_shape_2)
    public void circle_shape_2(View view) {
        changedViewColor = true;
        book_container.setBackgroundColor(Color.parseColor("#DE8989"));
        bookContentAdapter.setParseTextAsFormatted(false, R.color.black);
        bookContentAdapter.setNoteTextColor(2);
        bookContentAdapter.setDarkTextColor(false);
        bookContentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.circle_shape_3)
    public void circle_shape_3(View view) {
        changedViewColor = true;
        book_container.setBackgroundColor(Color.parseColor("#F0E8D4"));
        bookContentAdapter.setDarkTextColor(true);
        bookContentAdapter.setNoteTextColor(3);
        bookContentAdapter.setParseTextAsFormatted(false, R.color.white);
        bookContentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.circle_shape_4)
    public void circle_shape_4(View view) {
        changedViewColor = false;
        book_container.setBackgroundColor(Color.WHITE);
        bookContentAdapter.setParseTextAsFormatted(true, R.color.white);
        bookContentAdapter.setNoteTextColor(4);
        bookContentAdapter.setDarkTextColor(false);
        bookContentAdapter.notifyDataSetChanged();
    }
    //  endregion


    //  region Add Notes color methods
    @OnClick(R.id.circle_shape_note1)
    public void circle_shape_note1(View view) {
        // The note swatches color the note editor and store the color for the next saved note.
        please_enter_note_content.setTextColor(Color.BLACK);
        note_container.setBackgroundColor(Color.parseColor("#FF9955"));
        visible_text_keyword.setBackgroundColor(Color.parseColor("#FF9955"));
        selectedNoteBackground = "#FF9955";

    }

    @OnClick(R.id.circle_shape_note2)
    public void circle_shape_note2(View view) {
        please_enter_note_content.setTextColor(Color.BLACK);
        note_container.setBackgroundColor(Color.parseColor("#DE8787"));
        visible_text_keyword.setBackgroundColor(Color.parseColor("#DE8787"));
        selectedNoteBackground = "#DE8787";
    }

    @OnClick(R.id.circle_shape_note3)
    public void circle_shape_note3(View view) {
        please_enter_note_content.setTextColor(Color.BLACK);
        note_container.setBackgroundColor(Color.parseColor("#5FD38D"));
        visible_text_keyword.setBackgroundColor(Color.parseColor("#5FD38D"));
        selectedNoteBackground = "#5FD38D";
    }
    //  endregion


    @OnClick(R.id.rotate_phone_value)
    public void rotate_phone_value(View view) {
        // The options layer closes first. 500 ms later a three-item list is shown, where index 0
        // is portrait, 1 is landscape and 2 follows the sensor, matching the preference values
        // read in onCreate. The choice goes into bookOrientationView, which onSaveInstanceState
        // stores as its ordinal; it is not written to the preferences here.
        sliding_content_options.closeLayer(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                transparent_background.setVisibility(View.GONE);
                List<String> sample = new ArrayList<>();
                sample.add("معمولی");
                sample.add("کتابی");
                sample.add("خودکار");

                new AlachiqAlertDialog(activity, 6)
                        .setTitleText("یک گزینه را انتخاب کنید")
                        .setCancelableDialog(true)
                        .setList(sample)
                        .setItemSelectedClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(AlachiqAlertDialog sDialog) {

                            }

                            @Override
                            public void onItemSelected(final AlachiqAlertDialog sDialog, final int position) {
                                sDialog.dismissWithAnimation();
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        try {
                                            if (position == 0) {
                                                bookOrientationView = orientationView.portraitOrientation;
                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                            } else if (position == 1) {
                                                bookOrientationView = orientationView.landscapeRotation;
                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                            } else if (position == 2) {
                                                bookOrientationView = orientationView.autoOrientation;
                                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }, 500);
                            }
                        })
                        .show();
            }
        }, 500);
    }

    @OnClick(R.id.font_icon_value)
    public void font_icon_value(View view) {
        // Switches between face 1 (Shabnam) and face 2 (Sahel). Any other value leaves both the
        // face and the label unchanged.
        switch (currentFontFace) {
            case 1:
                bookContentAdapter.changeFontFace(ShowBookContentsAdapter.fontFace.SAHEL);
                font_icon_value.setText(Utils.getString(R.string.font_face_sahel,context));
                currentFontFace = 2;
                break;
            case 2:
                bookContentAdapter.changeFontFace(ShowBookContentsAdapter.fontFace.SHABNAM);
                font_icon_value.setText(Utils.getString(R.string.font_face_shabnam,context));
                currentFontFace = 1;
                break;
        }
    }


    //  region Feature Panel sliders Methods
    @OnClick(R.id.bookmark_icon)
    public void bookmark_icon(View view) {
        bookContentAdapter.notifyDataSetChanged();
        feature_tools.setVisibility(View.GONE);
        note_tools.setVisibility(View.GONE);
        main_toolbar.setVisibility(View.VISIBLE);

        sliding_bookmarks.openLayer(true);
    }

    @OnClick(R.id.note_content_icon)
    public void note_content_icon(View view) {
        bookContentAdapter.notifyDataSetChanged();
        feature_tools.setVisibility(View.GONE);
        note_tools.setVisibility(View.GONE);
        main_toolbar.setVisibility(View.VISIBLE);

        // visibilityOtherSliders is a field here, not a local. When the book list or the options
        // layer had to be closed first, the note layer toggles 700 ms later so the two animations
        // do not overlap; otherwise it toggles at once.
        visibilityOtherSliders = false;
        please_enter_note_content.setTextColor(Color.WHITE);
        note_container.setBackgroundColor(getResources().getColor(R.color.colorSliders));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (sliding_book_list.isOpened()) {
                    sliding_book_list.closeLayer(true);
                    visibilityOtherSliders = true;
                } else if (sliding_content_options.isOpened()) {
                    sliding_content_options.closeLayer(true);
                    visibilityOtherSliders = true;
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (sliding_hashiye_content.isOpened()) {
                            transparent_background.setVisibility(View.GONE);
                            sliding_hashiye_content.closeLayer(true);
                        } else {
                            transparent_background.setVisibility(View.VISIBLE);
                            sliding_hashiye_content.openLayer(true);
                        }
                    }
                }, visibilityOtherSliders ? 700 : 0);
            }
        }, 100);
    }

    @OnClick(R.id.copy_icon)
    public void copy_icon(View view) {
        bookContentAdapter.notifyDataSetChanged();
        feature_tools.setVisibility(View.GONE);
        note_tools.setVisibility(View.GONE);
        main_toolbar.setVisibility(View.VISIBLE);

        int timeOut = 0;
        // If closeOpenedSliders closed a layer, the notes list opens one second later. Passing
        // false keeps any search highlights in place.
        if (closeOpenedSliders(false))
            timeOut = 1000;

        new Handler().postDelayed(new Runnable() {
            public void run() {
                sliding_content_notes.openLayer(true);
            }
        }, timeOut);
    }

    @OnClick(R.id.search_icon)
    public void search_icon(View view) {
        bookContentAdapter.notifyDataSetChanged();
        feature_tools.setVisibility(View.GONE);
        note_tools.setVisibility(View.GONE);
        main_toolbar.setVisibility(View.VISIBLE);

        // Here the flag is a local. The search layer toggles after 700 ms if the book list or the
        // options layer had to be closed first.
        boolean visibilityOtherSliders = false;
        if (sliding_book_list.isOpened()) {
            sliding_book_list.closeLayer(true);
            visibilityOtherSliders = true;
        } else if (sliding_content_options.isOpened()) {
            sliding_content_options.closeLayer(true);
            visibilityOtherSliders = true;
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (sliding_search_content.isOpened()) {
                    sliding_search_content.closeLayer(true);
                } else {
                    sliding_search_content.openLayer(true);
                }
            }
        }, visibilityOtherSliders ? 700 : 0);
    }

    @OnClick(R.id.search_content_from_book_action)
    public void search_content_from_book_action(View view) {
        searchString = search_content_from_book.getText().toString();
        try {
            searchText(searchString, view);
        } catch (Exception e) {

        }
    }

    private void searchText(String searchString, View view) {
        if (oldSearch != null && !oldSearch.equals(searchString)) {
            clearSearchHistory();
            clickOnSearchButtonCount = 0;
        }
        oldSearch = searchString;

        // An empty term only closes the search layer. A different term from last time first
        // reloads the rows to drop the old highlights and restarts stepping at the first match.
        if (searchString.length() < 1) {
            transparent_background.setVisibility(View.GONE);
            sliding_search_content.closeLayer(true);
        } else {
            foundTextsPositions = new ArrayList<>();
            int p = 0;
            try {
                // Every occurrence in a matching row is wrapped in a highlight span, written into
                // the row object in bookContent. The row indices go into foundTextsPositions, and
                // clearSearchHistory reloads the rows to undo the spans.
                for (; p < bookContent.size(); p++) {
                    if (bookContent.get(p).getContent().indexOf(searchString) > -1) {
                        String tString = bookContent.get(p).getContent();
                        tString = tString.replace(searchString, "<span style=\"background-color:#000000;color:#ffffff\">" + searchString + "</span>");
                        Contents contents = (Contents) bookContent.get(p);
                        contents.setContent(tString);
                        bookContent.set(p, contents);
                        bookContentAdapter.notifyDataSetChanged();
                        foundTextsPositions.add(p);
                    }
                }
            } catch (Exception e) {

            }
            // With no match, the search field and button are hidden behind a not-found message for
            // one second and then restored.
            if (foundTextsPositions.size() < 1) {
                Toast.makeText(this, R.string.text_for_search_not_found, Toast.LENGTH_LONG).show();
                please_enter_content_to_search.setText(Utils.getString(R.string.text_for_search_not_found,context));
                please_enter_content_to_search.setTextColor(Color.BLACK);
                search_content_from_book_action.setVisibility(View.INVISIBLE);
                search_content_from_book.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        search_container.setBackgroundColor(getResources().getColor(R.color.colorSliders));
                        please_enter_content_to_search.setText(Utils.getString(R.string.please_enter_content_to_search,context));
                        please_enter_content_to_search.setTextColor(Color.WHITE);
                        search_content_from_book_action.setVisibility(View.VISIBLE);
                        search_content_from_book.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                try {
                    // Each press scrolls to the next match and wraps at the end. With matches at
                    // [3, 10, 25], presses go to 3, 10, 25 and then 3 again. The delay is 800 ms
                    // while the keyboard accepts text.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            bookContentLayoutManager.scrollToPositionWithOffset(foundTextsPositions.get(clickOnSearchButtonCount), 0);
                            clickOnSearchButtonCount++;
                            if (clickOnSearchButtonCount == foundTextsPositions.size()) {
                                clickOnSearchButtonCount = 0;
                            }
                        }
                    }, imm.isAcceptingText() ? 800 : 0);
                } catch (Exception ex) {
                    ex.toString();
                }

            }
        }

    }

    @OnClick(R.id.transparent_background)
    public void transparent_background(View view) {
        // Tapping the dim backdrop closes the first open layer among the book list, options, note
        // editor and page jump, and then hides the backdrop.
        if (sliding_book_list.isOpened()) {
            sliding_book_list.closeLayer(true);
        } else if (sliding_content_options.isOpened()) {
            sliding_content_options.closeLayer(true);
        } else if (sliding_hashiye_content.isOpened()) {
            sliding_hashiye_content.closeLayer(true);
        } else if (sliding_switch_content_by_page_number.isOpened()) {
            sliding_switch_content_by_page_number.closeLayer(true);
        }
        transparent_background.setVisibility(View.GONE);
    }

    @OnClick(R.id.step_page_numbers_icon)
    public void step_page_numbers_icon(View view) {
        bookContentAdapter.notifyDataSetChanged();
        feature_tools.setVisibility(View.GONE);
        note_tools.setVisibility(View.GONE);
        main_toolbar.setVisibility(View.VISIBLE);

        transparent_background.setVisibility(View.VISIBLE);
        sliding_switch_content_by_page_number.openLayer(true);
    }

    @OnClick(R.id.drawer_menu_icon)
    public void drawer_menu_icon(View view) {
        // Any open note, search, notes list or note detail layer is closed first, with a 500 ms
        // wait. The book list then toggles; if the options layer was open, it closes and the list
        // opens 600 ms later.
        int timeOut = 0;
        if (sliding_hashiye_content.isOpened()) {
            sliding_hashiye_content.closeLayer(true);
            timeOut = 500;
        } else if (sliding_search_content.isOpened()) {
            sliding_search_content.closeLayer(true);
            timeOut = 500;
        } else if (sliding_content_notes.isOpened()) {
            sliding_content_notes.closeLayer(true);
            timeOut = 500;
        } else if (sliding_note_detail.isOpened()) {
            sliding_note_detail.closeLayer(true);
            timeOut = 500;
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (sliding_content_options.isOpened()) {
                    sliding_content_options.closeLayer(true);
                    if (sliding_book_list.isOpened()) {
                        sliding_book_list.closeLayer(true);
                    } else {
                        transparent_background.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                sliding_book_list.openLayer(true);
                            }
                        }, 600);
                    }
                } else {
                    if (sliding_book_list.isOpened()) {
                        sliding_book_list.closeLayer(true);
                        transparent_background.setVisibility(View.GONE);
                    } else {
                        transparent_background.setVisibility(View.VISIBLE);
                        sliding_book_list.openLayer(true);
                    }
                }
            }
        }, timeOut);
    }

    @OnClick(R.id.gear_icon)
    public void gear_icon(View view) {
        // Mirrors drawer_menu_icon for the options layer: an open book list closes first, and the
        // options layer opens 600 ms later.
        if (sliding_book_list.isOpened()) {
            sliding_book_list.closeLayer(true);
            if (sliding_content_options.isOpened()) {
                sliding_content_options.closeLayer(true);
            } else {
                transparent_background.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        sliding_content_options.openLayer(true);
                    }
                }, 600);
            }
        } else if (sliding_content_options.isOpened()) {
            sliding_content_options.closeLayer(true);
            transparent_background.setVisibility(View.GONE);
        } else {
            transparent_background.setVisibility(View.VISIBLE);
            sliding_content_options.openLayer(true);
        }
    }

    @OnClick(R.id.back_icon)
    public void back_icon(View view) {
        onBackPressed();
    }
    //  endregion


    //  region Notes color methods
    @OnClick(R.id.visible_text_keyword)
    public void visible_text_keyword(View view) {
    }
    //  endregion


    @Override
    public void onBackPressed() {
        // For a search opened from the intent, back clears the search. Otherwise each press closes
        // one open layer, and only when none is open does the screen restore brightness, unbind
        // and finish.
        transparent_background.setVisibility(View.GONE);
        bookContentAdapter.notifyDataSetChanged();
        feature_tools.setVisibility(View.GONE);
        note_tools.setVisibility(View.GONE);
        main_toolbar.setVisibility(View.VISIBLE);
        if (action != null && action.equals("search")){
            search_content_from_book.setText("");
            sliding_search_content.closeLayer(true);
            clearSearchHistory();
            roleBackScreenBrightness();
            action = "";

        } else if (feature_tools.getVisibility() == View.VISIBLE) {
            feature_tools.setVisibility(View.GONE);
            main_toolbar.setVisibility(View.VISIBLE);
        } else if (!closeOpenedSliders(true)) {
            if (unbinder != null) {
                unbinder.unbind();
            }
            roleBackScreenBrightness();
            super.onBackPressed();

        }
    }

    private boolean closeOpenedSliders(boolean clearSearchFounds) {
        // Closes only the first open layer in this fixed order and reports whether it closed one.
        // Closing the miscellany layer also brings the gear and search icons back, and closing the
        // note editor resets its keyword field.
        boolean isAnyOpenedSliders = false;
        if (sliding_switch_content_by_page_number.isOpened()) {
            sliding_switch_content_by_page_number.closeLayer(true);
            isAnyOpenedSliders = true;
        } else if (sliding_search_content.isOpened()) {
            if (clearSearchFounds) {
                clearSearchHistory();
                search_content_from_book.setText("");
            }
            sliding_search_content.closeLayer(true);
            isAnyOpenedSliders = true;
        } else if (sliding_content_notes.isOpened()) {
            sliding_content_notes.closeLayer(true);
            isAnyOpenedSliders = true;
        } else if (sliding_content_options.isOpened()) {
            sliding_content_options.closeLayer(true);
            isAnyOpenedSliders = true;
        } else if (sliding_bookmarks.isOpened()) {
            sliding_bookmarks.closeLayer(true);
            isAnyOpenedSliders = true;
        } else if (sliding_note_detail.isOpened()) {
            sliding_note_detail.closeLayer(true);
            isAnyOpenedSliders = true;
        } else if (sliding_miscs.isOpened()) {
            sliding_miscs.closeLayer(true);
            isAnyOpenedSliders = true;
            visible_gear_search(true);
        } else if (sliding_hashiye_content.isOpened()) {
            visible_text_keyword.setTextColor(Color.parseColor("#FFFFFF"));
            visible_text_keyword.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            keyword_for_hashiye_from_content.setText("");
            sliding_hashiye_content.closeLayer(true);
            isAnyOpenedSliders = true;
        }
        return isAnyOpenedSliders;
    }

    private void clearSearchHistory() {
        // Reloads the rows from the database, which drops every highlight span written into the
        // row objects. Positions stay valid as long as the query returns rows in the same order.
        bookContent = SQLite.select().from(Contents.class).where(Contents_Table.bookId.eq(bookId)).queryList();
        bookContentAdapter.setData(bookContent);
        bookContentAdapter.notifyDataSetChanged();
    }


    //  region LifeCycle methods
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rotateState", bookOrientationView.ordinal());
        // onCreate reads these back to reapply the font face and the brightness.
        outState.putInt("currentFontFace", currentFontFace);
        outState.putInt("brightness", brightness);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }
    //  endregion


    //  region Loaders Methods
    @Override
    public Loader<List<Contents>> onCreateLoader(int id, Bundle args) {
        // The loader is built for the current bookId. When it finishes, the result replaces
        // bookContent and is handed to the content adapter, while the table of contents keeps its
        // existing items. A reset leaves the content list empty.
        return new LoaderBookContent(getApplicationContext(), bookId);
    }

    @Override
    public void onLoadFinished(Loader<List<Contents>> loader, List<Contents> data) {
        bookContent = data;
        bookContentAdapter.setData(bookContent);
        bookItemsAdapter.setData(items);
    }

    @Override
    public void onLoaderReset(Loader<List<Contents>> loader) {
        bookContentAdapter.setData(Collections.<Contents>emptyList());
    }
    //  endregion


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(" brightness3 = ", ""+ brightness);

        // The chosen brightness is applied again on every return to the foreground. Write access
        // granted on the settings screen therefore takes effect here.
        changeBrightness();
    }

    @Override
    protected void onStop() {
        // Leaving the foreground in any way writes the captured system brightness back. onResume
        // applies the reader's value again.
        roleBackScreenBrightness();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        roleBackScreenBrightness();
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        roleBackScreenBrightness();

    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply fonts to the views this
        // screen inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    //  endregion


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Android calls this two-argument form only for activities declared persistable. It also
        // saves the brightness so onCreate can read it back.
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("brightness", brightness);
        Log.e(" brightness2 = ", ""+ brightness);
    }
}
