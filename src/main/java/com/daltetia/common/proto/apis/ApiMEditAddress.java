/*
 * Packs address fields into one MEditAddress request. get sets method, context and parent and
 * builds the request, and load builds it and then hands it to ApiManager.Load. set builds with all
 * three left null and returns the builder.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * Builder for "MEditAddress"; an empty id adds an address, otherwise that address is edited.
 * isDefault is a Double sent through Util.number2String, the other fields are passed as given.
 */
public class ApiMEditAddress extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String area,
			final String address, final String phone, final String name, final String zipCode, final String id,
			final Double isDefault) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// The six String arguments share one type, so swapping two at a call still compiles; each
		// value's key is fixed only by its place in this array.
		UpdateOne updateOne = new UpdateOne("MEditAddress", new String[][] { { "area", area }, { "address", address },
				{ "phone", phone }, { "name", name }, { "zipCode", zipCode }, { "id", id },
				{ "isDefault", Util.number2String(isDefault) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String area,
			final String address, final String phone, final String name, final String zipCode, final String id,
			final Double isDefault) {
		UpdateOne one = get(context, parent, method, area, address, phone, name, zipCode, id, isDefault);
		// Context and parent are read back from the builder, which get filled from this call's
		// arguments a line above.
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMEditAddress set(final String area, final String address, final String phone, final String name,
			final String zipCode, final String id, final Double isDefault) {
		this.get(null, null, null, area, address, phone, name, zipCode, id, isDefault);
		return this;
	}
}
