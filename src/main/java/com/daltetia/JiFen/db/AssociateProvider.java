/*
 * A ContentProvider over the single city-history table. Each query, insert, update and delete
 * first checks the URI against that table's path and throws IllegalArgumentException for any other
 * URI. It then runs the operation directly on the table through a DBHelper created in onCreate,
 * with selection and arguments passed through unchanged.
 */
package com.daltetia.JiFen.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.daltetia.JiFen.db.AssociateDB.CityHistoryTB;

/**
 * 城市历史记录的ContentProvider，AssociateDBManager通过它读写cityhistory表
 */
public class AssociateProvider extends ContentProvider {
	/**
	 * Only DBTable.AUTHORITY plus the table name maps to DBTable.CITY; every other URI matches
	 * nothing.
	 */
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI(DBTable.AUTHORITY, CityHistoryTB.TABLE_NAME, DBTable.CITY);
	}
	private DBHelper dbHelper;

	@Override
	public boolean onCreate() {
		dbHelper = new DBHelper(getContext(), DBTable.DATABASE_VERSION);
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Unlike the data methods, getType does not validate: any non-matching URI gets the item
		// type instead of an exception.
		return match(uri) == DBTable.CITY ? DBTable.CONTENT_TYPE : DBTable.CONTENT_ITEM_TYPE;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The return value is unused; the call exists only to reject unknown URIs before touching
		// the database.
		match(uri);
		return dbHelper.getReadableDatabase().query(CityHistoryTB.TABLE_NAME,
				projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		match(uri);
		long id = dbHelper.getWritableDatabase().insert(CityHistoryTB.TABLE_NAME,
				null, values);
		// SQLiteDatabase.insert returns -1 on failure, so a failed insert yields the URI with -1
		// appended rather than an error.
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		match(uri);
		return dbHelper.getWritableDatabase().delete(CityHistoryTB.TABLE_NAME,
				selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		match(uri);
		return dbHelper.getWritableDatabase().update(CityHistoryTB.TABLE_NAME,
				values, selection, selectionArgs);
	}

	private int match(Uri uri) {
		int code = MATCHER.match(uri);
		if (code != DBTable.CITY) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return code;
	}
}
