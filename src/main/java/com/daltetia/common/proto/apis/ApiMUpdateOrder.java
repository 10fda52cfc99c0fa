/*
 * Builds the MUpdateOrder request from an action code and an order id; get records method, context
 * and parent and builds it, and load then hands it to ApiManager.Load.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * Builder for "MUpdateOrder"; type is the action on order id (1 cancel, 2 refund, 3 delete,
 * 4 confirm receipt), a Double sent as a string.
 */
public class ApiMUpdateOrder extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final Double type,
			final String id) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// type goes first and is converted with Util.number2String, since the pair array holds
		// only strings; id follows unchanged.
		UpdateOne updateOne = new UpdateOne("MUpdateOrder", new String[][] { { "type", Util.number2String(type) },
				{ "id", id } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final Double type,
			final String id) {
		UpdateOne one = get(context, parent, method, type, id);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	/**
	 * Argument order is type then id, here as in get and load.
	 */
	public ApiMUpdateOrder set(final Double type, final String id) {
		this.get(null, null, null, type, id);
		return this;
	}
}
