/*
 * Wraps a repeated list of MJbcoinLog entries as a Wire message with one field at tag 1. The list
 * passes through immutableCopyOf in the initializer, the constructor and build(), and it alone
 * decides equality and the hash.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MJbcoinLogList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MJbcoinLog> DEFAULT_LOG = immutableCopyOf(null);

    @ProtoField(label = REPEATED, messageType = MJbcoinLog.class, tag = 1)
    public List<MJbcoinLog> log = immutableCopyOf(null);

    public MJbcoinLogList() {
    }

    public MJbcoinLogList(List<MJbcoinLog> log) {
        // There is no null check, so a null argument becomes immutableCopyOf(null), the same value
        // the field initializer holds.
        this.log = immutableCopyOf(log);
    }

    private MJbcoinLogList(Builder builder) {
        this(builder.log);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MJbcoinLogList))
            return false;
        MJbcoinLogList o = (MJbcoinLogList) obj;
        return equals(log, o.log);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list yields 1, as does an empty list under the List.hashCode contract.
            result = log != null ? log.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MJbcoinLogList> {

        private static final long serialVersionUID = 1L;

        public List<MJbcoinLog> log;

        public Builder() {
        }

        public Builder(MJbcoinLogList message) {
            super(message);
            if (message == null)
                return;
            // Reached only for a non-null message; the list is taken through copyOf.
            this.log = copyOf(message.log);
        }

        @Override
        public MJbcoinLogList build() {
            return new MJbcoinLogList(this);
        }
    }

}
