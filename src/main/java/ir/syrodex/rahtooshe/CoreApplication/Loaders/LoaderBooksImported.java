package ir.syrodex.rahtooshe.CoreApplication.Loaders;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;

import java.util.List;

/**
 * Loads the imported library items of one type (ContentInformation.type), or all of them.
 */
public class LoaderBooksImported extends AsyncTaskLoader<List<ContentInformation>> {
    public enum contentType {all, book, journal, document}

    private contentType type;

    public LoaderBooksImported(Context context, contentType mType) {
        super(context);
        type = mType;
    }

    @Override
    protected void onStartLoading() {
        // callers start the loader by hand and expect a fresh query each time
        forceLoad();
    }

    @Override
    public List<ContentInformation> loadInBackground() {
        if (type == contentType.all)
            return SQLite.select().from(ContentInformation.class).queryList();
        return SQLite.select().from(ContentInformation.class).where(ContentInformation_Table.type.eq(type.name())).queryList();
    }
}
