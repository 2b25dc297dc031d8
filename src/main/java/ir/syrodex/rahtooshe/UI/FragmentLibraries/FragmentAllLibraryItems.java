/*
 * Shows every book in the local library in one of three switchable layouts and drives the per-book
 * actions: details, reading, favorites, categories, notes, bookmarks and removal. onCreateView
 * builds three ShowBooksAdapter instances, one for each RecyclerView inside a ViewFlipper,
 * restores the saved layout choice and registers for back presses and EventBus events. The loader
 * and onReload hand all three adapters the same book rows. Plain taps go to the static
 * IclickOnBookItems listener, long presses toggle a detail slider, and the row menu opens a dialog
 * whose entries act on the book ids stored by the last long press or menu tap. A transparent
 * overlay view is shown and hidden alongside the sliders, and slide state is announced through
 * EventOpeningSlides.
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
import ir.syrodex.rahtooshe.CoreApplication.Events.IonSlidingVisibility;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.ChangeContentDisplayOption;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.IclickOnBookItems;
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
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentSecondaryCategories;
import ir.syrodex.rahtooshe.UI.MenuItems.FragmentStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentAllLibraryItems extends BaseFragments
        implements LoaderManager.LoaderCallbacks<List<ContentInformation>>, IonBackPressed, FragmentStore.IonNewBookList {

    /**
     * Static, so one value is shared by every instance of this fragment; it is set through
     * setOnIclickOnBookItems. Each tap handler and navigation action here checks it for null and
     * does nothing without it.
     */
    public static IclickOnBookItems iClickOnBookItems;
    /**
     * Static and public with no setter in this class. When assigned, it is told true when
     * showBookTitleContents opens the detail slider and false when the OK button closes it; closes
     * from back, long press or EventCloseSliders don't notify it.
     */
    public static IonSlidingVisibility ionSlidingVisibility;
    @BindView(R.id.all_transparent_view)
    FrameLayout all_transparent_view;
    @BindView(R.id.all_sliding_book_option_menus)
    SlidingLayer all_sliding_book_option_menus;
    @BindView(R.id.all_sliding_book_detail)
    SlidingLayer all_sliding_book_detail;
    @BindView(R.id.all_book_lists)
    RecyclerView all_book_lists;
    @BindView(R.id.all_book_lists_as_grid)
    RecyclerView all_book_lists_as_grid;
    @BindView(R.id.all_book_lists_as_two_column)
    RecyclerView all_book_lists_as_two_column;
    @BindView(R.id.all_book_lists_view_flipper)
    ViewFlipper all_book_lists_view_flipper;
    @BindView(R.id.all_book_label_on_detail_slider)
    TextView all_book_label_on_detail_slider;
    @BindView(R.id.all_book_value_on_detail_slider)
    TextView all_book_value_on_detail_slider;
    @BindView(R.id.all_author_label_on_detail_slider)
    TextView all_author_label_on_detail_slider;
    @BindView(R.id.all_author_value_on_detail_slider)
    TextView all_author_value_on_detail_slider;
    @BindView(R.id.all_nasher_label_on_detail_slider)
    TextView all_nasher_label_on_detail_slider;
    @BindView(R.id.all_nasher_value_on_detail_slider)
    TextView all_nasher_value_on_detail_slider;
    @BindView(R.id.all_ok_on_book_detail)
    TextView all_ok_on_book_detail;
    @BindView(R.id.all_book_image_on_detail_slider)
    ImageView all_book_image_on_detail_slider;
    @BindView(R.id.all_slider_delete_content)
    SlidingLayer all_slider_delete_content;
    /**
     * One adapter per layout. Each load, reload or reset passes the same list to all three, so the
     * three RecyclerViews show the same books in different arrangements.
     */
    private ShowBooksAdapter allBookContentsAdapterAsList;
    private ShowBooksAdapter allBookContentsAdapterAsGrid;
    private ShowBooksAdapter allBookContentsAdapterAsTwoColumn;
    /**
     * Starts as the empty list given to all three adapters. Only onReload replaces it with a fresh
     * query; onLoadFinished leaves it unchanged.
     */
    private List<ContentInformation> allItems;
    /**
     * Book id read by the details, review, notes, bookmarks and category actions. Both a long
     * press and the row menu set it.
     */
    private int allSelectedBook;
    private View contentMenus;
    private SV.ContentsShowTypes contentsShowTypes;
    private TextView book_details;
    private TextView review_book;
    private TextView book_on_favorite_list;
    private TextView remove_book_from_library;
    private TextView add_book_to_category;
    private TextView show_book_notes;
    private TextView book_bookmarks;
    private TextView book_list_items;
    private LinearLayoutManager allLinearLayout;
    /**
     * Book id read by the favorite toggle, the removal confirmation and the list-items action.
     * Only the row menu sets it, so a long press on another book leaves it unchanged.
     */
    private int currentBookId;
    /**
     * Three-span grid used by the grid RecyclerView.
     */
    private GridLayoutManager allLinearLayoutAsGrid;
    /**
     * Two-span grid used by the two-column RecyclerView.
     */
    private GridLayoutManager allLinearLayoutAsList;

    public FragmentAllLibraryItems() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_library_items, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        context = activity.getBaseContext();
        allLinearLayout = new LinearLayoutManager(context);
        all_book_lists.setLayoutManager(allLinearLayout);
        allLinearLayoutAsGrid = new GridLayoutManager(getActivity(), 3);
        all_book_lists_as_grid.setLayoutManager(allLinearLayoutAsGrid);
        allLinearLayoutAsList = new GridLayoutManager(getActivity(), 2);
        all_book_lists_as_two_column.setLayoutManager(allLinearLayoutAsList);
        // All three sliders get the same stick setting and have user dragging disabled, so they
        // move only when code calls openLayer or closeLayer.
        all_sliding_book_option_menus.setStickTo(-4);
        all_sliding_book_option_menus.setSlidingEnabled(false);
        all_sliding_book_detail.setStickTo(-4);
        all_sliding_book_detail.setSlidingEnabled(false);
        all_slider_delete_content.setStickTo(-4);
        all_slider_delete_content.setSlidingEnabled(false);
        // Labels and the OK button use the bold face; the value fields use the regular face.
        Utils.overrideFonts(context, all_book_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, all_book_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, all_author_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, all_author_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, all_nasher_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, all_nasher_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, all_ok_on_book_detail, PersianFontType.SHABNAM_BOLD);
        // A fresh empty list shared by all three adapters until the loader or onReload supplies
        // rows.
        allItems = new ArrayList<>();
        contentsShowTypes = SV.ContentsShowTypes.list;
        // The three adapters are wired alike: plain taps are forwarded to the static listener when
        // it is set, long presses toggle the detail slider, and the row menu opens the options
        // dialog. Only the last argument, the layout type, differs between them.
        allBookContentsAdapterAsList = new ShowBooksAdapter(allItems, context, true, new ShowBooksAdapter.OnBookClickListener() {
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
        all_book_lists.setAdapter(allBookContentsAdapterAsList);

        allBookContentsAdapterAsGrid = new ShowBooksAdapter(allItems, context, true, new ShowBooksAdapter.OnBookClickListener() {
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
        all_book_lists_as_grid.setAdapter(allBookContentsAdapterAsGrid);

        allBookContentsAdapterAsTwoColumn = new ShowBooksAdapter(allItems, context, true, new ShowBooksAdapter.OnBookClickListener() {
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
        // Registers this instance with FragmentStore as its IonNewBookList receiver.
        FragmentStore.setOnNewBookList(this);
        all_book_lists_as_two_column.setAdapter(allBookContentsAdapterAsTwoColumn);
        // setVerticalScrollbarPosition exists only from API 11 (Honeycomb), hence the version
        // check; all three lists put their scrollbar on the left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            all_book_lists.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            all_book_lists_as_grid.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            all_book_lists_as_two_column.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        }
        all_book_lists.setSelected(true);
        all_book_lists_as_grid.setSelected(false);
        all_book_lists_as_two_column.setSelected(false);
        // The saved layout code uses 1 for list, 2 for grid and 3 for two-column, the same values
        // the viewRows methods store. A stored 0 is treated as unset and becomes 1, so a first run
        // shows the list. Any other value leaves the flipper on the child the layout starts with.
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
        // Becomes the activity's back-press handler and an EventBus subscriber. onDestroyView
        // undoes the EventBus registration; registering the same instance twice without that makes
        // greenrobot EventBus throw.
        ActivityMain.setIonBackPressed(this);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Long press toggles the detail slider. If it is open, it closes, the overlay hides after 500
     * ms and a closed event is posted. Otherwise the overlay is shown on a later main-loop pass
     * and the slider is filled and opened for this book. The id is stored before either branch, so
     * a closing press also records the pressed book.
     */
    private void onItemLongClicked(int bookId) {
        allSelectedBook = bookId;
        if (all_sliding_book_detail.isOpened()) {
            changeTransparentVisibility(false, 500);
            all_sliding_book_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else {
            changeTransparentVisibility(true, 0);
            showBookTitleContents();
        }
    }

    /**
     * Builds the options dialog afresh on each call. A new menu view is inflated and the eight
     * label fields are rebound to it, so later label updates land on the latest menu. Both id
     * fields are set here, so every menu entry acts on this book.
     */
    private void onItemMenuClicked(int bookId) {
        currentBookId = bookId;
        allSelectedBook = bookId;
        contentMenus = LayoutInflater.from(activity).inflate(R.layout.book_more_menu_options, null);
        final AlachiqAlertDialog dialog = new AlachiqAlertDialog(activity, 7).setTitleText("یک گزینه انتخاب کنید");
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
        // Removal waits 600 ms after the menu starts its dismiss animation before the confirmation
        // dialog appears.
        remove_book_from_library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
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
                all_show_book_notes();
            }
        });
        book_bookmarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                all_bookmarking_book();
            }
        });
        book_list_items.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissWithAnimation();
                book_list_items();
            }
        });
        // The favorite entry's label names the action that applies now: remove if a Favorites row
        // exists for the book, add if not.
        Favorites favorites = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(bookId)).querySingle();
        if (favorites != null) {
            book_on_favorite_list.setText(Utils.getString(R.string.remove_book_from_favorite, context));
        } else {
            book_on_favorite_list.setText(Utils.getString(R.string.add_book_to_favorite_list, context));
        }
        // Tapping outside closes the menu without running any entry; the custom view is attached
        // after show.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setCustomView(contentMenus, false);
    }

    /**
     * Toggles the Favorites row for currentBookId: an existing row is deleted, otherwise a new row
     * is inserted. The label change lands on the menu that was just dismissed; the next menu reads
     * its label from the table again.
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

    public void add_book_to_category() {
        // The categories page opens with its slider, which files this book under the type picked.
        FragmentSecondaryCategories.bookToFile = allSelectedBook;
        // Simulates a tap on the activity's category title view; the activity layout must contain
        // that id or findViewById returns null.
        activity.findViewById(R.id.category_title).performClick();
    }

    /**
     * Asks the listener, 500 ms later, to show the list items of currentBookId. Without a listener
     * nothing happens. Unlike review, it leaves the overlay and sliders as they are.
     */
    private void book_list_items() {
        if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iClickOnBookItems.onShowBookListItems(currentBookId);
                }
            }, 500);
        }
    }

    /**
     * Cancel on the delete slider: closes it and hides the overlay at once, with no event posted.
     */
    @OnClick(R.id.all_destroy_delete_content)
    public void cancel_button_label(View view) {
        all_slider_delete_content.closeLayer(true);
        all_transparent_view.setVisibility(View.GONE);
    }

    /**
     * Opens the delete slider, which cancel_button_label closes.
     */
    public void all_remove_book_from_library() {
        all_slider_delete_content.openLayer(true);
    }

    /**
     * Asks for confirmation before removing currentBookId; only the confirm button runs the
     * deletion. On confirm, the Favorites row goes first if there is one, then the
     * ContentInformation row. The id is then passed to FragmentBooks.deleteBookRows, and onReload
     * queries the whole table again so all three layouts drop the book.
     */
    public void delete_content_from_database() {
        new AlachiqAlertDialog(activity, 3)
                .setTitleText("کتاب از کتابخانه حذف شود؟")
                .setConfirmText("بلی")
                .setCancelText("خیر")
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
                }).show();
    }

    /**
     * OK on the detail slider closes it, hides the overlay after 500 ms and tells
     * ionSlidingVisibility the slider is hidden. No EventOpeningSlides is posted here, unlike back
     * and long press.
     */
    @OnClick(R.id.all_ok_on_book_detail)
    public void ok_on_book_detail(View view) {
        changeTransparentVisibility(false, 500);
        all_sliding_book_detail.closeLayer(true);
        if (ionSlidingVisibility != null) {
            ionSlidingVisibility.onVisibility(false);
        }
    }

    /**
     * Menu entry that reuses showBookTitleContents for allSelectedBook.
     */
    public void book_details() {
        showBookTitleContents();
    }

    /**
     * Fills the detail slider from the ContentInformation row whose id is allSelectedBook, writing
     * the trimmed Onvan, Tadvin and Nasher values into the book, author and nasher fields.
     */
    private void showBookTitleContents() {
        ContentInformation bookContent = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(allSelectedBook)).querySingle();
        all_book_value_on_detail_slider.setText(bookContent.getOnvan().toString().trim());
        all_author_value_on_detail_slider.setText(bookContent.getTadvin().toString().trim());
        all_nasher_value_on_detail_slider.setText(bookContent.getNasher().toString().trim());
        // The cover path joins RahtooShe.IMAGE, a slash, the Shabek value with every hyphen
        // removed, and ".png". For example, a Shabek of 978-600-1234 gives IMAGE +
        // "/9786001234.png".
        String path = RahtooShe.IMAGE + "/" + bookContent.getShabek().replace("-", "") + ".png";
        // Only files longer than one byte are decoded. A missing, empty or one-byte file leaves
        // the image empty.
        all_book_image_on_detail_slider.setImageDrawable(null);
        if (new File(path).exists() && new File(path).length() > 1) {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            all_book_image_on_detail_slider.setImageBitmap(bmp);
        }
        // The option slider is closed before the detail slider opens, so only one of the two is
        // shown; the visibility listener is then told it is shown.
        all_sliding_book_option_menus.closeLayer(true);
        all_sliding_book_detail.openLayer(true);
        if (ionSlidingVisibility != null) {
            ionSlidingVisibility.onVisibility(true);
        }
    }

    /**
     * Opens allSelectedBook through the listener after 500 ms. The overlay and option slider close
     * at once, and an opened event is posted. Nothing happens without a listener.
     */
    public void review_book() {
        if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iClickOnBookItems.onItemClicked(allSelectedBook);
                }
            }, 500);
            all_transparent_view.setVisibility(View.GONE);
            all_sliding_book_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
        }
    }

    /**
     * Looks up the notes stored for allSelectedBook. With none, a toast appears after 500 ms and
     * the overlay and option slider close without an event. With notes and a listener, the notes
     * screen is requested after 500 ms, the overlay and option slider close and an opened event is
     * posted. With notes but no listener, nothing changes.
     */
    public void all_show_book_notes() {
        List<ContentNoteInformation> bookNotes = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.bookId.eq(allSelectedBook)).queryList();
        if (bookNotes.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("این کتاب حاشیه ای ندارد", context);
                }
            }, 500);
            all_transparent_view.setVisibility(View.GONE);
            all_sliding_book_option_menus.closeLayer(true);
        } else {
            if (iClickOnBookItems != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iClickOnBookItems.onShowBookNotes(allSelectedBook);
                    }
                }, 500);
                all_transparent_view.setVisibility(View.GONE);
                all_sliding_book_option_menus.closeLayer(true);
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
            }
        }
    }

    /**
     * Same flow as the notes action, applied to the ContentBookmarks rows for the book and the
     * bookmarks screen.
     */
    public void all_bookmarking_book() {
        List<ContentBookmarks> contentBookmarksList = SQLite.select().from(ContentBookmarks.class).where(ContentBookmarks_Table.bookId.eq(allSelectedBook)).queryList();
        if (contentBookmarksList.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("برای این کتاب صفحات برگزیده ای ایجاد نشده است", context);
                }
            }, 500);
            all_transparent_view.setVisibility(View.GONE);
            all_sliding_book_option_menus.closeLayer(true);
        } else {
            if (iClickOnBookItems != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iClickOnBookItems.onShowBookBookmarks(allSelectedBook);
                    }
                }, 500);
                all_transparent_view.setVisibility(View.GONE);
                all_sliding_book_option_menus.closeLayer(true);
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
            }
        }
    }

    /**
     * Applies the overlay visibility through a Handler post. Even a 0 ms timeout therefore takes
     * effect on a later main-loop pass, not during the call.
     */
    private void changeTransparentVisibility(final boolean visible, int timeOut) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                all_transparent_view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }, timeOut);
    }

    /**
     * Replaces the static listener for all instances. Passing null turns off every forwarded tap
     * and navigation.
     */
    public static void setOnIclickOnBookItems(IclickOnBookItems listener) {
        iClickOnBookItems = listener;
    }

    /**
     * Each layout method fades the flipper to one child and saves a code. List is child 3 and code
     * 1, grid is child 1 and code 2, and two-column is child 2 and code 3. onCreateView restores
     * the saved code the next time the view is built.
     */
    public void viewRowsAsList() {
        all_book_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        all_book_lists_view_flipper.setDisplayedChild(3);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 1);
    }

    public void viewRowsAsGrid() {
        all_book_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        all_book_lists_view_flipper.setDisplayedChild(1);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 2);
    }

    public void viewRowsAsTwoColumn() {
        all_book_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        all_book_lists_view_flipper.setDisplayedChild(2);
        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 3);
    }

    /**
     * Maps the option's ordinal: 0 to list, 1 to grid and 2 to two-column. Reordering that enum
     * therefore changes which layout each option picks; other ordinals are ignored.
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
     * Back always hides the overlay. It then closes the option slider if that is open, or else the
     * detail slider, and posts a closed event only when one of them was open.
     */
    @Override
    public void onBackAction() {
        all_transparent_view.setVisibility(View.GONE);
        if (all_sliding_book_option_menus.isOpened()) {
            all_sliding_book_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else if (all_sliding_book_detail.isOpened()) {
            all_sliding_book_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        }
    }

    /**
     * Replaces allItems with every ContentInformation row queried now, hands that one list to all
     * three adapters and redraws each.
     */
    @Override
    public void onReload() {
        allItems = SQLite.select().from(ContentInformation.class).queryList();
        allBookContentsAdapterAsList.setData(allItems);
        allBookContentsAdapterAsList.notifyDataSetChanged();
        allBookContentsAdapterAsGrid.setData(allItems);
        allBookContentsAdapterAsGrid.notifyDataSetChanged();
        allBookContentsAdapterAsTwoColumn.setData(allItems);
        allBookContentsAdapterAsTwoColumn.notifyDataSetChanged();
    }

    /**
     * Loader 0 is created or reused with this fragment as its callbacks, then started directly
     * after initLoader.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(0, null, this);
        getLoaderManager().getLoader(0).startLoading();
    }

    /**
     * Loads the imported books with contentType.all, using the application context rather than the
     * activity.
     */
    @Override
    public Loader<List<ContentInformation>> onCreateLoader(int id, Bundle args) {
        return new LoaderBooksImported(getActivity().getApplicationContext(), LoaderBooksImported.contentType.all);
    }

    /**
     * Passes the same loaded list to all three adapters. allItems stays as it was, and no notify
     * call is made here.
     */
    @Override
    public void onLoadFinished(Loader<List<ContentInformation>> loader, List<ContentInformation> data) {
        allBookContentsAdapterAsList.setData(data);
        allBookContentsAdapterAsGrid.setData(data);
        allBookContentsAdapterAsTwoColumn.setData(data);
    }

    /**
     * On reset each adapter gets an empty list, so none keeps rows from the released data.
     */
    @Override
    public void onLoaderReset(Loader<List<ContentInformation>> loader) {
        allBookContentsAdapterAsList.setData(Collections.<ContentInformation>emptyList());
        allBookContentsAdapterAsGrid.setData(Collections.<ContentInformation>emptyList());
        allBookContentsAdapterAsTwoColumn.setData(Collections.<ContentInformation>emptyList());
    }

    /**
     * Closes both sliders and hides the overlay when this event arrives. Unlike back, no slide
     * event is posted and ionSlidingVisibility is not told.
     */
    @Subscribe
    public void onEvent(EventCloseSliders event) {
        all_transparent_view.setVisibility(View.GONE);
        all_sliding_book_detail.closeLayer(true);
        all_sliding_book_option_menus.closeLayer(true);
    }

    /**
     * Unregisters before calling super, pairing with the register in onCreateView, so EventBus
     * stops delivering to this fragment once its views are gone.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
