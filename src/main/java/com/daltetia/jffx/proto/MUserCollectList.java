/*
 * Wraps a list of MUserCollect as a Wire message with one repeated field under tag 1. The
 * constructors pass the list through immutableCopyOf, so the stored list cannot be edited and null
 * becomes empty. Builder copies the list, lets callers edit it, and build() feeds it back through
 * the list constructor.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUserCollectList extends Message {

	private static final long serialVersionUID = 1L;

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserCollect.class)
	public List<MUserCollect> collects = MUserCollectList
			.immutableCopyOf(null);
	
	public static final List<MUserCollect> DEFAULT_COLLECTS = MUserCollectList
			.immutableCopyOf(null);

	public MUserCollectList() {
	}

	public MUserCollectList(List<MUserCollect> collects) {
		// A null argument is stored as an empty list, so collects is not null right after
		// construction.
		this.collects = MUserCollectList.immutableCopyOf(collects);
	}

	private MUserCollectList(Builder builder) {
		this(builder.collects);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof MUserCollectList)) {
			return false;
		} else {
			MUserCollectList oth = (MUserCollectList) other;
			return equals(collects, oth.collects);
		}
	}

	@Override
	public int hashCode() {
		int retVal = hashCode;
		if (retVal == 0) {
			// Null and empty lists both give 1, since an empty List hashes to 1 by contract.
			retVal = (collects != null) ? collects.hashCode() : 1;
			hashCode = retVal;
		}
		return retVal;
	}

	public static final class Builder extends Message.Builder<MUserCollectList> {

		private static final long serialVersionUID = 1L;

		public List<MUserCollect> collects;

		public Builder() {
			super();
		}

		public Builder(MUserCollectList msg) {
			super(msg);
			if (msg == null)
				return;
			// The builder gets its own list copy, so edits before build() do not reach msg.
			collects = MUserCollectList.copyOf(msg.collects);
		}

		@Override
		public MUserCollectList build() {
			return new MUserCollectList(this);
		}

	}

}
