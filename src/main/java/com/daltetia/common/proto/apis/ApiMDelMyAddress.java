/*
 * Builds the address-deletion call with one "id" parameter; load also sends it through
 * ApiManager.Load, and set only records it.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builder for "MDelMyAddress"; id is the address to delete.
 */
public class ApiMDelMyAddress extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String id) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		// id goes in as given, unchecked.
		UpdateOne updateOne = new UpdateOne("MDelMyAddress", new String[][] { { "id", id } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id) {
		UpdateOne one = get(context, parent, method, id);
		// Uses the context and parent just set by get.
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMDelMyAddress set(final String id) {
		// The nulls also clear context, parent and method.
		this.get(null, null, null, id);
		return this;
	}
}
