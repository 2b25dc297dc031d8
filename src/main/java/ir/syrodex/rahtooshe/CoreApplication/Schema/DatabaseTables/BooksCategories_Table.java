/*
 * Maps BooksCategories rows, each holding a bookId and a categoryType under an autoincrement id,
 * to and from model objects for DBFlow. Writes flow from model getters into ContentValues or into
 * statement placeholders, in the order id, bookId, categoryType. Reads flow from a cursor back
 * through setters. AutoIncrementModelSaver inserts without the id and hands the new key to
 * updateAutoIncrement. Update, delete and exists locate the row through getPrimaryConditionClause
 * or the id placeholder.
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

public final class BooksCategories_Table extends ModelAdapter<BooksCategories> {

	public static final Property<Integer> id = new Property<Integer>(BooksCategories.class, "id");

	public static final Property<Integer> bookId = new Property<Integer>(BooksCategories.class, "bookId");

	public static final Property<Integer> categoryType = new Property<Integer>(BooksCategories.class, "categoryType");

	/**
	 * Same column order as the creation and compiled insert queries.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, bookId, categoryType};

	public BooksCategories_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<BooksCategories> getModelClass() {
		return BooksCategories.class;
	}

	@Override
	public final String getTableName() {
		return "`BooksCategories`";
	}

	@Override
	public final BooksCategories newInstance() {
		return new BooksCategories();
	}

	@Override
	public final Property getProperty(String name) {
		// Both bookId and `bookId` end up quoted and hit the same case; any other spelling,
		// including a different letter case, throws.
		String _name = QueryBuilder.quoteIfNeeded(name);
		switch (_name) {
			case "`id`": {
				return id;
			}
			case "`bookId`": {
				return bookId;
			}
			case "`categoryType`": {
				return categoryType;
			}
			default: {
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
			}
		}
	}

	@Override
	public final void updateAutoIncrement(BooksCategories model, Number id) {
        	// The database returns the key as a Number; intValue narrows it to the model's int id,
        	// so a key past Integer.MAX_VALUE would wrap.
        	model.setId(id.intValue());

	}

	@Override
	public final Number getAutoIncrementingId(BooksCategories model) {
		return model.getId();
	}

	@Override
	public final String getAutoIncrementingColumnName() {
        	return "id";

	}

	@Override
	public final ModelSaver<BooksCategories> createSingleModelSaver() {
		return new AutoIncrementModelSaver<BooksCategories>();
	}


	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final void bindToInsertValues(ContentValues values, BooksCategories model) {

		// Only the two data columns go in, leaving id for the database to assign.
		values.put("`bookId`", model.getBookId());values.put("`categoryType`", model.getCategoryType());	}

	@Override
	public final void bindToContentValues(ContentValues values, BooksCategories model) {

		// Puts the id first, then reuses the insert values so both paths stay in step.
		values.put("`id`", model.getId());		bindToInsertValues(values, model);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, BooksCategories model, int start) {

		// With start 0 the two values fill placeholders 1 and 2 of the insert query; with start 1
		// they fill 2 and 3 after the id.
		statement.bindLong(1 + start, model.getBookId());statement.bindLong(2 + start, model.getCategoryType());	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, BooksCategories model) {

		// Fills the three placeholders of the compiled query, id at position 1.
		statement.bindLong(1, model.getId());		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, BooksCategories model) {

		// Placeholders 1 to 3 set every column including id, and placeholder 4 repeats the id for
		// the WHERE clause, so the key itself never changes.
		statement.bindLong(1, model.getId());statement.bindLong(2, model.getBookId());statement.bindLong(3, model.getCategoryType());		statement.bindLong(4, model.getId());	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, BooksCategories model) {

		statement.bindLong(1, model.getId());	}

	@Override
	public final String getInsertStatementQuery() {
		return "INSERT INTO `BooksCategories`(`bookId`,`categoryType`) VALUES (?,?)";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `BooksCategories`(`id`,`bookId`,`categoryType`) VALUES (?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `BooksCategories` SET `id`=?,`bookId`=?,`categoryType`=? WHERE `id`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `BooksCategories` WHERE `id`=?";
	}

	@Override
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `BooksCategories`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER, `categoryType` INTEGER)";
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, BooksCategories model) {

		// A NULL in either integer column is read back as 0, because getIntOrDefault is given no
		// other default.
		model.setId(cursor.getIntOrDefault("id"));model.setBookId(cursor.getIntOrDefault("bookId"));model.setCategoryType(cursor.getIntOrDefault("categoryType"));	}

	@Override
	public final boolean exists(BooksCategories model, DatabaseWrapper wrapper) {
		// Unsaved models have id 0, so the short-circuit returns false without querying; a
		// positive id still needs a matching row to count.
		return model.getId() > 0 && SQLite.selectCountOf()
		.from(BooksCategories.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}
 
	@Override
	public final OperatorGroup getPrimaryConditionClause(BooksCategories model) {
		// The key is the id column alone, so the clause holds one equality.
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(id.eq(model.getId()));
		return clause;
	}
}
