/*
 * Defines a Wire protobuf message for one notification: an id, title, content, an int32 read flag
 * and a creation time, each under a fixed tag. Instances come from the public constructor or from
 * Builder, whose build() sends the builder's fields through that same constructor and then
 * attaches the builder's state. equals compares all five fields, and hashCode mixes the same five
 * and caches the result in the inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreNotify extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CONTENT = "";
	public static final Integer DEFAULT_ISREAD = 0;
	public static final String DEFAULT_CREATETIME = "";
	
	/**
	 * Tag numbers identify fields in the encoded bytes, so changing one stops data written under
	 * the old number from decoding into this field.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String content;
	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer isRead = DEFAULT_ISREAD;
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String createTime;

	public MStoreNotify() {
	}

	public MStoreNotify(String id, String title, String content,
			Integer isRead, String createTime) {
		this.id = id == null ? null : id;
		this.title = title == null ? null : title;
		this.content = content == null ? null : content;
		// A null argument keeps the initializer's 0, so new MStoreNotify("a", null, null, null,
		// null) has isRead 0 and equals a message built with isRead 0.
		this.isRead = isRead == null ? this.isRead : isRead;
		this.createTime = createTime == null ? null : createTime;	
	}

	private MStoreNotify(Builder builder) {
		this(builder.id, builder.title, builder.content, 
				builder.isRead, builder.createTime);
		// Attaches the builder's remaining state to the finished message; it has to follow
		// this(...), because Java requires the constructor call to come first.
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof MStoreNotify)) {
			return false;
		} else {
			final MStoreNotify oth = (MStoreNotify) obj;
			return equals(id, oth.id)
					&& equals(title, oth.title)
					&& equals(content, oth.content)
					&& equals(isRead, oth.isRead)
					&& equals(createTime, oth.createTime);
		}
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		// A stored 0 means the hash is not cached yet. For example, id "a" (hash 97) with title,
		// content and createTime null and isRead 0 gives 97*37 = 3589, then 132793, then 4913341,
		// then 181793617.
		if (result == 0) {
			result = (id != null) ? id.hashCode() : 0;
			result = result * 37 + ((title != null) ? title.hashCode() : 0);
			result = result * 37 + ((content != null) ? content.hashCode() : 0);
			result = result * 37 + ((isRead != null) ? isRead.hashCode() : 0);
			result = result * 37 + ((createTime != null) ? createTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MStoreNotify> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String content;
		public Integer isRead;
		public String createTime;

		public Builder() {
			super();
		}

		public Builder(MStoreNotify message) {
			super(message);
			if (message != null) {
				this.id = message.id;
				this.title = message.title;
				this.content = message.content;
				this.isRead = message.isRead;
				this.createTime = message.createTime;
			}
		}

		@Override
		public MStoreNotify build() {
			return new MStoreNotify(this);
		}
	}
}
