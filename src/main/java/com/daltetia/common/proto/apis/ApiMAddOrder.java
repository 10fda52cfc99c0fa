/*
 * Prepares and sends the order-creation call: get stores method, context and parent on the
 * instance and wraps the encoded order in an UpdateOne, load also hands that UpdateOne to
 * ApiManager.Load, and set only fills in the parameters.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;
import android.util.Base64;

import com.daltetia.common.proto.MCartToOrderList;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builder for "MAddOrder"; the MCartToOrderList goes out as its Wire bytes, Base64 encoded, under
 * the single key "order".
 */
public class ApiMAddOrder extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method,
			final MCartToOrderList order) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MAddOrder", new String[][] { { "order",
				Base64.encodeToString(order.toByteArray(), Base64.NO_WRAP) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method,
			final MCartToOrderList order) {
		UpdateOne one = get(context, parent, method, order);
		// Relies on get having just stored the context and parent.
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMAddOrder set(final MCartToOrderList order) {
		// Passing nulls here also clears any context, parent and method stored earlier.
		this.get(null, null, null, order);
		return this;
	}
}
