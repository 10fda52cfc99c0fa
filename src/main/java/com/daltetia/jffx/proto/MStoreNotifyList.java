/*
 * Wraps a list of MStoreNotify as a Wire message with one repeated field under tag 1. Both
 * constructors store the list through immutableCopyOf, so a null input becomes an empty,
 * unmodifiable list. Builder keeps its own editable copy until build() passes it back through the
 * list constructor.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreNotifyList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MStoreNotify.class)
	public List<MStoreNotify> storeNotify = MStoreNotifyList
			.immutableCopyOf(null);
	
	public static final List<MStoreNotify> DEFAULT_STORENOTIFY = MStoreNotifyList
			.immutableCopyOf(null);

	public MStoreNotifyList() {
	}

	public MStoreNotifyList(List<MStoreNotify> storeNotify) {
		this.storeNotify = MStoreNotifyList.immutableCopyOf(storeNotify);
	}

	private MStoreNotifyList(Builder builder) {
		this(builder.storeNotify);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MStoreNotifyList)) {
			return false;
		} else {
			MStoreNotifyList oth = (MStoreNotifyList) other;
			return equals(storeNotify, oth.storeNotify);
		}
	}

	@Override
	public int hashCode() {
		int retVal = hashCode;
		if (retVal == 0) {
			// A null list and an empty list both hash to 1, because the List contract gives an
			// empty list the hash 1.
			retVal = (storeNotify != null) ? storeNotify.hashCode() : 1;
			hashCode = retVal;
		}
		return retVal;
	}

	public static final class Builder extends Message.Builder<MStoreNotifyList> {

		private static final long serialVersionUID = 1L;

		public List<MStoreNotify> storeNotify;

		public Builder() {
			super();
		}

		public Builder(MStoreNotifyList msg) {
			super(msg);
			if (msg == null)
				return;
			// copyOf gives the builder a separate list, so adding to or removing from it leaves
			// msg's list unchanged.
			storeNotify = MStoreNotifyList.copyOf(msg.storeNotify);
		}

		@Override
		public MStoreNotifyList build() {
			return new MStoreNotifyList(this);
		}

	}

}
