/*
 * Builds a "MCreditsGoodsExchange" request from goodsId, num and addressId and can dispatch it.
 * get stores method, context and parent before building the UpdateOne, load runs get and hands the
 * single update to ApiManager.Load, and set runs get with nulls and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCreditsGoodsExchange extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String goodsId, String num, String addressId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// num is a String here and is sent unchanged, with no number conversion.
		UpdateOne update = new UpdateOne("MCreditsGoodsExchange",
				new String[][] { { "goodsId", goodsId }, { "num", num },
						{ "addressId", addressId } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String goodsId, String num, String addressId) {
		UpdateOne update = get(context, parent, method, goodsId, num, addressId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCreditsGoodsExchange set(String goodsId, String num,
			String addressId) {
		get(null, null, null, goodsId, num, addressId);
		return this;
	}
}
