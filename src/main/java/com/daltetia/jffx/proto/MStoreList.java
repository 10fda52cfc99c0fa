/*
 * Wraps a repeated list of MStoreInfo messages under tag 1 as a Wire message, built directly or
 * through its Builder.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MStoreList extends Message {

	public static final List<MStoreInfo> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = REPEATED, messageType = MStoreInfo.class)
	public List<MStoreInfo> list = immutableCopyOf(null);

	public MStoreList(List<MStoreInfo> list) {
		// A null list, as from a Builder whose list was never set, becomes an empty list through
		// immutableCopyOf.
		this.list = immutableCopyOf(list);
	}

	public MStoreList() {
	}

	private MStoreList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MStoreList))
			return false;
		MStoreList o = (MStoreList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int hash = hashCode;
		// Null and empty lists both hash to 1, the List hash of no elements; the result is stored
		// in hashCode and reused whenever it is nonzero.
		return hash != 0 ? hash : (hashCode = list != null ? list.hashCode()
				: 1);
	}

	public static final class Builder extends Message.Builder<MStoreList> {

		public List<MStoreInfo> list;

		public Builder() {
		}

		public Builder(MStoreList message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder its own list, so edits made on the builder do not reach the
			// message's list.
			this.list = copyOf(message.list);
		}

		@Override
		public MStoreList build() {
			return new MStoreList(this);
		}
	}

	private static final long serialVersionUID = 1L;

}
