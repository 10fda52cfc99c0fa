/*
 * Builds an "MRecStoreList" UpdateOne that holds one cityCode pair. get stores method, context and
 * parent before building, and load calls get and then ApiManager.Load with the stored context and
 * parent. set runs get with null for those three and returns the instance for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMRecStoreList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MRecStoreList",
				new String[][] { { "cityCode", cityCode } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode) {
		UpdateOne update = get(context, parent, method, cityCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMRecStoreList set(String cityCode) {
		get(null, null, null, cityCode);
		return this;
	}

}
