/*
 * Builds requests named MAddSingleOrder from order fields and optionally dispatches them. One
 * overload family sends nine pairs: payType, goodsId, num, ticketId, showName, addressId,
 * goodsInfo, info and expressId. The other sends five: payType, goodsId, num, showName and
 * addressId. Within each family, get stores method, context and parent on this object and builds
 * the UpdateOne, and load calls get and passes the result to ApiManager.Load with the stored
 * context and parent. set calls get with nulls for those three and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMAddSingleOrder extends ApiUpdate {

	/**
	 * payType, num and showName are Doubles converted with Util.number2String, and the other six
	 * are Strings passed unchanged. Because addressId, goodsInfo, info and expressId are adjacent
	 * Strings, swapping two of them at a call site still compiles and sends values under the wrong
	 * keys.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final Double payType,
			final String goodsId, final Double num, final String ticketId, final Double showName,
			final String addressId, final String goodsInfo, final String info, final String expressId) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MAddSingleOrder", new String[][] { { "payType", Util.number2String(payType) }, { "goodsId", goodsId },
				{ "num", Util.number2String(num) }, { "ticketId", ticketId }, { "showName", Util.number2String(showName) }, { "addressId", addressId },
				{ "goodsInfo", goodsInfo }, { "info", info }, { "expressId", expressId }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final Double payType,
			final String goodsId, final Double num, final String ticketId, final Double showName,
			final String addressId, final String goodsInfo, final String info, final String expressId) {
		UpdateOne one = get(context, parent, method, payType, goodsId, num, ticketId, showName, addressId, goodsInfo, info, expressId);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMAddSingleOrder set(final Double payType,final String goodsId,final Double num, final String ticketId,final Double showName,final String addressId,final String goodsInfo,final String info, final String expressId) {
		this.get(null,null, null,payType,goodsId,num,ticketId,showName,addressId, goodsInfo, info, expressId);
		return this;
	}

	/**
	 * Omits the ticketId, goodsInfo, info and expressId keys altogether, so this request carries
	 * five pairs.
	 */
	public UpdateOne get(final Context context, final Object parent, final String method, final Double payType,
			final String goodsId, final Double num, final Double showName, final String addressId) {
		this.setMethod(method);
		this.setContext(context);
		this.setParent(parent);
		UpdateOne updateOne = new UpdateOne("MAddSingleOrder", new String[][] { { "payType", Util.number2String(payType) }, { "goodsId", goodsId },
				{ "num", Util.number2String(num) }, { "showName", Util.number2String(showName) }, { "addressId", addressId }});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(final Context context, final Object parent, final String method, final Double payType,
			final String goodsId, final Double num, final Double showName, final String addressId) {
		UpdateOne one = get(context, parent, method, payType, goodsId, num, showName, addressId);
		ApiManager.Load(getContext(), getParent(), one);
		return one;
	}

	public ApiMAddSingleOrder set(final Double payType,final String goodsId, final Double num, final Double showName,final String addressId) {
		this.get(null,null, null,payType,goodsId,num, showName, addressId);
		return this;
	}
}
