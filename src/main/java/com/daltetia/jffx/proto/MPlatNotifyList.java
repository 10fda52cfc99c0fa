/*
 * Wraps a repeated list of MPlateNotify messages under tag 1. The constructor and Builder.build()
 * both store the list through immutableCopyOf, and equals and hashCode depend on that list alone.
 * The field and class names use "Plat" while the element type is MPlateNotify, and both names must
 * be kept as written.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MPlatNotifyList extends Message {

	private static final long serialVersionUID = 1L;
	public static final List<MPlateNotify> DEFAULT_PLATNOTIFY = immutableCopyOf(null);

	/**
	 * Each entry is encoded as a nested MPlateNotify message under tag 1.
	 */
	@ProtoField(tag = 1, messageType = MPlateNotify.class, label = Label.REPEATED)
	public List<MPlateNotify> platNotify = immutableCopyOf(null);

	public MPlatNotifyList() {
	}

	public MPlatNotifyList(List<MPlateNotify> platNotify) {
		this.platNotify = immutableCopyOf(platNotify);
	}

	private MPlatNotifyList(Builder builder) {
		this(builder.platNotify);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MPlatNotifyList)) {
			return false;
		}
		MPlatNotifyList other = (MPlatNotifyList) obj;
		return equals(this.platNotify, other.platNotify);
	}

	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null list maps to 1, matching the List hash of an empty list, so both cases give
			// the same hash.
			result = this.platNotify != null ? this.platNotify.hashCode() : 1;
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MPlatNotifyList> {
		private static final long serialVersionUID = 1L;
		public List<MPlateNotify> platNotify;

		public Builder() {
		}

		public Builder(MPlatNotifyList message) {
			super(message);
			if (message == null)
				return;
			// Copies the list from the source message with copyOf. A null message leaves
			// platNotify null, which the constructor hands to immutableCopyOf on build.
			this.platNotify = copyOf(message.platNotify);
		}

		public MPlatNotifyList build() {
			return new MPlatNotifyList(this);
		}
	}
}
