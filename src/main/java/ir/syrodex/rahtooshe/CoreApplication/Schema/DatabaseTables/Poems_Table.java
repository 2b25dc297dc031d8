/*
 * Connects the Poems model to the `Poems` SQLite table for DBFlow, holding one text column and
 * three integer columns. The query getters return fixed SQL, and the bind methods fill that SQL's
 * positional placeholders from the model, so each method's bind order must match its query text.
 * loadFromCursor reads a row back into a model, and exists and getPrimaryConditionClause locate a
 * row by id. The id is generated by SQLite and copied into the model through updateAutoIncrement
 * after an insert.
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

public final class Poems_Table extends ModelAdapter<Poems> {
  /**
   * Typed column handles; the same four appear in ALL_COLUMN_PROPERTIES in creation-query order.
   */
  public static final Property<Integer> id = new Property<>(Poems.class, "id");

  public static final Property<String> content = new Property<>(Poems.class, "content");

  public static final Property<Integer> parentPageId = new Property<>(Poems.class, "parentPageId");

  public static final Property<Integer> bookId = new Property<>(Poems.class, "bookId");

  public Poems_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Poems> getModelClass() {
    return Poems.class;
  }

  @Override
  public final String getTableName() {
    return "`Poems`";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Lists only the three non-key columns, letting SQLite generate `id`; bound by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `Poems`(`content`,`parentPageId`,`bookId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Four placeholders with `id` first, matching bindToStatement, which binds id at 1 and passes
    // start 1 so content lands at 2.
    return "INSERT INTO `Poems`(`id`,`content`,`parentPageId`,`bookId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Five placeholders: id, the three data columns, then id again for the WHERE match.
    return "UPDATE `Poems` SET `id`=?,`content`=?,`parentPageId`=?,`bookId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Poems` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated creation call leave an existing table and its rows alone.
    return "CREATE TABLE IF NOT EXISTS `Poems`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `parentPageId` INTEGER, `bookId` INTEGER)";
  }

  @Override
  public final Property getProperty(String columnName) {
    // A bare or backticked name both compare equal once quoted; an unknown name throws
    // IllegalArgumentException.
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
  public final void updateAutoIncrement(Poems model, Number id) {
    // Narrows the database row id to int before it is stored in the model.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Poems model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Poems> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Poems>();
  }

  @Override
  public final Poems newInstance() {
    return new Poems();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Poems model) {
    values.put("`content`", model.getContent());
    values.put("`parentPageId`", model.getParentPageId());
    values.put("`bookId`", model.getBookId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Poems model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Poems model, int start) {
    // bindStringOrNull writes SQL NULL when the model has no content; the integer columns are
    // bound at start+2 and start+3.
    statement.bindStringOrNull(start + 1, model.getContent());
    statement.bindLong(start + 2, model.getParentPageId());
    statement.bindLong(start + 3, model.getBookId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Poems model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Poems model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getContent());
    statement.bindLong(3, model.getParentPageId());
    statement.bindLong(4, model.getBookId());
    // Position 5 feeds the WHERE clause, so the update targets the row whose id the model already
    // holds.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Poems model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Poems model) {
    model.setId(cursor.getIntOrDefault("id"));
    // getStringOrDefault gives null for a missing or NULL column, while the integer reads fall
    // back to 0.
    model.setContent(cursor.getStringOrDefault("content"));
    model.setParentPageId(cursor.getIntOrDefault("parentPageId"));
    model.setBookId(cursor.getIntOrDefault("bookId"));
  }

  @Override
  public final boolean exists(Poems model, DatabaseWrapper wrapper) {
    // Returns false for an id of 0 or below before any database access; a positive id is checked
    // with a count query on the primary clause.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Poems.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Poems model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Declared after the column fields on purpose: moving it above them would capture nulls, since
   * static initializers run top to bottom.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,content,parentPageId,bookId};
}
