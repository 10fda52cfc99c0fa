/*
 * Builds "MCityList" requests either with cityCode and a numeric isHot or with no parameters. get
 * stores method, context and parent before wrapping the pairs in an UpdateOne and returning the
 * result of initUpdateOne. load runs get and submits that one update via ApiManager.Load with the
 * stored context and parent, and set runs get with null method, context and parent and returns
 * this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCityList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode, Double isHot) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// isHot is converted to text with Util.number2String, while cityCode is sent unchanged.
		UpdateOne update = new UpdateOne("MCityList", new String[][] {
				{ "cityCode", cityCode }, { "isHot", Util.number2String(isHot) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode, Double isHot) {
		UpdateOne update = get(context, parent, method, cityCode, isHot);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCityList set(String cityCode, Double isHot) {
		get(null, null, null, cityCode, isHot);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// This overload sends no keys.
		UpdateOne update = new UpdateOne("MCityList", new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCityList set() {
		get(null, null, null);
		return this;
	}
}
