package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * Builder for "MStoreOrderList" filtered by userId and an optional numeric state.
 */
public class ApiMStoreOrderList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String Method, final String userId,
			final Double state) {
		this.setMethod(Method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MStoreOrderList", new String[][] { { "userId", userId },
				{ "state", Util.number2String(state) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String Method, final String userId,
			final Double state) {
		// get runs first so getContext and getParent return the values passed here.
		UpdateOne One = get(context, parent, Method, userId, state);
		ApiManager.Load(getContext(), getParent(), One);
		return One;
	}

	/**
	 * Value-holder form: nulls context, parent and method, returns this.
	 */
	public ApiMStoreOrderList set(final String userId, final Double state) {
		this.get(null, null, null, userId, state);
		return this;
	}

	/**
	 * Form without state; the request then has only the userId key.
	 */
	public UpdateOne get(final Context context, final Object parent, final String Method, final String userId) {
		this.setMethod(Method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MStoreOrderList", new String[][] { { "userId", userId } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String Method, final String userId) {
		UpdateOne One = get(context, parent, Method, userId);
		ApiManager.Load(getContext(), getParent(), One);
		return One;
	}

	public ApiMStoreOrderList set(final String userId) {
		this.get(null, null, null, userId);
		return this;
	}
}
