/*
 * Builds "MCountStoreNotify" requests either with a numeric isRead or with no parameters, and can
 * send them. get stores method, context and parent, wraps the pairs in an UpdateOne and returns
 * what initUpdateOne gives. load calls get and then ApiManager.Load with the stored context and
 * parent and a one-element array, and set calls get with null method, context and parent and
 * returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCountStoreNotify extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			Double isRead) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// isRead is sent as the text that Util.number2String produces.
		UpdateOne update = new UpdateOne("MCountStoreNotify",
				new String[][] { { "isRead", Util.number2String(isRead) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double isRead) {
		UpdateOne update = get(context, parent, method, isRead);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCountStoreNotify set(Double isRead) {
		get(null, null, null, isRead);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// With no arguments the request carries no keys.
		UpdateOne update = new UpdateOne("MCountStoreNotify",
				new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCountStoreNotify set() {
		get(null, null, null);
		return this;
	}
}
