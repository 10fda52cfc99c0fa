/*
 * Carries one notification as a Wire protobuf message of eight tagged fields: three int32 fields
 * held as Integer (isRead, redirectType, type) and five strings. The public constructor and
 * Builder.build() both pass through one constructor, where a null argument keeps the field's
 * initial value: 0 for the Integer fields and null for the strings. equals and hashCode cover the
 * same eight fields in the same order, and the hash is cached in the inherited hashCode field.
 * Instances are the elements of MNotifyList's repeated field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MNotify extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CONTENT = "";
	public static final Integer DEFAULT_ISREAD = Integer.valueOf(0);
	public static final String DEFAULT_CREATETIME = "";
	public static final Integer DEFAULT_REDIRECTTYPE = Integer.valueOf(0);
	public static final String DEFAULT_REDIRECTCONTENT = "";
	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String content;

	/**
	 * Starts at DEFAULT_ISREAD, which is 0, and the constructor keeps that value whenever it is
	 * given null.
	 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer isRead = DEFAULT_ISREAD;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String createTime;

	@ProtoField(tag = 6, type = Datatype.INT32)
	public Integer redirectType = DEFAULT_REDIRECTTYPE;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String redirectContent;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer type = DEFAULT_TYPE;

	public MNotify() {
	}

	/**
	 * For example, new MNotify("7", null, null, null, null, null, null, null) gives id "7", sets
	 * isRead, redirectType and type to 0, and leaves the other four strings null.
	 */
	public MNotify(String id, String title, String content, Integer isRead,
			String createTime, Integer redirectType, String redirectContent,
			Integer type) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.content = content == null ? this.content : content;
		this.isRead = isRead == null ? this.isRead : isRead;
		this.createTime = createTime == null ? this.createTime : createTime;
		this.redirectType = redirectType == null ? this.redirectType
				: redirectType;
		this.redirectContent = redirectContent == null ? this.redirectContent
				: redirectContent;
		this.type = type == null ? this.type : type;
	}

	/**
	 * Applies the same null fallback to the builder's values and then passes the builder to the
	 * Message base.
	 */
	private MNotify(Builder builder) {
		this(builder.id, builder.title, builder.content, builder.isRead,
				builder.createTime, builder.redirectType,
				builder.redirectContent, builder.type);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MNotify)) {
			return false;
		}
		MNotify other = (MNotify) obj;
		// Compares all eight fields with the inherited two-argument equals and stops at the first
		// mismatch.
		return equals(this.id, other.id) && equals(this.title, other.title)
				&& equals(this.content, other.content)
				&& equals(this.isRead, other.isRead)
				&& equals(this.createTime, other.createTime)
				&& equals(this.redirectType, other.redirectType)
				&& equals(this.redirectContent, other.redirectContent)
				&& equals(this.type, other.type);
	}

	/**
	 * Zero in the cached field means the hash is not yet computed. The fields are folded with
	 * multiplier 37, null counting as 0. Because unset Integer fields are 0 and Integer 0 hashes
	 * to 0, they add nothing to the total. The cache is not cleared when a public field is
	 * reassigned.
	 */
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.title != null ? this.title.hashCode() : 0);
			result = result * 37
					+ (this.content != null ? this.content.hashCode() : 0);
			result = result * 37
					+ (this.isRead != null ? this.isRead.hashCode() : 0);
			result = result * 37
					+ (this.createTime != null ? this.createTime.hashCode() : 0);
			result = result * 37
					+ (this.redirectType != null ? this.redirectType.hashCode()
							: 0);
			result = result * 37
					+ (this.redirectContent != null ? this.redirectContent
							.hashCode() : 0);
			result = result * 37
					+ (this.type != null ? this.type.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Fields here start null, and build() turns a null Integer into 0 through the message
	 * constructor.
	 */
	public static final class Builder extends Message.Builder<MNotify> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String title;
		public String content;
		public Integer isRead;
		public String createTime;
		public Integer redirectType;
		public String redirectContent;
		public Integer type;

		public Builder() {
		}

		/**
		 * Copies all eight fields from an existing message for editing. A null message leaves the
		 * builder empty.
		 */
		public Builder(MNotify message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.title = message.title;
			this.content = message.content;
			this.isRead = message.isRead;
			this.createTime = message.createTime;
			this.redirectType = message.redirectType;
			this.redirectContent = message.redirectContent;
			this.type = message.type;
		}

		public MNotify build() {
			return new MNotify(this);
		}
	}
}
