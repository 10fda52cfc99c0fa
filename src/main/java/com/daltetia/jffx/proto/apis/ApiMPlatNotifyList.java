/*
 * Builds "MPlatNotifyList" UpdateOne objects, either with a cityCode string or with no fields. get
 * stores method, context and parent before creating the UpdateOne and passing it through
 * initUpdateOne. load calls get and then hands the result to ApiManager.Load with the stored
 * context and parent. Both set overloads call get with nulls and return this.
 */
package com.daltetia.jffx.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMPlatNotifyList extends ApiUpdate {

	public UpdateOne get(Context context, Object parent, String method,
			String cityCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne update = new UpdateOne("MPlatNotifyList",
				new String[][] { { "cityCode", cityCode } });
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method,
			String cityCode) {
		UpdateOne update = get(context, parent, method, cityCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMPlatNotifyList set(String cityCode) {
		get(null, null, null, cityCode);
		return this;
	}

	public UpdateOne get(Context context, Object parent, String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Without a cityCode the pair array is empty, so the UpdateOne carries no cityCode key at
		// all.
		UpdateOne update = new UpdateOne("MPlatNotifyList", new String[][] {});
		update = initUpdateOne(update);
		return update;
	}

	public UpdateOne load(Context context, Object parent, String method) {
		UpdateOne update = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { update });
		return update;
	}

	public ApiMPlatNotifyList set() {
		get(null, null, null);
		return this;
	}

}
