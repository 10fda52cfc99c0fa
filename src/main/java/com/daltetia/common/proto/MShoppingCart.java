/*
 * A Wire protocol-buffer message whose eight tagged fields mix scalars, one nested MCoupon message
 * and three repeated fields: MCart messages, MExpress messages and int32 values. The public
 * constructor and Builder.build() both end in the same assignment rules. equals compares all eight
 * fields, and hashCode combines them with multiplier 37 into a value cached in the inherited
 * hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MShoppingCart extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The string defaults are not applied by the initializers, so storeId, storeName and total
	 * start as null. coupon has no default either and also starts as null.
	 */
	public static final String DEFAULT_STOREID = "";
	public static final String DEFAULT_STORENAME = "";
	public static final List<MCart> DEFAULT_GOODS = immutableCopyOf(null);
	public static final Integer DEFAULT_GOODSNUM = 0;
	public static final String DEFAULT_TOTAL = "";
	public static final List<MExpress> DEFAULT_EXPRESS = immutableCopyOf(null);
	public static final List<Integer> DEFAULT_PAYTYPE = immutableCopyOf(null);

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String storeId;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 3, label = Label.REPEATED, messageType = MCart.class)
	public List<MCart> goods = immutableCopyOf(null);

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer goodsNum = DEFAULT_GOODSNUM;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String total;

	@ProtoField(tag = 6)
	public MCoupon coupon;

	@ProtoField(tag = 7, label = Label.REPEATED, messageType = MExpress.class)
	public List<MExpress> express = immutableCopyOf(null);

	/**
	 * This is a repeated scalar field, so the list holds Integer values rather than messages.
	 */
	@ProtoField(tag = 8, label = Label.REPEATED, type = Datatype.INT32)
	public List<Integer> payType = immutableCopyOf(null);

	public MShoppingCart() {
		super();
	}

	/**
	 * The builder is routed through the public constructor, so null builder fields behave exactly
	 * like null arguments, then it is passed to setBuilder.
	 */
	private MShoppingCart(Builder builder) {
		this(builder.storeId, builder.storeName, builder.goods,
				builder.goodsNum, builder.total, builder.coupon,
				builder.express, builder.payType);
		setBuilder(builder);
	}

	public MShoppingCart(String storeId, String storeName, List<MCart> goods,
			Integer goodsNum, String total, MCoupon coupon,
			List<MExpress> express, List<Integer> payType) {
		super();
		// For a null argument the field keeps its initialized value. goodsNum stays 0; the strings
		// and coupon stay null.
		this.storeId = storeId == null ? this.storeId : storeId;
		this.storeName = storeName == null ? this.storeName : storeName;
		// All three lists bypass the null check and always go through immutableCopyOf.
		this.goods = immutableCopyOf(goods);
		this.goodsNum = goodsNum == null ? this.goodsNum : goodsNum;
		this.total = total == null ? this.total : total;
		this.coupon = coupon == null ? this.coupon : coupon;
		this.express = immutableCopyOf(express);
		this.payType = immutableCopyOf(payType);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MShoppingCart)) {
			return false;
		}
		MShoppingCart o = (MShoppingCart) obj;
		return equals(storeId, o.storeId) && equals(storeName, o.storeName)
				&& equals(goods, o.goods) && equals(goodsNum, o.goodsNum)
				&& equals(total, o.total) && equals(coupon, o.coupon)
				&& equals(express, o.express) && equals(payType, o.payType);
	}

	@Override
	public int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			hash = storeId != null ? storeId.hashCode() : 0;
			hash = hash * 37 + (storeName != null ? storeName.hashCode() : 0);
			// A null list adds 1, matching an empty List's hash. goods, express and payType each
			// follow this rule.
			hash = hash * 37 + (goods != null ? goods.hashCode() : 1);
			hash = hash * 37 + (goodsNum != null ? goodsNum.hashCode() : 0);
			hash = hash * 37 + (total != null ? total.hashCode() : 0);
			hash = hash * 37 + (coupon != null ? coupon.hashCode() : 0);
			hash = hash * 37 + (express != null ? express.hashCode() : 1);
			hash = hash * 37 + (payType != null ? payType.hashCode() : 1);
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<MShoppingCart> {

		private static final long serialVersionUID = 1L;

		public String storeId;
		public String storeName;
		public List<MCart> goods;
		public Integer goodsNum;
		public String total;
		public MCoupon coupon;
		public List<MExpress> express;
		public List<Integer> payType;

		public Builder() {
			super();
		}

		/**
		 * With a null message the builder returns with every field null. Otherwise the three lists
		 * pass through copyOf, while coupon is assigned directly, so the builder refers to the
		 * same MCoupon object as the message.
		 */
		public Builder(MShoppingCart message) {
			super(message);
			if (message == null) {
				return;
			}
			this.storeId = message.storeId;
			this.storeName = message.storeName;
			this.goods = MShoppingCart.copyOf(message.goods);
			this.goodsNum = message.goodsNum;
			this.total = message.total;
			this.coupon = message.coupon;
			this.express = MShoppingCart.copyOf(message.express);
			this.payType = MShoppingCart.copyOf(message.payType);
		}

		@Override
		public MShoppingCart build() {
			return new MShoppingCart(this);
		}
	}

}
