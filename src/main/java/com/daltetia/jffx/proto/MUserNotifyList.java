/*
 * Wire protobuf message that wraps a repeated list of MUserNotify under tag 1, with a builder.
 * Every constructor stores the list through immutableCopyOf, and the builder path reaches the list
 * constructor through the private constructor.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUserNotifyList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<MUserNotify> DEFAULT_USERNOTIFY = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserNotify.class)
	public List<MUserNotify> userNotify;


	public MUserNotifyList() {
		this.userNotify = immutableCopyOf(null);
	}

	public MUserNotifyList(List<MUserNotify> userNotify) {
		this.userNotify = immutableCopyOf(userNotify);
	}

	private MUserNotifyList(Builder builder) {
		this(builder.userNotify);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserNotifyList))
			return false;
		return equals(userNotify, ((MUserNotifyList) obj).userNotify);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1. The zero check caches the value in the inherited hashCode
			// field, so only a result of 0 is recomputed.
			result = userNotify != null ? userNotify.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserNotifyList> {

		private static final long serialVersionUID = 1L;

		public List<MUserNotify> userNotify;


		public Builder() {
		}

		public Builder(MUserNotifyList message) {
			super(message);
			if (message == null)
				return;
			// The list goes through copyOf instead of being assigned directly, as the scalar
			// builders do.
			userNotify = copyOf(message.userNotify);
		}

		@Override
		public MUserNotifyList build() {
			return new MUserNotifyList(this);
		}
	}
}
