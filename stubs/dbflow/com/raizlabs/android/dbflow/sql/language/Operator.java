// Stand-in for DBFlow's Operator, written from its callers in this tree (Property.eq/notEq/like/is).
// The value is bound as a parameter, a boolean as 1 or 0.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final Object value;

    public Operator(String columnName, String operation, Object value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public String getQuery(List<String> args) {
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        return columnName + " " + operation + " ?";
    }
}
