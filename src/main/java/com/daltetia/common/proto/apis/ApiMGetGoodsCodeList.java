/*
 * Builds the MGetGoodsCodeList request for a comma-separated id string, and load hands it to
 * ApiManager.Load; CouponCodeList calls load with the name of its own reply handler as method.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builder for "MGetGoodsCodeList"; ids are the comma-separated order goods (MOrderGoods.id).
 */
public class ApiMGetGoodsCodeList extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String ids) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// ids goes out as one value; the string is not split or checked here.
		UpdateOne updateOne = new UpdateOne("MGetGoodsCodeList", new String[][] { { "ids", ids } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String ids) {
		// Builds first, then passes on the context and parent stored by get.
		UpdateOne one = get(context, parent, method, ids);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMGetGoodsCodeList set(final String ids) {
		this.get(null, null, null, ids);
		return this;
	}
}
