/*
 * Turns an order-state filter into an MMyOrderList request; get stores method, context and parent
 * and builds it, and load passes it on with those stored values.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * Builder for "MMyOrderList"; state is the order-state filter (0 all, 1, 2, 3, 4, 6 refunds), a
 * Double sent as a string.
 */
public class ApiMMyOrderList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final Double state) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// state is the only pair and the only non-string input, so it is converted with
		// Util.number2String before it is stored.
		UpdateOne updateOne = new UpdateOne("MMyOrderList", new String[][] { { "state",
				Util.number2String(state) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final Double state) {
		UpdateOne one = get(context, parent, method, state);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	/**
	 * Chaining form with no context or parent.
	 */
	public ApiMMyOrderList set(final Double state) {
		this.get(null, null, null, state);
		return this;
	}
}
