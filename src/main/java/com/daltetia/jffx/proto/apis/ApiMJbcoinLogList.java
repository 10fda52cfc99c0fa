/*
 * Builds and optionally dispatches an "MJbcoinLogList" UpdateOne, with or without a numeric type
 * field. Each get stores method, context and parent on the inherited ApiUpdate state, then wraps
 * the pairs in an UpdateOne and returns what initUpdateOne hands back. load calls get first and
 * then passes the result to ApiManager.Load, reading back the context and parent that get just
 * stored.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMJbcoinLogList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// type is a Double that Util.number2String turns into text before it becomes the "type"
		// value.
		UpdateOne update = new UpdateOne("MJbcoinLogList", new String[][] { {
				"type", Util.number2String(type) } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			Double type) {
		UpdateOne update = get(context, parent, method, type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * Calls get with null context, parent and method, discards the UpdateOne it returns, and
	 * returns this so calls can be chained.
	 */
	public ApiMJbcoinLogList set(Double type) {
		get(null, null, null, type);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// With an empty pair array the UpdateOne carries no type pair at all, which differs from
		// passing a null type to the other overload.
		UpdateOne update = new UpdateOne("MJbcoinLogList", new String[][] {});
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMJbcoinLogList set() {
		get(null, null, null);
		return this;
	}

}
