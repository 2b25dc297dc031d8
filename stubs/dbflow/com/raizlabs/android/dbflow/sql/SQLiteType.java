// Stand-in for DBFlow's SQLiteType, written from its callers in this tree (the column type an
// AlterTableMigration adds).
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER
}
