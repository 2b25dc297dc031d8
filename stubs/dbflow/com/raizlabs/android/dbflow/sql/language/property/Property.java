// Stand-in for DBFlow's Property, written from its callers in this tree (the *_Table columns and
// the eq/notEq/like/is conditions built on them).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    public Operator<T> eq(T value) {
        return new Operator<T>(columnName, "=", value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return new Operator<T>(columnName, "!=", value);
    }

    public Operator<T> like(String value) {
        return new Operator<T>(columnName, "LIKE", value);
    }
}
