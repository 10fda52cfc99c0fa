/*
 * Builds the parameterless MSysParams request; load calls get first so that getContext() and
 * getParent() return this call's values when it passes the request on.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builder for "MSysParams" with no parameters.
 */
public class ApiMSysParams extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// Empty array: no key/value pairs are attached.
		UpdateOne updateOne = new UpdateOne("MSysParams", new String[][] {});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method) {
		UpdateOne one = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	/**
	 * Passes null method, context and parent and keeps the builder for chaining.
	 */
	public ApiMSysParams set() {
		this.get(null, null, null);
		return this;
	}
}
