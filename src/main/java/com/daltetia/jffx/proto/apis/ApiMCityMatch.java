/*
 * Builds a "MCityMatch" request holding a single name pair. get stores method, context and parent
 * and returns the initialized UpdateOne, load also submits it through ApiManager.Load, and set
 * runs get with nulls and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMCityMatch extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String name) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MCityMatch",
				new String[][] { { "name", name } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String name) {
		UpdateOne update = get(context, parent, method, name);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCityMatch set(String name) {
		get(null, null, null, name);
		return this;
	}
}
