/*
 * Maps the Pages model to the `Pages` SQLite table for DBFlow: the Property fields name its
 * columns, the query getters supply fixed SQL, and the bind methods fill each statement's
 * placeholders from the model in the same column order. Reading goes the other way through
 * loadFromCursor, while exists and getPrimaryConditionClause find a row by its id. Because id is
 * an auto-increment key, the plain insert leaves it out and the saver writes the generated value
 * back through updateAutoIncrement. Each bind method must stay in step with its query string,
 * since placeholders are matched only by position.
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

public final class Pages_Table extends ModelAdapter<Pages> {
  /**
   * Column handles for building DBFlow queries; ALL_COLUMN_PROPERTIES below gathers them in table
   * order.
   */
  public static final Property<Integer> id = new Property<>(Pages.class, "id");

  public static final Property<Integer> parentId = new Property<>(Pages.class, "parentId");

  public static final Property<Integer> bookId = new Property<>(Pages.class, "bookId");

  public Pages_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Pages> getModelClass() {
    return Pages.class;
  }

  @Override
  public final String getTableName() {
    return "`Pages`";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits `id` so SQLite assigns the next AUTOINCREMENT value; bindToInsertStatement with start
    // 0 fills these two placeholders.
    return "INSERT INTO `Pages`(`parentId`,`bookId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Puts `id` first; bindToStatement binds it and then shifts the other columns by one.
    return "INSERT INTO `Pages`(`id`,`parentId`,`bookId`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The id appears in both SET and WHERE, which is why bindToUpdateStatement binds it at
    // positions 1 and 4.
    return "UPDATE `Pages` SET `id`=?,`parentId`=?,`bookId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Pages` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Pages`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `parentId` INTEGER, `bookId` INTEGER)";
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks to a bare name, so "parentId" and "`parentId`" reach the same
    // case; any name not in this table falls to the default and throws.
    final String columnNameNoQuotes = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnNameNoQuotes) {
      case "`id`": {
        return id;
      }
      case "`parentId`": {
        return parentId;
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
  public final void updateAutoIncrement(Pages model, Number id) {
    // The database row id arrives as a Number and is narrowed to int to fit the model's id.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Pages model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Pages> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Pages>();
  }

  @Override
  public final Pages newInstance() {
    return new Pages();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Pages model) {
    values.put("`parentId`", model.getParentId());
    values.put("`bookId`", model.getBookId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Pages model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Pages model, int start) {
    // Positions are relative to start: start 0 gives parentId=1, bookId=2 for the insert query;
    // start 1 gives 2 and 3 for the compiled query.
    statement.bindLong(start + 1, model.getParentId());
    statement.bindLong(start + 2, model.getBookId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Pages model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Pages model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getParentId());
    statement.bindLong(3, model.getBookId());
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Pages model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Pages model) {
    // getIntOrDefault yields 0 for a missing or NULL column, so fields outside a partial
    // projection end up 0.
    model.setId(cursor.getIntOrDefault("id"));
    model.setParentId(cursor.getIntOrDefault("parentId"));
    model.setBookId(cursor.getIntOrDefault("bookId"));
  }

  @Override
  public final boolean exists(Pages model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as never saved and returns false without a query; otherwise a
    // count over the primary clause decides.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Pages.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Pages model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Must stay after the Property fields, since static fields initialize in textual order and an
   * earlier position would fill the array with nulls.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,parentId,bookId};
}
