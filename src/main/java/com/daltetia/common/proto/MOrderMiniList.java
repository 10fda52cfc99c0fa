/*
 * Wraps a list of MOrderMini entries as a single Wire message under repeated tag 1. Both the
 * constructor and Builder.build() store it through immutableCopyOf, so a null input becomes an
 * empty list and the message keeps its own copy rather than the caller's list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wire message wrapping a repeated list of MOrderMini under tag 1.
 */
public final class MOrderMiniList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MOrderMini> DEFAULT_LIST = immutableCopyOf(null);

    /**
     * Starts empty instead of null, so code reading list can iterate at once.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MOrderMini.class)
    public List<MOrderMini> list = immutableCopyOf(null);

    public MOrderMiniList() {
    }

    public MOrderMiniList(List<MOrderMini> list) {
        // Always replaces the list, null included, unlike the scalar constructors.
        this.list = immutableCopyOf(list);
    }

    private MOrderMiniList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MOrderMiniList))
            return false;
        MOrderMiniList o = (MOrderMiniList) obj;
        return equals(list, o.list);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // A null or empty list hashes to 1.
            i = list != null ? list.hashCode() : 1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MOrderMiniList> {

        private static final long serialVersionUID = 1L;

        public List<MOrderMini> list;

        public Builder() {
        }

        public Builder(MOrderMiniList message) {
            super(message);
            if (message == null)
                return;
            // copyOf hands the builder a separate mutable list, so edits through the builder do
            // not reach this message.
            this.list = copyOf(message.list);
        }

        @Override
        public MOrderMiniList build() {
            return new MOrderMiniList(this);
        }
    }

}
