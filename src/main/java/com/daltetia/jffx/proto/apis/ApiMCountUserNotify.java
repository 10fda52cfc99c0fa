/*
 * Builds "MCountUserNotify" requests, one overload carrying a numeric isRead and one carrying no
 * keys. Each get first records method, context and parent on this instance, then returns the
 * UpdateOne after initUpdateOne. Each load runs the matching get and submits that single update
 * through ApiManager.Load using those stored values, and each set runs get with nulls and returns
 * this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCountUserNotify extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			Double isRead) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Util.number2String turns the Double isRead into the string value the pair needs.
		UpdateOne update = new UpdateOne("MCountUserNotify",
				new String[][] { { "isRead", Util.number2String(isRead) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double isRead) {
		UpdateOne update = get(context, parent, method, isRead);
		// Reads context and parent back after get has set them, so get must run first.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCountUserNotify set(Double isRead) {
		get(null, null, null, isRead);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MCountUserNotify",
				new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCountUserNotify set() {
		get(null, null, null);
		return this;
	}
}
