/*
 * Maps Contents objects to rows of the six-column SQLite table `Contents` for the DBFlow library.
 * The static Property fields name each column for typed queries, and getProperty resolves a column
 * name to one of them. Writes go through the bind methods, whose placeholder positions must line
 * up with the SQL strings returned further down. Reads go through loadFromCursor. SQLite assigns
 * the id on insert, and the saver from createSingleModelSaver passes the new row id to
 * updateAutoIncrement.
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

public final class Contents_Table extends ModelAdapter<Contents> {
  /**
   * Primary Key
   */
  public static final Property<Integer> id =
      new Property<Integer>(Contents.class, "id");

  public static final Property<String> content =
      new Property<String>(Contents.class, "content");

  public static final Property<Integer> contentType =
      new Property<Integer>(Contents.class, "contentType");

  public static final Property<Integer> bookId =
      new Property<Integer>(Contents.class, "bookId");

  public static final Property<Integer> pageId =
      new Property<Integer>(Contents.class, "pageId");

  public static final Property<Integer> positionId =
      new Property<Integer>(Contents.class, "positionId");

  /**
   * Kept in the same order as the columns of the creation query: id first, then the five value
   * columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,
      content, contentType, bookId, pageId, positionId};

  public Contents_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Contents> getModelClass() {
    return Contents.class;
  }

  @Override
  public final String getTableName() {
    return "`Contents`";
  }

  @Override
  public final Contents newInstance() {
    return new Contents();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so "bookId" and "`bookId`" reach the same
    // case. Any other name, including a column of another table, throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`content`":
        return content;
      case "`contentType`":
        return contentType;
      case "`bookId`":
        return bookId;
      case "`pageId`":
        return pageId;
      case "`positionId`":
        return positionId;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Contents model, Number id) {
    // Stores the row id SQLite assigned on insert, narrowed from the library's Number to int by
    // intValue.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Contents model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the `id` column that the creation query declares AUTOINCREMENT.
    return "id";
  }

  @Override
  public final ModelSaver<Contents> createSingleModelSaver() {
    // This saver inserts without an id and then copies the generated id back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<Contents>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Contents model) {
    // id is left out so SQLite picks it. The keys carry backticks, like the column names in the
    // SQL strings below.
    values.put("`content`", model.getContent());
    values.put("`contentType`", model.getContentType());
    values.put("`bookId`", model.getBookId());
    values.put("`pageId`", model.getPageId());
    values.put("`positionId`", model.getPositionId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Contents model) {
    // Puts id ahead of the other five values so that they describe the whole row, including its
    // existing key.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Contents model, int start) {
    // Slots 1+start to 5+start follow the column order of the insert query. With start 0 they fill
    // its five placeholders; with start 1 they fill slots 2 to 6 of the compiled query.
    statement.bindStringOrNull(1 + start, model.getContent());
    statement.bindLong(2 + start, model.getContentType());
    statement.bindLong(3 + start, model.getBookId());
    statement.bindLong(4 + start, model.getPageId());
    statement.bindLong(5 + start, model.getPositionId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Contents model) {
    // Slot 1 holds id, then the shared binder runs with offset 1. content lands in slot 2 and
    // positionId in slot 6, matching the six placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Contents model) {
    // Seven placeholders: slots 1 to 6 are the SET values and slot 7 is the WHERE key. Binding the
    // same id in both places leaves the key unchanged; for example, id 12 gives SET `id`=12 …
    // WHERE `id`=12.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getContent());
    statement.bindLong(3, model.getContentType());
    statement.bindLong(4, model.getBookId());
    statement.bindLong(5, model.getPageId());
    statement.bindLong(6, model.getPositionId());
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Contents model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so that AUTOINCREMENT assigns it. This query is filled by bindToInsertStatement
    // with start 0.
    return "INSERT INTO `Contents`(`content`,`contentType`,`bookId`,`pageId`,`positionId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Contents`(`id`,`content`,`contentType`,`bookId`,`pageId`,`positionId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Contents` SET `id`=?,`content`=?,`contentType`=?,`bookId`=?,`pageId`=?,`positionId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Contents` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table, without an error.
    return "CREATE TABLE IF NOT EXISTS `Contents`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `contentType` INTEGER, `bookId` INTEGER, `pageId` INTEGER, `positionId` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Contents model) {
    // getColumnIndex returns -1 when the cursor lacks the column, for example in a projection that
    // selected only some columns. Such fields, and SQL NULLs, fall back to 0 or null instead of
    // throwing.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }

    int index_content = cursor.getColumnIndex("content");
    if(index_content != -1 && !cursor.isNull(index_content)) {
      model.setContent(cursor.getString(index_content));
    } else {
      model.setContent(null);
    }

    int index_contentType = cursor.getColumnIndex("contentType");
    if(index_contentType != -1 && !cursor.isNull(index_contentType)) {
      model.setContentType(cursor.getInt(index_contentType));
    } else {
      model.setContentType(0);
    }

    int index_bookId = cursor.getColumnIndex("bookId");
    if(index_bookId != -1 && !cursor.isNull(index_bookId)) {
      model.setBookId(cursor.getInt(index_bookId));
    } else {
      model.setBookId(0);
    }

    int index_pageId = cursor.getColumnIndex("pageId");
    if(index_pageId != -1 && !cursor.isNull(index_pageId)) {
      model.setPageId(cursor.getInt(index_pageId));
    } else {
      model.setPageId(0);
    }

    // getIntOrDefault does in one call what the checks above do: it gives 0 when the column is
    // absent or NULL.
    model.setPositionId(cursor.getIntOrDefault("positionId", 0));
  }

  @Override
  public final boolean exists(Contents model, DatabaseWrapper wrapper) {
    // An id of 0 or less, such as the 0 that loadFromCursor sets for a missing id, returns false
    // without touching the database. Otherwise a COUNT query filtered by id decides; for example,
    // id 7 checks for a row with `id`=7.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Contents.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Contents model) {
    // The key condition is id alone, and exists builds its WHERE clause from it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
