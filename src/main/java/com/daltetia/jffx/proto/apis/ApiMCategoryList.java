/*
 * Builds "MCategoryList" requests either with cityCode and cateCode or with no parameters. get
 * stores method, context and parent, then wraps the pairs in an UpdateOne and passes it through
 * initUpdateOne. load calls get and sends that single update through ApiManager.Load using the
 * stored context and parent, and set calls get with null method, context and parent and returns
 * this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCategoryList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode, String cateCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MCategoryList", new String[][] {
				{ "cityCode", cityCode }, { "cateCode", cateCode } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode, String cateCode) {
		// get must run first, since getContext and getParent below return what it stored.
		UpdateOne update = get(context, parent, method, cityCode, cateCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCategoryList set(String cityCode, String cateCode) {
		get(null, null, null, cityCode, cateCode);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// No keys are sent in this overload.
		UpdateOne update = new UpdateOne("MCategoryList", new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * Returns this so the call can be chained; the built UpdateOne is dropped.
	 */
	public ApiMCategoryList set() {
		get(null, null, null);
		return this;
	}
}
