package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builder for "SGetUserInfo"; it takes a single id and no numeric fields.
 */
public class ApiSGetUserInfo extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String Method, final String id) {
		this.setMethod(Method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("SGetUserInfo", new String[][] { { "id", id } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String Method, final String id) {
		// Load reads context and parent stored by get.
		UpdateOne One = get(context, parent, Method, id);
		ApiManager.Load(getContext(), getParent(), One);
		return One;
	}

	/**
	 * Nulls context, parent and method and returns this.
	 */
	public ApiSGetUserInfo set(final String id) {
		this.get(null, null, null, id);
		return this;
	}
}
