/*
 * Carries a compact goods record as a Wire protobuf message of eight string fields under tags 1 to
 * 8. Builder.build passes through the private builder constructor to the public all-fields
 * constructor, which stores every value as given, nulls included. equals and hashCode walk the
 * same eight fields, and the hash is cached in the base class after first use.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

public final class MSimpleGoods extends Message {

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_REMARK = "";
	public static final String DEFAULT_PRICE = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_OLDPRICE = "";
	public static final String DEFAULT_CITYCODE = "";
	public static final String DEFAULT_CATECODE = "";

	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String name;

	@ProtoField(tag = 3, type = STRING)
	public String remark;

	@ProtoField(tag = 4, type = STRING)
	public String price;

	@ProtoField(tag = 5, type = STRING)
	public String img;

	@ProtoField(tag = 6, type = STRING)
	public String oldPrice;

	@ProtoField(tag = 7, type = STRING)
	public String cityCode;

	@ProtoField(tag = 8, type = STRING)
	public String cateCode;

	public MSimpleGoods(String id, String name, String remark, String price,
			String img, String oldPrice, String cityCode, String cateCode) {
		// No field has an initializer, so an unset builder field stays null in the message; the
		// DEFAULT_ constants are not applied here.
		this.id = id;
		this.name = name;
		this.remark = remark;
		this.price = price;
		this.img = img;
		this.oldPrice = oldPrice;
		this.cityCode = cityCode;
		this.cateCode = cateCode;
	}

	public MSimpleGoods() {
	}

	private MSimpleGoods(Builder builder) {
		this(builder.id, builder.name, builder.remark, builder.price,
				builder.img, builder.oldPrice, builder.cityCode,
				builder.cateCode);
		// Carries the builder's base-class state, such as unknown fields, over to the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MSimpleGoods))
			return false;
		MSimpleGoods o = (MSimpleGoods) obj;
		// Null-tolerant comparison field by field through the base class helper; two messages
		// whose fields are all null are equal.
		return equals(id, o.id) && equals(name, o.name)
				&& equals(remark, o.remark) && equals(price, o.price)
				&& equals(img, o.img) && equals(oldPrice, o.oldPrice)
				&& equals(cityCode, o.cityCode) && equals(cateCode, o.cateCode);
	}

	@Override
	public int hashCode() {
		int hash = hashCode;
		// 0 marks the cache as empty, so a message whose fields are all null hashes to 0 and is
		// recomputed on every call.
		if (hash == 0) {
			hash = id != null ? id.hashCode() : 0;
			// Each field is folded in as hash*37 plus its own hash, 0 for null, with int overflow
			// wrapping.
			hash = hash * 37 + (name != null ? name.hashCode() : 0);
			hash = hash * 37 + (remark != null ? remark.hashCode() : 0);
			hash = hash * 37 + (price != null ? price.hashCode() : 0);
			hash = hash * 37 + (img != null ? img.hashCode() : 0);
			hash = hash * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			hash = hash * 37 + (cityCode != null ? cityCode.hashCode() : 0);
			hash = hash * 37 + (cateCode != null ? cateCode.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<MSimpleGoods> {

		public String id;
		public String name;
		public String remark;
		public String price;
		public String img;
		public String oldPrice;
		public String cityCode;
		public String cateCode;

		public Builder() {
		}

		/**
		 * Copies each field from an existing message; a null message leaves the builder empty.
		 */
		public Builder(MSimpleGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.remark = message.remark;
			this.price = message.price;
			this.img = message.img;
			this.oldPrice = message.oldPrice;
			this.cityCode = message.cityCode;
			this.cateCode = message.cateCode;
		}

		@Override
		public MSimpleGoods build() {
			return new MSimpleGoods(this);
		}
	}

	private static final long serialVersionUID = 1L;

}
