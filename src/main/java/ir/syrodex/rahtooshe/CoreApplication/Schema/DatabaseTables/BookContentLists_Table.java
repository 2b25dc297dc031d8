/*
 * Maps BookContentLists rows to and from model objects for DBFlow. Static Property fields name the
 * five columns for typed queries. The bind methods copy model getters into ContentValues or
 * statement placeholders, and loadFromCursor copies a row back through setters. The SQL strings
 * and bind methods must agree on one column order: id, bookId, pageNumber, level, listContent.
 * Saving goes through AutoIncrementModelSaver, which inserts without id and then writes the
 * database-assigned key back through updateAutoIncrement; update, delete and exists all find the
 * row by id.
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

public final class BookContentLists_Table extends ModelAdapter<BookContentLists> {

	public static final Property<Integer> id = new Property<Integer>(BookContentLists.class, "id");

	public static final Property<Integer> bookId = new Property<Integer>(BookContentLists.class, "bookId");

	public static final Property<Integer> pageNumber = new Property<Integer>(BookContentLists.class, "pageNumber");

	public static final Property<Integer> level = new Property<Integer>(BookContentLists.class, "level");

	public static final Property<String> listContent = new Property<String>(BookContentLists.class, "listContent");

	/**
	 * Order matches the column order of the creation and compiled insert queries, so code walking
	 * this array lines up with the placeholders.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, bookId, pageNumber, level, listContent};

	public BookContentLists_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<BookContentLists> getModelClass() {
		return BookContentLists.class;
	}

	@Override
	public final String getTableName() {
		return "`BookContentLists`";
	}

	@Override
	public final BookContentLists newInstance() {
		return new BookContentLists();
	}

	@Override
	public final Property getProperty(String name) {
		// quoteIfNeeded lets callers pass either bookId or `bookId` and reach the same case;
		// matching is case-sensitive, so BookId falls to the default and throws.
		String _name = QueryBuilder.quoteIfNeeded(name);
		switch (_name) {
			case "`id`": {
				return id;
			}
			case "`bookId`": {
				return bookId;
			}
			case "`pageNumber`": {
				return pageNumber;
			}
			case "`level`": {
				return level;
			}
			case "`listContent`": {
				return listContent;
			}
			default: {
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
			}
		}
	}

	@Override
	public final void updateAutoIncrement(BookContentLists model, Number id) {
        	// The new key arrives as a Number and is narrowed with intValue, so a row id above
        	// Integer.MAX_VALUE would wrap to a negative id on the model.
        	model.setId(id.intValue());

	}

	@Override
	public final Number getAutoIncrementingId(BookContentLists model) {
		return model.getId();
	}

	@Override
	public final String getAutoIncrementingColumnName() {
        	return "id";

	}

	@Override
	public final ModelSaver<BookContentLists> createSingleModelSaver() {
		return new AutoIncrementModelSaver<BookContentLists>();
	}


	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final void bindToInsertValues(ContentValues values, BookContentLists model) {

		// id is left out so the database assigns it on insert; bindToContentValues adds it in
		// front when the full row is wanted.
		values.put("`bookId`", model.getBookId());values.put("`pageNumber`", model.getPageNumber());values.put("`level`", model.getLevel());values.put("`listContent`", model.getListContent());	}

	@Override
	public final void bindToContentValues(ContentValues values, BookContentLists model) {

		values.put("`id`", model.getId());		bindToInsertValues(values, model);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, BookContentLists model, int start) {

		// start shifts every index: with start 0 the four values fill placeholders 1 to 4 of the
		// insert query, and with start 1 they fill 2 to 5 behind the id. A null listContent binds
		// as SQL NULL.
		statement.bindLong(1 + start, model.getBookId());statement.bindLong(2 + start, model.getPageNumber());statement.bindLong(3 + start, model.getLevel());statement.bindStringOrNull(4 + start, model.getListContent());	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, BookContentLists model) {

		// Binds id at 1 and the other four from 2, filling the five placeholders of the compiled
		// query that names id explicitly.
		statement.bindLong(1, model.getId());		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, BookContentLists model) {

		// Six placeholders: the first five rewrite every column including id, and the sixth binds
		// id again for the WHERE clause, so the row is found and kept under its own key.
		statement.bindLong(1, model.getId());statement.bindLong(2, model.getBookId());statement.bindLong(3, model.getPageNumber());statement.bindLong(4, model.getLevel());statement.bindStringOrNull(5, model.getListContent());		statement.bindLong(6, model.getId());	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, BookContentLists model) {

		// The delete query has a single placeholder, the id.
		statement.bindLong(1, model.getId());	}

	@Override
	public final String getInsertStatementQuery() {
		return "INSERT INTO `BookContentLists`(`bookId`,`pageNumber`,`level`,`listContent`) VALUES (?,?,?,?)";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `BookContentLists`(`id`,`bookId`,`pageNumber`,`level`,`listContent`) VALUES (?,?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `BookContentLists` SET `id`=?,`bookId`=?,`pageNumber`=?,`level`=?,`listContent`=? WHERE `id`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `BookContentLists` WHERE `id`=?";
	}

	@Override
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `BookContentLists`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER, `pageNumber` INTEGER, `level` INTEGER, `listContent` TEXT)";
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, BookContentLists model) {

		// Columns are read by name, so their order in the cursor does not matter; a NULL integer
		// column comes back as 0 and a NULL listContent as null.
		model.setId(cursor.getIntOrDefault("id"));model.setBookId(cursor.getIntOrDefault("bookId"));model.setPageNumber(cursor.getIntOrDefault("pageNumber"));model.setLevel(cursor.getIntOrDefault("level"));model.setListContent(cursor.getStringOrDefault("listContent"));	}

	@Override
	public final boolean exists(BookContentLists model, DatabaseWrapper wrapper) {
		// An id of 0 or less means the model was never inserted, so the count query is skipped and
		// false is returned; otherwise a row with that id must be present.
		return model.getId() > 0 && SQLite.selectCountOf()
		.from(BookContentLists.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}
 
	@Override
	public final OperatorGroup getPrimaryConditionClause(BookContentLists model) {
		// The key is the single id column, so the clause holds just one equality.
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(id.eq(model.getId()));
		return clause;
	}
}
