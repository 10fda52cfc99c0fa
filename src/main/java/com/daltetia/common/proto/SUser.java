/*
 * A Wire protocol-buffer message with five tagged fields: three strings and two int32 values.
 * SUserList carries these messages as its repeated field. It is built through the all-fields
 * constructor or Builder.build(). equals compares all five fields, and hashCode folds them into a
 * cached value.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SUser extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The string defaults are not used by any initializer, so id, nickName and headImg start as
	 * null. Only sex and isFocus start at 0.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final String DEFAULT_HEADIMG = "";
	public static final Integer DEFAULT_SEX = 0;
	public static final Integer DEFAULT_ISFOCUS = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String nickName;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String headImg;

	@ProtoField(tag = 4, type = Datatype.INT32)
	public Integer sex = DEFAULT_SEX;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer isFocus = DEFAULT_ISFOCUS;

	public SUser() {
		super();
	}

	/**
	 * Sends builder fields through the public constructor so the null-keeps-initial-value rule
	 * applies to them too, then hands the builder to setBuilder.
	 */
	private SUser(Builder builder) {
		this(builder.id, builder.nickName, builder.headImg, builder.sex,
				builder.isFocus);
		setBuilder(builder);
	}

	public SUser(String id, String nickName, String headImg, Integer sex,
			Integer isFocus) {
		super();
		// A null argument leaves the field at its initializer value: null for the strings, 0 for
		// sex and isFocus.
		this.id = id == null ? this.id : id;
		this.nickName = nickName == null ? this.nickName : nickName;
		this.headImg = headImg == null ? this.headImg : headImg;
		this.sex = sex == null ? this.sex : sex;
		this.isFocus = isFocus == null ? this.isFocus : isFocus;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SUser)) {
			return false;
		}
		SUser o = (SUser) obj;
		return equals(id, o.id) && equals(nickName, o.nickName)
				&& equals(headImg, o.headImg) && equals(sex, o.sex)
				&& equals(isFocus, o.isFocus);
	}

	@Override
	public int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			// Worked example with id "a" and every other field null or 0: 97, then 97*37 = 3589,
			// 132793, 4913341 and finally 181793617, which is then cached.
			hash = id != null ? id.hashCode() : 0;
			hash = hash * 37 + (nickName != null ? nickName.hashCode() : 0);
			hash = hash * 37 + (headImg != null ? headImg.hashCode() : 0);
			hash = hash * 37 + (sex != null ? sex.hashCode() : 0);
			hash = hash * 37 + (isFocus != null ? isFocus.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<SUser> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String nickName;
		public String headImg;
		public Integer sex;
		public Integer isFocus;

		public Builder() {
			super();
		}

		/**
		 * A null message leaves all five builder fields null, and build() then yields sex 0,
		 * isFocus 0 and null strings.
		 */
		public Builder(SUser message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.nickName = message.nickName;
			this.headImg = message.headImg;
			this.sex = message.sex;
			this.isFocus = message.isFocus;
		}

		@Override
		public SUser build() {
			return new SUser(this);
		}
	}
}
