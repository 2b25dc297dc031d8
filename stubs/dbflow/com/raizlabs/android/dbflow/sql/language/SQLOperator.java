// Stand-in for DBFlow's SQLOperator, written from its callers in this tree: one condition of a
// WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /** Returns the condition's SQL with ? placeholders and adds their values to args. */
    String getQuery(List<String> args);
}
