/*
 * Builds "MSimilarGoodsList" UpdateOne objects keyed by goodsId and cityCode, with an overload
 * that also carries cateCode. Each get first stores method, context and parent on the inherited
 * state, then wraps the pairs in an UpdateOne and returns what initUpdateOne gives back. load runs
 * get and then ApiManager.Load with the context and parent that get stored. set runs get with
 * nulls and returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMSimilarGoodsList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String goodsId, String cityCode, String cateCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The pair order is goodsId, cityCode, cateCode, which matches the parameter order.
		UpdateOne update = new UpdateOne("MSimilarGoodsList", new String[][] {
				{ "goodsId", goodsId }, { "cityCode", cityCode },
				{ "cateCode", cateCode } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String goodsId, String cityCode, String cateCode) {
		UpdateOne update = get(context, parent, method, goodsId, cityCode,
				cateCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMSimilarGoodsList set(String goodsId, String cityCode,
			String cateCode) {
		get(null, null, null, goodsId, cityCode, cateCode);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method,
			String goodsId, String cityCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Without cateCode the UpdateOne has only the goodsId and cityCode pairs, not a cateCode
		// entry set to null.
		UpdateOne update = new UpdateOne("MSimilarGoodsList", new String[][] {
				{ "goodsId", goodsId }, { "cityCode", cityCode } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String goodsId, String cityCode) {
		UpdateOne update = get(context, parent, method, goodsId, cityCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMSimilarGoodsList set(String goodsId, String cityCode) {
		get(null, null, null, goodsId, cityCode);
		return this;
	}

}
