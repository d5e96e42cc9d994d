/*
 * SQLite queue of pending report JSON, with one table per app key inside a database named
 * "Networks". Countly inserts records as reports are made, and the service's SendTask reads the
 * oldest rows in id order and deletes them by id after a successful upload. The constructor
 * creates the table itself because the helper's onCreate runs only when the database file is first
 * made, which would miss tables for other app keys.
 */
package com.dorvalia.countly;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class EventStore extends SQLiteOpenHelper {

	private String tableName = "countly_";

	public EventStore(Context context, String appKey) {
		super(context, "Networks", null, 1);
		// The app key becomes part of the table name, e.g. appKey "abc" gives countly_abc.
		tableName += appKey;
		SQLiteDatabase db = getWritableDatabase();
		onCreate(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS "
				+ tableName
				+ "( id INTEGER primary key autoincrement, "
				+ " event VARCHAR(2000) NOT NULL, count INTEGER, time INTEGER)";
		// Execute sql
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "DROP TABLE IF EXISTS " + tableName;
		db.execSQL(sql);
		onCreate(db);
	}

	/**
	 * ids is a comma-separated list built by the service, such as "3,4,5", which gives id IN
	 * (3,4,5). Null or empty input deletes nothing and returns 0; otherwise the method returns the
	 * number of deleted rows.
	 */
	public int deleteEvents(String ids) {
		if (ids != null && ids.length() != 0) {
			SQLiteDatabase db = getWritableDatabase();
			return db.delete(tableName, "id IN (" + ids + ")", null);
		} else {
			return 0;
		}

	}

	public long insertEvent(EventRecord event) {
		Countly.logDebug("NetworksCountlyStore", event.getEvent());
		SQLiteDatabase db = getWritableDatabase();
		return db.insert(tableName, null, event.toContentValues());
	}

	/**
	 * Returns at most count rows (10 when count is null), oldest id first. The cursor is closed
	 * even if reading fails.
	 */
	public List<EventRecord> queryEvents(Integer count) {

		if (count == null) {
			count = 10;
		}

		SQLiteDatabase db = getReadableDatabase();

		// Columns come back in table order id, event, count, time, and the index-based getters
		// below rely on that order.
		Cursor cursor = db.query(tableName, null, null, null, null, null,
				"id ASC", String.valueOf(count));

		List<EventRecord> events = new ArrayList<EventRecord>();
		try {
		if (cursor.moveToFirst()) {
			for (int i = 0; i < cursor.getCount(); i++) {
				EventRecord event = new EventRecord();

				event.setId(cursor.getLong(0));
				event.setEvent(cursor.getString(1));
				event.setCount(cursor.getInt(2));
				event.setTime(cursor.getLong(3));

				events.add(event);
				cursor.moveToNext();
			}
		}
		} finally {
			cursor.close();
		}

		return events;
	}
}
