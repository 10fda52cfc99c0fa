/*
 * Wire protobuf message with thirteen tagged fields, twelve strings and the integer state, plus a
 * builder. Builder.build goes through the private constructor into the thirteen-argument
 * constructor, so the builder and direct construction share one null rule. equals and hashCode
 * both walk the thirteen fields in tag order, and the hash is cached in the inherited hashCode
 * field after the first non-zero result.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserPrizeGoods extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_PRIZEID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_USERNAME = "";
	public static final String DEFAULT_SHIPPHONE = "";
	public static final String DEFAULT_ZIPCODE = "";
	public static final String DEFAULT_SHIPADDRESS = "";
	public static final String DEFAULT_EXCHANGETIME = "";
	public static final String DEFAULT_CREATETIME = "";
	public static final String DEFAULT_PRIZEIMG = "";
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_EXCHANGECODE = "";

	/**
	 * This is the only default that reaches a field: state starts at this value, while every
	 * string field starts null.
	 */
	public static final Integer DEFAULT_STATE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String prizeId;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String userName;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String shipPhone;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public String zipCode;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public String shipAddress;

	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public Integer state = DEFAULT_STATE;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public String exchangeTime;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 11, type = Message.Datatype.STRING)
	public String prizeImg;

	@ProtoField(tag = 12, type = Message.Datatype.STRING)
	public String price;

	@ProtoField(tag = 13, type = Message.Datatype.STRING)
	public String exchangeCode;


	public MUserPrizeGoods() {
	}

	/**
	 * Parameters follow tag order 1–13. Swapping two String parameters still compiles, so callers
	 * must match positions to tags.
	 */
	public MUserPrizeGoods(String id, String prizeId, String name,
			String userName, String shipPhone, String zipCode,
			String shipAddress, Integer state, String exchangeTime,
			String createTime, String prizeImg, String price,
			String exchangeCode) {
		// A null argument keeps the field's initial value, so string fields stay null and state
		// stays 0. A non-null empty string is stored as given.
		this.id = id == null ? this.id : id;
		this.prizeId = prizeId == null ? this.prizeId : prizeId;
		this.name = name == null ? this.name : name;
		this.userName = userName == null ? this.userName : userName;
		this.shipPhone = shipPhone == null ? this.shipPhone : shipPhone;
		this.zipCode = zipCode == null ? this.zipCode : zipCode;
		this.shipAddress = shipAddress == null ? this.shipAddress
				: shipAddress;
		this.state = state == null ? this.state : state;
		this.exchangeTime = exchangeTime == null ? this.exchangeTime
				: exchangeTime;
		this.createTime = createTime == null ? this.createTime : createTime;
		this.prizeImg = prizeImg == null ? this.prizeImg : prizeImg;
		this.price = price == null ? this.price : price;
		this.exchangeCode = exchangeCode == null ? this.exchangeCode
				: exchangeCode;
	}

	/**
	 * Forwards the builder's fields in the same tag order as the public constructor.
	 */
	private MUserPrizeGoods(Builder builder) {
		this(builder.id, builder.prizeId, builder.name, builder.userName,
				builder.shipPhone, builder.zipCode, builder.shipAddress,
				builder.state, builder.exchangeTime, builder.createTime,
				builder.prizeImg, builder.price, builder.exchangeCode);
		// Hands the builder to the base Message only after the fields are set, because the
		// this(...) call must come first.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserPrizeGoods))
			return false;
		MUserPrizeGoods o = (MUserPrizeGoods) obj;
		// Compares all thirteen fields through the inherited two-argument equals helper. A field
		// added here needs the same field in hashCode, so that equal messages keep equal hashes.
		return equals(id, o.id) && equals(prizeId, o.prizeId)
				&& equals(name, o.name) && equals(userName, o.userName)
				&& equals(shipPhone, o.shipPhone)
				&& equals(zipCode, o.zipCode)
				&& equals(shipAddress, o.shipAddress)
				&& equals(state, o.state)
				&& equals(exchangeTime, o.exchangeTime)
				&& equals(createTime, o.createTime)
				&& equals(prizeImg, o.prizeImg) && equals(price, o.price)
				&& equals(exchangeCode, o.exchangeCode);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero also means "not computed", so a hash that works out to 0 is recomputed on every
		// call. With every field null and state 0, every term is 0 and the result stays 0.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (prizeId != null ? prizeId.hashCode() : 0);
			// Each step multiplies by 37 before adding the next field, so position matters. "a"
			// (hash 97) in id is scaled by 37 twelve times, but in name only ten times. The int
			// arithmetic wraps silently on overflow.
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (userName != null ? userName.hashCode() : 0);
			result = result * 37
					+ (shipPhone != null ? shipPhone.hashCode() : 0);
			result = result * 37 + (zipCode != null ? zipCode.hashCode() : 0);
			result = result * 37
					+ (shipAddress != null ? shipAddress.hashCode() : 0);
			result = result * 37 + (state != null ? state.hashCode() : 0);
			result = result * 37
					+ (exchangeTime != null ? exchangeTime.hashCode() : 0);
			result = result * 37
					+ (createTime != null ? createTime.hashCode() : 0);
			result = result * 37
					+ (prizeImg != null ? prizeImg.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37
					+ (exchangeCode != null ? exchangeCode.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserPrizeGoods> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String prizeId;
		public String name;
		public String userName;
		public String shipPhone;
		public String zipCode;
		public String shipAddress;
		/**
		 * A fresh builder leaves this null, and build() turns the null into state 0 through the
		 * constructor's null rule.
		 */
		public Integer state;
		public String exchangeTime;
		public String createTime;
		public String prizeImg;
		public String price;
		public String exchangeCode;

		public Builder() {
		}

		public Builder(MUserPrizeGoods message) {
			super(message);
			// With a null message, every builder field stays null after the base constructor runs.
			if (message == null)
				return;
			id = message.id;
			prizeId = message.prizeId;
			name = message.name;
			userName = message.userName;
			shipPhone = message.shipPhone;
			zipCode = message.zipCode;
			shipAddress = message.shipAddress;
			state = message.state;
			exchangeTime = message.exchangeTime;
			createTime = message.createTime;
			prizeImg = message.prizeImg;
			price = message.price;
			exchangeCode = message.exchangeCode;
		}

		@Override
		public MUserPrizeGoods build() {
			return new MUserPrizeGoods(this);
		}
	}
}
