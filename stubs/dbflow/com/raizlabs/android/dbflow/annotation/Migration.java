// Stand-in for DBFlow's @Migration, written from its callers in this tree (Schema/AppDatabase).
// Nothing reads it: the hand-written database definition registers the migrations itself.
package com.raizlabs.android.dbflow.annotation;

public @interface Migration {
    int version();

    Class<?> database();
}
