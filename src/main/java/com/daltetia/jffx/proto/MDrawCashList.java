/*
 * MDrawCashList is a Wire message that wraps one repeated field of MDrawCash messages under tag 1,
 * and equals and the cached hash both depend only on that list.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MDrawCashList extends Message {
    private static final long serialVersionUID = 1L;
    public static final List<MDrawCash> DEFAULT_DRAWCASH = immutableCopyOf(null);

    /**
     * Each element is written as a nested MDrawCash message, in list order.
     */
    @ProtoField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED, messageType = MDrawCash.class)
    public List<MDrawCash> drawCash;

    public MDrawCashList() {
        this.drawCash = immutableCopyOf(null);
    }

    private MDrawCashList(Builder builder) {
        this(builder.drawCash);
        setBuilder(builder);
    }

    /**
     * Keeps what immutableCopyOf returns instead of the caller's list; the no-arg constructor and
     * DEFAULT_DRAWCASH apply the same helper to null.
     */
    public MDrawCashList(List<MDrawCash> drawCash) {
        this.drawCash = immutableCopyOf(drawCash);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MDrawCashList) {
            return equals(this.drawCash, ((MDrawCashList) obj).drawCash);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes to 1 rather than 0, so it never reads as an empty cache. An empty
            // non-null list also hashes to 1 under List.hashCode.
            if (this.drawCash != null) {
                result = this.drawCash.hashCode();
            } else {
                result = 1;
            }
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MDrawCashList> {
        private static final long serialVersionUID = 1L;
        public List<MDrawCash> drawCash;

        public Builder() {}

        public Builder(MDrawCashList message) {
            super(message);
            if (message != null) {
                // The builder holds copyOf of the message's list rather than the message's own
                // list reference.
                this.drawCash = MDrawCashList.copyOf(message.drawCash);
            }
        }

        @Override
        public MDrawCashList build() {
            return new MDrawCashList(this);
        }
    }
}
