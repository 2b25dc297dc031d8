/*
 * Shows the imported items whose type is document in one of three RecyclerViews held in a
 * ViewFlipper: a single column, a three-span grid and a two-span grid. It also drives three bottom
 * sliding layers for per-item actions, details and delete confirmation. Rows come first from a
 * LoaderBooksImported started in onActivityCreated and later from onReload, and each source is
 * handed to all three adapters, so switching layout needs no new query. Taps go to the static
 * IclickOnDocumentItems listener, while long taps and menu taps record the chosen id and open a
 * layer. A FrameLayout overlay is shown while a layer is open, and open and close changes are
 * posted on EventBus as EventOpeningSlides.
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
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.IclickOnDocumentItems;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as loader callback for the document rows and as the back handler registered with
 * ActivityMain, so back presses reach onBackAction.
 */
public class FragmentDocuments extends BaseFragments implements LoaderManager.LoaderCallbacks<List<ContentInformation>>,IonBackPressed {
    /**
     * Each of the three layers below sticks to the bottom with finger sliding turned off in
     * onCreateView, so it moves only through the openLayer and closeLayer calls in this class.
     */
    @BindView(R.id.sliding_document_detail)
    SlidingLayer sliding_document_detail;
    @BindView(R.id.sliding_document_option_menus)
    SlidingLayer sliding_document_option_menus;
    @BindView(R.id.slider_delete_content)
    SlidingLayer slider_delete_content;

    @BindView(R.id.document_lists)
    RecyclerView document_lists;
    @BindView(R.id.document_lists_as_grid)
    RecyclerView document_lists_as_grid;
    @BindView(R.id.document_lists_as_two_column)
    RecyclerView document_lists_as_two_column;

    /**
     * Holds the three lists; the index given to setDisplayedChild picks the visible one, with the
     * list at 3, the grid at 1 and the two-column grid at 2.
     */
    @BindView(R.id.document_lists_view_flipper)
    ViewFlipper document_lists_view_flipper;

    /**
     * Overlay made visible while a sliding layer is open and hidden when it closes, either at once
     * or after a delay.
     */
    @BindView(R.id.transparent_view)
    FrameLayout transparent_view;

    //option menus SlidingLayer
    @BindView(R.id.review_document)
    TextView review_document;
    /**
     * Its text switches between the add and remove favorite strings, depending on whether a
     * Favorites row exists for the item.
     */
    @BindView(R.id.document_on_favorite_list)
    TextView add_document_to_favorite_list;
    @BindView(R.id.document_details)
    TextView document_details;
    @BindView(R.id.remove_document_from_library)
    TextView remove_document_from_library;
    @BindView(R.id.add_document_to_category)
    TextView add_document_to_category;
    @BindView(R.id.show_document_notes)
    TextView show_document_notes;
    @BindView(R.id.bookmarking_document)
    TextView bookmarking_document;
    @BindView(R.id.close_document_option_menu)
    TextView close_document_option_menu;

    //detail slider menus
    @BindView(R.id.ok_on_document_detail)
    TextView ok_on_document_detail;

    @BindView(R.id.document_image_on_detail_slider)
    ImageView document_image_on_detail_slider;
    @BindView(R.id.document_label_on_detail_slider)
    TextView document_label_on_detail_slider;
    @BindView(R.id.document_value_on_detail_slider)
    TextView document_value_on_detail_slider;
    @BindView(R.id.author_label_on_detail_slider)
    TextView author_label_on_detail_slider;
    @BindView(R.id.author_value_on_detail_slider)
    TextView author_value_on_detail_slider;
    @BindView(R.id.nasher_value_on_detail_slider)
    TextView nasher_value_on_detail_slider;
    @BindView(R.id.nasher_label_on_detail_slider)
    TextView nasher_label_on_detail_slider;

    //delete menus
    @BindView(R.id.delete_content_from_database)
    TextView delete_content_from_database;
    @BindView(R.id.cancel_button_label)
    TextView cancel_button_label;


    /**
     * Shared by all three adapters at construction; onReload replaces it with a fresh query
     * result, which it hands to each adapter.
     */
    private List<ContentInformation> items;

    private SV.ContentsShowTypes contentsShowTypes;
    /**
     * Id of the item last long-pressed or menu-tapped; details, review, notes and bookmarks all
     * act on it.
     */
    private int selectedBook;
    /**
     * Set only by a menu tap, unlike selectedBook; the favorite toggle and deletion act on this
     * id.
     */
    private int currentBookId;
    /**
     * Static, so every instance shares one listener; each forward to it checks for null first.
     */
    public static IclickOnDocumentItems iclickOnDocumentItems;
    private ShowBooksAdapter documentContentsAdapterAsList;
    private ShowBooksAdapter documentContentsAdapterAsGrid;
    private ShowBooksAdapter documentContentsAdapterAsTwoColumn;
    /**
     * A two-span grid manager, attached to the two-column list in onCreateView.
     */
    private GridLayoutManager linearLayoutAsList;
    private GridLayoutManager linearLayoutAsGrid;
    private LinearLayoutManager linearLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_documents, container, false);
        // Binding must come before any use of the @BindView fields below; until then they are
        // null.
        ButterKnife.bind(this,view);


        activity = getActivity();
        context = activity.getBaseContext();

        //list
        linearLayout = new LinearLayoutManager(context);
        document_lists.setLayoutManager(linearLayout);

        // grid
        linearLayoutAsGrid = new GridLayoutManager(getActivity(), 3);
        document_lists_as_grid.setLayoutManager(linearLayoutAsGrid);

        // grid as two column
        linearLayoutAsList = new GridLayoutManager(getActivity(), 2);
        document_lists_as_two_column.setLayoutManager(linearLayoutAsList);


        // -4: stick to bottom
        sliding_document_option_menus.setStickTo(-4);
        sliding_document_option_menus.setSlidingEnabled(false);

        sliding_document_detail.setStickTo(-4);
        sliding_document_detail.setSlidingEnabled(false);

        slider_delete_content.setStickTo(-4);
        slider_delete_content.setSlidingEnabled(false);


        // Labels on the detail layer get the bold face and values the regular one.
        Utils.overrideFonts(context, document_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, document_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, author_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, author_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, nasher_label_on_detail_slider, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, nasher_value_on_detail_slider, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, ok_on_document_detail, PersianFontType.SHABNAM_BOLD);

        items = new ArrayList<>();
        contentsShowTypes = SV.ContentsShowTypes.list;
        //Book Simple List
        documentContentsAdapterAsList = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int id) {
                    if (iclickOnDocumentItems != null)
                        iclickOnDocumentItems.onItemClicked(id);
            }
        }, new ShowBooksAdapter.OnBookLongClickListener() {
            @Override
            public void onClick(int id) {
                onItemLongClicked(id);
            }
        }, new ShowBooksAdapter.OnBookItemMenuClickListener() {
            @Override
            public void onClick(int id) {
                onItemMenuClicked(id);
            }
        },SV.ContentsShowTypes.list);
        document_lists.setAdapter(documentContentsAdapterAsList);

        //Book Grid as Thumbnail List
        documentContentsAdapterAsGrid = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int id) {
                if (iclickOnDocumentItems != null)
                    iclickOnDocumentItems.onItemClicked(id);
            }
        }, new ShowBooksAdapter.OnBookLongClickListener() {
            @Override
            public void onClick(int id) {
                onItemLongClicked(id);
            }
        }, new ShowBooksAdapter.OnBookItemMenuClickListener() {
            @Override
            public void onClick(int id) {
                onItemMenuClicked(id);
            }
        },SV.ContentsShowTypes.grid);
        document_lists_as_grid.setAdapter(documentContentsAdapterAsGrid);

        //Book Grid as Two Column List
        documentContentsAdapterAsTwoColumn = new ShowBooksAdapter(items, context, true, new ShowBooksAdapter.OnBookClickListener() {
            @Override
            public void onClick(int id) {
                if (iclickOnDocumentItems != null)
                    iclickOnDocumentItems.onItemClicked(id);
            }
        }, new ShowBooksAdapter.OnBookLongClickListener() {
            @Override
            public void onClick(int id) {
                onItemLongClicked(id);
            }
        }, new ShowBooksAdapter.OnBookItemMenuClickListener() {
            @Override
            public void onClick(int id) {
                onItemMenuClicked(id);
            }
        },SV.ContentsShowTypes.twoColumn);
        document_lists_as_two_column.setAdapter(documentContentsAdapterAsTwoColumn);

        // setVerticalScrollbarPosition exists from API 11, hence the check; each list shows its
        // scrollbar on the left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Call this method with the constant value SCROLLBAR_POSITION_LEFT // SCROLLBAR_POSITION_RIGHT  // SCROLLBAR_POSITION_DEFAULT as the selected position.
            document_lists.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            document_lists_as_grid.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            document_lists_as_two_column.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
        }

        document_lists.setSelected(true);
        document_lists_as_grid.setSelected(false);
        document_lists_as_two_column.setSelected(false);

        // Restores the saved layout: 1 is the list, 2 the grid, 3 the two-column grid. An unset
        // preference reads 0 and becomes 1, so a first launch shows the list; any other value
        // matches no case and leaves the flipper unchanged.
        int oldContentsShowTypes = SP.getInstance().getInt(SP.SharedPrefsTypes.contentsShowTypes);

        if (oldContentsShowTypes == 0)
            oldContentsShowTypes=1;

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

        // The back handler and EventBus registration happen with each new view; onStart checks
        // isRegistered so it does not register a second time.
        ActivityMain.setIonBackPressed(this);
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * Toggles the detail layer for id: an open layer closes and the overlay hides after 500 ms;
     * otherwise the overlay shows at once and showBookTitleContents fills and opens the layer.
     */
    private void onItemLongClicked(int id) {

        selectedBook = id;

        if (sliding_document_detail.isOpened()) {
            changeTransparentVisibility(false, 500);
            sliding_document_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else {
            changeTransparentVisibility(true, 0);
            showBookTitleContents();
        }

    }

    /**
     * Stores id in both currentBookId and selectedBook, sets the favorite label from a Favorites
     * lookup, then toggles the option layer and posts the matching opened or closed event.
     */
    private void onItemMenuClicked(int id) {

        currentBookId = id;

        // One matching row is enough to show the remove text; with no row the add text is shown.
        Favorites document = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(id)).querySingle();

        if (document != null) {
            add_document_to_favorite_list.setText(Utils.getString(R.string.remove_document_from_favorite, context));
        } else
            add_document_to_favorite_list.setText(Utils.getString(R.string.add_document_to_favorite_list, context));

        selectedBook = id;

        if (sliding_document_option_menus.isOpened()) {
            changeTransparentVisibility(false, 500);
            sliding_document_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else {
            changeTransparentVisibility(true, 0);
            sliding_document_option_menus.openLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
        }

    }


    @OnClick(R.id.ok_on_document_detail)
    public void ok_on_document_detail(View view) {
        changeTransparentVisibility(false, 500);
        sliding_document_detail.closeLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
    }

    @OnClick(R.id.close_document_option_menu)
    public void close_document_option_menu(View view) {
        changeTransparentVisibility(false, 500);
        sliding_document_option_menus.closeLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
    }

    @OnClick(R.id.document_details)
    public void document_details(View v) {

        showBookTitleContents();

    }

    /**
     * Reads the ContentInformation row whose id is selectedBook, fills the three value texts from
     * getOnvan, getTadvin and getNasher, loads the cover, then closes the option layer and opens
     * the detail layer.
     */
    private void showBookTitleContents() {

        ContentInformation documentContent = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(selectedBook)).querySingle();

        document_value_on_detail_slider.setText(documentContent.getOnvan());
        author_value_on_detail_slider.setText(documentContent.getTadvin());
        nasher_value_on_detail_slider.setText(documentContent.getNasher());

        // The cover file name is the getShabek value with every hyphen removed, plus .png; a value
        // of 12-34-5 gives IMAGE/12345.png.
        String path = RahtooShe.IMAGE+"/" + documentContent.getShabek().replace("-", "") + ".png";

        // Files of zero or one byte are not decoded. In that case the image view is left empty.
        document_image_on_detail_slider.setImageDrawable(null);
        // Clearing the image just before keeps the previous item's cover from staying on screen
        // when this item's file is missing or too small.
        if (new File(path).exists() && new File(path).length() > 1) {

            Bitmap bmp = BitmapFactory.decodeFile(path);
            document_image_on_detail_slider.setImageBitmap(bmp);
        }

        // Closing the option layer matters when details were opened from the option menu rather
        // than by a long tap.
        sliding_document_option_menus.closeLayer(true);
        sliding_document_detail.openLayer(true);
        EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
    }

    @OnClick(R.id.review_document)
    public void review_document(View view) {

        if (iclickOnDocumentItems != null) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    iclickOnDocumentItems.onItemClicked(selectedBook);
                }
            }, 500);

            transparent_view.setVisibility(View.GONE);

            sliding_document_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        }

    }

    @OnClick(R.id.document_on_favorite_list)
    public void document_on_favorite_list(View v) {

        // Uses currentBookId, so it depends on onItemMenuClicked having run for the row whose menu
        // is open.
        Favorites favorite = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(currentBookId)).querySingle();

        // An existing favorite row is deleted and the label switches back to the add text;
        // otherwise a row is added and the label offers the removal.
        if (favorite != null) {
            add_document_to_favorite_list.setText(Utils.getString(R.string.add_document_to_favorite_list, context));

            FlowManager.getModelAdapter(Favorites.class).delete(favorite);
        } else {
            add_document_to_favorite_list.setText(Utils.getString(R.string.remove_document_from_favorite, context));
            Favorites data = new Favorites();
            data.setBookId(currentBookId);
            FlowManager.getModelAdapter(Favorites.class).insert(data);
        }
    }

    @OnClick(R.id.remove_document_from_library)
    public void remove_document_from_library(View v) {
        sliding_document_option_menus.closeLayer(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                slider_delete_content.openLayer(true);
            }
        }, 600);
    }

    @OnClick(R.id.delete_content_from_database)
    public void delete_content_from_database(View v) {

        Favorites favorite = SQLite.select().from(Favorites.class).where(Favorites_Table.bookId.eq(currentBookId)).querySingle();

        if (favorite != null) {
            FlowManager.getModelAdapter(Favorites.class).delete(favorite);
        }

        ContentInformation data = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.id.eq(currentBookId)).querySingle();
        FlowManager.getModelAdapter(ContentInformation.class).delete(data);

        slider_delete_content.closeLayer(true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // onReload reads all document rows again, so the deleted item drops out of all
                // three layouts together.
                onReload();
                transparent_view.setVisibility(View.GONE);

            }
        }, 600);
    }

    @OnClick(R.id.cancel_button_label)
    public void cancel_button_label(View v) {
        slider_delete_content.closeLayer(true);
        transparent_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.add_document_to_category)
    public void add_document_to_category(View v) {
        //TODO Category
    }


    @OnClick(R.id.show_document_notes)
    public void show_document_notes(View v) {

        List<ContentNoteInformation> bookNotes = SQLite.select().from(ContentNoteInformation.class).where(ContentNoteInformation_Table.bookId.eq(selectedBook)).queryList();

        if (bookNotes.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("این کتاب حاشیه ای ندارد",context);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_document_option_menus.closeLayer(true);
        } else {
            if (iclickOnDocumentItems != null) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iclickOnDocumentItems.onShowBookNotes(selectedBook);
                    }
                }, 500);

                transparent_view.setVisibility(View.GONE);
                sliding_document_option_menus.closeLayer(true);
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));
            }
        }
    }

    @OnClick(R.id.bookmarking_document)
    public void bookmarking_document(View v) {

        List<ContentBookmarks> contentBookmarksList = SQLite.select().from(ContentBookmarks.class).where(ContentBookmarks_Table.bookId.eq(selectedBook)).queryList();

        if (contentBookmarksList.size() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.toast("این کتاب هیچ صفحه برگزیده ای ندارد",context);
                }
            }, 500);
            transparent_view.setVisibility(View.GONE);
            sliding_document_option_menus.closeLayer(true);
        } else {
            if (iclickOnDocumentItems != null) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        iclickOnDocumentItems.onShowBookBookmarks(selectedBook);
                    }
                }, 500);

                transparent_view.setVisibility(View.GONE);
                sliding_document_option_menus.closeLayer(true);
                EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.opened));

            }
        }
    }


    /**
     * Applies the overlay change after timeOut ms through a new Handler; callers pass 0 to show it
     * and 500 to hide it, so a hide lags the close call by half a second.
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
     * Each layout switch sets a fade-out, shows its flipper child and saves its code, 1 here, so
     * onCreateView restores the same layout next time.
     */
    public void viewRowsAsList() {
        document_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        document_lists_view_flipper.setDisplayedChild(3);

        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 1);
    }

    /**
     * Shows flipper child 1 and saves code 2.
     */
    public void viewRowsAsGrid() {
        document_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        document_lists_view_flipper.setDisplayedChild(1);

        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 2);
    }

    /**
     * Shows flipper child 2 and saves code 3.
     */
    public void viewRowsAsTwoColumn() {
        document_lists_view_flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out));
        document_lists_view_flipper.setDisplayedChild(2);

        SP.getInstance().setInt(SP.SharedPrefsTypes.contentsShowTypes, 3);
    }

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
     * Replaces the listener for every instance at once, since the field is static.
     */
    public static void setOnIclickOnDocumentItems(IclickOnDocumentItems listener) {
        iclickOnDocumentItems = listener;
    }

    @Override
    public void onBackAction() {
        transparent_view.setVisibility(View.GONE);
        if (sliding_document_option_menus.isOpened()) {
            sliding_document_option_menus.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));
        } else if(sliding_document_detail.isOpened()) {
            sliding_document_detail.closeLayer(true);
            EventBus.getDefault().post(new EventOpeningSlides(EventOpeningSlides.slideState.closed));

        }
    }

    /**
     * Queries every ContentInformation row whose type is document, hands that one list to all
     * three adapters and notifies each so the shown list redraws.
     */
    public void onReload() {

        items = SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.type.eq("document")).queryList();

        //Book Simple List
        documentContentsAdapterAsList.setData(items);
        documentContentsAdapterAsList.notifyDataSetChanged();

        //Book Grid as Thumbnail List
        documentContentsAdapterAsGrid.setData(items);
        documentContentsAdapterAsGrid.notifyDataSetChanged();

        //Book Grid as Two Column List
        documentContentsAdapterAsTwoColumn.setData(items);
        documentContentsAdapterAsTwoColumn.notifyDataSetChanged();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(0, null, this);

        getLoaderManager().getLoader(0).startLoading();
    }

    @Override
    public Loader<List<ContentInformation>> onCreateLoader(int i, Bundle bundle) {
        return new LoaderBooksImported(getActivity().getApplicationContext(), LoaderBooksImported.contentType.document);
    }

    @Override
    public void onLoadFinished(Loader<List<ContentInformation>> listLoader, List<ContentInformation> listData) {
        documentContentsAdapterAsList.setData(listData);
        documentContentsAdapterAsGrid.setData(listData);
        documentContentsAdapterAsTwoColumn.setData(listData);
    }

    @Override
    public void onLoaderReset(Loader<List<ContentInformation>> listLoader) {
        documentContentsAdapterAsList.setData(Collections.<ContentInformation>emptyList());
        documentContentsAdapterAsGrid.setData(Collections.<ContentInformation>emptyList());
        documentContentsAdapterAsTwoColumn.setData(Collections.<ContentInformation>emptyList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);

    }
    @Subscribe
    public void onEvent(EventCloseSliders event) {
        transparent_view.setVisibility(View.GONE);
        sliding_document_detail.closeLayer(true);
        sliding_document_option_menus.closeLayer(true);

    }
}
