/*
 * Wraps a single code string in an "MSinglePage" UpdateOne. get stores method, context and parent
 * before building, and load calls get and then passes the object to ApiManager.Load. set calls get
 * with nulls, discards the result and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMSinglePage extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String code) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MSinglePage", new String[][] { {
				"code", code } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String code) {
		UpdateOne update = get(context, parent, method, code);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMSinglePage set(String code) {
		get(null, null, null, code);
		return this;
	}

}
