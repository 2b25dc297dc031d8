/*
 * Maps UserInformation objects to and from the `UserInformation` SQLite table for DBFlow, which
 * calls these overrides to create the table and to write, check and read rows. A row holds an
 * auto-increment key, an integer userID, three text fields and a login flag. The flag has no
 * boolean type in SQLite, so every write path stores it as 1 or 0 and the read path turns it back,
 * defaulting to false. Writes use prepared statements whose SQL and binding methods must agree on
 * column order; update, delete and exists all match on the id column alone.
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

public final class UserInformation_Table extends ModelAdapter<UserInformation> {
  /**
   * Primary Key * 
   */
  public static final Property<Integer> id = new Property<Integer>(UserInformation.class, "id");

  /**
   * A plain integer column separate from the id primary key; nothing in this table makes it
   * unique.
   */
  public static final Property<Integer> userID = new Property<Integer>(UserInformation.class, "userID");

  public static final Property<String> username = new Property<String>(UserInformation.class, "username");

  public static final Property<String> name = new Property<String>(UserInformation.class, "name");

  public static final Property<String> family = new Property<String>(UserInformation.class, "family");

  public static final Property<Boolean> login = new Property<Boolean>(UserInformation.class, "login");

  /**
   * Column order here matches the creation query and the order used by every bind method;
   * getAllColumnProperties returns this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userID, username, name, family, login};

  public UserInformation_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserInformation> getModelClass() {
    return UserInformation.class;
  }

  @Override
  public final String getTableName() {
    return "`UserInformation`";
  }

  @Override
  public final UserInformation newInstance() {
    return new UserInformation();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Property getProperty(String columnName) {
    // Bare and backticked names map alike, e.g. "login" becomes "`login`"; names of other tables
    // fall to the throwing default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userID`": {
        return userID;
      }
      case "`username`": {
        return username;
      }
      case "`name`": {
        return name;
      }
      case "`family`": {
        return family;
      }
      case "`login`": {
        return login;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(UserInformation model, Number id) {
    // Stores the database-assigned key on the model after an auto-increment insert, narrowed to
    // int.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(UserInformation model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<UserInformation> createSingleModelSaver() {
    // With this saver, new rows are written without an id so SQLite chooses it, then it is copied
    // back via updateAutoIncrement.
    return new AutoIncrementModelSaver<UserInformation>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserInformation model) {
    // No id here, since SQLite supplies it; bindToContentValues adds it for full-row writes.
    values.put("`userID`", model.getUserID());
    values.put("`username`", model.getUsername());
    values.put("`name`", model.getName());
    values.put("`family`", model.getFamily());
    // ContentValues gets the flag as 1 or 0, matching the INTEGER column it lands in.
    values.put("`login`", model.isLogin() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserInformation model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserInformation model,
      int start) {
    // Offsets: the plain insert passes start 0, so userID binds at 1 and login at 5;
    // bindToStatement passes 1, so userID moves to 2 and login to 6 after id.
    statement.bindLong(1 + start, model.getUserID());
    statement.bindStringOrNull(2 + start, model.getUsername());
    statement.bindStringOrNull(3 + start, model.getName());
    statement.bindStringOrNull(4 + start, model.getFamily());
    // The same 1 or 0 encoding as the ContentValues path, so rows look alike whichever path wrote
    // them.
    statement.bindLong(5 + start, model.isLogin() ? 1L : 0L);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserInformation model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserInformation model) {
    // Seven placeholders: id fills SET `id`=? at 1 and WHERE `id`=? at 7, so the key stays the
    // same while the other five columns are replaced.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getUserID());
    statement.bindStringOrNull(3, model.getUsername());
    statement.bindStringOrNull(4, model.getName());
    statement.bindStringOrNull(5, model.getFamily());
    statement.bindLong(6, model.isLogin() ? 1L : 0L);
    statement.bindLong(7, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserInformation model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    // Five placeholders for the non-key columns, bound by bindToInsertStatement with start 0.
    return "INSERT INTO `UserInformation`(`userID`,`username`,`name`,`family`,`login`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserInformation`(`id`,`userID`,`username`,`name`,`family`,`login`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserInformation` SET `id`=?,`userID`=?,`username`=?,`name`=?,`family`=?,`login`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserInformation` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps this harmless on a database that already has the table; login is an
    // INTEGER holding 0 or 1.
    return "CREATE TABLE IF NOT EXISTS `UserInformation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userID` INTEGER, `username` TEXT, `name` TEXT, `family` TEXT, `login` INTEGER)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserInformation model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserID(cursor.getIntOrDefault("userID"));
    model.setUsername(cursor.getStringOrDefault("username"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setFamily(cursor.getStringOrDefault("family"));
    // getColumnIndex returns -1 when the cursor lacks the column, so both a missing column and a
    // NULL value fall to false rather than throwing.
    int index_login = cursor.getColumnIndex("login");
    if(index_login != -1 && !cursor.isNull(index_login)) {
      model.setLogin(cursor.getBoolean(index_login));
    } else {
      model.setLogin(false);
    }
  }

  @Override
  public final boolean exists(UserInformation model, DatabaseWrapper wrapper) {
    // Models with id 0 or less are reported absent without a query; others run a COUNT on the id
    // clause and answer true if it is above zero.
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(UserInformation.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserInformation model) {
    // Matches on id only; userID plays no part in identifying a row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
