/*
 * Defines a Wire protobuf message for one user's cash-draw status: a user id, three int32 counts
 * (credits, userQueueCnt, queueCnt) and a repeated list of MDrawCashQueue entries. The Integer
 * fields start at 0 and keep that value when the constructor gets null, and the list goes through
 * immutableCopyOf, so it is empty rather than null. Builder holds a separate copy of the list that
 * can be edited, and build() routes everything through the five-argument constructor before
 * attaching the builder's state. equals and hashCode cover all five fields, and the hash is cached
 * once computed.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUserDrawCashSituation extends Message {

	private static final long serialVersionUID = 1L;
	
	public static final String DEFAULT_USERID = "";
	public static final Integer DEFAULT_CREDITS = 0;
	public static final Integer DEFAULT_USERQUEUECNT = 0;
	public static final Integer DEFAULT_QUEUECNT = 0;
	public static final List<MDrawCashQueue> DEFAULT_USERQUEUES = MUserDrawCashSituation
			.immutableCopyOf(null);

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String userId;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public Integer credits = DEFAULT_CREDITS;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer userQueueCnt = DEFAULT_USERQUEUECNT;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer queueCnt = DEFAULT_QUEUECNT;
	/**
	 * Tag 5 is repeated, so each MDrawCashQueue is written as its own nested entry under the same
	 * tag.
	 */
	@ProtoField(tag = 5, label = Label.REPEATED, messageType = MDrawCashQueue.class)
	public List<MDrawCashQueue> userQueues = MUserDrawCashSituation
			.immutableCopyOf(null);

	public MUserDrawCashSituation() {
	}

	public MUserDrawCashSituation(String userId, Integer credits,
			Integer userQueueCnt, Integer queueCnt, List<MDrawCashQueue> userQueues) {
		this.userId = userId == null ? null : userId;
		// this.credits already holds the initializer's 0, so null keeps 0 and 120 stores 120; the
		// two counts below follow the same rule.
		this.credits = credits == null ? this.credits : credits;
		this.userQueueCnt = userQueueCnt == null ? this.userQueueCnt : userQueueCnt;
		this.queueCnt = queueCnt == null ? this.queueCnt : queueCnt;
		// Stores an unmodifiable copy, so a null list becomes empty and later edits to the
		// caller's list do not show here.
		this.userQueues = MUserDrawCashSituation
				.immutableCopyOf(userQueues);
	}

	private MUserDrawCashSituation(Builder builder) {
		this(builder.userId, builder.credits, builder.userQueueCnt,
				builder.queueCnt, builder.userQueues);
		// Attaches the builder's remaining state; it can only run after this(...), which Java
		// requires first.
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof MUserDrawCashSituation)) {
			return false;
		} else {
			final MUserDrawCashSituation oth = (MUserDrawCashSituation) obj;
			return equals(userId, oth.userId)
					&& equals(credits, oth.credits)
					&& equals(userQueueCnt, oth.userQueueCnt)
					&& equals(queueCnt, oth.queueCnt)
					&& equals(userQueues, oth.userQueues);
		}
	}

	@Override
	public int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			result = (userId != null) ? userId.hashCode() : 0;
			result = result * 37 + ((credits != null) ? credits.hashCode() : 0);
			result = result * 37
					+ ((userQueueCnt != null) ? userQueueCnt.hashCode() : 0);
			result = result * 37 + ((queueCnt != null) ? queueCnt.hashCode() : 0);
			// A null list contributes 1, the same as an empty list, since List hashing gives 1 for
			// an empty list.
			result = result * 37 + ((userQueues != null) ? userQueues.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder
			extends Message.Builder<MUserDrawCashSituation> {

		private static final long serialVersionUID = 1L;

		public String userId;
		public Integer credits;
		public Integer userQueueCnt;
		public Integer queueCnt;
		public List<MDrawCashQueue> userQueues;

		public Builder() {
			super();
		}

		public Builder(MUserDrawCashSituation message) {
			super(message);
			if (message != null) {
				this.userId = message.userId;
				this.credits = message.credits;
				this.userQueueCnt = message.userQueueCnt;
				this.queueCnt = message.queueCnt;
				// Gives the builder its own list copy, so changes made before build() do not
				// affect message.
				this.userQueues = MUserDrawCashSituation
						.copyOf(message.userQueues);
			}
		}

		@Override
		public MUserDrawCashSituation build() {
			return new MUserDrawCashSituation(this);
		}
	}
}
