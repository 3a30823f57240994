/*
 * Stores events in the user_events table of a local SQLite database. Every operation opens a fresh
 * helper and does its work. Its finally block then closes the database and drops the helper, so no
 * connection stays open between calls. Failures are swallowed: reads return what was gathered or
 * zero, insert returns false, and delete stops silently.
 */
package com.a.a.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.analytics.sdk.App;
import com.a.a.model.Event;
import com.analytics.sdk.util.LogConfig;

import java.util.ArrayList;

public class SqliteEventStore implements EventStore {

	/**
	 * Set by openHelper and cleared by closeHelper around each operation, so it is null between
	 * calls.
	 */
	private DatabaseHelper helper = null;

	private synchronized void openHelper() {
		helper = new DatabaseHelper(App.getInstance().getContext());
	}
	
	private synchronized void closeHelper() {
		helper = null;
	}

	@Override
	public synchronized ArrayList<Event> getAll() {

		SQLiteDatabase db = null;
		Cursor cursor = null;
		final ArrayList<Event> events = new ArrayList<Event>();
		try {
			openHelper();
			db = helper.getReadableDatabase();
			// Rows come in ascending _id order, so each batch starts with the lowest ids.
			cursor = db.query("user_events", null, null, null, null, null, "_id ASC");
			if (cursor != null && cursor.moveToFirst()) {
				// The size check runs after each add, so the loop ends on the last row or when the
				// list reaches 501 events.
				do {
					final Event event = new Event();
					event.setContent(cursor.getString(cursor.getColumnIndex("content")));
					event.setEventType(cursor.getString(cursor.getColumnIndex("eventType")));
					event.setUpdateTime(cursor.getLong(cursor.getColumnIndex("updateTime")));
					// The row id is kept as the event code so delete can later target the same
					// row.
					event.setCode(cursor.getInt(cursor.getColumnIndex("_id")));
					if (null != event) {
						events.add(event);
					}
					if (!cursor.moveToNext()) {
						break;
					}
				} while (events.size() <= 500);

			}
		} catch (Throwable e) {
			if (LogConfig.debug) {
				// nothing is logged
			}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
			}
			closeHelper();
		}

		return events;
	}

	@Override
	public synchronized void delete(ArrayList<Event> events) {
		SQLiteDatabase db = null;
		try {
			openHelper();
			db = helper.getWritableDatabase();
			for (int i = 0; i < events.size(); i++) {
                // Each event is matched to a row by its code; an empty list deletes nothing but
                // still opens and closes the database.
                db.delete("user_events", "_id = '"+events.get(i).getCode()+"'", null);
            }
		} catch (Throwable e) {
			if (LogConfig.debug) {
				// nothing is logged
			}
		} finally {
			if (null != db) {
				db.close();
			}
			closeHelper();
		}

	}

	@Override
	synchronized public boolean insert(Event event) {
		boolean flag = true;

		SQLiteDatabase db = null;

		try {
			openHelper();
			db = helper.getWritableDatabase();
			db.beginTransaction();
			// The time column is listed but never bound, so it is stored as NULL. The Long
			// updateTime is unboxed on the bindLong call, so a null updateTime throws and insert
			// returns false.
			SQLiteStatement sqLiteStatement = db.compileStatement("INSERT INTO " + "user_events" + " (content,eventType,updateTime,time) VALUES (?,?,?,?)");
			BindUtil.bindString(sqLiteStatement, 1, event.getContent());
			BindUtil.bindString(sqLiteStatement, 2, event.getEventType());
			BindUtil.bindLong(sqLiteStatement, 3, event.getUpdateTime());
			sqLiteStatement.executeInsert();
			db.setTransactionSuccessful();
		} catch (Throwable e) {
			flag = false;
			if (LogConfig.debug) {
				// nothing is logged
			}
		} finally {
			if (null != db) {
				// endTransaction commits only if setTransactionSuccessful was reached; otherwise
				// the insert is rolled back.
				db.endTransaction();
				db.close();
			}
			closeHelper();
		}
		return flag;
	}

	public class DatabaseHelper extends SQLiteOpenHelper {
		public DatabaseHelper(Context context) {
			super(context, "eventlog.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Schema version 1; onUpgrade is empty, so a higher version would leave this table as
			// it is.
			db.execSQL("create table " + "user_events" + "(_id INTEGER PRIMARY KEY,content TEXT,eventType TEXT,updateTime LONG,time TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int i, int i1) {

		}
	}

	@Override
	public synchronized int count() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int count = 0;
		try {
			openHelper();
			db = helper.getReadableDatabase();
			// Counts by loading every row into a cursor and reading its size; any failure gives
			// zero.
			cursor = db.query("user_events", null, null, null, null, null, null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Throwable e) {
			count = 0;
			if (LogConfig.debug) {
				// nothing is logged
			}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
			if (null != db) {
				db.close();
			}
			closeHelper();
		}
		return count;

	}
}
