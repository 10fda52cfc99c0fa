/*
 * Builds "MOauthLogin" UpdateOne objects from a login type, openid, accessToken and device, with
 * an overload that also carries cid. Each get sets method, context and parent on the inherited
 * ApiUpdate state, creates the UpdateOne and returns whatever initUpdateOne hands back. load
 * chains get and ApiManager.Load, so Load receives the context and parent that get has just
 * stored. set calls get with null context, parent and method, discards the object and returns
 * this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMOauthLogin extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String type, String openid, String accessToken, String device,
			String cid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Here type is a String used as given, with no number conversion, and the pair order
		// follows the parameter order.
		UpdateOne update = new UpdateOne("MOauthLogin", new String[][] {
				{ "type", type }, { "openid", openid },
				{ "accessToken", accessToken }, { "device", device },
				{ "cid", cid } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String type, String openid, String accessToken, String device,
			String cid) {
		UpdateOne update = get(context, parent, method, type, openid,
				accessToken, device, cid);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	/**
	 * The argument order is type, openid, accessToken, device, cid, which matches the pair order
	 * in get.
	 */
	public ApiMOauthLogin set(String type, String openid, String accessToken,
			String device, String cid) {
		get(null, null, null, type, openid, accessToken, device, cid);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method,
			String type, String openid, String accessToken, String device) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// This form leaves out the cid pair altogether instead of including it as null.
		UpdateOne update = new UpdateOne("MOauthLogin", new String[][] {
				{ "type", type }, { "openid", openid },
				{ "accessToken", accessToken }, { "device", device } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String type, String openid, String accessToken, String device) {
		UpdateOne update = get(context, parent, method, type, openid,
				accessToken, device);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMOauthLogin set(String type, String openid, String accessToken,
			String device) {
		get(null, null, null, type, openid, accessToken, device);
		return this;
	}

}
