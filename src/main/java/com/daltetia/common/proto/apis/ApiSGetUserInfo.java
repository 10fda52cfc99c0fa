/*
 * Builds a request named SGetUserInfo with a single id pair. get stores method, context and parent
 * on this object first, load calls get and then ApiManager.Load using those stored values, and set
 * calls get with all three null and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiSGetUserInfo extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String id) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("SGetUserInfo", new String[][] { { "id", id } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id) {
		UpdateOne one = get(context, parent, method, id);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiSGetUserInfo set(final String id) {
		this.get(null, null, null, id);
		return this;
	}
}
