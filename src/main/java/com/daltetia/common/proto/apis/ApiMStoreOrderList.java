/*
 * Builds requests named MStoreOrderList keyed by userId and, in the first overloads, a state
 * Double passed through Util.number2String. Every overload follows one order: get stores method,
 * context and parent and then builds the UpdateOne. load calls get before ApiManager.Load, so
 * getContext and getParent return the values just stored. set calls get with those three null.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMStoreOrderList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String userId,
			final Double state) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MStoreOrderList", new String[][] { { "userId", userId },
				{ "state", Util.number2String(state) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String userId,
			final Double state) {
		UpdateOne one = get(context, parent, method, userId, state);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMStoreOrderList set(final String userId, final Double state) {
		this.get(null, null, null, userId, state);
		return this;
	}

	/**
	 * Single-pair variant: only userId is sent, and the array has no state key.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final String userId) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MStoreOrderList", new String[][] { { "userId", userId } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String userId) {
		UpdateOne one = get(context, parent, method, userId);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	/**
	 * Because set passes null context, parent and method, calling it after load replaces the
	 * values load stored on this object.
	 */
	public ApiMStoreOrderList set(final String userId) {
		this.get(null, null, null, userId);
		return this;
	}
}
