/*
 * Lists the books marked as read and lets the user switch between list, three-column and
 * two-column layouts and act on a single book. onCreateView binds the views, builds three
 * ShowBooksAdapter instances over the same rows and restores the saved layout choice from SP. It
 * then registers itself for back presses and store updates and calls onReload to query the
 * database. Plain taps go to the static iClickOnBookItems listener, long presses toggle a detail
 * slider, and the item menu opens a dialog for favorites, notes, bookmarks, category filing and
 * deletion. Slider changes are announced through EventBus, and this fragment receives events only
 * between onStart and onStop.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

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
import android.view.ContextMenu;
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
import ir.syrodex.rahtooshe.CoreApplication.Events.ReloadLibraryList;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SweetAlert.AlachiqAlertDialog;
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
import ir.syrodex.rahtooshe.UI.FragmentLibraries.FragmentBooks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * onReload is the single place that re-queries the rows; it runs from onCreateView, after a
 * confirmed delete and on every ReloadLibraryList event.
 */
public class FragmentReadContents extends BaseFragments implements
        LoaderManager.LoaderCallbacks<List<ContentInformation>>,
        IonBackPressed, FragmentStore.IonNewBookList
{

    /**
     * The three recycler views sit inside book_lists_view_flipper, and the layout methods choose
     * which child of the flipper is visible.
     */
    @BindView(R.id.book_lists)
    RecyclerView book_lists;
    @BindView(R.id.book_lists_as_grid)
    RecyclerView book_lists_as_grid;
    @BindView(R.id.book_lists_as_two_column)
    RecyclerView book_lists_as_two_column;

    /**
     * All three adapters start on the same items list, and onReload hands each of them the same
     * freshly queried list through setData.
     */
    private ShowBooksAdapter bookContentsAdapterAsList, bookContentsAdapterAsGrid, bookContentsAdapterAsTwoColumn;
    private LinearLayoutManager linearLayout;
    private List<ContentInformation> items;
    /**
     * linearLayoutAsList holds the two-column grid manager and linearLayoutAsGrid the three-column
     * one, as set in onCreateView.
     */
    private GridLayoutManager linearLayoutAsList, linearLayoutAsGrid;

    @BindView(R.id.book_lists_view_flipper)
    ViewFlipper book_lists_view_flipper;
    /**
     * Set to list once in onCreateView; the layout actually shown follows the value stored in SP
     * and the ChangeContentDisplayOption events.
     */
    private SV.ContentsShowTypes contentsShowTypes;

    //    Sliding Menus For Book Detail
    @BindView(R.id.sliding_book_option_menus)
    SlidingLayer sliding_book_option_menus;
    @BindView(R.id.sliding_book_detail)
    SlidingLayer sliding_book_detail;
    @BindView(R.id.slider_delete_content)
    SlidingLayer slider_delete_content;

    @BindView(R.id.transparent_view)
    FrameLayout transparent_view;

    // Book Options
    private View contentMenus;
    private TextView book_details, review_book, book_on_favorite_list, remove_book_from_library, add_book_to_category, show_book_notes, book_bookmarks, book_list_items;
    @BindView(R.id.cancel_button_label)
    TextView cancel_button_label;
    /**
     * Set by both a long press and a menu click, and read by the detail, review, notes, bookmarks,
     * list-items and category actions.
     */
    private int selectedBook;

    @BindView(R.id.ok_on_book_detail)
    TextView ok_on_book_detail;
    @BindView(R.id.book_label_on_detail_slider)
    TextView book_label_on_detail_slider;
    @BindView(R.id.book_value_on_detail_slider)
    TextView book_value_on_detail_slider;
    @BindView(R.id.author_label_on_detail_slider)
    TextView author_label_on_detail_slider;
    @BindView(R.id.author_value_on_detail_slider)
    TextView author_value_on_detail_slider;
    @BindView(R.id.nasher_label_on_detail_slider)
    TextView nasher_label_on_detail_slider;
    @BindView(R.id.nasher_value_on_detail_slider)
    TextView nasher_value_on_detail_slider;
    @BindView(R.id.book_image_on_detail_slider)
    ImageView book_image_on_detail_slider;

    /**
     * Set only by onItemMenuClicked, and read by the favorite toggle and the delete confirmation,
     * so those actions refer to the book whose menu was opened last.
     */
    private int currentBookId;

    @BindView(R.id.delete_content_from_database)
    TextView delete_content_from_database;

    /**
     * Static, so every instance of this fragment forwards to the same listener; each use checks it
     * for null first.
     */
    public static IclickOnBookItems iClickOnBookItems;

    public FragmentReadContents() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_books, container, false);
        ButterKnife.bind(this, view);

        // activity and context are kept in fields because the dialogs, fonts, toasts and layout
        // managers below all need them.
        activity = getActivity();
        context = activity.getBaseContext();

        linearLayout = new LinearLayoutManager(context);
        book_lists.setLayoutManager(linearLayout);

        // The grid view shows three books per row and the two-column view shows two.
        linearLayoutAsGrid = new GridLayoutManager(getActivity(), 3);
        book_lists_as_grid.setLayoutManager(linearLayoutAsGrid);

        linearLayoutAsList = new GridLayoutManager(getActivity(), 2);
        book_lists_as_two_column.setLayoutManager(linearLayoutAsList);

        // Each slider gets the same stick value and has swiping turned off, so it moves only when
        // code calls openLayer or closeLayer.
        sliding_book_option_menus.setStickTo(-4);
        sliding_book_option_menus.setSlidingEnabled(false);

        sliding_book_detail.setStickTo(-4);
        sliding_book_detail.setSlidingEnabled(false);

        slider_delete_content.setStickTo(-4);
        slider_delete_content.setSlidingEnabled(false);

        Utils.overrideFonts(context, book_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, book_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, author_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, author_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, nasher_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, nasher_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, ok_on_book_detail, PersianFontType.SHABNAM_BOLD);

        // Starts empty so the adapters have a list before onReload supplies the real rows.
        items = new ArrayList<>();

        contentsShowTypes = SV.ContentsShowTypes.list;
        // Taps go to the static listener when one is set, long presses go to onItemLongClicked and
        // the menu button goes to onItemMenuClicked. The other two adapters are wired the same way
        // and differ only in the show type passed last.
        bookContentsAdapterAsList = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int bookId) {
                if (iClickOnBookItems != null)
                    iClickOnBookItems.onItemClicked(bookId);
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
        book_lists.setAdapter(bookContentsAdapterAsList);

        bookContentsAdapterAsGrid = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int bookId) {
                if (iClickOnBookItems != null)
                    iClickOnBookItems.onItemClicked(bookId);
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
        book_lists_as_grid.setAdapter(bookContentsAdapterAsGrid);

        bookContentsAdapterAsTwoColumn = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int bookId) {
                if (iClickOnBookItems != null)
                    iClickOnBookItems.onItemClicked(bookId);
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
        // Registers this fragment with FragmentStore so it receives that fragment's new-book-list
        // callbacks.
        FragmentStore.setOnNewBookList(this);
        book_lists_as_two_column.setAdapter(bookContentsAdapterAsTwoColumn);

        // setVerticalScrollbarPosition exists only from Honeycomb on, so older devices keep the
        // default scrollbar side.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            book_lists.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            book_lists_as_grid.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            book_lists_as_two_column.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        }
        book_lists.setSelected(true);
        book_lists_as_grid.setSelected(false);
        book_lists_as_two_column.setSelected(false);

        // A stored 0 is treated as 1. For example, with no earlier choice, 0 becomes 1,
        // viewRowsAsList runs and writes 1 back. Values 1, 2 and 3 pick list, grid and two-column,
        // and any other value leaves the flipper on its layout default.
        int oldContentsShowTypes = SP.getInstance().getInt(SP.SharedPrefsTypes.contentsShowTypes);
        if (oldContentsShowTypes == 0)
            oldContentsShowTypes = 1;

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
        // Registers this fragment with ActivityMain so that back presses reach onBackAction.
        ActivityMain.setIonBackPressed(this);
        // Runs last because onReload calls setData on all three adapters, which must already
        // exist.
        onReload();
        return view;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * Toggles the detail slider. If it is open, the overlay is hidden 500 ms later, the slider
     * closes and a closed state is posted. Otherwise the overlay is shown at once and the slider
     * opens with this book's details.
     */
    private void onItemLongClicked(int bookId) {
        selectedBook = bookId;
        if (sliding_book_detail.isOpened()) {
            changeTransparentVisibility(false, 500);
            sliding_book_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));

        } else {
            changeTransparentVisibility(true, 0);
            showBookTitleContents();
        }
    }

    /**
     * Inflates a new menu layout on every call and rebinds the eight option fields to it. Each
     * option dismisses the dialog before running its action against currentBookId or selectedBook,
     * both set here.
     */
    private void onItemMenuClicked(int bookId) {
        currentBookId = bookId;
        selectedBook = bookId;
        contentMenus = LayoutInflater.from(activity).inflate(R.layout.book_more_menu_options, null);
        final AlachiqAlertDialog dialog = new AlachiqAlertDialog(activity, 7)
                .setTitleText("\u06cc\u06a9 \u06af\u0632\u06cc\u0646\u0647 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");

        book_details = (TextView) contentMenus.findViewById(R.id.book_details);
        review_book = (TextView) contentMenus.findViewById(R.id.review_book);
        book_on_favorite_list = (TextView) contentMenus.findViewById(R.id.book_on_favorite_list);
        remove_book_from_library = (TextView) contentMenus.findViewById(R.id.remove_book_from_library);
        add_book_to_category = (TextView) contentMenus.findViewById(R.id.add_book_to_category);
        show_book_notes = (TextView) contentMenus.findViewById(R.id.show_book_notes);
        book_bookmarks = (TextView) contentMenus.findViewById(R.id.book_bookmarks);
        book_list_items = (TextView) contentMenus.findViewById(R.id.book_list_items);

        book_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                book_details();
            }
        });
        review_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                review_book();
            }
        });
        book_on_favorite_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                book_on_favorite_list();
            }
        });
        remove_book_from_library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                // The delete confirmation is opened 600 ms later, once the menu dialog has been
                // dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        delete_content_from_database();
                    }
                }, 600);
            }
        });
        add_book_to_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                add_book_to_category();
            }
        });
        show_book_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                show_book_notes();
            }
        });
        book_bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                bookmarking_book();
            }
        });
        book_list_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                book_list_items();
            }
        });

        // The favorite option's label shows the opposite of the current state: remove when a
        // Favorites row exists for this book, add when none does.
        Favorites favorites = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(bookId)).querySingle();
        if (favorites != null)
            book_on_favorite_list.setText(Utils.getString(R.string.remove_book_from_favorite, context));
        else
            book_on_favorite_list.setText(Utils.getString(R.string.add_book_to_favorite_list, context));

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // The custom menu view is attached after show() is called on the dialog.
        dialog.setCustomView(contentMenus, false);

    }

    /**
     * The null check runs when the task is scheduled, and the listener is read again 500 ms later
     * when the task runs.
     */
    private void book_list_items() {
        if (iClickOnBookItems != null)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iClickOnBookItems.onShowBookListItems(selectedBook);
                }
            }, 500);
    }

    /**
     * Closes the detail slider and hides the overlay after 500 ms, mirroring the close branch of
     * onItemLongClicked.
     */
    @OnClick(R.id.ok_on_book_detail)
    public void ok_on_book_detail(View view) {
        changeTransparentVisibility(false,500);
        sliding_book_detail.closeLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
    }

    /**
     * Reached from the menu dialog, and shows the same detail slider as a long press does.
     */
    public void book_details() {
        showBookTitleContents();

    }

    /**
     * Loads the ContentInformation row whose id equals selectedBook and fills the title, author
     * and publisher fields from it. The cover path is RahtooShe.IMAGE plus the shabek value with
     * hyphens removed plus .png, so shabek 978-600-1 gives IMAGE/9786001.png. It then closes the
     * options slider, opens the detail slider and posts an opened state.
     */
    private void showBookTitleContents() {
        ContentInformation bookContent = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(selectedBook)).querySingle();
        book_value_on_detail_slider.setText(bookContent.getOnvan());
        author_value_on_detail_slider.setText(bookContent.getTadvin());
        nasher_value_on_detail_slider.setText(bookContent.getNasher());
        String path = RahtooShe.IMAGE + "/" + bookContent.getShabek().replace("-", "") + ".png";
        // The bitmap is decoded only if the file exists and is longer than 1 byte. Otherwise the
        // image view is left empty.
        book_image_on_detail_slider.setImageDrawable(null);
        if (new File(path).exists())
            if (new File(path).length() > 1) {
                Bitmap bmp = BitmapFactory.decodeFile(path);
                book_image_on_detail_slider.setImageBitmap(bmp);
            }
        sliding_book_option_menus.closeLayer(true);
        sliding_book_detail.openLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
    }

    /**
     * Opens the selected book through onItemClicked after 500 ms and hides the overlay at once.
     * Nothing happens when no listener is set.
     */
    public void review_book() {
        if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iClickOnBookItems.onItemClicked(selectedBook);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_book_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
        }
    }

    /**
     * Toggles the favorite row for currentBookId. The label is switched to the opposite action
     * first, and then the row is deleted or a new Favorites row with this bookId is inserted.
     */
    public void book_on_favorite_list() {
        Favorites favorite = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(currentBookId)).querySingle();
        if (favorite != null) {
            book_on_favorite_list.setText(Utils.getString(R.string.add_book_to_favorite_list, context));
            FlowManager.getModelAdapter(Favorites.class).delete(favorite);
        } else {
            book_on_favorite_list.setText(Utils.getString(R.string.remove_book_from_favorite, context));
            Favorites data = new Favorites();
            data.setBookId(currentBookId);
            FlowManager.getModelAdapter(Favorites.class).insert(data);
        }

    }

    //    dont use this method( delete_content_from_database() FUNCTION IS OK)
    public void remove_book_from_library() {
        sliding_book_option_menus.closeLayer(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                slider_delete_content.openLayer(true);
            }
        }, 600);
    }

    /**
     * On confirm, any favorite row for currentBookId is removed and the ContentInformation row is
     * deleted. FragmentBooks is then told to drop its rows for the id, and onReload re-queries so
     * the deleted book leaves all three layouts.
     */
    public void delete_content_from_database() {
        final AlachiqAlertDialog dialog = new AlachiqAlertDialog(activity, 3);
        dialog.setTitleText("\u06a9\u062a\u0627\u0628 \u0627\u0632 \u06a9\u062a\u0627\u0628\u062e\u0627\u0646\u0647 \u062d\u0630\u0641 \u0634\u0648\u062f\u061f")
                .setConfirmText("\u0628\u0644\u06cc")
                .setCancelText("\u062e\u06cc\u0631")
                .setCancelableDialog(true)
                .showCancelButton(true)
                .setConfirmClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(AlachiqAlertDialog sDialog) {
                        Favorites favorite = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(currentBookId)).querySingle();
                        if (favorite != null) {
                            FlowManager.getModelAdapter(Favorites.class).delete(favorite);
                        }
                        ContentInformation data = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(currentBookId)).querySingle();
                        FlowManager.getModelAdapter(ContentInformation.class).delete(data);
                        FragmentBooks.deleteBookRows(currentBookId);
                        onReload();
                        sDialog.dismissWithAnimation();
                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog sDialog, int position) {

                    }
                })
                .show();
    }

    /**
     * Closes the delete slider and hides the overlay without touching the database.
     */
    @OnClick(R.id.cancel_button_label)
    public void cancel_button_label(View view) {
        slider_delete_content.closeLayer(true);
        transparent_view.setVisibility(View.GONE);
    }

    /**
     * Stores the book id in a static field on FragmentSecondaryCategories, then simulates a tap on
     * the activity's category title view.
     */
    public void add_book_to_category() {
        // The categories page opens with its slider, which files this book under the type picked.
        FragmentSecondaryCategories.bookToFile = selectedBook;
        activity.findViewById(R.id.category_title).performClick();
    }

    /**
     * Counts the note rows for selectedBook. With none, a toast appears after 500 ms and the
     * options slider closes. With some, and a listener set, the notes screen opens after 500 ms.
     * With notes but no listener, nothing changes.
     */
    public void show_book_notes() {
        List<ContentNoteInformation> bookNotes = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.bookId.eq(selectedBook)).queryList();
        if (bookNotes.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("\u0627\u06cc\u0646 \u06a9\u062a\u0627\u0628 \u062d\u0627\u0634\u06cc\u0647 \u0627\u06cc \u0646\u062f\u0627\u0631\u062f", context);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_book_option_menus.closeLayer(true);
        } else {
            if (iClickOnBookItems != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iClickOnBookItems.onShowBookNotes(selectedBook);
                    }
                }, 500);
                transparent_view.setVisibility(View.GONE);
                sliding_book_option_menus.closeLayer(true);
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
            }

        }

    }

    /**
     * Follows the same pattern as show_book_notes, using the ContentBookmarks rows for
     * selectedBook and the bookmarks callback on the listener.
     */
    public void bookmarking_book() {
        List<ContentBookmarks> contentBookmarksList = SQLite.select().from(ContentBookmarks.class).where(ContentBookmarks_Table.bookId.eq(selectedBook)).queryList();
        if (contentBookmarksList.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("این کتاب هیچ صفحه برگزیده ای ندارد", context);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_book_option_menus.closeLayer(true);
        } else {
            if (iClickOnBookItems != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iClickOnBookItems.onShowBookBookmarks(selectedBook);
                    }
                }, 500);
                transparent_view.setVisibility(View.GONE);
                sliding_book_option_menus.closeLayer(true);
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
            }

        }

    }

    /**
     * A delay of 0 still posts the change, so it runs on a later pass of the main looper and not
     * inside the caller.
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
     * Static setter for the shared listener. Because the field is static, the listener applies to
     * every instance of this fragment.
     */
    public static void setOnIclickOnBookItems(IclickOnBookItems listener) {
        iClickOnBookItems = listener;
    }

    /**
     * Each layout method shows one flipper child (3 for list, 1 for grid, 2 for two columns) with
     * a fade-out animation. It also stores 1, 2 or 3 in SP, the same codes that onCreateView reads
     * back.
     */
    public void viewRowsAsList() {
        book_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        book_lists_view_flipper.setDisplayedChild(3);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 1);
    }

    public void viewRowsAsGrid() {
        book_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        book_lists_view_flipper.setDisplayedChild(1);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 2);
    }

    public void viewRowsAsTwoColumn() {
        book_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        book_lists_view_flipper.setDisplayedChild(2);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 3);
    }

    /**
     * Maps the option's ordinal 0, 1 and 2 to list, grid and two-column, so this depends on the
     * declaration order of that enum. Other ordinals are ignored.
     */
    @Subscribe
    public void onEvent(ChangeContentDisplayOption event) {
        switch (event.getOption().ordinal()) {
            case 0:
                viewRowsAsList();
                break;
            case 1:
                viewRowsAsGrid();
                break;
            case 2:
                viewRowsAsTwoColumn();
                break;
        }
    }

    /**
     * The overlay is always hidden. Only one slider closes per press: the options slider if it is
     * open, otherwise the detail slider.
     */
    @Override
    public void onBackAction() {
        transparent_view.setVisibility(View.GONE);
        if (sliding_book_option_menus.isOpened()) {
            sliding_book_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));

        } else if (sliding_book_detail.isOpened()) {
            sliding_book_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        }

    }

    /**
     * Selects the rows whose type is book and whose markAsRead flag is true, and passes that one
     * list to all three adapters.
     */
    @Override
    public void onReload() {
        items = SQLite.select().from(ContentInformation.class)
                .where(ContentInformation_Table.type.eq("book"))
                .and(ContentInformation_Table.markAsRead.is(true))
                .queryList();

        bookContentsAdapterAsList.setData(items);
        bookContentsAdapterAsGrid.setData(items);
        bookContentsAdapterAsTwoColumn.setData(items);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Loader<List<ContentInformation>> onCreateLoader(int id, Bundle args) {
        // Builds a loader for the book content type using the application context.
        return new LoaderBooksImported(getActivity().getApplicationContext(), LoaderBooksImported.contentType.book);
    }

    @Override
    public void onLoadFinished(Loader<List<ContentInformation>> loader, List<ContentInformation> data) {
    }

    @Override
    public void onLoaderReset(Loader<List<ContentInformation>> loader) {
    }

    /**
     * Registers with EventBus here and unregisters in onStop, so display-option, close and reload
     * events that arrive while stopped are not received.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    ///////////////////////////////////Listeners/////////////////////////////

    @Subscribe
    public void onEvent(EventCloseSliders event) {
        // Hides the overlay and closes both the detail slider and the options slider when another
        // screen asks for sliders to close.
        transparent_view.setVisibility(View.GONE);
        sliding_book_detail.closeLayer(true);
        sliding_book_option_menus.closeLayer(true);
    }

    @Subscribe
    public void onEvent(ReloadLibraryList event) {
        // Re-reads the read-books query whenever some other screen reports that the library list
        // has changed.
        onReload();
    }

}
