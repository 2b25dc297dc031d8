// Stand-in for DBFlow's @Database, written from its callers in this tree (Schema/AppDatabase).
package com.raizlabs.android.dbflow.annotation;

public @interface Database {
    String name();

    int version();
}
