/*
 * Shows the user's favorite books as a vertical list. On view creation it reads every Favorites
 * row through DBFlow, looks up the ContentInformation row whose id matches each favorite's book
 * id, and passes the rows it finds to a ShowBooksAdapter in list mode. A tap on a book is
 * forwarded to the static IclickOnBookItems listener, which other code registers through
 * setOnIclickOnBookItems. Long clicks and menu clicks go to handlers in this class. The
 * ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Commons.SV;
import ir.syrodex.rahtooshe.CoreApplication.Events.Listeners.IclickOnBookItems;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.Adapters.ShowBooksAdapter;

import java.util.ArrayList;
import java.util.List;

/*
*  The Favorites menu
* */
public class FavoritesFragment extends Fragment {

    /**
     * Data section
     */
    private Context context;
    private Activity activity;
    /**
     * Set by ButterKnife.bind in onCreateView, so it is null before that call and must not be
     * touched after unbind in onDestroyView.
     */
    @BindView(R.id.favorites_lists)
    RecyclerView favorites_lists;
    private ShowBooksAdapter bookContentsAdapterAsList;
    private List<ContentInformation> items;
    private LinearLayoutManager linearLayout;
    private View view;
    /**
     * Static, so one listener is shared by every instance and outlives any single fragment; while
     * it is null, book taps are dropped.
     */
    public static IclickOnBookItems iClickOnBookItems;
    private Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getBaseContext();
        activity = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity().getBaseContext();
        // Inflated with no parent and attachToRoot false; the fragment manager attaches the
        // returned view itself.
        view = LayoutInflater.from(context).inflate(R.layout.favorites_fragment, null, false);

        // Must run before favorites_lists is used; the returned Unbinder is kept so onDestroyView
        // can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        linearLayout = new LinearLayoutManager(context);

        favorites_lists.setLayoutManager(linearLayout);

        items = new ArrayList<>();

        // Both this query and the per-favorite lookups below run synchronously on the thread
        // calling onCreateView, so there is one extra database read per favorite.
        List<Favorites> favorites = SQLite.select().from(Favorites.class).queryList();

        if (favorites.size() > 0) {
            for (int p = 0; p < favorites.size(); p++) {

                // A favorite whose book id matches no ContentInformation row yields null and is
                // skipped below, so items can be shorter than favorites, e.g. 3 favorites with one
                // missing book give 2 rows.
                ContentInformation data = SQLite.select()
                        .from(ContentInformation.class)
                        .where(ContentInformation_Table.id.eq(Integer.valueOf(favorites.get(p).getBookId())))
                        .querySingle();

                if (data != null) {
                    items.add(data);

                }
            }
        }

        bookContentsAdapterAsList = new ShowBooksAdapter(items,
                context,
                false,
                new ShowBooksAdapter.OnBookClickListener() {
                    @Override
                    public void onClick(int id) {
                        // Guards against taps arriving before any listener was registered.
                        if (iClickOnBookItems != null) {
                            iClickOnBookItems.onItemClicked(id);
                        }
                    }
                },
                new ShowBooksAdapter.OnBookLongClickListener() {
                    @Override
                    public void onClick(int id) {
                        onItemLongClicked(id);
                    }
                },
                new ShowBooksAdapter.OnBookItemMenuClickListener() {
                    @Override
                    public void onClick(int id) {
                        onItemMenuClicked(id);
                    }
                },
                SV.ContentsShowTypes.list);

        favorites_lists.setAdapter(bookContentsAdapterAsList);

        return view;
    }

    private void onItemMenuClicked(int id) {

    }

    private void onItemLongClicked(int id) {

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the next onCreateView binds again and stores a new Unbinder.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Replaces the listener for all instances at once; passing null turns forwarding off.
     */
    public static void setOnIclickOnBookItems(IclickOnBookItems onIclickOnBookItems) {
        iClickOnBookItems = onIclickOnBookItems;
    }

}
