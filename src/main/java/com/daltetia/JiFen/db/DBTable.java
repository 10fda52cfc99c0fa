/*
 * Shared constants for the local database: the provider authority used in content URIs, the file
 * name and version that DBHelper opens, and MIME type strings.
 */
package com.daltetia.JiFen.db;

public interface DBTable {
	/** 名称 */
	public static final String AUTHORITY = "com.daltetia.JiFen.db";
	public static final String DATABASE_NAME = "jifen.db";
	/** 版本号 */
	public static final int DATABASE_VERSION = 1;
	public static final int CITY = 1;
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.provider.wirelessbusdb";
	public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.provider.wirelessbusdb";
}
