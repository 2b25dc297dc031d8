/*
 * Describes the app's DBFlow database to the library. The constructor registers schema migrations,
 * each keyed by a database version, and one model adapter per table class. The two getters supply
 * the name and version from AppDatabase. The holder passed to the constructor links each table
 * class back to this definition.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BookContentLists_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.BooksCategories_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentBookmarks_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.ContentNoteInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Contents_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Favorites_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.PageFootNotes_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Pages_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Poems_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Signs_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.Traditions_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserCustomNotes_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserInformation_Table;
import ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables.UserNotes_Table;

/**
 * The definition of AppDatabase, written by hand in the form an annotation processor would
 * generate it: its name and version, its 15 table adapters and its migrations.
 */
public final class AppDatabase_Database extends DatabaseDefinition {
  public AppDatabase_Database(DatabaseHolder holder) {
    // On an upgrade, DBFlow runs the migrations whose key is above the old version and up to the
    // new one. Going from 11 to 13 runs Migration12 and then Migration13.
    addMigration(1, new AppDatabase.Migration1(PageFootNotes.class));
    addMigration(11, new AppDatabase.Migration11(Traditions.class));
    addMigration(12, new AppDatabase.Migration12(Signs.class));
    addMigration(13, new AppDatabase.Migration13(Poems.class));
    // Registering an adapter makes its table known to this database. Passing the holder lets a
    // model class be mapped back to this definition. A table class left out of this list is not
    // part of this database.
    addModelAdapter(new BookContentLists_Table(this), holder);
    addModelAdapter(new BooksCategories_Table(this), holder);
    addModelAdapter(new ContentBookmarks_Table(this), holder);
    addModelAdapter(new ContentInformation_Table(this), holder);
    addModelAdapter(new ContentNoteInformation_Table(this), holder);
    addModelAdapter(new Contents_Table(this), holder);
    addModelAdapter(new Favorites_Table(this), holder);
    addModelAdapter(new PageFootNotes_Table(this), holder);
    addModelAdapter(new Pages_Table(this), holder);
    addModelAdapter(new Poems_Table(this), holder);
    addModelAdapter(new Signs_Table(this), holder);
    addModelAdapter(new Traditions_Table(this), holder);
    addModelAdapter(new UserCustomNotes_Table(this), holder);
    addModelAdapter(new UserInformation_Table(this), holder);
    addModelAdapter(new UserNotes_Table(this), holder);
  }

  @Override
  public final String getDatabaseName() {
    // The name under which DBFlow opens this database, taken from AppDatabase.
    return AppDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    // Must be at least 13, the highest migration key, or Migration13 is never run.
    return AppDatabase.VERSION;
  }
}
