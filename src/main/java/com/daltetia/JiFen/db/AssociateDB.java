/*
 * Names the city-history table and its columns, and builds its content URI from the provider
 * authority in DBTable.
 */
package com.daltetia.JiFen.db;

import android.net.Uri;
import android.provider.BaseColumns;

public interface AssociateDB {
	public static interface AssociateColumns extends BaseColumns {
		String CONTENT_URI_BASE = "content://" + DBTable.AUTHORITY + "/";
	}

	/**
	 * 选过的城市记录
	 */
	public static final class CityHistoryTB implements AssociateColumns {
		public static final String TABLE_NAME = "cityhistory";
		public static final Uri CONTENT_URI = Uri.parse(CONTENT_URI_BASE
				+ TABLE_NAME);
		public static final String CITY_KEYWORD = "city_keyword";

		public static String EXP1 = "exp1";
		public static String EXP2 = "exp2";
		public static String EXP3 = "exp3";
		public static String EXP4 = "exp4";
		public static String EXP5 = "exp5";
		public static String EXP6 = "exp6";
	}
}
