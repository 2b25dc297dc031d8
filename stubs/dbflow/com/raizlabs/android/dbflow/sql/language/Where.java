// Stand-in for DBFlow's Where, written from its callers in this tree. Builds the statement with
// bound parameters and runs it on the table's database; rows are mapped by the table adapter's
// loadFromCursor. Without orderBy, rows come back in the table's row order.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private String orderBy;

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        // A later orderBy replaces the earlier one here, whereas DBFlow keeps each and orders by
        // all in call order.
        orderBy = property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        return query("");
    }

    /** The first matching row, or null when none matches. */
    public T querySingle() {
        List<T> rows = query(" LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Runs a delete (SQLite.delete(...)). */
    public void execute() {
        // The statement is always a DELETE, even on a chain begun with select; DBFlow runs the
        // statement as built.
        List<String> args = new ArrayList<>();
        String query = "DELETE FROM " + adapter().getTableName() + whereClause(args);
        database().execSQL(query, args.toArray(new String[0]));
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery("SELECT COUNT(*) FROM " + adapter().getTableName()
                + whereClause(args), args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private List<T> query(String limit) {
        ModelAdapter<T> adapter = adapter();
        List<String> args = new ArrayList<>();
        String query = "SELECT " + from.columns + " FROM " + adapter.getTableName() + whereClause(args)
                + (orderBy != null ? " ORDER BY " + orderBy : "") + limit;
        List<T> rows = new ArrayList<>();
        FlowCursor cursor = database().rawQuery(query, args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                rows.add(model);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private String whereClause(List<String> args) {
        return conditions.isEmpty() ? "" : " WHERE " + conditions.getQuery(args);
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(from.table);
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }
}
