/*
 * Declares the app's SQLite database to DBFlow under NAME at schema VERSION, and registers
 * migrations that add one column to tables whose models gained a field. Each nested class is bound
 * to this database by its annotation. Each one queues a single INTEGER column in onPreMigrate. The
 * ALTER TABLE base class then applies that column when an existing database is upgraded across the
 * migration's version.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions;

@Database(name = AppDatabase.NAME, version = AppDatabase.VERSION)
public class AppDatabase {

    /**
     * Raising this number is what makes DBFlow upgrade an installed database; a migration only
     * runs on an upgrade whose target is at least its own version.
     */
    public static final int VERSION = 16;
    public static final String NAME = "ketabkhan";

    @Migration(version = 1, database = AppDatabase.class)
    public static class Migration1 extends AlterTableMigration<PageFootNotes> {

        public Migration1(Class<PageFootNotes> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // Rows already in the table get NULL in the new column because no default value is
            // given.
            addColumn(SQLiteType.INTEGER, "ordinal");
        }
    }

    @Migration(version = 11, database = AppDatabase.class)
    public static class Migration11 extends AlterTableMigration<Traditions> {

        public Migration11(Class<Traditions> table) {
            super(table);
        }


        @Override
        public void onPreMigrate() {
            // The same bookId column is added to three tables at versions 11, 12 and 13, one table
            // per migration class, so each class touches exactly one table.
            addColumn(SQLiteType.INTEGER, "bookId");
        }
    }
    @Migration(version = 12, database = AppDatabase.class)
    public static class Migration12 extends AlterTableMigration<Signs> {

        public Migration12(Class<Signs> table) {
            super(table);
        }


        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "bookId");
        }
    }
    @Migration(version = 13, database = AppDatabase.class)
    public static class Migration13 extends AlterTableMigration<Poems> {

        public Migration13(Class<Poems> table) {
            super(table);
        }


        @Override
        public void onPreMigrate() {
            addColumn(SQLiteType.INTEGER, "bookId");
        }
    }
}
