// Stand-in for DBFlow's AlterTableMigration, written from its callers in this tree
// (Schema/AppDatabase). onPreMigrate names the columns; migrate adds each one the table lacks.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Only adds columns; DBFlow's class can also rename the table.
 */
public class AlterTableMigration<T> {
    private final Class<T> table;
    private final Map<String, SQLiteType> columns = new LinkedHashMap<>();

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    /**
     * Empty here; DBFlow's version starts the ALTER TABLE query that migrate then runs.
     */
    public void onPreMigrate() {
    }

    public AlterTableMigration<T> addColumn(SQLiteType type, String columnName) {
        columns.put(columnName, type);
        return this;
    }

    public void migrate(DatabaseWrapper database) {
        String tableName = FlowManager.getModelAdapter(table).getTableName();
        Set<String> existing = new HashSet<>();
        FlowCursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")");
        try {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(name));
            }
        } finally {
            cursor.close();
        }
        for (Map.Entry<String, SQLiteType> column : columns.entrySet()) {
            if (!existing.contains(column.getKey())) {
                database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN "
                        + QueryBuilder.quoteIfNeeded(column.getKey()) + " " + column.getValue().name());
            }
        }
    }
}
