/*
 * MDrawCashQueue is a Wire protobuf message that holds ten tagged fields as public fields, five
 * strings and five int32 values. Builder's build() goes through a private constructor into the
 * field-by-field constructor, which turns null Integers into 0 and leaves null strings null.
 * equals compares the ten fields in tag order, and hashCode chains the same fields into a value
 * cached in the inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MDrawCashQueue extends Message {
    private static final long serialVersionUID = 1L;
    /**
     * The string defaults are never assigned by a constructor, so an unset string field is null.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_CREDITS = 0;
    public static final Integer DEFAULT_PLATFORM = 0;
    public static final String DEFAULT_ACCOUNT = "";
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_POSITION = 0;
    public static final Integer DEFAULT_STATE = 0;
    public static final String DEFAULT_BACKREASON = "";
    public static final String DEFAULT_CREATETIME = "";

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String userId;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer credits;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer platform;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String account;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer num;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public Integer position;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public Integer state;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String backReason;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String createTime;

    /**
     * Sets the five Integer fields to 0 and leaves the five strings null.
     */
    public MDrawCashQueue() {
        this.credits = DEFAULT_CREDITS;
        this.platform = DEFAULT_PLATFORM;
        this.num = DEFAULT_NUM;
        this.position = DEFAULT_POSITION;
        this.state = DEFAULT_STATE;
    }

    /**
     * Forwards every builder field to the public constructor so builder nulls get the same
     * fallback, then passes the builder to the base class through setBuilder.
     */
    private MDrawCashQueue(Builder builder) {
        this(builder.id, builder.userId, builder.credits, builder.platform, builder.account, builder.num, builder.position, builder.state, builder.backReason, builder.createTime);
        setBuilder(builder);
    }

    /**
     * A null argument keeps the current value. For example, num = 3 and position = null give num 3
     * and position 0.
     */
    public MDrawCashQueue(String id, String userId, Integer credits, Integer platform, String account, Integer num, Integer position, Integer state, String backReason, String createTime) {
        // These defaults must be set before the null checks, because the checks fall back to them.
        this.credits = DEFAULT_CREDITS;
        this.platform = DEFAULT_PLATFORM;
        this.num = DEFAULT_NUM;
        this.position = DEFAULT_POSITION;
        this.state = DEFAULT_STATE;
        this.id = id == null ? this.id : id;
        this.userId = userId == null ? this.userId : userId;
        this.credits = credits == null ? this.credits : credits;
        this.platform = platform == null ? this.platform : platform;
        this.account = account == null ? this.account : account;
        this.num = num == null ? this.num : num;
        this.position = position == null ? this.position : position;
        this.state = state == null ? this.state : state;
        this.backReason = backReason == null ? this.backReason : backReason;
        this.createTime = createTime == null ? this.createTime : createTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MDrawCashQueue)) {
            return false;
        }
        MDrawCashQueue other = (MDrawCashQueue) obj;
        // Checks the ten declared fields with the base class's two-argument equals and stops at
        // the first mismatch.
        return equals(this.id, other.id) && equals(this.userId, other.userId) && equals(this.credits, other.credits) && equals(this.platform, other.platform) && equals(this.account, other.account) && equals(this.num, other.num) && equals(this.position, other.position) && equals(this.state, other.state) && equals(this.backReason, other.backReason) && equals(this.createTime, other.createTime);
    }

    @Override
    public int hashCode() {
        // 0 marks an empty cache. An instance from the no-arg constructor hashes to 0 and so is
        // recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int left;
            if (this.id != null) {
                left = this.id.hashCode();
            } else {
                left = 0;
            }
            left *= 37;
            int right;
            if (this.userId != null) {
                right = this.userId.hashCode();
            } else {
                right = 0;
            }
            // With id hashing to i and userId to u, left now holds (i*37 + u)*37, and the credits
            // step writes into right, so the running value stays the tag-ordered chain.
            left = (right + left) * 37;
            if (this.credits != null) {
                right = this.credits.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.platform != null) {
                left = this.platform.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.account != null) {
                right = this.account.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.num != null) {
                left = this.num.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.position != null) {
                right = this.position.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.state != null) {
                left = this.state.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.backReason != null) {
                right = this.backReason.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.createTime != null) {
                left = this.createTime.hashCode();
            } else {
                left = 0;
            }
            // createTime is added last with no multiply, so with only createTime = "a" the hash is
            // 97, and with only backReason = "a" it is 3589.
            hashCode = left + right;
            // A public field reassigned after this point does not reset the cache.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Staging object whose public fields all start null; build() passes them to the constructor,
     * which turns a null Integer into 0.
     */
    public static final class Builder extends Message.Builder<MDrawCashQueue> {
        private static final long serialVersionUID = 1L;
        public String account;
        public String backReason;
        public Integer credits;
        public String createTime;
        public String id;
        public Integer num;
        public Integer platform;
        public Integer position;
        public Integer state;
        public String userId;

        public Builder() {}

        /**
         * Copies each field reference from message; a null message skips the copy and leaves all
         * ten builder fields null.
         */
        public Builder(MDrawCashQueue message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.userId = message.userId;
                this.credits = message.credits;
                this.platform = message.platform;
                this.account = message.account;
                this.num = message.num;
                this.position = message.position;
                this.state = message.state;
                this.backReason = message.backReason;
                this.createTime = message.createTime;
            }
        }

        @Override
        public MDrawCashQueue build() {
            return new MDrawCashQueue(this);
        }
    }
}
