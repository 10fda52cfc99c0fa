/*
 * Builds a "MChangeStorePassword" request from oldPwd and newPwd and can submit it. get records
 * method, context and parent on this instance and returns the UpdateOne from initUpdateOne, and
 * load reuses get and then calls ApiManager.Load with the stored context and parent.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMChangeStorePassword extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String oldPwd, String newPwd) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MChangeStorePassword",
				new String[][] { { "oldPwd", oldPwd }, { "newPwd", newPwd } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String oldPwd, String newPwd) {
		UpdateOne update = get(context, parent, method, oldPwd, newPwd);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * Runs get with null method, context and parent; the UpdateOne is discarded and this is
	 * returned.
	 */
	public ApiMChangeStorePassword set(String oldPwd, String newPwd) {
		get(null, null, null, oldPwd, newPwd);
		return this;
	}
}
