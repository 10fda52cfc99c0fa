package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * Builder for "MUpdateStoreOrder"; type is a Double sent as a string, while shipFirm, shipCode and
 * priceChange are strings passed as given.
 */
public class ApiMUpdateStoreOrder extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String Method, final Double type,
			final String id, final String shipFirm, final String shipCode, final String priceChange) {
		this.setMethod(Method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MUpdateStoreOrder", new String[][] { { "type", Util.number2String(type) },
				{ "id", id }, { "shipFirm", shipFirm }, { "shipCode", shipCode }, { "priceChange", priceChange } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String Method, final Double type,
			final String id, final String shipFirm, final String shipCode, final String priceChange) {
		// Load depends on the context and parent that get stores on this instance.
		UpdateOne One = get(context, parent, Method, type, id, shipFirm, shipCode, priceChange);
		ApiManager.Load(getContext(), getParent(), One);
		return One;
	}

	/**
	 * Sets the fields with null context, parent and method and returns this for chaining.
	 */
	public ApiMUpdateStoreOrder set(final Double type, final String id, final String shipFirm, final String shipCode,
			final String priceChange) {
		this.get(null, null, null, type, id, shipFirm, shipCode, priceChange);
		return this;
	}

	/**
	 * Two-field form that sends only type and id, leaving out the shipping and price keys.
	 */
	public UpdateOne get(final Context context, final Object parent, final String Method, final Double type,
			final String id) {
		this.setMethod(Method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MUpdateStoreOrder", new String[][] { { "type", Util.number2String(type) },
				{ "id", id } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String Method, final Double type,
			final String id) {
		UpdateOne One = get(context, parent, Method, type, id);
		ApiManager.Load(getContext(), getParent(), One);
		return One;
	}

	public ApiMUpdateStoreOrder set(final Double type, final String id) {
		this.get(null, null, null, type, id);
		return this;
	}
}
