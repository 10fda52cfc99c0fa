/*
 * Wraps a list of MUserCreditsGoods as a Wire message with one repeated field under tag 1. Each
 * constructor stores the list through immutableCopyOf, so null becomes an empty list and the
 * stored list cannot be modified. Builder keeps an editable copy, and build() hands it back
 * through the list constructor, which copies it again.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUserCreditsGoodsList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserCreditsGoods.class)
	public List<MUserCreditsGoods> userCreditsGoods = MUserCreditsGoodsList
			.immutableCopyOf(null);
	
	public static final List<MUserCreditsGoods> DEFAULT_USERCREDITSGOODS = MUserCreditsGoodsList
			.immutableCopyOf(null);

	public MUserCreditsGoodsList() {
	}

	public MUserCreditsGoodsList(List<MUserCreditsGoods> userCreditsGoods) {
		// The caller's list is copied, so later changes to it do not alter this message.
		this.userCreditsGoods = MUserCreditsGoodsList.immutableCopyOf(userCreditsGoods);
	}

	private MUserCreditsGoodsList(Builder builder) {
		this(builder.userCreditsGoods);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MUserCreditsGoodsList)) {
			return false;
		} else {
			MUserCreditsGoodsList oth = (MUserCreditsGoodsList) other;
			return equals(userCreditsGoods, oth.userCreditsGoods);
		}
	}

	@Override
	public int hashCode() {
		int retVal = hashCode;
		if (retVal == 0) {
			// A null list and an empty list both hash to 1, because the List contract fixes an
			// empty list's hash at 1.
			retVal = (userCreditsGoods != null) ? userCreditsGoods.hashCode() : 1;
			hashCode = retVal;
		}
		return retVal;
	}

	public static final class Builder extends Message.Builder<MUserCreditsGoodsList> {

		private static final long serialVersionUID = 1L;

		public List<MUserCreditsGoods> userCreditsGoods;

		public Builder() {
			super();
		}

		public Builder(MUserCreditsGoodsList msg) {
			super(msg);
			if (msg == null)
				return;
			// copyOf gives the builder its own list; editing it before build() leaves msg
			// unchanged.
			userCreditsGoods = MUserCreditsGoodsList.copyOf(msg.userCreditsGoods);
		}

		@Override
		public MUserCreditsGoodsList build() {
			return new MUserCreditsGoodsList(this);
		}

	}

}
