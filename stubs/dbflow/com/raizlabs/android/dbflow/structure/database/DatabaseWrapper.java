// Stand-in for DBFlow's DatabaseWrapper, written from its callers in this tree (the *_Table
// adapters pass it to hasData). Wraps an open SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void execSQL(String query, String... args) {
        database.execSQL(query, args);
    }

    public FlowCursor rawQuery(String query, String... args) {
        return new FlowCursor(database.rawQuery(query, args));
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(database.compileStatement(query));
    }
}
