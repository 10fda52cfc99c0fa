/*
 * Builds a "MCheckMobileMsg" request from a phone string and a numeric code, and can dispatch it.
 * get stores method, context and parent and then builds the UpdateOne, load reuses get and hands
 * the single update to ApiManager.Load, and set calls get with nulls and returns this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMCheckMobileMsg extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String phone, Double code) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// code arrives as a Double and is sent as the text that Util.number2String makes of it,
		// while phone is sent as given.
		UpdateOne update = new UpdateOne("MCheckMobileMsg", new String[][] {
				{ "phone", phone }, { "code", Util.number2String(code) } });
		return initUpdateOne(update);
	}

	public UpdateOne load(Context context, Object parent, String method,
			String phone, Double code) {
		UpdateOne update = get(context, parent, method, phone, code);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMCheckMobileMsg set(String phone, Double code) {
		get(null, null, null, phone, code);
		return this;
	}
}
