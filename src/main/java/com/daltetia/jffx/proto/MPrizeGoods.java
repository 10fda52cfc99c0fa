/*
 * Holds one prize item as a Wire protobuf message with thirteen tagged fields of text and 32-bit
 * integers. Builder.build passes through the private builder constructor into the public
 * all-fields constructor. That constructor keeps absent integers at 0 and absent strings at null.
 * As a result equals and hashCode, which both walk every field in tag order, treat an unset count
 * and a zero count alike, and the hash is cached in the base class's hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MPrizeGoods extends Message {

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_IMGS = "";
	public static final String DEFAULT_PRICE = "";
	public static final Integer DEFAULT_CREDITS = 0;
	public static final Integer DEFAULT_TOTAL = 0;
	public static final Integer DEFAULT_MAX = 0;
	public static final String DEFAULT_ENDTIME = "";
	public static final String DEFAULT_REMARK = "";
	public static final String DEFAULT_INFO = "";
	public static final Integer DEFAULT_REST = 0;
	public static final Integer DEFAULT_PARTAKE = 0;

	/**
	 * The tag number, not the Java name, identifies each value in encoded bytes, so changing a tag
	 * breaks decoding of data encoded earlier.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String name;

	/**
	 * 图片
	 */
	@ProtoField(tag = 3, type = STRING)
	public String img;

	/**
	 * 多图
	 */
	@ProtoField(tag = 4, type = STRING)
	public String imgs;

	@ProtoField(tag = 5, type = STRING)
	public String price;

	/**
	 * 兑换积分
	 */
	@ProtoField(tag = 6, type = INT32)
	public Integer credits = DEFAULT_CREDITS;

	/**
	 * 总量
	 */
	@ProtoField(tag = 7, type = INT32)
	public Integer total = DEFAULT_TOTAL;

	/**
	 * 最多可兑换数量
	 */
	@ProtoField(tag = 8, type = INT32)
	public Integer max = DEFAULT_MAX;

	/**
	 * 截至日期
	 */
	@ProtoField(tag = 9, type = STRING)
	public String endTime;

	@ProtoField(tag = 10, type = STRING)
	public String remark;

	/**
	 * 商品描述
	 */
	@ProtoField(tag = 11, type = STRING)
	public String info;

	/**
	 * 总量-兑换数量
	 */
	@ProtoField(tag = 12, type = INT32)
	public Integer rest = DEFAULT_REST;

	/**
	 * 总兑换数量
	 */
	@ProtoField(tag = 13, type = INT32)
	public Integer partake = DEFAULT_PARTAKE;

	public MPrizeGoods(String id, String name, String img, String imgs,
			String price, Integer credits, Integer total, Integer max,
			String endTime, String remark, String info, Integer rest,
			Integer partake) {
		this.id = id;
		this.name = name;
		this.img = img;
		this.imgs = imgs;
		this.price = price;
		// The field initializer has already set 0 before this body runs, so a null argument keeps
		// it: a Builder with credits unset yields credits 0, not null, and the same holds for
		// total, max, rest and partake.
		this.credits = credits == null ? this.credits : credits;
		this.total = total == null ? this.total : total;
		this.max = max == null ? this.max : max;
		this.endTime = endTime;
		this.remark = remark;
		this.info = info;
		this.rest = rest == null ? this.rest : rest;
		this.partake = partake == null ? this.partake : partake;
	}

	public MPrizeGoods() {
	}

	private MPrizeGoods(Builder builder) {
		this(builder.id, builder.name, builder.img, builder.imgs,
				builder.price, builder.credits, builder.total, builder.max,
				builder.endTime, builder.remark, builder.info, builder.rest,
				builder.partake);
		// Hands the builder to the Wire base class so that its base-class state, such as unknown
		// fields, carries over to the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MPrizeGoods))
			return false;
		MPrizeGoods o = (MPrizeGoods) obj;
		// Compares all thirteen fields with the base class's null-tolerant helper and stops at the
		// first difference.
		return equals(id, o.id) && equals(name, o.name) && equals(img, o.img)
				&& equals(imgs, o.imgs) && equals(price, o.price)
				&& equals(credits, o.credits) && equals(total, o.total)
				&& equals(max, o.max) && equals(endTime, o.endTime)
				&& equals(remark, o.remark) && equals(info, o.info)
				&& equals(rest, o.rest) && equals(partake, o.partake);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not yet computed: a new MPrizeGoods() has null strings and integers of
		// 0, and Integer 0 hashes to 0, so its hash stays 0 and is recomputed on every call.
		int hash = hashCode;
		if (hash == 0) {
			hash = id != null ? id.hashCode() : 0;
			// Each step multiplies by 37 and adds the next field's hash, 0 for null, wrapping on
			// int overflow.
			hash = hash * 37 + (name != null ? name.hashCode() : 0);
			hash = hash * 37 + (img != null ? img.hashCode() : 0);
			hash = hash * 37 + (imgs != null ? imgs.hashCode() : 0);
			hash = hash * 37 + (price != null ? price.hashCode() : 0);
			hash = hash * 37 + (credits != null ? credits.hashCode() : 0);
			hash = hash * 37 + (total != null ? total.hashCode() : 0);
			hash = hash * 37 + (max != null ? max.hashCode() : 0);
			hash = hash * 37 + (endTime != null ? endTime.hashCode() : 0);
			hash = hash * 37 + (remark != null ? remark.hashCode() : 0);
			hash = hash * 37 + (info != null ? info.hashCode() : 0);
			hash = hash * 37 + (rest != null ? rest.hashCode() : 0);
			hash = hash * 37 + (partake != null ? partake.hashCode() : 0);
			// Reassigning a public field later does not clear this cache, so set fields before the
			// first hashCode call.
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<MPrizeGoods> {

		public String id;
		public String name;
		public String img;
		public String imgs;
		public String price;
		public Integer credits;
		public Integer total;
		public Integer max;
		public String endTime;
		public String remark;
		public String info;
		public Integer rest;
		public Integer partake;

		public Builder() {
		}

		/**
		 * Starts from an existing message so a caller can change a few fields and build anew; a
		 * null message leaves every field null.
		 */
		public Builder(MPrizeGoods message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
			this.imgs = message.imgs;
			this.price = message.price;
			this.credits = message.credits;
			this.total = message.total;
			this.max = message.max;
			this.endTime = message.endTime;
			this.remark = message.remark;
			this.info = message.info;
			this.rest = message.rest;
			this.partake = message.partake;
		}

		@Override
		public MPrizeGoods build() {
			return new MPrizeGoods(this);
		}
	}

	private static final long serialVersionUID = 1L;

}
