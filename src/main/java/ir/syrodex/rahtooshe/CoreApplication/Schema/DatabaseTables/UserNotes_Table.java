/*
 * Maps UserNotes objects to and from the `UserNotes` SQLite table for DBFlow, whose save, update,
 * delete and load operations call these overrides. A row holds an auto-increment id, text columns
 * for title, bookName and content, and an integer bookId. SQL strings and bind methods share one
 * column order, so changing a column means updating the Property fields, the lookup switch, every
 * bind method, every query string and loadFromCursor together. Rows are identified only by id.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserNotes_Table extends ModelAdapter<UserNotes> {
  /**
   * Primary Key * 
   */
  public static final Property<Integer> id = new Property<Integer>(UserNotes.class, "id");

  public static final Property<String> title = new Property<String>(UserNotes.class, "title");

  public static final Property<String> bookName = new Property<String>(UserNotes.class, "bookName");

  public static final Property<Integer> bookId = new Property<Integer>(UserNotes.class, "bookId");

  public static final Property<String> content = new Property<String>(UserNotes.class, "content");

  /**
   * Order mirrors the creation query; getAllColumnProperties returns this shared array itself.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, title, bookName, bookId, content};

  public UserNotes_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserNotes> getModelClass() {
    return UserNotes.class;
  }

  @Override
  public final String getTableName() {
    return "`UserNotes`";
  }

  @Override
  public final UserNotes newInstance() {
    return new UserNotes();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting normalises the name so "bookId" and "`bookId`" both match; unknown names throw
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`bookName`": {
        return bookName;
      }
      case "`bookId`": {
        return bookId;
      }
      case "`content`": {
        return content;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(UserNotes model, Number id) {
    // Receives the key SQLite assigned to a new row and stores it on the model as an int.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(UserNotes model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<UserNotes> createSingleModelSaver() {
    // Saves through this saver insert without id, leaving SQLite to assign it and write it back.
    return new AutoIncrementModelSaver<UserNotes>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserNotes model) {
    // The key is omitted so the database supplies it on insert.
    values.put("`title`", model.getTitle());
    values.put("`bookName`", model.getBookName());
    values.put("`bookId`", model.getBookId());
    values.put("`content`", model.getContent());
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserNotes model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserNotes model, int start) {
    // With start 0 (plain insert) title binds at 1 and content at 4; with start 1
    // (bindToStatement) each shifts up by one behind id.
    statement.bindStringOrNull(1 + start, model.getTitle());
    statement.bindStringOrNull(2 + start, model.getBookName());
    // bookId is the only non-key numeric column and the only one in this method not bound through
    // bindStringOrNull.
    statement.bindLong(3 + start, model.getBookId());
    statement.bindStringOrNull(4 + start, model.getContent());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserNotes model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserNotes model) {
    // Six placeholders: id at 1 for SET `id`=? and again at 6 for WHERE `id`=?, leaving the key
    // unchanged.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getTitle());
    statement.bindStringOrNull(3, model.getBookName());
    statement.bindLong(4, model.getBookId());
    statement.bindStringOrNull(5, model.getContent());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserNotes model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserNotes`(`title`,`bookName`,`bookId`,`content`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Five placeholders, including an explicit id, as bound by bindToStatement.
    return "INSERT INTO `UserNotes`(`id`,`title`,`bookName`,`bookId`,`content`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserNotes` SET `id`=?,`title`=?,`bookName`=?,`bookId`=?,`content`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserNotes` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op once the table exists; AUTOINCREMENT keeps ids of deleted
    // rows from coming back.
    return "CREATE TABLE IF NOT EXISTS `UserNotes`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `bookName` TEXT, `bookId` INTEGER, `content` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserNotes model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setBookName(cursor.getStringOrDefault("bookName"));
    // A NULL or absent bookId loads as 0, like id, while absent text columns load as null.
    model.setBookId(cursor.getIntOrDefault("bookId"));
    model.setContent(cursor.getStringOrDefault("content"));
  }

  @Override
  public final boolean exists(UserNotes model, DatabaseWrapper wrapper) {
    // An id of 0 or below short-circuits to false; any other id runs a COUNT filtered on id and
    // returns true when a row matches.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(UserNotes.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserNotes model) {
    // The id-only condition used by exists to find this model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
