/*
 * Wraps a repeated list of MPrizeGoods messages under tag 1 as a Wire message, built directly or
 * through its Builder.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MPrizeGoodsList extends Message {

	public static final List<MPrizeGoods> DEFAULT_PRIZEGOODS = immutableCopyOf(null);

	@ProtoField(tag = 1, label = REPEATED, messageType = MPrizeGoods.class)
	public List<MPrizeGoods> prizeGoods = immutableCopyOf(null);

	public MPrizeGoodsList(List<MPrizeGoods> prizeGoods) {
		// immutableCopyOf turns null into an empty list, so a Builder with no list still yields an
		// empty list, not null.
		this.prizeGoods = immutableCopyOf(prizeGoods);
	}

	public MPrizeGoodsList() {
	}

	private MPrizeGoodsList(Builder builder) {
		this(builder.prizeGoods);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MPrizeGoodsList))
			return false;
		MPrizeGoodsList o = (MPrizeGoodsList) obj;
		return equals(prizeGoods, o.prizeGoods);
	}

	@Override
	public int hashCode() {
		int hash = hashCode;
		// A null list maps to 1, the same value an empty list gets under the List hash rule; the
		// result is stored in hashCode and reused whenever it is nonzero.
		return hash != 0 ? hash : (hashCode = prizeGoods != null ? prizeGoods
				.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MPrizeGoodsList> {

		public List<MPrizeGoods> prizeGoods;

		public Builder() {
		}

		public Builder(MPrizeGoodsList message) {
			super(message);
			if (message == null)
				return;
			this.prizeGoods = copyOf(message.prizeGoods);
		}

		@Override
		public MPrizeGoodsList build() {
			return new MPrizeGoodsList(this);
		}
	}

	private static final long serialVersionUID = 1L;

}
