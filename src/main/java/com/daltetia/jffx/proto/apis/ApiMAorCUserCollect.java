/*
 * Builds "MAorCUserCollect" requests from a goodId, optionally with a numeric type, and can
 * dispatch them. Each get records method, context and parent on the inherited ApiUpdate state,
 * then wraps the parameters in an UpdateOne and passes it through initUpdateOne. Each load runs
 * the matching get and submits that one update via ApiManager.Load, and each set runs get with
 * nulls and returns this for chaining.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMAorCUserCollect extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String goodId, Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The Double type is turned into text by Util.number2String, because every parameter pair
		// here is a String array.
		UpdateOne update = new UpdateOne("MAorCUserCollect", new String[][] {
				{ "goodId", goodId }, { "type", Util.number2String(type) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String goodId, Double type) {
		UpdateOne update = get(context, parent, method, goodId, type);
		// Context and parent are read back through the getters, so this must follow get, which
		// stored them.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMAorCUserCollect set(String goodId, Double type) {
		get(null, null, null, goodId, type);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method,
			String goodId) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Without type, only the goodId key is sent.
		UpdateOne update = new UpdateOne("MAorCUserCollect",
				new String[][] { { "goodId", goodId } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String goodId) {
		UpdateOne update = get(context, parent, method, goodId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMAorCUserCollect set(String goodId) {
		get(null, null, null, goodId);
		return this;
	}
}
