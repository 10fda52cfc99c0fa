/*
 * Creates the SQLite database for the city history. onCreate builds the table from the AssociateDB
 * column names, and any version change drops the table and rebuilds it.
 */
package com.daltetia.JiFen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
	@SuppressWarnings("unused")
	private Context mContext;
	private static final String TAG = DBHelper.class.getSimpleName();

	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		this.mContext = context;
	}

	public DBHelper(Context c, int dataBaseVersion) {
		super(c, DBTable.DATABASE_NAME, null, dataBaseVersion);
		this.mContext = c;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createCityTB(db);
	}

	private void createCityTB(SQLiteDatabase db) {
		StringBuffer sb = new StringBuffer();
		sb.append(" create table ");
		sb.append(AssociateDB.CityHistoryTB.TABLE_NAME);
		// The autoincrement _id gives each insert a rising id, and the history query sorts on it
		// to list the newest first.
		sb.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT, ");
		sb.append(AssociateDB.CityHistoryTB.CITY_KEYWORD + " text, ");
		sb.append(AssociateDB.CityHistoryTB.EXP1 + " text, ");
		sb.append(AssociateDB.CityHistoryTB.EXP2 + " text, ");
		sb.append(AssociateDB.CityHistoryTB.EXP3 + " text, ");
		sb.append(AssociateDB.CityHistoryTB.EXP4 + " text, ");
		sb.append(AssociateDB.CityHistoryTB.EXP5 + " text, ");
		sb.append(AssociateDB.CityHistoryTB.EXP6 + " text );");
		db.execSQL(sb.toString());
		Log.i(TAG, " db execSQL createCityHistoryTB");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops the table by its literal name, so all stored history is lost on any version bump.
		// The name must match CityHistoryTB.TABLE_NAME, or the create in onCreate meets an
		// existing table.
		db.execSQL("DROP TABLE IF EXISTS cityhistory");
		onCreate(db);
	}
}
