/*
 * Serves as DBFlow's adapter between the Signs model and the `Signs` table, with `id`, `content`,
 * `parentPageId` and `bookId` columns. SQL text comes from the query getters, and the bind methods
 * copy model fields into those statements by placeholder position, so the two must list columns in
 * the same order. Rows are read back with loadFromCursor and matched by id in exists and
 * getPrimaryConditionClause. Inserts rely on SQLite to create the id, which
 * AutoIncrementModelSaver and updateAutoIncrement carry back into the model.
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

public final class Signs_Table extends ModelAdapter<Signs> {
  /**
   * Column references used when building queries against this table; gathered in table order by
   * ALL_COLUMN_PROPERTIES.
   */
  public static final Property<Integer> id = new Property<>(Signs.class, "id");

  public static final Property<String> content = new Property<>(Signs.class, "content");

  public static final Property<Integer> parentPageId = new Property<>(Signs.class, "parentPageId");

  public static final Property<Integer> bookId = new Property<>(Signs.class, "bookId");

  public Signs_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Signs> getModelClass() {
    return Signs.class;
  }

  @Override
  public final String getTableName() {
    return "`Signs`";
  }

  @Override
  public final String getInsertStatementQuery() {
    // The key is left out so the AUTOINCREMENT column supplies it; start 0 in
    // bindToInsertStatement fills positions 1 to 3.
    return "INSERT INTO `Signs`(`content`,`parentPageId`,`bookId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Binds `id` explicitly at position 1, so the data columns shift to positions 2 to 4.
    return "INSERT INTO `Signs`(`id`,`content`,`parentPageId`,`bookId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // `id` is bound both as a new value and as the WHERE key, at positions 1 and 5.
    return "UPDATE `Signs` SET `id`=?,`content`=?,`parentPageId`=?,`bookId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Signs` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT on the key means SQLite does not reuse ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `Signs`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `parentPageId` INTEGER, `bookId` INTEGER)";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means "content" and "`content`" resolve to the same handle; other names reach
    // the default and throw.
    final String columnNameNoQuotes = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNameNoQuotes) {
      case "`id`": {
        return id;
      }
      case "`content`": {
        return content;
      }
      case "`parentPageId`": {
        return parentPageId;
      }
      case "`bookId`": {
        return bookId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Signs model, Number id) {
    // The generated row id is turned into an int, the type the model's id takes.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Signs model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Signs> createSingleModelSaver() {
    // Pairs with updateAutoIncrement so that an id assigned by SQLite on insert is copied into the
    // model.
    return new AutoIncrementModelSaver<Signs>();
  }

  @Override
  public final Signs newInstance() {
    return new Signs();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Signs model) {
    values.put("`content`", model.getContent());
    values.put("`parentPageId`", model.getParentPageId());
    values.put("`bookId`", model.getBookId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Signs model) {
    // Puts `id` first and then reuses bindToInsertValues for the remaining columns, so both maps
    // share their column keys.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Signs model, int start) {
    // Null content is bound as SQL NULL rather than failing; the integers follow at start+2 and
    // start+3.
    statement.bindStringOrNull(start + 1, model.getContent());
    statement.bindLong(start + 2, model.getParentPageId());
    statement.bindLong(start + 3, model.getBookId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Signs model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Signs model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getContent());
    statement.bindLong(3, model.getParentPageId());
    statement.bindLong(4, model.getBookId());
    // The last placeholder is the WHERE key, so the row matched is the one with the model's
    // current id.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Signs model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Signs model) {
    model.setId(cursor.getIntOrDefault("id"));
    // A missing or NULL content column loads as null; the integer columns load as 0 in that case.
    model.setContent(cursor.getStringOrDefault("content"));
    model.setParentPageId(cursor.getIntOrDefault("parentPageId"));
    model.setBookId(cursor.getIntOrDefault("bookId"));
  }

  @Override
  public final boolean exists(Signs model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false with no query, since no saved row can have it; a positive
    // id runs a count query filtered by id.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Signs.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Signs model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Must follow the column fields: static initialization runs in source order, so placing it
   * earlier would leave null entries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,content,parentPageId,bookId};
}
