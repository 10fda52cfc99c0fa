/*
 * Defines a Wire protobuf message for one collected entry: an id, a user id, an order id, a nested
 * MGoods value and a creation time. Builder gathers the same five fields, and build() passes them
 * through the public constructor, then attaches the builder's state. equals and hashCode both
 * cover all five fields, and the hash is cached in the inherited hashCode field once computed.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserCollect extends Message {

	private static final long serialVersionUID = 1L;
	
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_USERID = "";
	public static final String DEFAULT_ORDERID = "";
	public static final String DEFAULT_CREATETIME = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String userId;
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String orderId;
	/**
	 * No type is given, so the annotation's default message datatype applies and goods is encoded
	 * as a nested message.
	 */
	@ProtoField(tag = 4)
	public MGoods goods;
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String createTime;
	
	public MUserCollect(String id, String userId, String orderId,
			MGoods goods, String createTime) {
		this.id = id == null ? null : id;
		this.userId = userId == null ? null : userId;
		this.orderId = orderId == null ? null: orderId;
		this.goods = goods == null ? null: goods;
		this.createTime = createTime == null ? null : createTime;
	}
	
	public MUserCollect() {
	}

	private MUserCollect(Builder builder) {
		this(builder.id, builder.userId, builder.orderId, builder.goods, builder.createTime);
		// Attaches the builder's remaining state after the fields are set; Java requires this(...)
		// to be the first statement.
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof MUserCollect)) {
			return false;
		} else {
			final MUserCollect oth = (MUserCollect) obj;
			return equals(id, oth.id)
					&& equals(userId, oth.userId)
					&& equals(orderId, oth.orderId)
					&& equals(goods, oth.goods)
					&& equals(createTime, oth.createTime);
		}
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// The hash is computed once and stored. A message whose five fields are all null hashes to
		// 0, which reads as "not cached", so it is recomputed on every call.
		if (result == 0) {
			result = (id != null) ? id.hashCode() : 0;
			result = result * 37 + ((userId != null) ? userId.hashCode() : 0);
			result = result * 37 + ((orderId != null) ? orderId.hashCode() : 0);
			result = result * 37 + ((goods != null) ? goods.hashCode() : 0);
			result = result * 37 + ((createTime != null) ? createTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserCollect> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String userId;
		public String orderId;
		public MGoods goods;
		public String createTime;

		public Builder() {
			super();
		}

		public Builder(MUserCollect message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.userId = message.userId;
				this.orderId = message.orderId;
				// Only the reference is copied, so the builder and the source message share one
				// MGoods instance.
				this.goods = message.goods;
				this.createTime = message.createTime;
			}
		}

		@Override
		public MUserCollect build() {
			return new MUserCollect(this);
		}
	}
}
