/*
 * Builds "MCreditLogList" requests with a numeric type or with no parameters. get stores method,
 * context and parent, then builds the UpdateOne and returns the result of initUpdateOne. load
 * reuses get and sends the update through ApiManager.Load, and set runs get with null method,
 * context and parent and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCreditLogList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// type is sent as text from Util.number2String.
		UpdateOne update = new UpdateOne("MCreditLogList",
				new String[][] { { "type", Util.number2String(type) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double type) {
		UpdateOne update = get(context, parent, method, type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCreditLogList set(Double type) {
		get(null, null, null, type);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The empty parameter array means no keys are sent.
		UpdateOne update = new UpdateOne("MCreditLogList", new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * The UpdateOne built by get is dropped here; only this is returned.
	 */
	public ApiMCreditLogList set() {
		get(null, null, null);
		return this;
	}
}
