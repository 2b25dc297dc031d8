/*
 * Fixes the shared category page to the author type, so its query and its adapter both use that
 * category.
 */
package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;

/*
*  Category page: books filed by author.
* */
public class CategoriesAuthorFragment extends CategoryBooksFragment {

    @Override
    BooksCategories.bookCategories categoryType() {
        return BooksCategories.bookCategories.author;
    }
}
