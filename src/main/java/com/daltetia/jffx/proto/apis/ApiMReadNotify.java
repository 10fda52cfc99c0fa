/*
 * Wraps a single identifier in an "MReadNotify" UpdateOne. get sets method, context and parent,
 * then builds the object and passes it through initUpdateOne. load calls get and dispatches the
 * result through ApiManager.Load, and set passes nulls to get and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMReadNotify extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String mid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// mid is stored under the key "id".
		UpdateOne update = new UpdateOne("MReadNotify",
				new String[][] { { "id", mid } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String mid) {
		UpdateOne update = get(context, parent, method, mid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMReadNotify set(String mid) {
		get(null, null, null, mid);
		return this;
	}

}
