/*
 * Builds and can send a "MChangePassword" request carrying oldPwd and newPwd as plain string
 * pairs. get stores method, context and parent before building the UpdateOne, and load calls get
 * and then passes the update to ApiManager.Load. set does the same work as get with nulls and
 * returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMChangePassword extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String oldPwd, String newPwd) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MChangePassword", new String[][] {
				{ "oldPwd", oldPwd }, { "newPwd", newPwd } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String oldPwd, String newPwd) {
		UpdateOne update = get(context, parent, method, oldPwd, newPwd);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMChangePassword set(String oldPwd, String newPwd) {
		get(null, null, null, oldPwd, newPwd);
		return this;
	}
}
