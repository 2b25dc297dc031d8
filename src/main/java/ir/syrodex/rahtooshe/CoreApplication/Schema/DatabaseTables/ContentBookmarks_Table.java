/*
 * Maps ContentBookmarks rows to and from model objects for DBFlow. Each row stores a bookId, a
 * pageNumber and a position under an autoincrement id. The Property fields serve typed queries,
 * the bind methods push getter values into ContentValues or numbered placeholders, and
 * loadFromCursor pulls a row back into setters. Every query string and bind method follows the
 * column order id, bookId, pageNumber, position. Inserts go through AutoIncrementModelSaver, which
 * omits id and then stores the assigned key with updateAutoIncrement; update, delete and exists
 * match on id.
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

public final class ContentBookmarks_Table extends ModelAdapter<ContentBookmarks> {

	public static final Property<Integer> id = new Property<Integer>(ContentBookmarks.class, "id");

	public static final Property<Integer> bookId = new Property<Integer>(ContentBookmarks.class, "bookId");

	public static final Property<Integer> pageNumber = new Property<Integer>(ContentBookmarks.class, "pageNumber");

	public static final Property<Integer> position = new Property<Integer>(ContentBookmarks.class, "position");

	/**
	 * Order mirrors the creation query and the compiled insert query.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, bookId, pageNumber, position};

	public ContentBookmarks_Table(DatabaseDefinition databaseDefinition) {
		super(databaseDefinition);
	}

	@Override
	public final Class<ContentBookmarks> getModelClass() {
		return ContentBookmarks.class;
	}

	@Override
	public final String getTableName() {
		return "`ContentBookmarks`";
	}

	@Override
	public final ContentBookmarks newInstance() {
		return new ContentBookmarks();
	}

	@Override
	public final Property getProperty(String name) {
		// Quoting first means pageNumber and `pageNumber` resolve alike; unknown or differently
		// cased names reach the default and throw IllegalArgumentException.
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
			case "`position`": {
				return position;
			}
			default: {
				throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
			}
		}
	}

	@Override
	public final void updateAutoIncrement(ContentBookmarks model, Number id) {
        	// intValue narrows the database key to the model's int id; a key beyond
        	// Integer.MAX_VALUE would wrap to a negative number.
        	model.setId(id.intValue());

	}

	@Override
	public final Number getAutoIncrementingId(ContentBookmarks model) {
		return model.getId();
	}

	@Override
	public final String getAutoIncrementingColumnName() {
        	return "id";

	}

	@Override
	public final ModelSaver<ContentBookmarks> createSingleModelSaver() {
		return new AutoIncrementModelSaver<ContentBookmarks>();
	}


	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final void bindToInsertValues(ContentValues values, ContentBookmarks model) {

		// id stays out so that an insert lets the database choose it.
		values.put("`bookId`", model.getBookId());values.put("`pageNumber`", model.getPageNumber());values.put("`position`", model.getPosition());	}

	@Override
	public final void bindToContentValues(ContentValues values, ContentBookmarks model) {

		// Adds the id ahead of the three data columns by delegating to bindToInsertValues.
		values.put("`id`", model.getId());		bindToInsertValues(values, model);
	}

	@Override
	public final void bindToInsertStatement(DatabaseStatement statement, ContentBookmarks model, int start) {

		// start offsets each index: start 0 binds placeholders 1 to 3 of the insert query, start 1
		// binds 2 to 4 after the id in the compiled query.
		statement.bindLong(1 + start, model.getBookId());statement.bindLong(2 + start, model.getPageNumber());statement.bindLong(3 + start, model.getPosition());	}

	@Override
	public final void bindToStatement(DatabaseStatement statement, ContentBookmarks model) {

		// Position 1 holds the id, and the remaining three follow from position 2, filling all
		// four placeholders.
		statement.bindLong(1, model.getId());		bindToInsertStatement(statement, model, 1);
	}

	@Override
	public final void bindToUpdateStatement(DatabaseStatement statement, ContentBookmarks model) {

		// The first four placeholders set every column including id, and the fifth binds id again
		// in the WHERE clause, so the update targets and keeps the same row.
		statement.bindLong(1, model.getId());statement.bindLong(2, model.getBookId());statement.bindLong(3, model.getPageNumber());statement.bindLong(4, model.getPosition());		statement.bindLong(5, model.getId());	}

	@Override
	public final void bindToDeleteStatement(DatabaseStatement statement, ContentBookmarks model) {

		statement.bindLong(1, model.getId());	}

	@Override
	public final String getInsertStatementQuery() {
		return "INSERT INTO `ContentBookmarks`(`bookId`,`pageNumber`,`position`) VALUES (?,?,?)";
	}

	@Override
	public final String getCompiledStatementQuery() {
		return "INSERT INTO `ContentBookmarks`(`id`,`bookId`,`pageNumber`,`position`) VALUES (?,?,?,?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `ContentBookmarks` SET `id`=?,`bookId`=?,`pageNumber`=?,`position`=? WHERE `id`=?";
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `ContentBookmarks` WHERE `id`=?";
	}

	@Override
	public final String getCreationQuery() {
		return "CREATE TABLE IF NOT EXISTS `ContentBookmarks`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bookId` INTEGER, `pageNumber` INTEGER, `position` INTEGER)";
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor, ContentBookmarks model) {

		// Reads each column by name; NULL integers arrive as 0, so a bookmark saved with no
		// position would load with position 0.
		model.setId(cursor.getIntOrDefault("id"));model.setBookId(cursor.getIntOrDefault("bookId"));model.setPageNumber(cursor.getIntOrDefault("pageNumber"));model.setPosition(cursor.getIntOrDefault("position"));	}

	@Override
	public final boolean exists(ContentBookmarks model, DatabaseWrapper wrapper) {
		// A non-positive id marks a model never saved, so false is returned without a query;
		// otherwise the count must find a row with that id.
		return model.getId() > 0 && SQLite.selectCountOf()
		.from(ContentBookmarks.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
	}
 
	@Override
	public final OperatorGroup getPrimaryConditionClause(ContentBookmarks model) {
		// The key is the id column alone, so one equality identifies the row.
		OperatorGroup clause = OperatorGroup.clause();
		clause.and(id.eq(model.getId()));
		return clause;
	}
}
