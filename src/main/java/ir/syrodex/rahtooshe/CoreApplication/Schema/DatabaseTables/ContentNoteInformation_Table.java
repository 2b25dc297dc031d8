/*
 * Maps ContentNoteInformation objects to their SQLite table for DBFlow, with id as an
 * AUTOINCREMENT key assigned by the database. There are two insert shapes: getInsertStatementQuery
 * omits id and is filled by bindToInsertStatement with start 0, while getCompiledStatementQuery
 * includes id and is filled by bindToStatement. createSingleModelSaver returns an
 * AutoIncrementModelSaver, which uses updateAutoIncrement to store the generated key in the model.
 * Later updates, deletes and existence checks, all keyed on id, then find the new row.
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

public final class ContentNoteInformation_Table extends ModelAdapter<ContentNoteInformation> {
  public static final Property<Integer> id = new Property<Integer>(ContentNoteInformation.class, "id");

  public static final Property<String> taggedText = new Property<String>(ContentNoteInformation.class, "taggedText");

  public static final Property<Integer> itemPosition = new Property<Integer>(ContentNoteInformation.class, "itemPosition");

  public static final Property<String> backgroundColor = new Property<String>(ContentNoteInformation.class, "backgroundColor");

  public static final Property<String> description = new Property<String>(ContentNoteInformation.class, "description");

  public static final Property<Integer> bookId = new Property<Integer>(ContentNoteInformation.class, "bookId");

  public static final Property<Integer> parentId = new Property<Integer>(ContentNoteInformation.class, "parentId");

  /**
   * Column order here matches the compiled INSERT, with id first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,taggedText,itemPosition,backgroundColor,description,bookId,parentId};

  public ContentNoteInformation_Table(DatabaseDefinition database_) {
    super(database_);
  }

  @Override
  public final Class<ContentNoteInformation> getModelClass() {
    return ContentNoteInformation.class;
  }

  @Override
  public final String getTableName() {
    return "`ContentNoteInformation`";
  }

  @Override
  public final ContentNoteInformation newInstance() {
    return new ContentNoteInformation();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets a bare name such as bookId match the backtick-quoted case labels.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`taggedText`": {
        return taggedText;
      }
      case "`itemPosition`": {
        return itemPosition;
      }
      case "`backgroundColor`": {
        return backgroundColor;
      }
      case "`description`": {
        return description;
      }
      case "`bookId`": {
        return bookId;
      }
      case "`parentId`": {
        return parentId;
      }
      default: {
        // Names outside these seven columns throw rather than return null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ContentNoteInformation model, Number id) {
    // intValue narrows the database's key to the model's int field, so a key beyond the int range
    // would not fit.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(ContentNoteInformation model) {
    // Exposes the model's current id to DBFlow's auto-increment handling.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<ContentNoteInformation> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ContentNoteInformation>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ContentNoteInformation model) {
    // id is left out so the database assigns it on insert; bindToContentValues adds it back when
    // the full row is needed.
    values.put("`taggedText`", model.getTaggedText());
    values.put("`itemPosition`", model.getItemPosition());
    values.put("`backgroundColor`", model.getBackgroundColor());
    values.put("`description`", model.getDescription());
    values.put("`bookId`", model.getBookId());
    values.put("`parentId`", model.getParentId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ContentNoteInformation model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ContentNoteInformation model,
      int start) {
    // With start 0 these fill ?1 to ?6 of getInsertStatementQuery. bindToStatement passes start 1,
    // so they fill ?2 to ?7 after id.
    statement.bindStringOrNull(1 + start, model.getTaggedText());
    statement.bindLong(2 + start, model.getItemPosition());
    statement.bindStringOrNull(3 + start, model.getBackgroundColor());
    statement.bindStringOrNull(4 + start, model.getDescription());
    statement.bindLong(5 + start, model.getBookId());
    statement.bindLong(6 + start, model.getParentId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ContentNoteInformation model) {
    // Binds id to ?1, then shifts the six other columns by one. For example, taggedText goes to 1
    // + 1 = 2 and parentId to 6 + 1 = 7, matching the seven placeholders of
    // getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ContentNoteInformation model) {
    // Eight placeholders: id and the six other columns as SET values in order, then id again at ?8
    // for the WHERE clause.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getTaggedText());
    statement.bindLong(3, model.getItemPosition());
    statement.bindStringOrNull(4, model.getBackgroundColor());
    statement.bindStringOrNull(5, model.getDescription());
    statement.bindLong(6, model.getBookId());
    statement.bindLong(7, model.getParentId());
    statement.bindLong(8, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ContentNoteInformation model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ContentNoteInformation`(`taggedText`,`itemPosition`,`backgroundColor`,`description`,`bookId`,`parentId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ContentNoteInformation`(`id`,`taggedText`,`itemPosition`,`backgroundColor`,`description`,`bookId`,`parentId`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContentNoteInformation` SET `id`=?,`taggedText`=?,`itemPosition`=?,`backgroundColor`=?,`description`=?,`bookId`=?,`parentId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContentNoteInformation` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT lets SQLite pick id for inserts that omit it, which is how
    // getInsertStatementQuery relies on it.
    return "CREATE TABLE IF NOT EXISTS `ContentNoteInformation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `taggedText` TEXT, `itemPosition` INTEGER, `backgroundColor` TEXT, `description` TEXT, `bookId` INTEGER, `parentId` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContentNoteInformation model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setTaggedText(cursor.getStringOrDefault("taggedText"));
    model.setItemPosition(cursor.getIntOrDefault("itemPosition"));
    model.setBackgroundColor(cursor.getStringOrDefault("backgroundColor"));
    model.setDescription(cursor.getStringOrDefault("description"));
    model.setBookId(cursor.getIntOrDefault("bookId"));
    model.setParentId(cursor.getIntOrDefault("parentId"));
  }

  @Override
  public final boolean exists(ContentNoteInformation model, DatabaseWrapper wrapper) {
    // A note whose id is 0 or negative is treated as never saved and returns false without a
    // query, so it is inserted rather than updated. Otherwise this counts rows with that id.
    return model.getId() > 0 && SQLite.selectCountOf().from(ContentNoteInformation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ContentNoteInformation model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Single-column key clause used by exists; the update and delete SQL match on the same id.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
