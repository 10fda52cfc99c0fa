/*
 * Wire protobuf message that holds a repeated list of MUserPrizeGoods under tag 1, with a builder.
 * All constructors store the list through immutableCopyOf. The builder path reaches the list
 * constructor through the private constructor, then registers the builder with the base Message.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUserPrizeGoodsList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MUserPrizeGoods> DEFAULT_USERPRIZES = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserPrizeGoods.class)
	public List<MUserPrizeGoods> userPrizes;

	public MUserPrizeGoodsList() {
		this.userPrizes = immutableCopyOf(null);
	}

	public MUserPrizeGoodsList(List<MUserPrizeGoods> userPrizes) {
		this.userPrizes = immutableCopyOf(userPrizes);
	}

	private MUserPrizeGoodsList(Builder builder) {
		this(builder.userPrizes);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserPrizeGoodsList))
			return false;
		return equals(userPrizes, ((MUserPrizeGoodsList) obj).userPrizes);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Uses the list's own hashCode, or 1 when the list is null. A hash of 0 is never
			// treated as cached, so it is recomputed on each call.
			result = userPrizes != null ? userPrizes.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MUserPrizeGoodsList> {

		private static final long serialVersionUID = 1L;

		public List<MUserPrizeGoods> userPrizes;

		public Builder() {
		}

		public Builder(MUserPrizeGoodsList message) {
			super(message);
			if (message == null)
				return;
			// Unlike MUserPrizeGoods.Builder, which assigns each field directly, this builder
			// passes the list through copyOf.
			userPrizes = copyOf(message.userPrizes);
		}

		@Override
		public MUserPrizeGoodsList build() {
			return new MUserPrizeGoodsList(this);
		}
	}
}
