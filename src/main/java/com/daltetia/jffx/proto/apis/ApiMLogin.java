/*
 * Builds "MLogin" UpdateOne objects from account, password and device strings, with an overload
 * that adds a cid field. get stores method, context and parent on the inherited state before
 * creating the UpdateOne. load calls get and then ApiManager.Load with getContext() and
 * getParent(), so it dispatches with the context and parent that get just stored. set reuses get
 * with nulls for the first three arguments and returns the instance.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMLogin extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String account, String password, String device, String cid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The pairs go in the fixed order account, password, device, cid, and callers receive the
		// reassigned result of initUpdateOne, which need not be the object built here.
		UpdateOne update = new UpdateOne("MLogin", new String[][] { {
				"account", account }, { "password", password }, { "device",
				device }, { "cid", cid } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String account, String password, String device, String cid) {
		UpdateOne update = get(context, parent, method, account, password,
				device, cid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMLogin set(String account, String password, String device,
			String cid) {
		get(null, null, null, account, password, device, cid);
		return this;
	}

	/**
	 * Works like the five-argument form but leaves out the cid pair entirely rather than giving it
	 * a null value.
	 */
	public UpdateOne get(Context context, Object parent, String method,
			String account, String password, String device) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MLogin", new String[][] {
				{ "account", account }, { "password", password },
				{ "device", device } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String account, String password, String device) {
		UpdateOne update = get(context, parent, method, account, password,
				device);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMLogin set(String account, String password, String device) {
		get(null, null, null, account, password, device);
		return this;
	}

}
