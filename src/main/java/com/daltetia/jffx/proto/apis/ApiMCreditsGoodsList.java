/*
 * Builds "MCreditsGoodsList" requests from a cityCode, optionally with a sortType. Each get stores
 * method, context and parent, wraps the pairs in an UpdateOne and returns the result of
 * initUpdateOne. Each load calls the matching get and then ApiManager.Load with the stored context
 * and parent, and each set calls get with null method, context and parent and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCreditsGoodsList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode, String sortType) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Both values are Strings and are sent as given.
		UpdateOne update = new UpdateOne("MCreditsGoodsList", new String[][] {
				{ "cityCode", cityCode }, { "sortType", sortType } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode, String sortType) {
		UpdateOne update = get(context, parent, method, cityCode, sortType);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCreditsGoodsList set(String cityCode, String sortType) {
		get(null, null, null, cityCode, sortType);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Without sortType, only the cityCode key is sent.
		UpdateOne update = new UpdateOne("MCreditsGoodsList",
				new String[][] { { "cityCode", cityCode } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode) {
		UpdateOne update = get(context, parent, method, cityCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * Passing nulls through get means setContext, setParent and setMethod all receive null.
	 */
	public ApiMCreditsGoodsList set(String cityCode) {
		get(null, null, null, cityCode);
		return this;
	}
}
