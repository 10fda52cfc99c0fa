/*
 * MDrawCash is a Wire protobuf message that holds fourteen tagged fields as public fields, three
 * of them int32 and the rest strings. Builder's build() goes through a private constructor into
 * the field-by-field constructor, which turns null Integers into 0 and leaves null strings null.
 * equals compares all fourteen fields in tag order, and hashCode folds them in the same order into
 * a value cached in the inherited hashCode field.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MDrawCash extends Message {
    private static final long serialVersionUID = 1L;
    /**
     * No constructor assigns these string defaults; only the Integer defaults for credits,
     * platform and state are applied.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_USERID = "";
    public static final Integer DEFAULT_CREDITS = 0;
    public static final String DEFAULT_CASH = "";
    public static final Integer DEFAULT_PLATFORM = 0;
    public static final String DEFAULT_REALNAME = "";
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_BANKNAME = "";
    public static final String DEFAULT_ITEM = "";
    public static final String DEFAULT_INFO = "";
    public static final Integer DEFAULT_STATE = 0;
    public static final String DEFAULT_BACKREASON = "";
    public static final String DEFAULT_MODIFYTIME = "";
    public static final String DEFAULT_CREATETIME = "";

    /**
     * Each tag is the field number on the wire; renumbering one makes earlier encoded messages
     * decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String userId;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer credits;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public String cash;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer platform;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String realName;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public String account;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String bankName;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String item;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String info;

    @ProtoField(tag = 11, type = Datatype.INT32)
    public Integer state;

    @ProtoField(tag = 12, type = Datatype.STRING)
    public String backReason;

    @ProtoField(tag = 13, type = Datatype.STRING)
    public String modifyTime;

    @ProtoField(tag = 14, type = Datatype.STRING)
    public String createTime;

    /**
     * Sets the three Integer fields to 0 and leaves all eleven String fields null.
     */
    public MDrawCash() {
        this.credits = DEFAULT_CREDITS;
        this.platform = DEFAULT_PLATFORM;
        this.state = DEFAULT_STATE;
    }

    /**
     * Forwards all fourteen builder fields to the public constructor, so builder nulls get the
     * same fallback as null arguments, then passes the builder to the base class through
     * setBuilder.
     */
    private MDrawCash(Builder builder) {
        this(builder.id, builder.userId, builder.credits, builder.cash, builder.platform, builder.realName, builder.account, builder.bankName, builder.item, builder.info, builder.state, builder.backReason, builder.modifyTime, builder.createTime);
        setBuilder(builder);
    }

    /**
     * A null argument keeps the field's current value. For example, state = null, platform = 2 and
     * createTime = null give state 0, platform 2 and createTime null.
     */
    public MDrawCash(String id, String userId, Integer credits, String cash, Integer platform, String realName, String account, String bankName, String item, String info, Integer state, String backReason, String modifyTime, String createTime) {
        // These assignments have to come before the null checks, which fall back to exactly these
        // values.
        this.credits = DEFAULT_CREDITS;
        this.platform = DEFAULT_PLATFORM;
        this.state = DEFAULT_STATE;
        this.id = id == null ? this.id : id;
        this.userId = userId == null ? this.userId : userId;
        this.credits = credits == null ? this.credits : credits;
        this.cash = cash == null ? this.cash : cash;
        this.platform = platform == null ? this.platform : platform;
        this.realName = realName == null ? this.realName : realName;
        this.account = account == null ? this.account : account;
        this.bankName = bankName == null ? this.bankName : bankName;
        this.item = item == null ? this.item : item;
        this.info = info == null ? this.info : info;
        this.state = state == null ? this.state : state;
        this.backReason = backReason == null ? this.backReason : backReason;
        this.modifyTime = modifyTime == null ? this.modifyTime : modifyTime;
        this.createTime = createTime == null ? this.createTime : createTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any object that is not an MDrawCash, null included, is unequal; the class is final, so
        // no subclass can make equals asymmetric.
        if (!(obj instanceof MDrawCash)) {
            return false;
        }
        MDrawCash other = (MDrawCash) obj;
        // Checks all fourteen fields with the base class's two-argument equals and stops at the
        // first mismatch.
        return equals(this.id, other.id) && equals(this.userId, other.userId) && equals(this.credits, other.credits) && equals(this.cash, other.cash) && equals(this.platform, other.platform) && equals(this.realName, other.realName) && equals(this.account, other.account) && equals(this.bankName, other.bankName) && equals(this.item, other.item) && equals(this.info, other.info) && equals(this.state, other.state) && equals(this.backReason, other.backReason) && equals(this.modifyTime, other.modifyTime) && equals(this.createTime, other.createTime);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed. An instance from the no-arg constructor
        // hashes to 0, because its three Integers are 0 and its strings are null, so it is
        // recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int left;
            if (this.id != null) {
                left = this.id.hashCode();
            } else {
                left = 0;
            }
            // A null field contributes 0 at its step, and sums and products that pass the int
            // range wrap without error.
            left *= 37;
            int right;
            if (this.userId != null) {
                right = this.userId.hashCode();
            } else {
                right = 0;
            }
            // Unlike MCreditsGoods, userId's step stores into left, not right; the result is still
            // result * 37 + fieldHash in tag order, as in the other messages.
            left = (right + left) * 37;
            if (this.credits != null) {
                right = this.credits.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.cash != null) {
                left = this.cash.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.platform != null) {
                right = this.platform.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.realName != null) {
                left = this.realName.hashCode();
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
            if (this.bankName != null) {
                left = this.bankName.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.item != null) {
                right = this.item.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.info != null) {
                left = this.info.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.state != null) {
                right = this.state.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.backReason != null) {
                left = this.backReason.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.modifyTime != null) {
                right = this.modifyTime.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.createTime != null) {
                left = this.createTime.hashCode();
            } else {
                left = 0;
            }
            // createTime is added without a final multiply, so with only createTime = "a" the hash
            // is 97, and with only modifyTime = "a" it is 97 * 37 = 3589.
            hashCode = left + right;
            // Reassigning a public field later does not reset this cache, so the earlier value
            // keeps being returned.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Mutable staging object whose public fields all start null; nothing is checked until build()
     * passes them to the constructor.
     */
    public static final class Builder extends Message.Builder<MDrawCash> {
        private static final long serialVersionUID = 1L;
        public String account;
        public String backReason;
        public String bankName;
        public String cash;
        public Integer credits;
        public String createTime;
        public String id;
        public String info;
        public String item;
        public String modifyTime;
        public Integer platform;
        public String realName;
        public Integer state;
        public String userId;

        public Builder() {}

        /**
         * Copies each field reference from message; a null message skips the copy and leaves all
         * fourteen builder fields null.
         */
        public Builder(MDrawCash message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.userId = message.userId;
                this.credits = message.credits;
                this.cash = message.cash;
                this.platform = message.platform;
                this.realName = message.realName;
                this.account = message.account;
                this.bankName = message.bankName;
                this.item = message.item;
                this.info = message.info;
                this.state = message.state;
                this.backReason = message.backReason;
                this.modifyTime = message.modifyTime;
                this.createTime = message.createTime;
            }
        }

        @Override
        public MDrawCash build() {
            return new MDrawCash(this);
        }
    }
}
