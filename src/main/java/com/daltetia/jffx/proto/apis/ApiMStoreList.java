/*
 * Builds "MStoreList" UpdateOne objects for a cityCode, with an overload that adds a numeric
 * isRecommend value. Each get sets method, context and parent on the inherited state before
 * building the UpdateOne. load relies on that order, because it then reads getContext() and
 * getParent() for ApiManager.Load. Both set overloads call get with nulls and return this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMStoreList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode, Double isRecommend) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// isRecommend is a Double that Util.number2String turns into text, while cityCode is used
		// as given.
		UpdateOne update = new UpdateOne("MStoreList",
				new String[][] { { "cityCode", cityCode },
						{ "isRecommend", Util.number2String(isRecommend) } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode, Double isRecommend) {
		UpdateOne update = get(context, parent, method, cityCode, isRecommend);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMStoreList set(String cityCode, Double isRecommend) {
		get(null, null, null, cityCode, isRecommend);
		return this;
	}

	/**
	 * The one-argument form leaves out the isRecommend pair instead of sending it as null.
	 */
	public UpdateOne get(Context context, Object parent, String method,
			String cityCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MStoreList",
				new String[][] { { "cityCode", cityCode } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode) {
		UpdateOne update = get(context, parent, method, cityCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMStoreList set(String cityCode) {
		get(null, null, null, cityCode);
		return this;
	}

}
