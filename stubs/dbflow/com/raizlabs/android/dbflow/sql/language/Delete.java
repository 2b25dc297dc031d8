// Stand-in for DBFlow's Delete, written from its callers in this tree (logout screens wiping
// tables).
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    /** Deletes every row of each table. */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            SQLite.delete(table).execute();
        }
    }
}
