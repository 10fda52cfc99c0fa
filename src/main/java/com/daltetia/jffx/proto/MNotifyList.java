/*
 * Wraps a repeated list of MNotify messages under tag 1. Both the constructor and Builder.build()
 * store the list through immutableCopyOf, and equals and hashCode look only at that one list.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MNotifyList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MNotify> DEFAULT_NOTIFY = immutableCopyOf(null);

	/**
	 * REPEATED with messageType MNotify means that each entry is encoded as a nested MNotify under
	 * tag 1.
	 */
	@ProtoField(tag = 1, messageType = MNotify.class, label = Label.REPEATED)
	public List<MNotify> notify = immutableCopyOf(null);

	public MNotifyList() {
	}

	public MNotifyList(List<MNotify> notify) {
		this.notify = immutableCopyOf(notify);
	}

	private MNotifyList(Builder builder) {
		this(builder.notify);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MNotifyList)) {
			return false;
		}
		MNotifyList other = (MNotifyList) obj;
		return equals(this.notify, other.notify);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same value java.util.List defines for an empty list, so
			// null and empty lists hash alike.
			result = this.notify != null ? this.notify.hashCode() : 1;
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MNotifyList> {
		private static final long serialVersionUID = 1L;
		public List<MNotify> notify;

		public Builder() {
		}

		public Builder(MNotifyList message) {
			super(message);
			if (message == null)
				return;
			// Takes the list through copyOf. build() then passes it back through immutableCopyOf
			// in the constructor.
			this.notify = copyOf(message.notify);
		}

		public MNotifyList build() {
			return new MNotifyList(this);
		}
	}
}
