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

public final class Traditions_Table extends ModelAdapter<Traditions> {
  /**
   * Column handles for typed queries; ALL_COLUMN_PROPERTIES repeats them in the order used by the
   * creation query.
   */
  public static final Property<Integer> id = new Property<>(Traditions.class, "id");

  public static final Property<String> content = new Property<>(Traditions.class, "content");

  public static final Property<Integer> parentPageId = new Property<>(Traditions.class, "parentPageId");

  public static final Property<Integer> bookId = new Property<>(Traditions.class, "bookId");

  public Traditions_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Traditions> getModelClass() {
    return Traditions.class;
  }

  @Override
  public final String getTableName() {
    return "`Traditions`";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has no `id` placeholder so SQLite picks the key; bindToInsertStatement with start 0 binds
    // content at 1, parentPageId at 2 and bookId at 3.
    return "INSERT INTO `Traditions`(`content`,`parentPageId`,`bookId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // With `id` first, bindToStatement binds it at 1 and calls bindToInsertStatement with start 1,
    // moving the other three to positions 2 to 4.
    return "INSERT INTO `Traditions`(`id`,`content`,`parentPageId`,`bookId`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Binds id twice, as the SET value at 1 and the WHERE key at 5, so an update never changes
    // which row is matched.
    return "UPDATE `Traditions` SET `id`=?,`content`=?,`parentPageId`=?,`bookId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Traditions` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets table creation run again without error or loss of data.
    return "CREATE TABLE IF NOT EXISTS `Traditions`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `content` TEXT, `parentPageId` INTEGER, `bookId` INTEGER)";
  }

  @Override
  public final Property getProperty(String columnName) {
    // Both "bookId" and "`bookId`" match after quoting; a column from another table is rejected
    // with IllegalArgumentException.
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
  public final void updateAutoIncrement(Traditions model, Number id) {
    // The row id from the database is narrowed to int as it is stored in the model.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Traditions model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Traditions> createSingleModelSaver() {
    // The saver works with updateAutoIncrement so the id SQLite creates on insert is written into
    // the model.
    return new AutoIncrementModelSaver<Traditions>();
  }

  @Override
  public final Traditions newInstance() {
    return new Traditions();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Traditions model) {
    values.put("`content`", model.getContent());
    values.put("`parentPageId`", model.getParentPageId());
    values.put("`bookId`", model.getBookId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Traditions model) {
    // Adds `id` and then delegates, so the insert and full value maps share one set of column
    // keys.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Traditions model, int start) {
    // A null content is stored as SQL NULL; the two integers use the next two positions after
    // start.
    statement.bindStringOrNull(start + 1, model.getContent());
    statement.bindLong(start + 2, model.getParentPageId());
    statement.bindLong(start + 3, model.getBookId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Traditions model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Traditions model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getContent());
    statement.bindLong(3, model.getParentPageId());
    statement.bindLong(4, model.getBookId());
    // Feeds the WHERE clause with the model's id.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Traditions model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Traditions model) {
    model.setId(cursor.getIntOrDefault("id"));
    // Absent or NULL columns load as null for content and 0 for the integer fields.
    model.setContent(cursor.getStringOrDefault("content"));
    model.setParentPageId(cursor.getIntOrDefault("parentPageId"));
    model.setBookId(cursor.getIntOrDefault("bookId"));
  }

  @Override
  public final boolean exists(Traditions model, DatabaseWrapper wrapper) {
    // Gives false at once for an id of 0 or below, which no saved row carries; a positive id needs
    // a count query to confirm the row.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Traditions.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Traditions model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Placed after the column fields because static initializers run top to bottom; declared
   * earlier, it would hold nulls.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,content,parentPageId,bookId};
}
