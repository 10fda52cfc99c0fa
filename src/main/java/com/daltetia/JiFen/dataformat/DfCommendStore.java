/*
 * Turns a store-list response into a grid adapter and reports whether another page is likely:
 * getAdapter records how many items the page held, and hasNext compares that count with ten.
 */
package com.daltetia.JiFen.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.JiFen.adapter.StoreGridAdapter;
import com.daltetia.jffx.proto.MStoreInfo;
import com.daltetia.jffx.proto.MStoreList;

import java.util.List;

public class DfCommendStore implements DataFormat {
	/**
	 * Starts at 1 so hasNext is false until a page has been loaded.
	 */
	int size = 1;
	@Override
	public MAdapter<?> getAdapter(Context context, Son son, int flg) {
		MStoreList list = (MStoreList) son.getBuild();
		List<MStoreInfo> cl = list.list;
		size = cl.size();
		return new StoreGridAdapter(context, cl);
	}

	@Override
	public String[][] getPageNext() {
		return null;
	}

	@Override
	public boolean hasNext() {
		return size >= 10;
	}

	@Override
	public void reload() {
		
	}

}
