/*
 * A Wire protocol-buffer message that wraps one repeated field of SUser messages. Equality and
 * hashing delegate to that list, and the hash is cached in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class SUserList extends Message {

	private static final long serialVersionUID = 1L;

	public static final List<SUser> DEFAULT_USERS = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = SUser.class)
	public List<SUser> users = immutableCopyOf(null);

	public SUserList() {
		super();
	}

	private SUserList(Builder builder) {
		this(builder.users);
		setBuilder(builder);
	}

	/**
	 * users has no null check and always passes through immutableCopyOf.
	 */
	public SUserList(List<SUser> users) {
		super();
		this.users = immutableCopyOf(users);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof SUserList)) {
			return false;
		}
		SUserList o = (SUserList) obj;
		return equals(users, o.users);
	}

	@Override
	public int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			// A null list gives 1, the same as an empty List's hash. Both cases are stored as 1,
			// so later calls read the cache.
			hash = users != null ? users.hashCode() : 1;
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<SUserList> {

		private static final long serialVersionUID = 1L;

		public List<SUser> users;

		public Builder() {
			super();
		}

		public Builder(SUserList message) {
			super(message);
			if (message == null) {
				return;
			}
			// A null message returns early and leaves users null. Otherwise the list goes through
			// copyOf instead of being assigned directly.
			this.users = SUserList.copyOf(message.users);
		}

		@Override
		public SUserList build() {
			return new SUserList(this);
		}
	}
}
