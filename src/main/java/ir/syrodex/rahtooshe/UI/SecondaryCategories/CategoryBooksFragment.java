/*
 * Lists the books filed under the category type a subclass returns. Rows of that type are read
 * from the category table, and each row's book is looked up in the content table. The books found
 * go to an adapter whose taps reach FavoritesFragment's shared listener. All these queries run
 * synchronously inside onCreateView.
 */
package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.R;
import ir.syrodex.rahtooshe.UI.Adapters.SecondaryCategoriesAdapter;

import java.util.ArrayList;
import java.util.List;

/*
*  A category page: the books filed under one category type. A tap opens the book through the
*  same listener as the favorites page.
* */
abstract class CategoryBooksFragment extends Fragment {

    /**
     * Each subclass names its type here; the value is used both for the database filter and for
     * the adapter.
     */
    abstract BooksCategories.bookCategories categoryType();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_fragment, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.favorites_lists);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<ContentInformation> items = new ArrayList<>();
        // Types are matched by enum ordinal, so reordering the enum constants would change which
        // stored rows match.
        List<BooksCategories> categories = SQLite.select().from(BooksCategories.class)
                .where(BooksCategories_Table.categoryType.eq(categoryType().ordinal()))
                .queryList();
        for (BooksCategories category : categories) {
            // There is one query per category row. A row whose book id matches no content row
            // yields null and is skipped, so the list can be shorter than the number of category
            // rows.
            ContentInformation data = SQLite.select().from(ContentInformation.class)
                    .where(ContentInformation_Table.id.eq(category.getBookId()))
                    .querySingle();
            if (data != null)
                items.add(data);
        }

        list.setAdapter(new SecondaryCategoriesAdapter(items, getActivity(), new SecondaryCategoriesAdapter.IclickOnBookmark() {
            @Override
            public void onClick(int position, int contentId) {
                // The listener is a static field read at tap time, so a tap made before it is set
                // does nothing.
                if (FavoritesFragment.iClickOnBookItems != null)
                    FavoritesFragment.iClickOnBookItems.onItemClicked(contentId);
            }
        }, categoryType()));
        return view;
    }
}
