/*
 * Builds "MNotifyList" UpdateOne objects, either with numeric type and showType fields or with no
 * fields. Both get overloads record method, context and parent on the inherited state before
 * building. load depends on that order, because it calls get and then reads getContext() and
 * getParent() for ApiManager.Load. Both set overloads run get with null context, parent and method
 * and return this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMNotifyList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			Double type, Double showType) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Both Double values go through Util.number2String, so the pairs hold text, and the key
		// order is type then showType.
		UpdateOne update = new UpdateOne("MNotifyList",
				new String[][] { { "type", Util.number2String(type) },
						{ "showType", Util.number2String(showType) } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double type, Double showType) {
		UpdateOne update = get(context, parent, method, type, showType);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMNotifyList set(Double type, Double showType) {
		get(null, null, null, type, showType);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// With an empty pair array, neither type nor showType appears in the UpdateOne.
		UpdateOne update = new UpdateOne("MNotifyList", new String[][] {});
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMNotifyList set() {
		get(null, null, null);
		return this;
	}

}
