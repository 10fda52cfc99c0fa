/*
 * Builds "MRegist" UpdateOne objects from phone, code, password and device strings, with an
 * overload that adds cid. get records method, context and parent on the inherited state, puts the
 * values into name/value pairs in a fixed order and returns the UpdateOne that initUpdateOne gives
 * back. load depends on get running first, because afterwards it reads getContext() and
 * getParent() for ApiManager.Load. set calls get with null context, parent and method and returns
 * this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMRegist extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String phone, String code, String password, String device,
			String cid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The keys are phone, code, password, device and cid in that order, and each value is
		// placed as given, with no check here for null or empty strings.
		UpdateOne update = new UpdateOne("MRegist", new String[][] {
				{ "phone", phone }, { "code", code }, { "password", password },
				{ "device", device }, { "cid", cid } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String phone, String code, String password, String device,
			String cid) {
		UpdateOne update = get(context, parent, method, phone, code, password,
				device, cid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMRegist set(String phone, String code, String password,
			String device, String cid) {
		get(null, null, null, phone, code, password, device, cid);
		return this;
	}

	/**
	 * The four-argument form leaves out the cid pair rather than giving it a null value.
	 */
	public UpdateOne get(Context context, Object parent, String method,
			String phone, String code, String password, String device) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MRegist", new String[][] {
				{ "phone", phone }, { "code", code }, { "password", password },
				{ "device", device } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String phone, String code, String password, String device) {
		UpdateOne update = get(context, parent, method, phone, code, password,
				device);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMRegist set(String phone, String code, String password,
			String device) {
		get(null, null, null, phone, code, password, device);
		return this;
	}

}
