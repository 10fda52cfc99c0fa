/*
 * Carries five string fields as a Wire protobuf message and serves as the element type of
 * MPlatNotifyList's repeated field. Construction goes through one constructor, called directly or
 * by Builder.build(). No field has an initializer, so a null argument leaves its field null.
 * equals and hashCode cover all five fields in declaration order, and the hash is cached in the
 * inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MPlateNotify extends Message {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_CITYCODE = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CONTENT = "";
	public static final String DEFAULT_CREATETIME = "";

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String cityCode;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String content;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String createTime;

	/**
	 * Because no field has an initializer, the null fallback here keeps null, so a null argument
	 * always yields a null field.
	 */
	public MPlateNotify(String id, String cityCode, String title,
			String content, String createTime) {
		this.id = id == null ? this.id : id;
		this.cityCode = cityCode == null ? this.cityCode : cityCode;
		this.title = title == null ? this.title : title;
		this.content = content == null ? this.content : content;
		this.createTime = createTime == null ? this.createTime : createTime;
	}

	public MPlateNotify() {
	}

	/**
	 * Runs the field constructor on the builder's values and then passes the builder to the
	 * Message base.
	 */
	private MPlateNotify(Builder builder) {
		this(builder.id, builder.cityCode, builder.title, builder.content,
				builder.createTime);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MPlateNotify)) {
			return false;
		}
		MPlateNotify other = (MPlateNotify) obj;
		return equals(this.id, other.id)
				&& equals(this.cityCode, other.cityCode)
				&& equals(this.title, other.title)
				&& equals(this.content, other.content)
				&& equals(this.createTime, other.createTime);
	}

	/**
	 * Zero marks the cache as unfilled. The fold multiplies by 37 per field with null counting as
	 * 0. Worked example: id "a" with the other fields null gives 97 × 37^4 = 97 × 1,874,161 =
	 * 181,793,617.
	 */
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37
					+ (this.cityCode != null ? this.cityCode.hashCode() : 0);
			result = result * 37
					+ (this.title != null ? this.title.hashCode() : 0);
			result = result * 37
					+ (this.content != null ? this.content.hashCode() : 0);
			result = result * 37
					+ (this.createTime != null ? this.createTime.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MPlateNotify> {
		private static final long serialVersionUID = 1L;
		public String id;
		public String cityCode;
		public String title;
		public String content;
		public String createTime;

		public Builder() {
		}

		/**
		 * Copies all five fields from an existing message for editing and rebuilding. A null
		 * message leaves every field null.
		 */
		public Builder(MPlateNotify message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.cityCode = message.cityCode;
			this.title = message.title;
			this.content = message.content;
			this.createTime = message.createTime;
		}

		public MPlateNotify build() {
			return new MPlateNotify(this);
		}
	}
}
