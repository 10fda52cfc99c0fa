/*
 * Builds a request named MCatchGoodsCoupon with two pairs: id as given and num converted from a
 * Double by Util.number2String. get records method, context and parent before building it, load
 * calls get and then ApiManager.Load with those stored values, and set calls get with all three
 * null.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCatchGoodsCoupon extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String id, final Double num) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MCatchGoodsCoupon", new String[][] { { "id", id }, { "num", Util.number2String(num) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id, final Double num) {
		UpdateOne one = get(context, parent, method, id, num);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMCatchGoodsCoupon set(final String id, final Double num) {
		this.get(null, null, null, id, num);
		return this;
	}
}
