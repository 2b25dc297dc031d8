/*
 * Shows a page of book-category lists: a three-page ViewPager with a tab strip, plus a sliding
 * panel where a book is filed under a category type. onCreateView binds the views, sets fonts and
 * builds the pager and tabs. It opens the panel when the static bookToFile carries a book id,
 * zeroing it so the handoff is used once. The radio buttons set bookCategoryType, and the add
 * button stores a BooksCategories row for bookId and that type, then swaps in a fresh page.
 * onBackAction, registered with ActivityMain at view creation, closes an open panel.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.syrodex.rahtooshe.ActivityMain;
import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Events.IonBackPressed;
import ir.syrodex.rahtooshe.CoreApplication.Events.IonSlidingVisibility;
import ir.syrodex.rahtooshe.CoreApplication.Libraries.SlidingLayer.SlidingLayer;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories_Table;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.UI.SecondaryCategories.CategoriesAuthorFragment;
import ir.syrodex.rahtooshe.UI.SecondaryCategories.CategoriesRelationFragment;
import ir.syrodex.rahtooshe.UI.SecondaryCategories.FavoritesFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentSecondaryCategories extends BaseFragments implements IonBackPressed {

    /**
     * Told false when the back key closes the panel; it may be null, so it is checked before each
     * use.
     */
    public static IonSlidingVisibility ionSlidingVisibility;

    private View view;

    @BindView(R.id.categories_bookmarks)
    TextView categories_bookmarks;

    @BindView(R.id.categories_content_name)
    TextView categories_content_name;

    @BindView(R.id.categories_author)
    TextView categories_author;

    @BindView(R.id.categories_monasebat)
    TextView categories_monasebat;

    @BindView(R.id.categories_subject)
    TextView categories_subject;

    @BindView(R.id.enter_category_title)
    TextView enter_category_title;

    @BindView(R.id.enter_category_content)
    EditText enter_category_content;

    @BindView(R.id.add_new_category)
    TextView add_new_category;

    @BindView(R.id.categories_tab_lists)
    ViewPager categories_tab_lists;

    @BindView(R.id.fab_create_new_category)
    FloatingActionButton fab_create_new_category;

    @BindView(R.id.sliding_create_new_category)
    SlidingLayer sliding_create_new_category;

    @BindView(R.id.category_by_description)
    RadioButton category_by_description;

    @BindView(R.id.category_by_relation)
    RadioButton category_by_relation;

    @BindView(R.id.category_by_author)
    RadioButton category_by_author;

    @BindView(R.id.category_by_title)
    RadioButton category_by_title;

    @BindView(R.id.categoriesTabsLayout)
    TabLayout categoriesTabsLayout;

    /**
     * Null until one of the four radio buttons is clicked, and add_new_category refuses to save
     * while it is null. Rows store its ordinal, so the enum's constant order fixes the saved
     * numbers.
     */
    private BooksCategories.bookCategories bookCategoryType;

    /**
     * The book that the library's "add to category" hands on; the page takes it into bookId and
     * opens the slider for it.
     */
    public static int bookToFile;
    /**
     * Zero means no book was handed on; then the panel starts closed and add_new_category only
     * shows a toast.
     */
    private int bookId;

    public FragmentSecondaryCategories() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_secondary_categories, container, false);
        // Fills every @BindView field and wires the @OnClick methods; all later view access here
        // depends on this running first.
        unbinder = ButterKnife.bind(this, view);

        // get application fragment activity and context
        activity = getActivity();
        // getActivity() is used straight away, so this runs only while the fragment has a host;
        // this context serves the font and toast calls.
        context = activity.getBaseContext();

        //set on back pressed action
        ActivityMain.setIonBackPressed(this);

        /*************************************************************************************
         *| ------------- Setting up the sliding layer and persian fonts -------------------|
         *| ---------------------------------------------------------------------------------|
         **************************************************************************************/
        sliding_create_new_category.setSlidingEnabled(false);
        sliding_create_new_category.setStickTo(-1);
        // onOpen hides the FAB as the panel starts opening and onClosed shows it again once
        // closing has ended, so the button stays hidden while the panel is up; the other callbacks
        // do nothing.
        sliding_create_new_category.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                fab_create_new_category.hide();
            }

            @Override
            public void onShowPreview() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onPreviewShowed() {

            }

            @Override
            public void onClosed() {
                fab_create_new_category.show();
            }
        });
        // The headers and the add button get the bold face, while the title label and the entry
        // field get the regular one.
        Utils.overrideFonts(context, categories_bookmarks, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, categories_content_name, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, categories_author, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, categories_monasebat, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, categories_subject, PersianFontType.SHABNAM_BOLD);
        Utils.overrideFonts(context, enter_category_title, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, enter_category_content, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, add_new_category, PersianFontType.SHABNAM_BOLD);
        /*************************************************************************************
         *| ---------------------------------------- END ----------------------------------|
         *| ---------------------------------------------------------------------------------|
         **************************************************************************************/


        /*************************************************************************************
         *| ------------------ Initializing fragments on viewpager ------------------------|
         *| ---------------------------------------------------------------------------------|
         **************************************************************************************/
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // Add fragment here
        adapter.addFragment(new CategoriesRelationFragment());
        // The order of addFragment calls fixes the page positions: 0 relation, 1 author, 2
        // favorites. The tab labels, getPageTitle and the header click handlers all index by these
        // positions.
        adapter.addFragment(new CategoriesAuthorFragment());
        adapter.addFragment(new FavoritesFragment());

        // Keeps one page on each side of the current one alive; with three pages, sitting on the
        // middle page keeps both others loaded.
        categories_tab_lists.setOffscreenPageLimit(1);
        categories_tab_lists.setAdapter(adapter);
        // Starts on position 2, the favorites list.
        categories_tab_lists.setCurrentItem(2);

        // setupWithViewPager makes one tab per adapter page, titled by getPageTitle, so the loop
        // below walks three tabs.
        categoriesTabsLayout.setupWithViewPager(categories_tab_lists);
        categoriesTabsLayout.setSelectedTabIndicatorHeight(9);
        categoriesTabsLayout.setSelectedTabIndicatorColor(Color.WHITE);

        for (int i = 0; i < categoriesTabsLayout.getTabCount(); i++) {
            // Each tab gets a freshly inflated custom_tab TextView in place of its default view.
            // The text set for each position repeats getPageTitle for that position, and positions
            // past 2 get no text set.
            TextView tv = (TextView) LayoutInflater.from(activity)
                    .inflate(R.layout.custom_tab, null);
            categoriesTabsLayout.getTabAt(i).setCustomView(tv);
            switch (i) {
                case 0:
                    tv.setText("\u0645\u0646\u0627\u0633\u0628\u062a");
                    break;
                case 1:
                    tv.setText("\u0646\u0648\u06cc\u0633\u0646\u062f\u0647");
                    break;
                case 2:
                    tv.setText("\u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc \u0647\u0627");
                    break;
                default:
                    break;
            }
        }

        ButterKnife.bind(this, view);

        // Copying and then zeroing bookToFile makes the handoff one-shot: a later page, such as
        // the one add_new_category swaps in, starts with bookId 0 and a closed panel.
        bookId = bookToFile;
        bookToFile = 0;
        if (bookId != 0)
            sliding_create_new_category.openLayer(true);

        return view;
    }

    @OnClick(R.id.fab_create_new_category)
    public void fab_create_new_category(View view) {
        // Opens the panel without touching bookId; if no book was handed on, saving from it will
        // only show the toast.
        sliding_create_new_category.openLayer(true);
    }

    @OnClick(R.id.category_by_description)
    public void category_by_description(View view) {
        // The description button maps to the nasher constant. Each of the four radio handlers only
        // records its type for add_new_category to read.
        bookCategoryType = BooksCategories.bookCategories.nasher;
    }

    @OnClick(R.id.category_by_relation)
    public void category_by_relation(View view) {
        bookCategoryType = BooksCategories.bookCategories.relation;
    }

    @OnClick(R.id.category_by_author)
    public void category_by_author(View view) {
        bookCategoryType = BooksCategories.bookCategories.author;

    }

    @OnClick(R.id.category_by_title)
    public void category_by_title(View view) {
        bookCategoryType = BooksCategories.bookCategories.title;
    }

    @OnClick(R.id.close_new_category_slider)
    public void close_new_category_slider(View view) {
        sliding_create_new_category.closeLayer(true);
    }

    @OnClick(R.id.categories_subject)
    public void categories_subject(View view) {
        // Only positions 0 to 2 exist, and ViewPager clamps an index past the end to the last
        // page, so this shows page 2, the favorites list.
        categories_tab_lists.setCurrentItem(4);
    }

    @OnClick(R.id.categories_monasebat)
    public void categories_monasebat(View view) {
        categories_tab_lists.setCurrentItem(0);
    }

    @OnClick(R.id.categories_author)
    public void categories_author(View view) {
        // Both the author and content-name headers open page 1, just as the bookmarks and
        // monasebat headers both open page 0.
        categories_tab_lists.setCurrentItem(1);
    }

    @OnClick(R.id.categories_content_name)
    public void categories_content_name(View view) {
        categories_tab_lists.setCurrentItem(1);
    }

    @OnClick(R.id.categories_bookmarks)
    public void categories_bookmarks(View view) {
        categories_tab_lists.setCurrentItem(0);
    }

    @OnClick(R.id.add_new_category)
    public void add_new_category(View view) {
        // Files the book handed on by "add to category" under the type picked, once per type. The
        // tabs read their rows when they are created, so a new page, with its slider closed, takes
        // this one's place.
        if (bookId == 0 || bookCategoryType == null) {
            Utils.toast("لطفا فیلدهای لازم رو چک کنید", context);
            return;
        }
        BooksCategories data = new BooksCategories();
        data.setBookId(bookId);
        data.setCategoryType(bookCategoryType.ordinal());
        // Inserts only when no row already pairs this book with this type, so pressing add twice
        // leaves one row; the same book can still be filed under other types.
        if (SQLite.select().from(BooksCategories.class).where(BooksCategories_Table.bookId.eq(bookId))
                .and(BooksCategories_Table.categoryType.eq(bookCategoryType.ordinal())).querySingle() == null)
            FlowManager.getModelAdapter(BooksCategories.class).insert(data);
        // menu_containers must be the container holding this page for the new instance to take its
        // place; commit schedules the transaction rather than running it at once.
        getFragmentManager().beginTransaction().replace(R.id.menu_containers, new FragmentSecondaryCategories()).commit();
    }

    // Animate the FAB back into view
    private void scaleInFloatingActionMenu(boolean animation) {
        // With animation true the fade-and-grow starts after a 300 ms delay, otherwise at once; it
        // ends at full alpha and scale 1.
        fab_create_new_category.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(animation ? 300 : 0)
                .start();
    }

    // Animate the FAB out of view
    private void scaleOutFloatingActionMenu(boolean animation) {
        // The reverse of the scale-in: fades to alpha 0 and shrinks to scale 0, with the same
        // optional 300 ms delay.
        fab_create_new_category.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setStartDelay(animation ? 300 : 0)
                .start();
    }

    /*********************************************************************************************
     ****************************** Handle View Pager Adapter Class ********************************
     **********************************************************************************************
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds fragment instances built up front, and list order is page order; getItem hands
         * back the stored object for a position rather than creating one.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException for a position outside the list; getCount keeps the
            // pager within it.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            mFragmentList.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These labels match the custom tab texts set in onCreateView; any other position gets
            // an empty title.
            switch (position) {
                case 0:
                    return "\u0645\u0646\u0627\u0633\u0628\u062a";
                case 1:
                    return "\u0646\u0648\u06cc\u0633\u0646\u062f\u0647";
                case 2:
                    return "\u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc \u0647\u0627";
            }
            return "";
        }
    }
    /*********************************************************************************************
     ****************************************** END ************************************************
     **********************************************************************************************
     */

    // Handle on back pressed event for this particular fragment
    @Override
    public void onBackAction() {
        // Acts only while the panel is open; with it closed the method returns without changing
        // anything.
        if (sliding_create_new_category.isOpened()) {
            sliding_create_new_category.closeLayer(true);
            // Go back to old situation and animate the button well
            scaleInFloatingActionMenu(true);
            // After closing, the FAB is animated back to full size, and the listener, if set,
            // learns the panel is no longer visible.
            if (ionSlidingVisibility != null)
                ionSlidingVisibility.onVisibility(false);
        }
    }
}
