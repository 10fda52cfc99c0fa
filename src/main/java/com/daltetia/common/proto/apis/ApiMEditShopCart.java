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

	public UpdateOne get(final Context context, final Object parent, final String Method, final String id, final Double num) {
		this.setMethod(Method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MEditShopCart", new String[][] { { "id", id }, { "num", Util.number2String(num) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String Method, final String id, final Double num) {
		UpdateOne One = get(context, parent, Method, id, num);
		ApiManager.Load(getContext(), getParent(), One);
		return One;
	}

	public ApiMEditShopCart set(final String id, final Double num) {
		this.get(null, null, null, id, num);
		return this;
	}
}
