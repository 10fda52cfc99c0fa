/*
 * Prepares the MUserTakePartInList request, which has no parameters; get only builds it, and load
 * builds it and passes it on with the stored context and parent.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builds the "MUserTakePartInList" request, with no parameters; used as the request of a page list.
 */
public class ApiMUserTakePartInList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MUserTakePartInList", new String[][] {});
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		// Relies on get having just run, since context and parent are read back from the builder.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMUserTakePartInList set() {
		get(null, null, null);
		return this;
	}
}
