/*
 * Binds values into a compiled SQLite statement, turning a null string into an SQL NULL so the
 * statement never receives a null string.
 */
package com.a.a.db;

import android.database.sqlite.SQLiteStatement;

public abstract class BindUtil {
	public static void bindString(SQLiteStatement stmt, int index, String value) {
		if (value != null) {
			stmt.bindString(index, value);
		}else
			stmt.bindNull(index);
	}

	public static void bindLong(SQLiteStatement stmt, int index, long value) {
		stmt.bindLong(index, value);
	}
}
