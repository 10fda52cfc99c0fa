/*
 * Builds "MBindPhone" requests from phone, password and code, with an overload pair that also
 * sends recommendCode. Every get first records method, context and parent through the inherited
 * setters, then builds an UpdateOne from key/value pairs and returns what initUpdateOne gives
 * back. load delegates to the get with the same arguments and submits the one update through
 * ApiManager.Load, reading the context and parent that get just stored. set builds the same update
 * with null method, context and parent and returns this so calls can be chained.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMBindPhone extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String phone, String password, String code, String recommendCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Keys are listed in the order phone, password, code, recommendCode, and each value is
		// passed as given, without conversion.
		UpdateOne update = new UpdateOne("MBindPhone", new String[][] {
				{ "phone", phone }, { "password", password },
				{ "code", code }, { "recommendCode", recommendCode } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String phone, String password, String code, String recommendCode) {
		UpdateOne update = get(context, parent, method, phone, password, code,
				recommendCode);
		// ApiManager.Load is given an array, here holding just this update.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMBindPhone set(String phone, String password, String code,
			String recommendCode) {
		get(null, null, null, phone, password, code, recommendCode);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method,
			String phone, String password, String code) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// The three-argument form differs only by leaving out the recommendCode pair.
		UpdateOne update = new UpdateOne("MBindPhone", new String[][] {
				{ "phone", phone }, { "password", password },
				{ "code", code } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String phone, String password, String code) {
		UpdateOne update = get(context, parent, method, phone, password, code);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMBindPhone set(String phone, String password, String code) {
		get(null, null, null, phone, password, code);
		return this;
	}
}
