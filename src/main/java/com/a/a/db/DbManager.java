/*
 * Lazily creates one process-wide holder for a single SQLite-backed event store and hands out that
 * store. The context argument is not used.
 */
package com.a.a.db;

import android.content.Context;

public class DbManager {
	private static DbManager instance = null;
	private SqliteEventStore eventStore;

	private DbManager() {
		this.eventStore = new SqliteEventStore();
	}

	public static synchronized DbManager getInstance(Context context) {
		if (instance == null) {
			instance = new DbManager();
		}
		return instance;
	}

	public EventStore getEventStore() {
		return this.eventStore;
	}
}
