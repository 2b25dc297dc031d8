/*
 * Maps Favorites objects to the two-column SQLite table `Favorites`, which holds an auto-assigned
 * id and a bookId, for the DBFlow library. The Property fields name the columns for queries, and
 * getProperty looks them up by name. The bind methods fill statement placeholders in the positions
 * the SQL strings below expect, while loadFromCursor reads rows back into a model. Inserts leave
 * id to SQLite, and the saver from createSingleModelSaver writes the new id back through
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

public final class Favorites_Table extends ModelAdapter<Favorites> {
  /**
   * Primary key
   */
  public static final Property<Integer> id =
      new Property<Integer>(Favorites.class, "id");

  public static final Property<Integer> bookId =
      new Property<Integer>(Favorites.class, "bookId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,
      bookId};

  public Favorites_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Favorites> getModelClass() {
    return Favorites.class;
  }

  @Override
  public final String getTableName() {
    return "`Favorites`";
  }

  @Override
  public final Favorites newInstance() {
    return new Favorites();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded adds backticks, so "bookId" and "`bookId`" both match. Unknown names throw
    // IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`bookId`":
        return bookId;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(Favorites model, Number id) {
    // Receives the row id SQLite generated and narrows it to int with intValue.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Favorites model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<Favorites> createSingleModelSaver() {
    // Inserts through getInsertStatementQuery, without an id, and then calls updateAutoIncrement
    // with the new id.
    return new AutoIncrementModelSaver<Favorites>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Favorites model) {
    // Only bookId is written here; id is left for SQLite to assign.
    values.put("`bookId`", model.getBookId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Favorites model) {
    // Adds the existing key first so that the values cover the whole row.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Favorites model, int start) {
    // With start 0 this fills the single placeholder of the insert query. With start 1 it fills
    // slot 2 of the compiled query, after id.
    statement.bindLong(1 + start, model.getBookId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Favorites model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Favorites model) {
    // Slot 1 is SET `id`, slot 2 is SET `bookId` and slot 3 is the WHERE key. Binding the same id
    // in slots 1 and 3 leaves the key unchanged.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getBookId());
    statement.bindLong(3, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Favorites model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Favorites`(`bookId`) VALUES (?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Used when the id is already known. bindToStatement fills id in slot 1 and bookId in slot 2.
    return "INSERT INTO `Favorites`(`id`,`bookId`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Favorites` SET `id`=?,`bookId`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Favorites` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation calls harmless.
    return "CREATE TABLE IF NOT EXISTS `Favorites`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Favorites model) {
    int index_id = cursor.getColumnIndex("id");
    // A column missing from the cursor (index -1) or holding NULL yields 0 rather than an
    // exception.
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getInt(index_id));
    } else {
      model.setId(0);
    }

    int index_bookId = cursor.getColumnIndex("bookId");
    if(index_bookId != -1 && !cursor.isNull(index_bookId)) {
      model.setBookId(cursor.getInt(index_bookId));
    } else {
      model.setBookId(0);
    }
  }

  @Override
  public final boolean exists(Favorites model, DatabaseWrapper wrapper) {
    // An id of 0 or less answers false with no query. A positive id runs a COUNT filtered on `id`,
    // so id 3 is true only if row 3 is present.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(Favorites.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Favorites model) {
    // Rows are identified by id alone.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
