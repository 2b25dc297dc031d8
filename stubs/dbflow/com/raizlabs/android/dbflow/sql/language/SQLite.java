// Stand-in for DBFlow's SQLite entry point, written from its callers in this tree.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /** With no properties every column is selected. */
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    /** Only used to ask whether rows match (Where.hasData). */
    public static Select selectCountOf() {
        return new Select();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<T>(null, table);
    }
}
