// Stand-in for DBFlow's IProperty, written from its callers in this tree (column lists of the
// *_Table adapters, select(...) and orderBy(...)).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The column name in backticks. */
    String getQuery();
}
