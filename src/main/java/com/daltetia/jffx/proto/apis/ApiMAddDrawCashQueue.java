/*
 * Builds the MAddDrawCashQueue request, which has no parameters, and load hands it to
 * ApiManager.Load with the context and parent that get stored on this builder.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builds and sends the "MAddDrawCashQueue" request, which has no parameters.
 */
public class ApiMAddDrawCashQueue extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MAddDrawCashQueue", new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		// The single request is wrapped in a one-element array for ApiManager.Load.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMAddDrawCashQueue set() {
		get(null, null, null);
		// Returns the builder; the built request is dropped.
		return this;
	}
}
