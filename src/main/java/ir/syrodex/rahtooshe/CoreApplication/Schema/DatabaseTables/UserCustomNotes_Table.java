/*
 * Maps UserCustomNotes objects to and from the `UserCustomNotes` SQLite table for DBFlow, which
 * calls these overrides to create the table and to insert, update, delete, check and read rows.
 * Each row holds an auto-increment integer id and three text columns, and the static Property
 * fields let typed queries name those columns. Every SQL string below must agree with its binding
 * method on column order and placeholder count. The id is the only key: update, delete and exists
 * all match on it.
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

public final class UserCustomNotes_Table extends ModelAdapter<UserCustomNotes> {
  /**
   * Primary Key * 
   */
  public static final Property<Integer> id = new Property<Integer>(UserCustomNotes.class, "id");

  public static final Property<String> titel = new Property<String>(UserCustomNotes.class, "titel");

  public static final Property<String> relatedContent = new Property<String>(UserCustomNotes.class, "relatedContent");

  public static final Property<String> description = new Property<String>(UserCustomNotes.class, "description");

  /**
   * Same order as the columns in the creation query; getAllColumnProperties hands out this very
   * array, so every caller sees one shared instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, titel, relatedContent, description};

  public UserCustomNotes_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserCustomNotes> getModelClass() {
    return UserCustomNotes.class;
  }

  @Override
  public final String getTableName() {
    return "`UserCustomNotes`";
  }

  @Override
  public final UserCustomNotes newInstance() {
    return new UserCustomNotes();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "titel" and "`titel`" reach the same case; any other name, such as a
    // column of a different table, throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`titel`": {
        return titel;
      }
      case "`relatedContent`": {
        return relatedContent;
      }
      case "`description`": {
        return description;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(UserCustomNotes model, Number id) {
    // The row id the database assigned arrives as a Number and is narrowed with intValue before it
    // is stored on the model.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(UserCustomNotes model) {
    // An id of 0 or below is what exists treats as a row never saved.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<UserCustomNotes> createSingleModelSaver() {
    // Inserts through this saver let the database pick the id and write it back through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<UserCustomNotes>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserCustomNotes model) {
    // id is left out so SQLite assigns it on insert; bindToContentValues adds it when a full row
    // is wanted.
    values.put("`titel`", model.getTitel());
    values.put("`relatedContent`", model.getRelatedContent());
    values.put("`description`", model.getDescription());
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserCustomNotes model) {
    // id goes in first, then the shared non-key columns, so both value sets stay in step if a
    // column is added.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserCustomNotes model,
      int start) {
    // start shifts every placeholder: the plain insert passes 0, so titel binds at 1, while
    // bindToStatement passes 1, so titel binds at 2 behind id.
    statement.bindStringOrNull(1 + start, model.getTitel());
    statement.bindStringOrNull(2 + start, model.getRelatedContent());
    statement.bindStringOrNull(3 + start, model.getDescription());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserCustomNotes model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserCustomNotes model) {
    // Five placeholders: id at 1 fills SET `id`=? and the same id at 5 fills WHERE `id`=?, so the
    // row keeps its key while the text columns are overwritten.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getTitel());
    statement.bindStringOrNull(3, model.getRelatedContent());
    statement.bindStringOrNull(4, model.getDescription());
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserCustomNotes model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserCustomNotes`(`titel`,`relatedContent`,`description`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the plain insert, this one carries an explicit id and needs four bound values, as
    // bindToStatement supplies.
    return "INSERT INTO `UserCustomNotes`(`id`,`titel`,`relatedContent`,`description`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserCustomNotes` SET `id`=?,`titel`=?,`relatedContent`=?,`description`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserCustomNotes` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on an existing table; AUTOINCREMENT stops SQLite from
    // reusing ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `UserCustomNotes`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titel` TEXT, `relatedContent` TEXT, `description` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserCustomNotes model) {
    // The OrDefault getters give 0 or null when a column is absent from the cursor or holds NULL,
    // so partial projections still load.
    model.setId(cursor.getIntOrDefault("id"));
    model.setTitel(cursor.getStringOrDefault("titel"));
    model.setRelatedContent(cursor.getStringOrDefault("relatedContent"));
    model.setDescription(cursor.getStringOrDefault("description"));
  }

  @Override
  public final boolean exists(UserCustomNotes model, DatabaseWrapper wrapper) {
    // The && short-circuits, so an unsaved model with id 0 never queries; otherwise a COUNT
    // filtered on id answers true when at least one row matches.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(UserCustomNotes.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserCustomNotes model) {
    // A single id = model id condition, shared by exists and any lookup by key.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
