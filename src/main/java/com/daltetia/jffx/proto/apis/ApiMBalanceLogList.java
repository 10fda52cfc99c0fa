/*
 * Prepares "MBalanceLogList" requests either with a numeric type or with no parameters, and can
 * dispatch them. get stores method, context and parent on this instance, then wraps the pairs in
 * an UpdateOne run through initUpdateOne. load reuses get and passes the single resulting update
 * to ApiManager.Load with the stored context and parent, while set calls get with nulls and
 * returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMBalanceLogList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// type is sent as the text that Util.number2String produces.
		UpdateOne update = new UpdateOne("MBalanceLogList",
				new String[][] { { "type", Util.number2String(type) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double type) {
		UpdateOne update = get(context, parent, method, type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMBalanceLogList set(Double type) {
		get(null, null, null, type);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// An empty parameter array means the request carries no keys at all.
		UpdateOne update = new UpdateOne("MBalanceLogList",
				new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * Passes null to setMethod, setContext and setParent through get, and drops the built
	 * UpdateOne.
	 */
	public ApiMBalanceLogList set() {
		get(null, null, null);
		return this;
	}
}
