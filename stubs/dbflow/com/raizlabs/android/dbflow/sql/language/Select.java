// Stand-in for DBFlow's Select, written from its callers in this tree.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Keeps only the column list, with no DISTINCT and no query text of its own.
 */
public class Select {
    private final String columns;

    Select(IProperty... properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            columns.append(columns.length() > 0 ? "," : "").append(property.getQuery());
        }
        this.columns = columns.length() > 0 ? columns.toString() : "*";
    }

    public <T> From<T> from(Class<T> table) {
        return new From<T>(columns, table);
    }
}
