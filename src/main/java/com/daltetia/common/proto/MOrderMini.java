/*
 * A Wire protocol-buffer message with ten tagged fields: six strings, three int32 values and a
 * repeated list of MOrderGoods messages in field 3. A caller creates it with the all-fields
 * constructor or with Builder.build(), and both paths run the same null-keeps-initial-value
 * assignments. equals walks every field, nested list included, and hashCode combines them with
 * multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderMini extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * None of the string defaults feed an initializer, so storeId, storeName, expressPrice, price,
	 * id and freshPrice start as null. Only state, total, payType and detail are initialized.
	 */
	public static final String DEFAULT_STOREID = "";
	public static final String DEFAULT_STORENAME = "";
	public static final List<MOrderGoods> DEFAULT_DETAIL = immutableCopyOf(null);
	public static final String DEFAULT_EXPRESSPRICE = "";
	public static final String DEFAULT_PRICE = "";
	public static final Integer DEFAULT_STATE = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_PAYTYPE = 0;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_FRESHPRICE = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storeName;

	/**
	 * Each element is a full MOrderGoods, so equals and hashCode on this message reach into every
	 * nested goods entry through the list's own equals and hashCode.
	 */
	@ProtoField(tag = 3, label = Label.REPEATED, messageType = MOrderGoods.class)
	public List<MOrderGoods> detail = immutableCopyOf(null);

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String expressPrice;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer state = DEFAULT_STATE;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer total = DEFAULT_TOTAL;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer payType = DEFAULT_PAYTYPE;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String freshPrice;

	public MOrderMini() {
		super();
	}

	/**
	 * Delegates to the public constructor so builder and direct construction share one set of null
	 * rules. A Builder with only price set, for instance, builds a message with state, total and
	 * payType at 0 and all other strings null.
	 */
	private MOrderMini(Builder builder) {
		this(builder.storeId, builder.storeName, builder.detail,
				builder.expressPrice, builder.price, builder.state,
				builder.total, builder.payType, builder.id, builder.freshPrice);
		setBuilder(builder);
	}

	public MOrderMini(String storeId, String storeName,
			List<MOrderGoods> detail, String expressPrice, String price,
			Integer state, Integer total, Integer payType, String id,
			String freshPrice) {
		super();
		// Null means "leave the initialized value": null for strings, 0 for state, total and
		// payType. Callers therefore cannot explicitly set an Integer field to null through this
		// constructor.
		this.storeId = storeId == null ? this.storeId : storeId;
		this.storeName = storeName == null ? this.storeName : storeName;
		// detail skips the null check and always goes through immutableCopyOf.
		this.detail = immutableCopyOf(detail);
		this.expressPrice = expressPrice == null ? this.expressPrice
				: expressPrice;
		this.price = price == null ? this.price : price;
		this.state = state == null ? this.state : state;
		this.total = total == null ? this.total : total;
		this.payType = payType == null ? this.payType : payType;
		this.id = id == null ? this.id : id;
		this.freshPrice = freshPrice == null ? this.freshPrice : freshPrice;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MOrderMini)) {
			return false;
		}
		MOrderMini o = (MOrderMini) obj;
		return equals(storeId, o.storeId) && equals(storeName, o.storeName)
				&& equals(detail, o.detail)
				&& equals(expressPrice, o.expressPrice)
				&& equals(price, o.price) && equals(state, o.state)
				&& equals(total, o.total) && equals(payType, o.payType)
				&& equals(id, o.id) && equals(freshPrice, o.freshPrice);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field acts as a cache, with 0 meaning "not yet computed". Fields
		// fold in order, each step being hash * 37 plus the field's hash, so reordering these
		// lines changes every hash value.
		int hash = hashCode;
		if (hash == 0) {
			hash = storeId != null ? storeId.hashCode() : 0;
			hash = hash * 37 + (storeName != null ? storeName.hashCode() : 0);
			// A null detail list adds 1, the same value the java.util.List contract gives an empty
			// list.
			hash = hash * 37 + (detail != null ? detail.hashCode() : 1);
			hash = hash * 37
					+ (expressPrice != null ? expressPrice.hashCode() : 0);
			hash = hash * 37 + (price != null ? price.hashCode() : 0);
			hash = hash * 37 + (state != null ? state.hashCode() : 0);
			hash = hash * 37 + (total != null ? total.hashCode() : 0);
			hash = hash * 37 + (payType != null ? payType.hashCode() : 0);
			hash = hash * 37 + (id != null ? id.hashCode() : 0);
			hash = hash * 37 + (freshPrice != null ? freshPrice.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<MOrderMini> {

		private static final long serialVersionUID = 1L;

		public String storeId;
		public String storeName;
		public List<MOrderGoods> detail;
		public String expressPrice;
		public String price;
		public Integer state;
		public Integer total;
		public Integer payType;
		public String id;
		public String freshPrice;

		public Builder() {
			super();
		}

		/**
		 * super(message) runs before the null check. For a null message the builder is left with
		 * all fields null, which build() turns into defaults.
		 */
		public Builder(MOrderMini message) {
			super(message);
			if (message == null) {
				return;
			}
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			// detail goes through copyOf; the scalar fields are plain assignments.
			this.detail = MOrderMini.copyOf(message.detail);
			this.expressPrice = message.expressPrice;
			this.price = message.price;
			this.state = message.state;
			this.total = message.total;
			this.payType = message.payType;
			this.id = message.id;
			this.freshPrice = message.freshPrice;
		}

		@Override
		public MOrderMini build() {
			return new MOrderMini(this);
		}
	}
}
