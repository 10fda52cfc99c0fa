/*
 * Builds requests named MFeedback carrying content and, in the first overload family only, a from
 * value converted from a Double with Util.number2String. get sets method, context and parent on
 * this object and wraps the pairs in an UpdateOne through initUpdateOne. load reuses get and then
 * dispatches through ApiManager.Load, reading the context and parent back from what get just set.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMFeedback extends ApiUpdate {

	public UpdateOne get(final Context context, final Object parent, final String method, final String content,
			final Double from) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MFeedback", new String[][] { { "content", content }, { "from", Util.number2String(from) } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String content,
			final Double from) {
		UpdateOne one = get(context, parent, method, content, from);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}
	
	public ApiMFeedback set(final String content, final Double from) {
		this.get(null, null, null, content, from);
		return this;
	}

	/**
	 * With no from argument, the array holds only the content pair, and the from key is absent
	 * rather than present with an empty value.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final String content) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MFeedback", new String[][] { { "content", content } });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String content) {
		UpdateOne one = get(context, parent, method, content);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMFeedback set(final String content) {
		this.get(null, null, null, content);
		return this;
	}
}
