/*
 * Builds an "MSetQueueCity" UpdateOne that holds one cityCode pair. get records method, context
 * and parent before building, and load calls get and then passes the result to ApiManager.Load
 * with the stored context and parent. set runs get with nulls, drops the result and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMSetQueueCity extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MSetQueueCity",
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

	public ApiMSetQueueCity set(String cityCode) {
		get(null, null, null, cityCode);
		return this;
	}

}
