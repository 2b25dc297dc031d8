/*
 * Maps PageFootNotes objects, which hold a foot note's text together with a bookId, a pageNumber
 * and an ordinal, to the SQLite table `PageFootNotes` for the DBFlow library. The Property fields
 * name the five columns for typed queries, and getProperty resolves names to them. The insert,
 * update and delete paths bind model values into placeholders whose positions must match the SQL
 * strings below, and loadFromCursor fills a model from a row. The id is assigned by SQLite and
 * copied back into the model through updateAutoIncrement.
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

public final class PageFootNotes_Table extends ModelAdapter<PageFootNotes> {
  /**
   * Primary key
   */
  public static final Property<Integer> id =
      new Property<Integer>(PageFootNotes.class, "id");

  /**
   * BookId
   */
  public static final Property<Integer> bookId =
      new Property<Integer>(PageFootNotes.class, "bookId");

  /**
   * Page number
   */
  public static final Property<Integer> pageNumber =
      new Property<Integer>(PageFootNotes.class, "pageNumber");

  public static final Property<Integer> ordinal =
      new Property<Integer>(PageFootNotes.class, "ordinal");

  /**
   * Foot note content
   */
  public static final Property<String> footNoteContent =
      new Property<String>(PageFootNotes.class, "footNoteContent");

  /**
   * Follows the column order of the creation query: id, bookId, pageNumber, ordinal,
   * footNoteContent.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,
      bookId, pageNumber, ordinal, footNoteContent};

  public PageFootNotes_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PageFootNotes> getModelClass() {
    return PageFootNotes.class;
  }

  @Override
  public final String getTableName() {
    return "`PageFootNotes`";
  }

  @Override
  public final PageFootNotes newInstance() {
    return new PageFootNotes();
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps bare names in backticks, so quoted and unquoted forms both match.
    // Anything else throws IllegalArgumentException.
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`id`":
        return id;
      case "`bookId`":
        return bookId;
      case "`pageNumber`":
        return pageNumber;
      case "`ordinal`":
        return ordinal;
      case "`footNoteContent`":
        return footNoteContent;
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(PageFootNotes model, Number id) {
    // Copies the row id SQLite generated into the model, narrowed to int by intValue.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(PageFootNotes model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<PageFootNotes> createSingleModelSaver() {
    // The saver inserts without an id and then reports the new id to updateAutoIncrement.
    return new AutoIncrementModelSaver<PageFootNotes>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, PageFootNotes model) {
    // id is omitted so that SQLite assigns it. The four keys are backticked like the columns in
    // the SQL strings.
    values.put("`bookId`", model.getBookId());
    values.put("`pageNumber`", model.getPageNumber());
    values.put("`ordinal`", model.getOrdinal());
    values.put("`footNoteContent`", model.getFootNoteContent());
  }

  @Override
  public final void bindToContentValues(ContentValues values, PageFootNotes model) {
    // Puts the existing key in front of the four values so that the whole row is described.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PageFootNotes model, int start) {
    // Slots run from 1+start to 4+start. With start 0 they fill the four placeholders of the
    // insert query; with start 1 they fill slots 2 to 5 of the compiled query, after id.
    statement.bindLong(1 + start, model.getBookId());
    statement.bindLong(2 + start, model.getPageNumber());
    statement.bindLong(3 + start, model.getOrdinal());
    statement.bindStringOrNull(4 + start, model.getFootNoteContent());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PageFootNotes model) {
    // id in slot 1, then offset 1 places bookId in slot 2 and footNoteContent in slot 5, matching
    // the five placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PageFootNotes model) {
    // Six placeholders: slots 1 to 5 are the SET values and slot 6 is the WHERE key. The same id
    // in slots 1 and 6 keeps the key unchanged; for example, id 4 gives SET `id`=4 … WHERE `id`=4.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getBookId());
    statement.bindLong(3, model.getPageNumber());
    statement.bindLong(4, model.getOrdinal());
    statement.bindStringOrNull(5, model.getFootNoteContent());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PageFootNotes model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits id so that AUTOINCREMENT assigns it. It is filled by bindToInsertStatement with start
    // 0.
    return "INSERT INTO `PageFootNotes`(`bookId`,`pageNumber`,`ordinal`,`footNoteContent`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PageFootNotes`(`id`,`bookId`,`pageNumber`,`ordinal`,`footNoteContent`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `PageFootNotes` SET `id`=?,`bookId`=?,`pageNumber`=?,`ordinal`=?,`footNoteContent`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Its one placeholder receives the model's id from bindToDeleteStatement.
    return "DELETE FROM `PageFootNotes` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the table is already present, without an error.
    return "CREATE TABLE IF NOT EXISTS `PageFootNotes`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER, `pageNumber` INTEGER, `ordinal` INTEGER, `footNoteContent` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, PageFootNotes model) {
    // Each column is looked up by its bare name. An index of -1, meaning the cursor lacks the
    // column, or a NULL value falls back to 0 instead of throwing.
    int index_id = cursor.getColumnIndex("id");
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

    int index_pageNumber = cursor.getColumnIndex("pageNumber");
    if(index_pageNumber != -1 && !cursor.isNull(index_pageNumber)) {
      model.setPageNumber(cursor.getInt(index_pageNumber));
    } else {
      model.setPageNumber(0);
    }

    int index_ordinal = cursor.getColumnIndex("ordinal");
    if(index_ordinal != -1 && !cursor.isNull(index_ordinal)) {
      model.setOrdinal(cursor.getInt(index_ordinal));
    } else {
      model.setOrdinal(0);
    }

    // The text column falls back to null rather than 0 when it is absent or NULL.
    int index_footNoteContent = cursor.getColumnIndex("footNoteContent");
    if(index_footNoteContent != -1 && !cursor.isNull(index_footNoteContent)) {
      model.setFootNoteContent(cursor.getString(index_footNoteContent));
    } else {
      model.setFootNoteContent(null);
    }
  }

  @Override
  public final boolean exists(PageFootNotes model, DatabaseWrapper wrapper) {
    // A non-positive id, such as the 0 that loadFromCursor sets for a missing id, gives false
    // without a query. Otherwise a COUNT filtered by `id` decides whether the row is present.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(PageFootNotes.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PageFootNotes model) {
    // Only id identifies a row, and exists uses this clause as its WHERE.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
