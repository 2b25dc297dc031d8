/*
 * Shows the imported books stored in ContentInformation as a list, a three-column grid or a
 * two-column grid, each held as a RecyclerView in one ViewFlipper, and carries out the actions
 * offered for each book. All three ShowBooksAdapter instances get the same data, both from
 * onReload's direct query and from the LoaderBooksImported loader. A tap on a book goes to a
 * static IclickOnBookItems listener, a long press toggles a detail slider, and the item menu opens
 * an options dialog. That dialog stores the tapped id in selectedBook and currentBookId, which the
 * action methods read afterwards, so most actions expect the menu to have been opened first.
 * Sliders, the dimming overlay and the display mode also react to EventBus events, which arrive
 * only between onStart and onStop.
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
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites_Table;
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

/**
 * Serves as the loader callback for the imported-book list, as the activity's back-press handler
 * and as FragmentStore's new-book-list listener; onCreateView makes both registrations.
 */
public class FragmentBooks extends BaseFragments
        implements LoaderManager.LoaderCallbacks<List<ContentInformation>> , IonBackPressed, FragmentStore.IonNewBookList

{


    /**
     * Option rows of the book menu dialog; onItemMenuClicked reassigns them from a freshly
     * inflated layout each time, so they always point at the latest dialog.
     */
    private TextView review_book, book_on_favorite_list, remove_book_from_library, add_book_to_category, book_details;
    private TextView show_book_notes, book_bookmarks, book_list_items;
    /**
     * Book id that the detail slider and most menu actions work on; both the long press and the
     * item menu set it.
     */
    private int selectedBook;
    /**
     * Static, so every instance of this fragment shares one listener; each caller checks it for
     * null before using it.
     */
    public static IclickOnBookItems iClickOnBookItems;

    @BindView(R.id.ok_on_book_detail) TextView ok_on_book_detail;

    @BindView(R.id.book_lists) RecyclerView book_lists;
    @BindView(R.id.book_lists_as_grid) RecyclerView book_lists_as_grid;
    @BindView(R.id.book_lists_as_two_column) RecyclerView book_lists_as_two_column;
    @BindView(R.id.book_lists_view_flipper) ViewFlipper book_lists_view_flipper;

    @BindView(R.id.sliding_book_option_menus) SlidingLayer sliding_book_option_menus;
    @BindView(R.id.sliding_book_detail) SlidingLayer sliding_book_detail;

    @BindView(R.id.book_label_on_detail_slider) TextView book_label_on_detail_slider;
    @BindView(R.id.book_image_on_detail_slider) ImageView book_image_on_detail_slider;
    @BindView(R.id.book_value_on_detail_slider) TextView book_value_on_detail_slider;

    @BindView(R.id.author_label_on_detail_slider) TextView author_label_on_detail_slider;
    @BindView(R.id.author_value_on_detail_slider) TextView author_value_on_detail_slider;

    @BindView(R.id.nasher_label_on_detail_slider) TextView nasher_label_on_detail_slider;
    @BindView(R.id.nasher_value_on_detail_slider) TextView nasher_value_on_detail_slider;

    @BindView(R.id.transparent_view) FrameLayout transparent_view;

    @BindView(R.id.slider_delete_content) SlidingLayer slider_delete_content;

    @BindView(R.id.cancel_button_label) TextView cancel_button_label;

    @BindView(R.id.delete_content_from_database) TextView delete_content_from_database;


    /**
     * Starts as the empty list the adapters are built with; onReload then replaces the field with
     * each fresh query result.
     */
    private List<ContentInformation> items;

    private ShowBooksAdapter bookContentsAdapterAsList;
    private ShowBooksAdapter bookContentsAdapterAsGrid;
    private ShowBooksAdapter bookContentsAdapterAsTwoColumn;

    private SV.ContentsShowTypes contentsShowTypes;

    private LinearLayoutManager linearLayout;
    /**
     * Three spans per row, for the grid view.
     */
    private GridLayoutManager linearLayoutAsGrid;
    /**
     * A two-span grid, used by the two-column view.
     */
    private GridLayoutManager linearLayoutAsList;
    /**
     * Root of the most recently inflated menu layout, which becomes the dialog's custom view.
     */
    private View contentMenus;

    /**
     * Book id used by the favorite toggle and the delete confirmation; unlike selectedBook, only
     * onItemMenuClicked sets it.
     */
    private int currentBookId;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_books, container, false);
        // Butter Knife has to bind before any @BindView field below is read, or those fields are
        // still null.
        ButterKnife.bind(this , view);


        // activity and context are inherited fields; the adapters, fonts and preference code below
        // all read them, so they must be set first.
        activity = getActivity();
        context = activity.getBaseContext();

        linearLayout = new LinearLayoutManager(context);
        book_lists.setLayoutManager(linearLayout);

        linearLayoutAsGrid = new GridLayoutManager(getActivity(), 3);
        book_lists_as_grid.setLayoutManager(linearLayoutAsGrid);

        linearLayoutAsList = new GridLayoutManager(getActivity(), 2);
        book_lists_as_two_column.setLayoutManager(linearLayoutAsList);


        // The three sliding layers get the same stick setting and have touch sliding turned off,
        // so only this class's openLayer and closeLayer calls move them.
        sliding_book_option_menus.setStickTo(-4);
        sliding_book_option_menus.setSlidingEnabled(false);


        sliding_book_detail.setStickTo(-4);
        sliding_book_detail.setSlidingEnabled(false);

        slider_delete_content.setStickTo(-4);
        slider_delete_content.setSlidingEnabled(false);

        // Labels get the bold Shabnam face and values the regular one, in pairs for title, author
        // and publisher.
        Utils.overrideFonts(context, book_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, book_value_on_detail_slider, PersianFontType.SHABNAM);

        Utils.overrideFonts(context, author_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, author_value_on_detail_slider, PersianFontType.SHABNAM);

        Utils.overrideFonts(context, nasher_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, nasher_value_on_detail_slider, PersianFontType.SHABNAM);

        Utils.overrideFonts(context, ok_on_book_detail, PersianFontType.SHABNAM_BOLD);



        // This single list instance is passed to all three adapters built below.
        items = new ArrayList<>();
        contentsShowTypes = SV.ContentsShowTypes.list;


        // Each adapter sends a tap to the static listener, a long press to onItemLongClicked and
        // its menu button to onItemMenuClicked. The three adapters differ only in the layout
        // manager of their RecyclerView and the display type passed last.
        bookContentsAdapterAsList = new ShowBooksAdapter(items, context,
                true, new ShowBooksAdapter.OnBookClickListener() {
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


		bookContentsAdapterAsGrid = new ShowBooksAdapter(items, context,
				true, new ShowBooksAdapter.OnBookClickListener() {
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



        bookContentsAdapterAsTwoColumn = new ShowBooksAdapter(items, context,
                true, new ShowBooksAdapter.OnBookClickListener() {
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
		// Registers this fragment as FragmentStore's IonNewBookList through a static setter.
		FragmentStore.setOnNewBookList(this);
        book_lists_as_two_column.setAdapter(bookContentsAdapterAsTwoColumn);


        // setVerticalScrollbarPosition needs API 11, hence the version guard; it moves each view's
        // scrollbar to the left edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            book_lists.setVerticalScrollbarPosition(RecyclerView.SCROLLBAR_POSITION_LEFT);
            book_lists_as_grid.setVerticalScrollbarPosition(RecyclerView.SCROLLBAR_POSITION_LEFT);
            book_lists_as_two_column.setVerticalScrollbarPosition(RecyclerView.SCROLLBAR_POSITION_LEFT);
        }


        // Sets only the views' selected state; which child is actually shown is decided by the
        // saved mode below.
        book_lists.setSelected(true);
        book_lists_as_grid.setSelected(false);
        book_lists_as_two_column.setSelected(false);

        int oldContentsShowTypes = SP.getInstance().getInt(SP.SharedPrefsTypes.contentsShowTypes);

        // A stored 0 means no mode has been saved yet, so list mode is used. A value outside 1 to
        // 3 matches no case and leaves the flipper on its initial child. Each viewRows call also
        // writes the mode back to preferences.
        if (oldContentsShowTypes == 0) {
            oldContentsShowTypes = 1;
        }

        // 1: list, 2: grid, 3: two columns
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


        // Registers with ActivityMain as its IonBackPressed handler, which is served by
        // onBackAction.
        ActivityMain.setIonBackPressed(this);


        // Fills the adapters synchronously before the view is returned; the loader started in
        // onActivityCreated later sets the data again.
        onReload();

        return view;
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

    }


    /**
     * Toggles the detail slider. If it is open, the slider closes, the overlay hides 500 ms later
     * and a closed state is broadcast. Otherwise the overlay shows and the details of bookId open.
     * Because selectedBook is set first, a long press on a different book while the slider is open
     * closes it instead of switching books.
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
     * Builds a new options dialog for bookId on every call. Each row first dismisses the dialog
     * and then runs its action. The remove row waits 600 ms before raising the delete
     * confirmation, so that dialog appears 600 ms after the dismiss starts.
     */
    private void onItemMenuClicked(int bookId) {
        currentBookId = bookId;
        selectedBook = bookId;

        // Inflated with no parent, since the dialog gets the view later through setCustomView.
        contentMenus = LayoutInflater.from(activity).inflate(R.layout.book_more_menu_options, null);

        final AlachiqAlertDialog dialog = new AlachiqAlertDialog(activity, 7)
                .setTitleText("یک گزینه انتخاب کنید");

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

                new Handler().postDelayed(new Runnable() {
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



        // The favorite row's label shows the current state: if a Favorites row exists for this
        // book, the label offers removal, otherwise addition.
        Favorites favorites = SQLite
                .select()
                .from(Favorites.class)
                .where(Favorites_Table.bookId.eq(bookId))
                .querySingle();

        if (favorites != null) {
            book_on_favorite_list.setText(Utils.getString(R.string.remove_book_from_favorite, context));
        } else {
            book_on_favorite_list.setText(Utils.getString(R.string.add_book_to_favorite_list, context));
        }


        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The custom view is attached after show, using the contentMenus layout whose rows were
        // wired above.
        dialog.setCustomView(contentMenus, false);

    }




    /**
     * Passes selectedBook to the listener 500 ms later; without a listener, nothing happens.
     */
    private void book_list_items() {
        if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    iClickOnBookItems.onShowBookListItems(selectedBook);
                }
            }, 500);
        }
    }



    /**
     * Closes the detail slider and announces a closed state; the overlay disappears 500 ms later,
     * not immediately.
     */
    @OnClick(R.id.ok_on_book_detail)
    public void ok_on_book_detail (View view) {
        changeTransparentVisibility(false, 500);
        sliding_book_detail.closeLayer(true);

        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
    }



    public void book_details() {
        showBookTitleContents();
    }

    /**
     * Expects a ContentInformation row whose id equals selectedBook. The three value views are
     * filled from getOnvan, getTadvin and getNasher, and the cover is looked up by file path.
     */
    private void showBookTitleContents () {
        ContentInformation bookContent = SQLite
                .select()
                .from(ContentInformation.class)
                .where(ContentInformation_Table.id.eq(selectedBook))
                .querySingle();

        book_value_on_detail_slider.setText(bookContent.getOnvan());
        author_value_on_detail_slider.setText(bookContent.getTadvin());
        nasher_value_on_detail_slider.setText(bookContent.getNasher());


        // The cover path removes every dash from getShabek; for example, the value 978-600-1
        // becomes RahtooShe.IMAGE + "/9786001.png".
        String path = RahtooShe.IMAGE + "/" +
                bookContent.getShabek().replace ("-", "") + ".png";
        // Only a file longer than one byte is decoded. Otherwise the image view is left empty.
        book_image_on_detail_slider.setImageDrawable(null);
        if (new File (path).exists() && new File (path).length() > 1) {

            Bitmap bmp = BitmapFactory.decodeFile(path);
            book_image_on_detail_slider.setImageBitmap(bmp);
        }

        // The options layer closes before the detail layer opens, and EventBus listeners are told
        // that a slide is now open.
        sliding_book_option_menus.closeLayer(true);
        sliding_book_detail.openLayer(true);

        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
    }

    /**
     * Opens the book through the listener after 500 ms, hides the overlay, closes the options
     * layer and broadcasts an opened slide state. If no listener is set, none of these steps runs.
     */
    public void review_book() {
        if (iClickOnBookItems != null) {
            new Handler().postDelayed(new Runnable() {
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
     * Toggles the favorite state of currentBookId. An existing Favorites row is deleted; otherwise
     * a new row is inserted with only its book id set. The label of the latest menu dialog is
     * switched before the database write.
     */
    public void book_on_favorite_list() {

        Favorites favorite = SQLite
                .select()
                .from(Favorites.class)
                .where(Favorites_Table.bookId.eq(currentBookId))
                .querySingle();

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

    /**
     * Closes the options layer and opens the delete slider 600 ms later, leaving the close
     * animation time to start first.
     */
    public void remove_book_from_library() {
        sliding_book_option_menus.closeLayer(true);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                slider_delete_content.openLayer(true);
            }
        }, 600);

    }

    /**
     * Nothing is deleted until the confirm button is pressed. On confirm, it removes the favorite
     * mark, the ContentInformation row and the book's rows in eight other tables through
     * deleteBookRows. It then reloads the list and dismisses the dialog last.
     */
    public void delete_content_from_database() {


        AlachiqAlertDialog sDialog = new AlachiqAlertDialog(activity, 3)
                .setTitleText("کتاب از کتابخانه حذف شود؟")
                .setConfirmText("بلی")
                .setCancelText("خیر")
                .setCancelableDialog(true)
                .showCancelButton(true)
                .setConfirmClickListener(new AlachiqAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(AlachiqAlertDialog sDialog) {



                        // If no Favorites row exists, this step is skipped; only an existing row
                        // is deleted.
                        Favorites favorite = SQLite
                                .select()
                                .from(Favorites.class)
                                .where(Favorites_Table.bookId.eq(currentBookId))
                                .querySingle();

                        if (favorite != null) {
                            FlowManager.getModelAdapter(Favorites.class).delete(favorite);
                        }



                        ContentInformation data = SQLite
                                .select()
                                .from(ContentInformation.class)
                                .where(ContentInformation_Table.id.eq(currentBookId))
                                .querySingle();

                        FlowManager.getModelAdapter(ContentInformation.class).delete(data);
                        // onReload filters ContentInformation by type, so the deleted book leaves
                        // all three views once its row is gone.
                        deleteBookRows(currentBookId);


                        onReload();

                        sDialog.dismissWithAnimation();
                    }

                    @Override
                    public void onItemSelected(AlachiqAlertDialog sDialog, int position) {

                    }
                });

        sDialog.show();






    }

    /**
     * Deletes the rows the import and the reader wrote under this book id, so a later import of the
     * same book starts clean.
     */
    public static void deleteBookRows(int bookId) {
        // Each statement deletes every row with this bookId from one table, eight tables in all;
        // ContentInformation and Favorites are not among them and are removed separately by
        // delete_content_from_database.
        SQLite.delete(BookContentLists.class).where(BookContentLists_Table.bookId.eq(bookId)).execute();
        SQLite.delete(Contents.class).where(Contents_Table.bookId.eq(bookId)).execute();
        SQLite.delete(PageFootNotes.class).where(PageFootNotes_Table.bookId.eq(bookId)).execute();
        SQLite.delete(Poems.class).where(Poems_Table.bookId.eq(bookId)).execute();
        SQLite.delete(Traditions.class).where(Traditions_Table.bookId.eq(bookId)).execute();
        SQLite.delete(Signs.class).where(Signs_Table.bookId.eq(bookId)).execute();
        SQLite.delete(ContentNoteInformation.class).where(ContentNoteInformation_Table.bookId.eq(bookId)).execute();
        SQLite.delete(ContentBookmarks.class).where(ContentBookmarks_Table.bookId.eq(bookId)).execute();
    }

    /**
     * Dismisses the delete slider and hides the overlay together.
     */
    @OnClick(R.id.cancel_button_label)
    public void cancel_button_label (View view) {
        slider_delete_content.closeLayer(true);

        transparent_view.setVisibility(View.GONE);
    }




    public void add_book_to_category() {
        // The categories page opens with its slider, which files this book under the type picked.
        FragmentSecondaryCategories.bookToFile = selectedBook;
        // Works by clicking a view in the activity, so the activity's layout must contain a view
        // with id category_title.
        activity.findViewById(R.id.category_title).performClick();
    }

    /**
     * Queries notes for selectedBook only to check whether any exist. With none, a toast appears
     * 500 ms later and the options layer closes. With some, the listener opens them after 500 ms,
     * but only if a listener is set; otherwise nothing happens.
     */
    public void show_book_notes() {
        List<ContentNoteInformation> bookNotes = SQLite
                .select()
                .from(ContentNoteInformation.class)
                .where(ContentNoteInformation_Table.bookId.eq(selectedBook))
                .queryList();

        if (bookNotes.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Utils.toast("این کتاب حاشیه ای ندارد", context);
                }
            }, 500);

            transparent_view.setVisibility(View.GONE);

            sliding_book_option_menus.closeLayer(true);
        }
        else {
            if (iClickOnBookItems != null) {
                new Handler().postDelayed(new Runnable() {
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
     * Follows the same flow as show_book_notes, but checks ContentBookmarks rows and calls
     * onShowBookBookmarks instead.
     */
    public void bookmarking_book() {

        List<ContentBookmarks> contentBookmarksList = SQLite
                .select()
                .from(ContentBookmarks.class)
                .where(ContentBookmarks_Table.bookId.eq(selectedBook))
                .queryList();
        if (contentBookmarksList.size()==0) {

            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Utils.toast("این کتاب هیچ صفحه برگزیده ای ندارد", context);
                }
            }, 500);

            transparent_view.setVisibility(View.GONE);

            sliding_book_option_menus.closeLayer(true);
        }
        else {

            if (iClickOnBookItems != null) {
                new Handler().postDelayed(new Runnable() {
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
     * Always posts the change, even with timeOut 0, so it runs on a later pass of the current
     * thread's looper rather than right away. A change still pending can override a visibility set
     * directly in between; for example, a long press within 500 ms of a close ends with the
     * overlay hidden.
     */
    private void changeTransparentVisibility (final boolean visible, int timeOut) {

        new Handler().postDelayed(new Runnable() {
            public void run() {
                transparent_view.setVisibility((visible) ? View.VISIBLE : View.GONE);
            }
        }, timeOut);

    }


    /**
     * Static setter for the shared listener; passing null disables every tap and menu action that
     * goes through it.
     */
    public static void setOnIclickOnBookItems (IclickOnBookItems l) {
        iClickOnBookItems = l;
    }

    /**
     * Each mode method fades out the current child, shows the flipper child for its mode and saves
     * the mode number, so the next onCreateView restores it. List mode uses child index 3, grid
     * index 1 and two columns index 2.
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


    @Subscribe
    public void onEvent (ChangeContentDisplayOption event) {
        // Chooses the mode by ordinal, 0 list, 1 grid, 2 two columns; reordering that enum's
        // constants would change which view each option selects.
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
     * Every back press hides the overlay, but at most one slider closes: the options layer if it
     * is open, otherwise the detail layer. The delete slider is not checked here.
     */
    @Override
    public void onBackAction() {
        transparent_view.setVisibility(View.GONE);

        if (sliding_book_option_menus.isOpened()) {
            sliding_book_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        }
        else if (sliding_book_detail.isOpened()) {
            sliding_book_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        }
    }

    /**
     * Closes the detail and options layers without posting a slide-state event; the delete slider
     * stays as it is.
     */
    @Subscribe
    public void onEvent (EventCloseSliders event) {

        transparent_view.setVisibility(View.GONE);

        sliding_book_detail.closeLayer(true);
        sliding_book_option_menus.closeLayer(true);

    }

    /**
     * Lets other screens trigger onReload while this fragment is between onStart and onStop.
     */
    @Subscribe
    public void onEvent (ReloadLibraryList event) {

        onReload();

    }

    @Override
    public void onReload() {
        items = SQLite
                .select()
                .from(ContentInformation.class)
                .where(ContentInformation_Table.type.eq("book"))
                .queryList();

        // notify the change
        bookContentsAdapterAsList.setData(items);
        bookContentsAdapterAsGrid.setData(items);
        bookContentsAdapterAsTwoColumn.setData(items);


    }


    /**
     * Creates loader 0 if it doesn't exist yet, then forces it to start; its result arrives in
     * onLoadFinished.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initial Loader
        getLoaderManager().initLoader(0, null, this);
        getLoaderManager().getLoader(0).startLoading();
    }


    @Override
    public Loader<List<ContentInformation>> onCreateLoader(int id, Bundle args) {

        // Built with the application context rather than the activity, and asks only for the book
        // content type.
        return new LoaderBooksImported(getActivity().getApplicationContext(), LoaderBooksImported.contentType.book);
    }


    /**
     * Loader results replace whatever onReload set last, and onReload in turn replaces these; all
     * three adapters always get the same list.
     */
    @Override
    public void onLoadFinished(Loader<List<ContentInformation>> loader,
                               List<ContentInformation> data) {
        bookContentsAdapterAsList.setData(data);
        bookContentsAdapterAsGrid.setData(data);
        bookContentsAdapterAsTwoColumn.setData(data);
    }


    /**
     * Empty lists make sure no adapter keeps the data the loader is releasing.
     */
    @Override
    public void onLoaderReset(Loader<List<ContentInformation>> loader) {
        bookContentsAdapterAsList.setData(Collections.<ContentInformation>emptyList());
        bookContentsAdapterAsGrid.setData(Collections.<ContentInformation>emptyList());
        bookContentsAdapterAsTwoColumn.setData(Collections.<ContentInformation>emptyList());
    }




    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so display-mode, reload and close-slider events posted
        // while this fragment is stopped are missed.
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
}
