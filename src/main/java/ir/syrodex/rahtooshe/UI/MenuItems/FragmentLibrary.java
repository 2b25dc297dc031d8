/*
 * Shows the library screen: it inflates the layout, binds its views with ButterKnife, sets Persian
 * fonts on two prompt texts and checks the local database for content rows of type "book". When
 * any exist, the contents area is shown and the add-content prompt is hidden. A
 * LibraryPagesAdapter then feeds a ViewPager whose TabLayout gets custom labelled tab views. Taps
 * on the add-content text are passed to a listener held in a static field, which other code sets
 * through setIonAddNewContent.
 */
package ir.syrodex.rahtooshe.UI.MenuItems;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.PersianFontType;
import ir.syrodex.rahtooshe.CoreApplication.Commons.Utils;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.BaseApplicationUi.BaseFragments;
import ir.syrodex.rahtooshe.UI.FragmentLibraries.LibraryPagesAdapter;

import java.util.List;

public class FragmentLibrary extends BaseFragments {

    @BindView(R.id.tabsLayout)
    TabLayout tabsLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.add_new_content_to_database_notify)
    TextView add_new_content_to_database_notify;
    @BindView(R.id.add_new_content_to_database)
    TextView add_new_content_to_database;
    @BindView(R.id.contents_container)
    LinearLayout contents_container;
    @BindView(R.id.add_new_content_container)
    LinearLayout add_new_content_container;

    /**
     * Callback run when the user taps the add-content text.
     */
    public interface IonAddNewContent {
        void onClick();
    }

    /**
     * Static, so one listener serves every FragmentLibrary instance and can be set before any
     * fragment exists; while it is null, taps do nothing.
     */
    public static IonAddNewContent ionAddNewContent;
    private LayoutInflater inflater;
    private LibraryPagesAdapter adapter;
    private View tab_ketab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_library, container, false);
        // Binding must happen before any annotated field below is used; the returned unbinder is
        // stored in the inherited field so the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        // This context is used for the fonts here and for inflating the tab views in setupTabs.
        context = getActivity().getBaseContext();
        Utils.overrideFonts(context, add_new_content_to_database_notify, PersianFontType.SHABNAM);
        Utils.overrideFonts(context, add_new_content_to_database, PersianFontType.SHABNAM_BOLD);

        // Only rows whose type column equals "book" are fetched, and only the list's size is used
        // to choose which container is visible.
        List<ContentInformation> items = SQLite.select()
                .from(ContentInformation.class)
                .where(ContentInformation_Table.type.eq("book"))
                .queryList();
        // With no matching rows nothing changes here, so the visibility set in the layout file
        // stays in effect.
        if (items.size() > 0) {
            contents_container.setVisibility(View.VISIBLE);
            add_new_content_container.setVisibility(View.GONE);
        }
        adapter = new LibraryPagesAdapter(getActivity().getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Must run after setAdapter, because setupWithViewPager builds the tabs from the adapter's
        // pages and setupTabs then restyles those tabs.
        setUpViewPager();
        return view;
    }

    private void setUpViewPager() {
        // Replaces any existing tabs with one tab per adapter page and keeps tab selection and
        // page selection in step.
        tabsLayout.setupWithViewPager(viewPager);
        setupTabs();
        // The indicator height is given in pixels.
        tabsLayout.setSelectedTabIndicatorHeight(9);
        tabsLayout.setSelectedTabIndicatorColor(Color.WHITE);
        // All three callbacks are empty, so a page change triggers no extra work here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager clamps an index past the last page to the last page, so with fewer than seven
        // pages this opens on the final page.
        viewPager.setCurrentItem(6);
    }

    /**
     * Each tab gets its own newly inflated view, because a view can have only one parent. After
     * the method runs, tab_ketab holds the view of the last tab.
     */
    private void setupTabs() {
        //tab ketab
        inflater = LayoutInflater.from(context);
        tab_ketab = inflater.inflate(R.layout.library_tab_ketab, null);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 to 3 exist only if the
        // adapter has at least four pages; otherwise getTabAt returns null and setCustomView
        // fails.
        TabLayout.Tab TabKetab = tabsLayout.getTabAt(0);
        (((TextView) tab_ketab.findViewById(R.id.library_tab1_text))).setText(Utils.getString(R.string.all, context));
        Utils.overrideFonts(context, (tab_ketab.findViewById(R.id.library_tab1_text)), PersianFontType.SHABNAM_BOLD);
        TabKetab.setCustomView(tab_ketab);
        //tab Maghalat
        inflater = LayoutInflater.from(context);
        tab_ketab = inflater.inflate(R.layout.library_tab_ketab, null);
        TabLayout.Tab TabMaghalat = tabsLayout.getTabAt(1);
        (((TextView) tab_ketab.findViewById(R.id.library_tab1_text))).setText(Utils.getString(R.string.journals, context));
        Utils.overrideFonts(context, (tab_ketab.findViewById(R.id.library_tab1_text)), PersianFontType.SHABNAM_BOLD);
        TabMaghalat.setCustomView(tab_ketab);
        //tab Majallat
        inflater = LayoutInflater.from(context);
        tab_ketab = inflater.inflate(R.layout.library_tab_ketab, null);
        TabLayout.Tab TabMajallat = tabsLayout.getTabAt(2);
        (((TextView) tab_ketab.findViewById(R.id.library_tab1_text))).setText(Utils.getString(R.string.documents, context));
        Utils.overrideFonts(context, (tab_ketab.findViewById(R.id.library_tab1_text)), PersianFontType.SHABNAM_BOLD);
        TabMajallat.setCustomView(tab_ketab);
        //tab Hameh
        inflater = LayoutInflater.from(context);
        tab_ketab = inflater.inflate(R.layout.library_tab_ketab, null);
        TabLayout.Tab TabHameh = tabsLayout.getTabAt(3);
        (((TextView) tab_ketab.findViewById(R.id.library_tab1_text))).setText(Utils.getString(R.string.books, context));
        Utils.overrideFonts(context, (tab_ketab.findViewById(R.id.library_tab1_text)), PersianFontType.SHABNAM_BOLD);
        TabHameh.setCustomView(tab_ketab);
    }


    /**
     * Called through the click listener set in FragmentLibrary_ViewBinding. The null check ignores
     * the tap while no listener is registered.
     */
    @OnClick(R.id.add_new_content_to_database)
    public void add_new_content_to_database(View view) {
        if (ionAddNewContent != null) {
            ionAddNewContent.onClick();
        }
    }


    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public static void setIonAddNewContent(IonAddNewContent listener) {
        ionAddNewContent = listener;
    }
}
