package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builds and sends the "MGetUserInfo" request; it has no parameters of its own, the session user is the one asked about.
 */
public class ApiMGetUserInfo extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Empty pair array; no user id is sent with the request.
		UpdateOne update = new UpdateOne("MGetUserInfo", new String[][] {});
		return initUpdateOne(update);
	}

	/**
	 * Load must follow get, which sets the context and parent. The request goes in a one-element
	 * array.
	 */
	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * Builds the request without sending it.
	 */
	public ApiMGetUserInfo set() {
		get(null, null, null);
		return this;
	}
}
