/*
 * Builds requests named MUpdateStoreOrder whose first pair is type, a Double converted with
 * Util.number2String. It is followed by id and, in the longer overloads, shipFirm, shipCode and
 * priceChange as given. get stores method, context and parent on this object and returns the
 * UpdateOne from initUpdateOne. load runs get and sends that result through ApiManager.Load with
 * the stored context and parent, and set runs get with those three null and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUpdateStoreOrder extends ApiUpdate {

	/**
	 * priceChange is a String, not a Double, so it skips Util.number2String and reaches the pair
	 * array exactly as the caller formatted it.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final Double type,
			final String id, final String shipFirm, final String shipCode, final String priceChange) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MUpdateStoreOrder", new String[][] { { "type", Util.number2String(type) },
				{ "id", id }, { "shipFirm", shipFirm }, { "shipCode", shipCode }, { "priceChange", priceChange } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final Double type,
			final String id, final String shipFirm, final String shipCode, final String priceChange) {
		UpdateOne one = get(context, parent, method, type, id, shipFirm, shipCode, priceChange);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMUpdateStoreOrder set(final Double type, final String id, final String shipFirm, final String shipCode,
			final String priceChange) {
		this.get(null, null, null, type, id, shipFirm, shipCode, priceChange);
		return this;
	}

	/**
	 * Sends only type and id, and leaves the shipFirm, shipCode and priceChange keys out of the
	 * array.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final Double type,
			final String id) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MUpdateStoreOrder", new String[][] { { "type", Util.number2String(type) },
				{ "id", id } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final Double type,
			final String id) {
		UpdateOne one = get(context, parent, method, type, id);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMUpdateStoreOrder set(final Double type, final String id) {
		this.get(null, null, null, type, id);
		return this;
	}
}
