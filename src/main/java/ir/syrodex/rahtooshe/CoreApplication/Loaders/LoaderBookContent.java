/*
 * Fetches, on a background thread, the Contents rows whose bookId equals the id given at
 * construction and returns them as the loader's result.
 */
package ir.syrodex.rahtooshe.CoreApplication.Loaders;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents_Table;

import java.util.List;

/**
 * Loads the rows of one book in stored order.
 */
public class LoaderBookContent extends AsyncTaskLoader<List<Contents>> {
    /**
     * Set once in the constructor, so showing another book needs a new loader.
     */
    private int bookId;

    public LoaderBookContent(Context context, int mBookId) {
        super(context);
        bookId = mBookId;
    }

    @Override
    protected void onStartLoading() {
        // Each start runs the query again, because no earlier result is kept to hand back.
        forceLoad();
    }

    @Override
    public List<Contents> loadInBackground() {
        return SQLite.select().from(Contents.class).where(Contents_Table.bookId.eq(bookId)).queryList();
    }
}
