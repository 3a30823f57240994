/*
 * Gives callers the shared event store through a lazily built singleton. On first use, the
 * singleton takes the application context and asks DbManager for its store.
 */
package com.a.a.db;

import com.analytics.sdk.App;

public final class StoreProvider {
	private static StoreProvider instance;
	private static final Object lock = new Object();
	private DbManager manager;

	private StoreProvider() {
		this.manager = DbManager.getInstance(App.getInstance().getContext());
	}

	public static synchronized EventStore getEventStore() {
		return getInstance().fetchEventStore();
	}

	private synchronized EventStore fetchEventStore() {

		return this.manager.getEventStore();
	}

	/**
	 * A separate lock object guards creation, so only one instance is ever built.
	 */
	private static StoreProvider getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new StoreProvider();
			}
		}
		return instance;
	}
}
