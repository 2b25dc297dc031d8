/*
 * Supplies the library pager with a fresh fragment for each page, chosen by position. As a state
 * pager adapter it can destroy pages that scroll away and rebuild them later, keeping only their
 * saved state.
 */
package ir.syrodex.rahtooshe.UI.FragmentLibraries;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The library's four pages, in the order of FragmentLibrary's tabs: all items, journals,
 * documents, books.
 */
public class LibraryPagesAdapter extends FragmentStatePagerAdapter {

    public LibraryPagesAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentAllLibraryItems();
            case 1:
                return new FragmentJournals();
            case 2:
                return new FragmentDocuments();
            // Any position other than 0 to 2, including 3, gives the books page.
            default:
                return new FragmentBooks();
        }
    }

    @Override
    public int getCount() {
        return 4;
    }
}
