/*
 * Keeps a most-recent-first history of chosen city entries through the content resolver on the
 * city-history URI. addCity removes any row with the same keyword and inserts it again, so each
 * keyword is stored once and its fresh _id lifts it to the front of getCityList. Resolver errors
 * are caught and dropped, which leaves empty or partial results.
 */
package com.daltetia.JiFen.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.daltetia.JiFen.db.AssociateDB.CityHistoryTB;

import java.util.ArrayList;
import java.util.List;

public class AssociateDBManager {
	private static final String TAG = AssociateDBManager.class.getSimpleName();
	private Context context;
	private static AssociateDBManager instance = null;

	private AssociateDBManager(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the context from the first call only; later calls return that same instance whatever
	 * context they pass.
	 */
	public static synchronized AssociateDBManager getInstance(Context context) {
		if (instance == null) {
			instance = new AssociateDBManager(context);
		}
		return instance;
	}

	/**
	 * 添加选过的城市（"城市名,城市编码"），已有的先删除
	 */
	public void addCity(String keyword) {
		try {
			deleteCity(keyword);
			ContentValues values = new ContentValues();
			values.put(CityHistoryTB.CITY_KEYWORD, keyword);
			context.getContentResolver().insert(CityHistoryTB.CONTENT_URI,
					values);
			Log.d(TAG, "AssociateDBManager addCityHistory--- > success ");
		} catch (Exception e) {
		}
	}

	/**
	 * 删除一条城市记录
	 */
	public boolean deleteCity(String keyword) {
		// Stays true when no row matched; only a thrown exception makes it false.
		boolean flag = true;
		try {
			String where = CityHistoryTB.CITY_KEYWORD + " = ?";
			int count = context.getContentResolver().delete(
					CityHistoryTB.CONTENT_URI, where, new String[] { keyword });
			Log.i(TAG, "AssociateDBManager deleteCityHistory success count----->> "
					+ count);
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 取出最近的20条城市记录，新的在前
	 */
	public List<String> getCityList() {
		Cursor c = null;
		List<String> cityList = new ArrayList<String>();
		try {
			// Sorting by _id descending puts the latest insert first, and the limit caps the list
			// at 20 entries; an empty table gives an empty list.
			c = context.getContentResolver().query(CityHistoryTB.CONTENT_URI,
					null, null, null, "_id desc limit 20");
			if (null != c && c.getCount() > 0) {
				Log.i(TAG, "AssociateDBManager getCityHistory success count----->> "
						+ c.getCount());
				c.moveToFirst();
				while (!c.isAfterLast()) {
					// 取出数据库中city_keyword的信息
					String condition = c.getString(c
							.getColumnIndex(CityHistoryTB.CITY_KEYWORD));
					cityList.add(condition);
					c.moveToNext();
				}
			}
		} catch (Exception e) {

		} finally {
			if (c != null) {
				c.close();
			}
		}
		return cityList;
	}

	
}
