/*
 * Builds an "MStoreBindPhone" UpdateOne from phone and code strings. get stores method, context
 * and parent first, and load calls get and then ApiManager.Load with the stored context and
 * parent. set calls get with null for those three, drops the result and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMStoreBindPhone extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String phone, String code) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The pairs go in the order phone then code, matching the parameters.
		UpdateOne update = new UpdateOne("MStoreBindPhone", new String[][] {
				{ "phone", phone }, { "code", code } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String phone, String code) {
		UpdateOne update = get(context, parent, method, phone, code);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMStoreBindPhone set(String phone, String code) {
		get(null, null, null, phone, code);
		return this;
	}

}
