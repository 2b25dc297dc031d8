/*
 * Lists the stored journal entries in one of three RecyclerView layouts held in a ViewFlipper, and
 * drives three sliding layers: an option menu, a detail panel and a delete confirmation. Data
 * first arrive through a LoaderBooksImported loader and later through direct DBFlow queries in
 * onReload. Each batch goes into all three adapters, so switching the layout needs no new query.
 * Item clicks store the book id in fields that the later menu handlers read. A transparent overlay
 * covers the list while a layer is open, outgoing EventBus events report layers opening and
 * closing, and incoming events close the layers or change the layout, which is saved in shared
 * preferences.
 */
package ir.syrodex.rahtooshe.UI.FragmentLibraries;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.ActivityMain;
import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SP;
import ir.syrodex.rahtooshe.CoreApplication.Commons.SV;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventCloseSliders;
import ir.syrodex.rahtooshe.CoreApplication.Events.EventOpeningSlides;
import ir.syrodex.rahtooshe.CoreApplication.Events.IonBackPressed;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.ChangeContentDisplayOption;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.IclickOnBookItems;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Loaders.LoaderBooksImported;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites_Table;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.RahtooShe;
import ir.syrodex.rahtooshe.UI.Adapters.ShowBooksAdapter;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the loader callbacks for the journal rows, IonBackPressed so ActivityMain can send
 * back presses here, and FragmentStore.IonNewBookList so FragmentStore can trigger onReload after
 * registering this instance in onCreateView.
 */
public class FragmentJournals extends BaseFragments implements LoaderManager.LoaderCallbacks<List<ContentInformation>>, IonBackPressed, FragmentStore.IonNewBookList {

    /**
     * Overlay that is visible while a layer is open; it is changed both directly and through
     * delayed posts in changeTransparentVisibility, so a pending post can override a direct change
     * made just before it runs.
     */
    @BindView(R.id.transparent_view)
    FrameLayout transparent_view;
    //<editor-fold desc="Views">
    @BindView(R.id.journals_lists)
    RecyclerView journals_lists;
    @BindView(R.id.journals_lists_as_grid)
    RecyclerView journals_lists_as_grid;
    @BindView(R.id.journals_lists_as_two_column)
    RecyclerView journals_lists_as_two_column;
    /**
     * The viewRows methods show child 3 for the list, 1 for the grid and 2 for the two-column
     * layout.
     */
    @BindView(R.id.journals_lists_view_flipper)
    ViewFlipper journals_lists_view_flipper;

    @BindView(R.id.sliding_journals_option_menus)
    SlidingLayer sliding_journals_option_menus;
    @BindView(R.id.journals_details)
    TextView journals_details;
    @BindView(R.id.journals_on_favorite_list)
    TextView add_journals_to_favorite_list;
    @BindView(R.id.add_journals_to_category)
    TextView add_journals_to_category;
    @BindView(R.id.remove_journals_from_library)
    TextView remove_journals_from_library;
    @BindView(R.id.close_journals_option_menu)
    TextView close_journals_option_menu;
    @BindView(R.id.review_journals)
    TextView review_journals;
    @BindView(R.id.bookmarking_journals)
    TextView bookmarking_journals;
    @BindView(R.id.show_journals_notes)
    TextView show_journals_notes;

    @BindView(R.id.sliding_journals_detail)
    SlidingLayer sliding_journals_detail;
    @BindView(R.id.journals_label_on_detail_slider)
    TextView journals_label_on_detail_slider;
    @BindView(R.id.journals_image_on_detail_slider)
    ImageView journals_image_on_detail_slider;
    @BindView(R.id.journals_value_on_detail_slider)
    TextView journals_value_on_detail_slider;
    @BindView(R.id.author_label_on_detail_slider)
    TextView author_label_on_detail_slider;
    @BindView(R.id.author_value_on_detail_slider)
    TextView author_value_on_detail_slider;
    @BindView(R.id.nasher_label_on_detail_slider)
    TextView nasher_label_on_detail_slider;
    @BindView(R.id.nasher_value_on_detail_slider)
    TextView nasher_value_on_detail_slider;
    @BindView(R.id.ok_on_journals_detail)
    TextView ok_on_journals_detail;

    @BindView(R.id.slider_delete_content)
    SlidingLayer slider_delete_content;
    @BindView(R.id.delete_content_from_database)
    TextView delete_content_from_database;
    @BindView(R.id.cancel_button_label)
    TextView cancel_button_label;

    /**
     * Book id set by both long-click and menu-click; the detail, review, notes and bookmarks
     * actions read it.
     */
    private int selectedBook;

    //<editor-fold desc="From Loaders">
    private ShowBooksAdapter bookContentsAdapterAsList;
    private ShowBooksAdapter bookContentsAdapterAsGrid;
    private ShowBooksAdapter bookContentsAdapterAsTwoColumn;
    //</editor-fold>

    private LinearLayoutManager linearLayout;
    /**
     * Despite its name, this two-span GridLayoutManager drives journals_lists_as_two_column.
     */
    private GridLayoutManager linearLayoutAsList;
    private GridLayoutManager linearLayoutAsGrid;

    /**
     * Starts as one empty list shared by all three adapters; onReload replaces it with a fresh
     * query result.
     */
    private List<ContentInformation> items;

    /**
     * Static, so a listener set through setOnIclickOnBookItems before this fragment's view exists
     * still applies; every forward checks it for null first.
     */
    public static IclickOnBookItems iClickOnBookItems;

    /**
     * Set only by the menu click, so the favorite toggle and the deletion act on the item whose
     * menu was last opened, even if a long-click has since changed selectedBook.
     */
    private int currentBookId;

    private SV.ContentsShowTypes contentsShowTypes;
    //</editor-fold>

    public FragmentJournals() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Hides the overlay at once and closes the detail and option layers; the delete slider is left
     * as it is and no EventOpeningSlides is posted.
     */
    @Subscribe
    public void onEvent(EventCloseSliders events) {
        transparent_view.setVisibility(View.GONE);
        sliding_journals_detail.closeLayer(true);
        sliding_journals_option_menus.closeLayer(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_journals, container, false);
        // Binding has to happen before any @BindView field below is touched, or they are still
        // null.
        ButterKnife.bind(this, view);
        activity = getActivity();
        context = activity.getBaseContext();
        linearLayout = new LinearLayoutManager(context);
        journals_lists.setLayoutManager(linearLayout);
        linearLayoutAsGrid = new GridLayoutManager(getActivity(), 3);
        journals_lists_as_grid.setLayoutManager(linearLayoutAsGrid);
        linearLayoutAsList = new GridLayoutManager(getActivity(), 2);
        journals_lists_as_two_column.setLayoutManager(linearLayoutAsList);
        sliding_journals_option_menus.setStickTo(-4);
        // With sliding disabled, each layer moves only through the openLayer and closeLayer calls
        // in this class's handlers.
        sliding_journals_option_menus.setSlidingEnabled(false);
        sliding_journals_detail.setStickTo(-4);
        sliding_journals_detail.setSlidingEnabled(false);
        slider_delete_content.setStickTo(-4);
        slider_delete_content.setSlidingEnabled(false);
        Utils.overrideFonts(context, journals_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, journals_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, author_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, author_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, nasher_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, nasher_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, ok_on_journals_detail, PersianFontType.SHABNAM_BOLD);

        items = new ArrayList<>();
        contentsShowTypes = SV.ContentsShowTypes.list;
        // The three adapters get identical callbacks and differ only in the last display-type
        // argument: a plain click goes to the external listener, a long click toggles the detail
        // panel and the item-menu button toggles the option menu.
        bookContentsAdapterAsList = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int bookId) {
                if (iClickOnBookItems != null) {
                    iClickOnBookItems.onItemClicked(bookId);
                }
            }
        }, new ShowBooksAdapter.OnBookLongClickListener() {
            @Override
            public void onClick(int bookId) {
                onItemLongClicked(bookId);
            }
        }, new ShowBooksAdapter.OnBookItemMenuClickListener() {
            @Override
            public void onClick(int bookId) {
                onItemMenuClicked(bookId);
            }
        }, SV.ContentsShowTypes.list);
        journals_lists.setAdapter(bookContentsAdapterAsList);

        bookContentsAdapterAsGrid = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int bookId) {
                if (iClickOnBookItems != null) {
                    iClickOnBookItems.onItemClicked(bookId);
                }
            }
        }, new ShowBooksAdapter.OnBookLongClickListener() {
            @Override
            public void onClick(int bookId) {
                onItemLongClicked(bookId);
            }
        }, new ShowBooksAdapter.OnBookItemMenuClickListener() {
            @Override
            public void onClick(int bookId) {
                onItemMenuClicked(bookId);
            }
        }, SV.ContentsShowTypes.grid);
        journals_lists_as_grid.setAdapter(bookContentsAdapterAsGrid);

        bookContentsAdapterAsTwoColumn = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int bookId) {
                if (iClickOnBookItems != null) {
                    iClickOnBookItems.onItemClicked(bookId);
                }
            }
        }, new ShowBooksAdapter.OnBookLongClickListener() {
            @Override
            public void onClick(int bookId) {
                onItemLongClicked(bookId);
            }
        }, new ShowBooksAdapter.OnBookItemMenuClickListener() {
            @Override
            public void onClick(int bookId) {
                onItemMenuClicked(bookId);
            }
        }, SV.ContentsShowTypes.twoColumn);
        // Lets FragmentStore call onReload on this instance when its book list changes.
        FragmentStore.setOnNewBookList(this);
        journals_lists_as_two_column.setAdapter(bookContentsAdapterAsTwoColumn);

        // setVerticalScrollbarPosition exists from API 11 on; the scrollbars of all three lists
        // are placed on the left.
        if (Build.VERSION.SDK_INT >= 11) {
            journals_lists.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            journals_lists_as_grid.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            journals_lists_as_two_column.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        }
        journals_lists.setSelected(true);
        journals_lists_as_grid.setSelected(false);
        journals_lists_as_two_column.setSelected(false);

        // Values 1, 2 and 3 are the ones written by viewRowsAsList, viewRowsAsGrid and
        // viewRowsAsTwoColumn; for example, a stored 2 runs viewRowsAsGrid and shows flipper child
        // 1. Any other value matches no case, so the flipper keeps the layout's initial child and
        // nothing is saved.
        int oldContentsShowTypes = SP.getInstance().getInt(SP.SharedPrefsTypes.contentsShowTypes);
        // no stored preference yet: fall back to the list view
        if (oldContentsShowTypes == 0) {
            oldContentsShowTypes = 1;
        }
        switch (oldContentsShowTypes) {
            case 1:
                viewRowsAsList();
                break;
            case 2:
                viewRowsAsGrid();
                break;
            case 3:
                viewRowsAsTwoColumn();
                break;
        }

        // Registration here is paired with unregister in onDestroyView, so each new view registers
        // only once.
        ActivityMain.setIonBackPressed(this);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Toggles the detail panel for the pressed item. Opening shows the overlay and fills the panel
     * through showBookTitleContents, which also posts the opened event.
     */
    private void onItemLongClicked(int bookId) {
        selectedBook = bookId;
        if (sliding_journals_detail.isOpened()) {
            // The 500 ms delay keeps the overlay up while the layer animates closed.
            changeTransparentVisibility(false, 500);
            sliding_journals_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else {
            changeTransparentVisibility(true, 0);
            showBookTitleContents();
        }
    }

    /**
     * Toggles the option menu for the pressed item and records the id in both currentBookId and
     * selectedBook.
     */
    private void onItemMenuClicked(int bookId) {
        currentBookId = bookId;
        // The label reads as "remove" when a Favorites row exists for this book and as "add"
        // otherwise; journals_on_favorite_list runs the same query again when it is tapped.
        Favorites favorites = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(bookId)).querySingle();
        if (favorites != null) {
            add_journals_to_favorite_list.setText(Utils.getString(R.string.remove_journals_from_favorite, context));
        } else {
            add_journals_to_favorite_list.setText(Utils.getString(R.string.add_journals_to_favorite_list, context));
        }
        selectedBook = bookId;
        if (sliding_journals_option_menus.isOpened()) {
            changeTransparentVisibility(false, 500);
            sliding_journals_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else {
            changeTransparentVisibility(true, 0);
            sliding_journals_option_menus.openLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
        }
    }

    /**
     * Same closing sequence as a second menu-click: overlay hidden after 500 ms, layer closed,
     * closed event posted.
     */
    @OnClick(R.id.close_journals_option_menu)
    public void close_journals_option_menu(View v) {
        changeTransparentVisibility(false, 500);
        sliding_journals_option_menus.closeLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
    }

    @OnClick(R.id.ok_on_journals_detail)
    public void ok_on_journals_detail(View v) {
        changeTransparentVisibility(false, 500);
        sliding_journals_detail.closeLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
    }

    @OnClick(R.id.journals_details)
    public void journals_details(View v) {
        showBookTitleContents();
    }

    /**
     * Reads the row whose id equals selectedBook and fills the detail panel with its getOnvan,
     * getTadvin and getNasher values plus an optional cover image.
     */
    private void showBookTitleContents() {
        ContentInformation bookContent = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(selectedBook)).querySingle();
        journals_value_on_detail_slider.setText(bookContent.getOnvan());
        author_value_on_detail_slider.setText(bookContent.getTadvin());
        nasher_value_on_detail_slider.setText(bookContent.getNasher());
        // Hyphens are stripped from the getShabek value to build the file name; for example
        // "12-34" gives RahtooShe.IMAGE + "/1234.png".
        String path = RahtooShe.IMAGE + "/" + bookContent.getShabek().replace("-", "") + ".png";
        // Files of 0 or 1 byte are skipped. When no image is set, the ImageView is left empty.
        journals_image_on_detail_slider.setImageDrawable(null);
        if (new File(path).exists() && new File(path).length() > 1) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            journals_image_on_detail_slider.setImageBitmap(bmp);
        }
        // Closing the option menu first means "details" tapped from the menu swaps the menu for
        // the panel, while the overlay stays visible.
        sliding_journals_option_menus.closeLayer(true);
        sliding_journals_detail.openLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
    }

    /**
     * Opens the selected book through the external listener after 500 ms, giving the menu time to
     * close; when no listener is set, the tap does nothing and the menu stays open.
     */
    @OnClick(R.id.review_journals)
    public void review_journals(View v) {
        if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iClickOnBookItems.onItemClicked(selectedBook);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_journals_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
        }
    }

    /**
     * Toggles the Favorites row for currentBookId. The label is switched to the opposite action
     * before the row is deleted or inserted, so it matches the new state.
     */
    @OnClick(R.id.journals_on_favorite_list)
    public void journals_on_favorite_list(View v) {
        Favorites favorite = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(currentBookId)).querySingle();
        if (favorite != null) {
            add_journals_to_favorite_list.setText(Utils.getString(R.string.add_journals_to_favorite_list, context));
            FlowManager.getModelAdapter(Favorites.class).delete(favorite);
        } else {
            add_journals_to_favorite_list.setText(Utils.getString(R.string.remove_journals_from_favorite, context));
            Favorites data = new Favorites();
            data.setBookId(currentBookId);
            FlowManager.getModelAdapter(Favorites.class).insert(data);
        }
    }

    /**
     * The 600 ms delay lets the option menu finish closing before the confirmation layer opens;
     * the overlay is not hidden, so it stays up during the confirmation.
     */
    @OnClick(R.id.remove_journals_from_library)
    public void remove_journals_from_library(View v) {
        sliding_journals_option_menus.closeLayer(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                slider_delete_content.openLayer(true);
            }
        }, 600);
    }

    /**
     * Deletes the Favorites row for currentBookId first, if there is one, then its
     * ContentInformation row.
     */
    @OnClick(R.id.delete_content_from_database)
    public void delete_content_from_database(View v) {
        Favorites favorite = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(currentBookId)).querySingle();
        if (favorite != null) {
            FlowManager.getModelAdapter(Favorites.class).delete(favorite);
        }
        ContentInformation data = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(currentBookId)).querySingle();
        FlowManager.getModelAdapter(ContentInformation.class).delete(data);

        slider_delete_content.closeLayer(true);
        // After 600 ms, once the slider has closed, onReload re-queries the journal rows so the
        // deleted entry disappears from all three lists, and the overlay is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onReload();
                transparent_view.setVisibility(View.GONE);
            }
        }, 600);
    }

    /**
     * Closes the confirmation and hides the overlay right away without touching the database.
     */
    @OnClick(R.id.cancel_button_label)
    public void cancel_button_label(View v) {
        slider_delete_content.closeLayer(true);
        transparent_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_journals_to_category)
    public void add_journals_to_category(View v) {

    }

    /**
     * Queries the notes of selectedBook. With none, a toast appears after 500 ms and the menu
     * closes. With notes and a listener set, the listener opens them after 500 ms. With notes but
     * no listener, nothing happens and the menu stays open.
     */
    @OnClick(R.id.show_journals_notes)
    public void show_journals_notes(View v) {
        List<ContentNoteInformation> bookNotes = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.bookId.eq(selectedBook)).queryList();
        if (bookNotes.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("این کتاب حاشیه ای ندارد", context);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_journals_option_menus.closeLayer(true);
        } else if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iClickOnBookItems.onShowBookNotes(selectedBook);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_journals_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
        }
    }

    /**
     * Same flow as show_journals_notes, but for the ContentBookmarks rows of selectedBook and the
     * onShowBookBookmarks callback.
     */
    @OnClick(R.id.bookmarking_journals)
    public void bookmarking_journals(View v) {
        List<ContentBookmarks> contentBookmarksList = SQLite.select().from(ContentBookmarks.class).where(ContentBookmarks_Table.bookId.eq(selectedBook)).queryList();
        if (contentBookmarksList.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("این کتاب هیچ صفحه برگزیده ای ندارد", context);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_journals_option_menus.closeLayer(true);
        } else if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iClickOnBookItems.onShowBookBookmarks(selectedBook);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_journals_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
        }
    }

    /**
     * The change is posted even when timeOut is 0, so it runs on a later pass of the main looper,
     * after the current handler has returned.
     */
    private void changeTransparentVisibility(final boolean visible, int timeOut) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                transparent_view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }, timeOut);
    }

    /**
     * Sets the static listener shared by all instances; a later call replaces the earlier one.
     */
    public static void setOnIclickOnBookItems(IclickOnBookItems listener) {
        iClickOnBookItems = listener;
    }

    /**
     * Each viewRows method sets a fade-out animation, switches the flipper child and saves the
     * number that onCreateView reads back at the next start.
     */
    public void viewRowsAsList() {
        journals_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        journals_lists_view_flipper.setDisplayedChild(3);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 1);
    }

    public void viewRowsAsGrid() {
        journals_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        journals_lists_view_flipper.setDisplayedChild(1);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 2);
    }

    public void viewRowsAsTwoColumn() {
        journals_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        journals_lists_view_flipper.setDisplayedChild(2);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 3);
    }

    /**
     * Maps the layout option carried by the event to the matching viewRows method, so the choice
     * is both shown and saved.
     */
    @Subscribe
    public void onEvent(ChangeContentDisplayOption myEvent) {
        switch (myEvent.getOption()) {
            case viewRowsAsList:
                viewRowsAsList();
                break;
            case viewRowsAsGrid:
                viewRowsAsGrid();
                break;
            case viewRowsAsTwoColumn:
                viewRowsAsTwoColumn();
                break;
        }
    }

    /**
     * Hides the overlay and closes at most one layer per back press, the option menu before the
     * detail panel, posting the closed event only when a layer was open.
     */
    @Override
    public void onBackAction() {
        transparent_view.setVisibility(View.GONE);
        if (sliding_journals_option_menus.isOpened()) {
            sliding_journals_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else if (sliding_journals_detail.isOpened()) {
            sliding_journals_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        }
    }

    /**
     * Runs the query on the calling thread, filtering ContentInformation on type "journal", then
     * hands the same list to all three adapters and refreshes each one.
     */
    @Override
    public void onReload() {
        items = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.type.eq("journal")).queryList();
        bookContentsAdapterAsList.setData(items);
        bookContentsAdapterAsList.notifyDataSetChanged();
        bookContentsAdapterAsGrid.setData(items);
        bookContentsAdapterAsGrid.notifyDataSetChanged();
        bookContentsAdapterAsTwoColumn.setData(items);
        bookContentsAdapterAsTwoColumn.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loader id 0 is created with this fragment as callbacks and then started explicitly, so
        // the first data load begins once the activity exists.
        getLoaderManager().initLoader(0, null, this);
        getLoaderManager().getLoader(0).startLoading();
    }

    @Override
    public Loader<List<ContentInformation>> onCreateLoader(int id, Bundle args) {
        // Asks LoaderBooksImported for journal content only, using the application context so the
        // loader does not hold the activity.
        return new LoaderBooksImported(getActivity().getApplicationContext(), LoaderBooksImported.contentType.journal);
    }

    @Override
    public void onLoadFinished(Loader<List<ContentInformation>> loader, List<ContentInformation> data) {
        // Hands the loaded list to all three adapters, so whichever layout the flipper shows has
        // the same rows.
        bookContentsAdapterAsList.setData(data);
        bookContentsAdapterAsGrid.setData(data);
        bookContentsAdapterAsTwoColumn.setData(data);
    }

    @Override
    public void onLoaderReset(Loader<List<ContentInformation>> loader) {
        // Clears all three adapters so none keeps the list owned by the reset loader.
        bookContentsAdapterAsList.setData(Collections.<ContentInformation>emptyList());
        bookContentsAdapterAsGrid.setData(Collections.<ContentInformation>emptyList());
        bookContentsAdapterAsTwoColumn.setData(Collections.<ContentInformation>emptyList());
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register call in onCreateView, so a recreated view does
        // not receive events twice or leave a subscription to views that no longer exist.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
