/*
 * Builds an MEditShopCart request that sets a cart line's quantity, and load hands it to
 * ApiManager.Load with the context and parent that get stored.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * Builder for "MEditShopCart"; id is the cart line and num its new quantity, a Double sent as its
 * string form.
 */
public class ApiMEditShopCart extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String id, final Double num) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// Only num goes through Util.number2String; id is passed unchanged, so the pair array
		// holds strings only.
		UpdateOne updateOne = new UpdateOne("MEditShopCart", new String[][] { { "id", id }, { "num", Util.number2String(num) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id, final Double num) {
		UpdateOne one = get(context, parent, method, id, num);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	/**
	 * Chaining form: builds with null method, context and parent and keeps the builder, not the
	 * request.
	 */
	public ApiMEditShopCart set(final String id, final Double num) {
		this.get(null, null, null, id, num);
		return this;
	}
}
