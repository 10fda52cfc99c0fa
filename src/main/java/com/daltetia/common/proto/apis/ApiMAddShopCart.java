/*
 * Builds requests named MAddShopCart carrying id and num, plus info in the longer overloads, and
 * either returns them (get, set) or also dispatches them through ApiManager.Load (load). get
 * writes method, context and parent onto this object before building the UpdateOne. load depends
 * on that order because it reads them back with getContext and getParent.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMAddShopCart extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String id,
			final Double num, final String info) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MAddShopCart", new String[][] { { "id", id },
				{ "num", Util.number2String(num) }, { "info", info } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id,
			final Double num, final String info) {
		UpdateOne one = get(context, parent, method, id, num, info);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMAddShopCart set(final String id, final Double num, final String info) {
		this.get(null, null, null, id, num, info);
		return this;
	}

	/**
	 * Leaves the info key out entirely, so the array holds two pairs: id as given and num
	 * converted by Util.number2String.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final String id,
			final Double num) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MAddShopCart", new String[][] { { "id", id },
				{ "num", Util.number2String(num) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id,
			final Double num) {
		UpdateOne one = get(context, parent, method, id, num);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	/**
	 * Returns this so calls can chain, and ignores the UpdateOne that get returns.
	 */
	public ApiMAddShopCart set(final String id, final Double num) {
		this.get(null, null, null, id, num);
		return this;
	}
}
