package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builder for "MDelShopCart"; id is the cart line to delete.
 */
public class ApiMDelShopCart extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String Method, final String id) {
		this.setMethod(Method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MDelShopCart", new String[][] { { "id", id } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String Method, final String id) {
		UpdateOne One = get(context, parent, Method, id);
		ApiManager.Load(getContext(), getParent(), One);
		return One;
	}

	public ApiMDelShopCart set(final String id) {
		this.get(null, null, null, id);
		return this;
	}
}
