/*
 * Wire protobuf message for one notification, with five tagged fields (tags 1–5) and a builder.
 * Builder.build goes through the private constructor into the five-argument constructor, so
 * building and direct construction apply the same null rule. equals and hashCode cover the same
 * five fields, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserNotify extends Message {

	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_CONTENT = "";
	public static final String DEFAULT_CREATETIME = "";

	public static final Integer DEFAULT_ISREAD = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String title;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String content;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer isRead = DEFAULT_ISREAD;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String createTime;


	public MUserNotify() {
	}

	/**
	 * A null argument keeps the field's initial value: isRead stays 0, while id, title, content
	 * and createTime stay null rather than taking the empty DEFAULT_ strings.
	 */
	public MUserNotify(String id, String title, String content,
			Integer isRead, String createTime) {
		this.id = id == null ? this.id : id;
		this.title = title == null ? this.title : title;
		this.content = content == null ? this.content : content;
		this.isRead = isRead == null ? this.isRead : isRead;
		this.createTime = createTime == null ? this.createTime : createTime;
	}

	private MUserNotify(Builder builder) {
		this(builder.id, builder.title, builder.content, builder.isRead,
				builder.createTime);
		// Runs only after every field is set, because Java requires the this(...) call to come
		// first.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserNotify))
			return false;
		MUserNotify o = (MUserNotify) obj;
		return equals(id, o.id) && equals(title, o.title)
				&& equals(content, o.content) && equals(isRead, o.isRead)
				&& equals(createTime, o.createTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero also means "not yet computed", so a message whose hash works out to 0 is recomputed
		// on every call; for example, all strings null and isRead 0 gives 0, then 0·37+0 four
		// times, which is still 0.
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (title != null ? title.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			result = result * 37 + (isRead != null ? isRead.hashCode() : 0);
			result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserNotify> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String title;
		public String content;
		/**
		 * A new Builder leaves this null, and build() passes the null on, so the built message's
		 * isRead becomes 0.
		 */
		public Integer isRead;
		public String createTime;

		public Builder() {
		}

		public Builder(MUserNotify message) {
			super(message);
			if (message == null)
				return;
			id = message.id;
			title = message.title;
			content = message.content;
			isRead = message.isRead;
			createTime = message.createTime;
		}

		@Override
		public MUserNotify build() {
			return new MUserNotify(this);
		}
	}
}
