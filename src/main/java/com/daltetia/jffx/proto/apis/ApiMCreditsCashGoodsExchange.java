/*
 * Builds a "MCreditsCashGoodsExchange" request from goodsId and addressId and can submit it. get
 * stores method, context and parent, then wraps both strings in an UpdateOne. load runs get and
 * passes that update to ApiManager.Load with the stored context and parent, and set runs get with
 * nulls and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCreditsCashGoodsExchange extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String goodsId, String addressId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MCreditsCashGoodsExchange",
				new String[][] { { "goodsId", goodsId },
						{ "addressId", addressId } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String goodsId, String addressId) {
		UpdateOne update = get(context, parent, method, goodsId, addressId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCreditsCashGoodsExchange set(String goodsId, String addressId) {
		get(null, null, null, goodsId, addressId);
		return this;
	}
}
