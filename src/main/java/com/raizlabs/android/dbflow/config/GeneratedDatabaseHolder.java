package com.raizlabs.android.dbflow.config;

import ir.syrodex.rahtooshe.CoreApplication.Schema.AppDatabase_Database;

/**
 * The app's database holder, written by hand in the form an annotation processor would generate
 * it; FlowManager.init loads it by this name. The app has one database, AppDatabase.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDatabase_Database(this);
  }
}
