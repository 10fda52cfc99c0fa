/*
 * Builds a "MCodeOfPrizeList" request from one identifier. get stores method, context and parent
 * first, load passes the built update to ApiManager.Load, and set runs get with nulls and returns
 * this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCodeOfPrizeList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The mid argument is sent under the key "id".
		UpdateOne update = new UpdateOne("MCodeOfPrizeList",
				new String[][] { { "id", mid } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid) {
		UpdateOne update = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCodeOfPrizeList set(String mid) {
		get(null, null, null, mid);
		return this;
	}
}
