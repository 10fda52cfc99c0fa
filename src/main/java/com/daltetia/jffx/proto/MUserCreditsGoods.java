/*
 * Defines a Wire protobuf message for one credits-goods exchange record with fourteen tagged
 * fields: identifiers, a count, a name, a new-item flag, shipping details, an exchange code,
 * payment strings, an image reference and an exchange time. The two Integer fields start at 0, and
 * the fourteen-argument constructor keeps that 0 when it receives null; every String field stays
 * null unless set. Builder holds all fourteen fields, and build() routes them through that
 * constructor before attaching the builder's state. equals and hashCode cover all fourteen fields
 * in the same order, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserCreditsGoods extends Message {

	private static final long serialVersionUID = 1L;
	
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_GOODSID = "";
	public static final Integer DEFAULT_NUM = 0;
	public static final String DEFAULT_NAME = "";
	public static final Integer DEFAULT_ISNEW = 0;
	public static final String DEFAULT_SHIPNAME = "";
	public static final String DEFAULT_SHIPPHONE = "";
	public static final String DEFAULT_ZIPCODE = "";
	public static final String DEFAULT_SHIPADDRESS = "";
	public static final String DEFAULT_EXCHANGECODE = "";
	public static final String DEFAULT_REALPAY = "";
	public static final String DEFAULT_GOODSIMG = "";
	public static final String DEFAULT_TOTALPAY = "";
	public static final String DEFAULT_EXCHANGETIME = "";

	/**
	 * Tags 1 to 14 fix each field's identity on the wire; renumbering one makes existing encoded
	 * data decode into the wrong field.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String goodsId;
	/**
	 * Preset to 0 so the constructor's null check has a value to fall back to; a Builder that
	 * never sets num still builds a message with num 0.
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer num = DEFAULT_NUM;
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String name;
	/**
	 * Same fallback as num: left at 0 when a null is passed in.
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer isNew = DEFAULT_ISNEW;
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String shipName;
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String shipPhone;
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String zipCode;
	@ProtoField(tag = 9, type = Datatype.STRING)
	public String shipAddress;
	@ProtoField(tag = 10, type = Datatype.STRING)
	public String exchangeCode;
	@ProtoField(tag = 11, type = Datatype.STRING)
	public String realPay;
	@ProtoField(tag = 12, type = Datatype.STRING)
	public String goodsImg;
	@ProtoField(tag = 13, type = Datatype.STRING)
	public String totalPay;
	@ProtoField(tag = 14, type = Datatype.STRING)
	public String exchangeTime;

	public MUserCreditsGoods() {
	}
	
	public MUserCreditsGoods(String id, String goodsId, Integer num, String name,
			Integer isNew, String shipName, String shipPhone,
			String zipCode, String shipAddress, String exchangeCode,
			String realPay, String goodsImg, String totalPay,
			String exchangeTime) {
		
		this.id = id == null ? null: id;
		this.goodsId = goodsId == null ? null: goodsId;
		// Field initializers have already run, so this.num is 0 here; passing null keeps 0, and
		// passing 5 stores 5.
		this.num = num == null ? this.num: num;
		this.name = name == null ? null: name;
		this.isNew = isNew == null ? this.isNew: isNew;
		this.shipName = shipName == null ? null: shipName;
		this.shipPhone = shipPhone == null ? null: shipPhone;
		this.zipCode = zipCode == null ? null: zipCode;
		this.shipAddress = shipAddress == null ? null: shipAddress;
		this.exchangeCode = exchangeCode == null ? null: exchangeCode;
		this.realPay = realPay == null ? null: realPay;
		this.goodsImg = goodsImg == null ? null: goodsImg;
		this.totalPay = totalPay == null ? null: totalPay;
		this.exchangeTime = exchangeTime == null ? null: exchangeTime;
		
	}
	
	private MUserCreditsGoods(Builder builder) {
		this(builder.id, builder.goodsId, builder.num, builder.name,
				builder.isNew, builder.shipName, builder.shipPhone,
				builder.zipCode, builder.shipAddress, builder.exchangeCode,
				builder.realPay, builder.goodsImg, builder.totalPay, 
				builder.exchangeTime);
		// Attaches the builder's remaining state; it runs after this(...) because a constructor
		// call must come first.
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof MUserCreditsGoods)) {
			return false;
		} else {
			final MUserCreditsGoods oth = (MUserCreditsGoods) obj;
			// Compares all fourteen fields with the null-tolerant equals helper inherited from
			// Message; it stops at the first mismatch, so the order of checks only affects speed.
			return equals(id, oth.id)
					&& equals(goodsId, oth.goodsId)
					&& equals(num, oth.num)
					&& equals(name, oth.name)
					&& equals(isNew, oth.isNew)
					&& equals(shipName, oth.shipName)
					&& equals(shipPhone, oth.shipPhone)
					&& equals(zipCode, oth.zipCode)
					&& equals(shipAddress, oth.shipAddress)
					&& equals(exchangeCode, oth.exchangeCode)
					&& equals(realPay, oth.realPay)
					&& equals(goodsImg, oth.goodsImg)
					&& equals(totalPay, oth.totalPay)
					&& equals(exchangeTime, oth.exchangeTime);
		}
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// 0 means not yet cached. With fourteen terms, the first value is multiplied by 37
		// thirteen times, which goes past the int range; Java int arithmetic wraps, so the result
		// can be negative.
		if (result == 0) {
			result = (id != null) ? id.hashCode() : 0;
			result = result * 37 + ((goodsId != null) ? goodsId.hashCode() : 0);
			result = result * 37 + ((num != null) ? num.hashCode() : 0);
			result = result * 37 + ((name != null) ? name.hashCode() : 0);
			result = result * 37 + ((isNew != null) ? isNew.hashCode() : 0);
			result = result * 37 + ((shipName != null) ? shipName.hashCode() : 0);
			result = result * 37 + ((shipPhone != null) ? shipPhone.hashCode() : 0);
			result = result * 37 + ((zipCode != null) ? zipCode.hashCode() : 0);
			result = result * 37 + ((shipAddress != null) ? shipAddress.hashCode() : 0);
			result = result * 37 + ((exchangeCode != null) ? exchangeCode.hashCode() : 0);
			result = result * 37 + ((realPay != null) ? realPay.hashCode() : 0);
			result = result * 37 + ((goodsImg != null) ? goodsImg.hashCode() : 0);
			result = result * 37 + ((totalPay != null) ? totalPay.hashCode() : 0);
			result = result * 37 + ((exchangeTime != null) ? exchangeTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The builder's Integer fields start as null, not 0; the zero default is applied only when
	 * build() passes them through the constructor.
	 */
	public static final class Builder extends Message.Builder<MUserCreditsGoods> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String goodsId;
		public Integer num;
		public String name;
		public Integer isNew;
		public String shipName;
		public String shipPhone;
		public String zipCode;
		public String shipAddress;
		public String exchangeCode;
		public String realPay;
		public String goodsImg;
		public String totalPay;
		public String exchangeTime;

		public Builder() {
			super();
		}

		/**
		 * String fields are copied by reference, which is enough because Java strings cannot be
		 * changed.
		 */
		public Builder(MUserCreditsGoods message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.goodsId = message.goodsId;
				this.num = message.num;
				this.name = message.name;
				this.isNew = message.isNew;
				this.shipName = message.shipName;
				this.shipPhone = message.shipPhone;
				this.zipCode = message.zipCode;
				this.shipAddress = message.shipAddress;
				this.exchangeCode = message.exchangeCode;
				this.realPay = message.realPay;
				this.goodsImg = message.goodsImg;
				this.totalPay = message.totalPay;
				this.exchangeTime = message.exchangeTime;
			}
		}

		@Override
		public MUserCreditsGoods build() {
			return new MUserCreditsGoods(this);
		}
	}
}
