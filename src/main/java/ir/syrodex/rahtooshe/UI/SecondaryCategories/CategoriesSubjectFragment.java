package ir.syrodex.rahtooshe.UI.SecondaryCategories;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories;

/*
*  Category page: books filed by title (subject). No pager shows it yet.
* */
public class CategoriesSubjectFragment extends CategoryBooksFragment {

    @Override
    BooksCategories.bookCategories categoryType() {
        return BooksCategories.bookCategories.title;
    }
}
