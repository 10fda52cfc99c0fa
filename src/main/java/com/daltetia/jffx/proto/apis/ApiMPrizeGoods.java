/*
 * Wraps a single identifier in an "MPrizeGoods" UpdateOne. get stores method, context and parent,
 * load builds through get and passes the object to ApiManager.Load, and set calls get with nulls
 * and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMPrizeGoods extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The argument mid goes under the key "id".
		UpdateOne update = new UpdateOne("MPrizeGoods",
				new String[][] { { "id", mid } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid) {
		UpdateOne update = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMPrizeGoods set(String mid) {
		get(null, null, null, mid);
		return this;
	}

}
