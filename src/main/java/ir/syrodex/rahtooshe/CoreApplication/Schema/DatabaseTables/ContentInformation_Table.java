/*
 * Maps ContentInformation objects to the SQLite table of the same name for the DBFlow library.
 * Static Property constants name each column for typed queries, and the bind methods copy a
 * model's getters into statement placeholders or ContentValues. loadFromCursor copies a result row
 * back through the setters. Column order is fixed by the SQL strings below, and each bind method
 * must fill placeholders in that same order. The id column is a plain primary key with no
 * auto-increment handling, so inserts, updates, deletes and existence checks all key on whatever
 * id the model already carries.
 */
package ir.syrodex.rahtooshe.CoreApplication.Schema.DatabaseTables;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ContentInformation_Table extends ModelAdapter<ContentInformation> {
  public static final Property<Integer> id = new Property<Integer>(ContentInformation.class, "id");

  public static final Property<String> nameKetab = new Property<String>(ContentInformation.class, "nameKetab");

  public static final Property<String> type = new Property<String>(ContentInformation.class, "type");

  public static final Property<String> onvan = new Property<String>(ContentInformation.class, "onvan");

  public static final Property<String> tasvirData = new Property<String>(ContentInformation.class, "tasvirData");

  public static final Property<String> nasher = new Property<String>(ContentInformation.class, "nasher");

  public static final Property<String> nobat = new Property<String>(ContentInformation.class, "nobat");

  public static final Property<String> gheymat = new Property<String>(ContentInformation.class, "gheymat");

  public static final Property<String> shabek = new Property<String>(ContentInformation.class, "shabek");

  public static final Property<String> tadvin = new Property<String>(ContentInformation.class, "tadvin");

  public static final Property<Integer> pageCount = new Property<Integer>(ContentInformation.class, "pageCount");

  public static final Property<Integer> indexed = new Property<Integer>(ContentInformation.class, "indexed");

  public static final Property<Boolean> markAsRead = new Property<Boolean>(ContentInformation.class, "markAsRead");

  /**
   * Lists the columns in the same order as the INSERT column list, so code iterating it sees them
   * in placeholder order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,nameKetab,type,onvan,tasvirData,nasher,nobat,gheymat,shabek,tadvin,pageCount,indexed,markAsRead};

  public ContentInformation_Table(DatabaseDefinition database_) {
    super(database_);
  }

  @Override
  public final Class<ContentInformation> getModelClass() {
    return ContentInformation.class;
  }

  @Override
  public final String getTableName() {
    return "`ContentInformation`";
  }

  @Override
  public final ContentInformation newInstance() {
    return new ContentInformation();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes the name with backticks when needed, so both id and `id` reach the same case label;
    // the cases compare only quoted names.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`nameKetab`": {
        return nameKetab;
      }
      case "`type`": {
        return type;
      }
      case "`onvan`": {
        return onvan;
      }
      case "`tasvirData`": {
        return tasvirData;
      }
      case "`nasher`": {
        return nasher;
      }
      case "`nobat`": {
        return nobat;
      }
      case "`gheymat`": {
        return gheymat;
      }
      case "`shabek`": {
        return shabek;
      }
      case "`tadvin`": {
        return tadvin;
      }
      case "`pageCount`": {
        return pageCount;
      }
      case "`indexed`": {
        return indexed;
      }
      case "`markAsRead`": {
        return markAsRead;
      }
      default: {
        // Any name outside the thirteen columns, including a column from another table, ends here
        // instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ContentInformation model) {
    // Unlike an auto-increment table, id is written explicitly, so two models with the same id
    // target the same primary key.
    values.put("`id`", model.getId());
    values.put("`nameKetab`", model.getNameKetab());
    values.put("`type`", model.getType());
    values.put("`onvan`", model.getOnvan());
    values.put("`tasvirData`", model.getTasvirData());
    values.put("`nasher`", model.getNasher());
    values.put("`nobat`", model.getNobat());
    values.put("`gheymat`", model.getGheymat());
    values.put("`shabek`", model.getShabek());
    values.put("`tadvin`", model.getTadvin());
    values.put("`pageCount`", model.getPageCount());
    values.put("`indexed`", model.getIndexed());
    // The boolean becomes 1 or 0 because the column is declared INTEGER.
    values.put("`markAsRead`", model.isMarkAsRead() ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ContentInformation model,
      int start) {
    // Placeholders are numbered from 1 + start. With start 0, the thirteen values fill ?1 to ?13
    // of the compiled INSERT in column order; a non-zero start shifts them all by that amount.
    statement.bindLong(1 + start, model.getId());
    statement.bindStringOrNull(2 + start, model.getNameKetab());
    statement.bindStringOrNull(3 + start, model.getType());
    statement.bindStringOrNull(4 + start, model.getOnvan());
    statement.bindStringOrNull(5 + start, model.getTasvirData());
    statement.bindStringOrNull(6 + start, model.getNasher());
    statement.bindStringOrNull(7 + start, model.getNobat());
    statement.bindStringOrNull(8 + start, model.getGheymat());
    statement.bindStringOrNull(9 + start, model.getShabek());
    statement.bindStringOrNull(10 + start, model.getTadvin());
    statement.bindLong(11 + start, model.getPageCount());
    statement.bindLong(12 + start, model.getIndexed());
    statement.bindLong(13 + start, model.isMarkAsRead() ? 1 : 0);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ContentInformation model) {
    // The UPDATE has fourteen placeholders. The first thirteen are the SET values in column order,
    // and the fourteenth, bound again from getId below, is the WHERE key. The row is therefore
    // selected by the same id that is written back.
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getNameKetab());
    statement.bindStringOrNull(3, model.getType());
    statement.bindStringOrNull(4, model.getOnvan());
    statement.bindStringOrNull(5, model.getTasvirData());
    statement.bindStringOrNull(6, model.getNasher());
    statement.bindStringOrNull(7, model.getNobat());
    statement.bindStringOrNull(8, model.getGheymat());
    statement.bindStringOrNull(9, model.getShabek());
    statement.bindStringOrNull(10, model.getTadvin());
    statement.bindLong(11, model.getPageCount());
    statement.bindLong(12, model.getIndexed());
    statement.bindLong(13, model.isMarkAsRead() ? 1 : 0);
    statement.bindLong(14, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ContentInformation model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Thirteen placeholders, one per column including id, in the order that bindToInsertStatement
    // and bindToInsertValues use.
    return "INSERT INTO `ContentInformation`(`id`,`nameKetab`,`type`,`onvan`,`tasvirData`,`nasher`,`nobat`,`gheymat`,`shabek`,`tadvin`,`pageCount`,`indexed`,`markAsRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContentInformation` SET `id`=?,`nameKetab`=?,`type`=?,`onvan`=?,`tasvirData`=?,`nasher`=?,`nobat`=?,`gheymat`=?,`shabek`=?,`tadvin`=?,`pageCount`=?,`indexed`=?,`markAsRead`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContentInformation` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // id is the declared primary key without AUTOINCREMENT, which matches the explicit id binding
    // in the insert methods.
    return "CREATE TABLE IF NOT EXISTS `ContentInformation`(`id` INTEGER, `nameKetab` TEXT, `type` TEXT, `onvan` TEXT, `tasvirData` TEXT, `nasher` TEXT, `nobat` TEXT, `gheymat` TEXT, `shabek` TEXT, `tadvin` TEXT, `pageCount` INTEGER, `indexed` INTEGER, `markAsRead` INTEGER, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContentInformation model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setNameKetab(cursor.getStringOrDefault("nameKetab"));
    model.setType(cursor.getStringOrDefault("type"));
    model.setOnvan(cursor.getStringOrDefault("onvan"));
    model.setTasvirData(cursor.getStringOrDefault("tasvirData"));
    model.setNasher(cursor.getStringOrDefault("nasher"));
    model.setNobat(cursor.getStringOrDefault("nobat"));
    model.setGheymat(cursor.getStringOrDefault("gheymat"));
    model.setShabek(cursor.getStringOrDefault("shabek"));
    model.setTadvin(cursor.getStringOrDefault("tadvin"));
    model.setPageCount(cursor.getIntOrDefault("pageCount"));
    // Only this column passes an explicit default, so a null or missing indexed value becomes 0.
    model.setIndexed(cursor.getIntOrDefault("indexed", (int) 0));
    // getColumnIndex returns -1 when the cursor has no markAsRead column. Both that case and a SQL
    // NULL fall back to false instead of reading the cell.
    int index_markAsRead = cursor.getColumnIndex("markAsRead");
    if (index_markAsRead != -1 && !cursor.isNull(index_markAsRead)) {
      model.setMarkAsRead(cursor.getBoolean(index_markAsRead));
    }  else {
      model.setMarkAsRead(false);
    }
  }

  @Override
  public final boolean exists(ContentInformation model, DatabaseWrapper wrapper) {
    // Counts rows whose id equals the model's id, using getPrimaryConditionClause; any match means
    // the row exists. Unlike the note table, the query runs even when id is 0.
    return SQLite.selectCountOf().from(ContentInformation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ContentInformation model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is the single id column, so the clause holds one equality, matching the WHERE `id`=?
    // of the update and delete queries.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
