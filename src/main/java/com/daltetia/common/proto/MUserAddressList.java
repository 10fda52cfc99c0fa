/*
 * Wraps a list of MUserAddress entries as one Wire message under repeated tag 1. The constructor
 * and Builder.build() both store the list through immutableCopyOf, so the message keeps its own
 * copy, and a null input becomes an empty list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wire message wrapping a repeated list of MUserAddress under tag 1.
 */
public final class MUserAddressList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MUserAddress> DEFAULT_ADDRESS = immutableCopyOf(null);

    /**
     * Initialized empty, so a new instance never returns null here.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MUserAddress.class)
    public List<MUserAddress> address = immutableCopyOf(null);

    public MUserAddressList() {
    }

    public MUserAddressList(List<MUserAddress> address) {
        // Replaced on every call, including for null, which becomes an empty list.
        this.address = immutableCopyOf(address);
    }

    private MUserAddressList(Builder builder) {
        this(builder.address);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MUserAddressList))
            return false;
        MUserAddressList o = (MUserAddressList) obj;
        // Compares the lists element by element through each MUserAddress.equals.
        return equals(address, o.address);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Null and empty lists both give 1.
            i = address != null ? address.hashCode() : 1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MUserAddressList> {

        private static final long serialVersionUID = 1L;

        public List<MUserAddress> address;

        public Builder() {
        }

        public Builder(MUserAddressList message) {
            super(message);
            if (message == null)
                return;
            // copyOf gives the builder a separate mutable list, so adding addresses there leaves
            // the message unchanged.
            this.address = copyOf(message.address);
        }

        @Override
        public MUserAddressList build() {
            return new MUserAddressList(this);
        }
    }

}
