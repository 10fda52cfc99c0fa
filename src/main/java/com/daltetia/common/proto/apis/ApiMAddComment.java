/*
 * Builds and sends requests named MAddComment whose parameters are string pairs keyed id, stars,
 * content and isHide, plus imgs in the longer overloads only. Each get overload stores the method,
 * context and parent on this object, wraps the pairs in an UpdateOne and passes it through
 * initUpdateOne. Each load runs the matching get, then hands the result to ApiManager.Load using
 * the context and parent that get just stored. The set overloads run get with null context, parent
 * and method, so they clear whatever an earlier get or load stored there.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMAddComment extends ApiUpdate {

	/**
	 * The Doubles stars and isHide go through Util.number2String, while id, content and imgs are
	 * placed as given, and pair order follows parameter order.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final String id,
			final Double stars, final String content, final Double isHide, final String imgs) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MAddComment", new String[][] { { "id", id },
				{ "stars", Util.number2String(stars) }, { "content", content }, {"isHide", Util.number2String(isHide)},{"imgs", imgs} });
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id,
			final Double stars, final String content, final Double isHide, final String imgs) {
		UpdateOne one = get(context, parent, method, id, stars, content, isHide, imgs);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMAddComment set(final String id, final Double stars, final String content, final Double isHide, final String imgs) {
		this.get(null, null, null, id, stars, content, isHide, imgs);
		return this;
	}

	/**
	 * This overload leaves the imgs key out of the array altogether, so the request carries four
	 * pairs.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final String id,
			final Double stars, final String content, final Double isHide) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MAddComment", new String[][] { { "id", id },
				{ "stars", Util.number2String(stars) }, { "content", content }, {"isHide", Util.number2String(isHide)}});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final String id,
			final Double stars, final String content, final Double isHide) {
		UpdateOne one = get(context, parent, method, id, stars, content, isHide);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMAddComment set(final String id, final Double stars, final String content, final Double isHide) {
		this.get(null, null, null, id, stars, content, isHide);
		return this;
	}
}
