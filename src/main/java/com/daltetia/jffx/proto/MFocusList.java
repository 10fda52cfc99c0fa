/*
 * Wraps a repeated list of MFocus messages and a location string in one Wire message. The list
 * always passes through immutableCopyOf, both in the field initializer and in the constructor.
 * location keeps the null-as-unset handling. The nested Builder feeds the same constructor.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MFocusList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MFocus> DEFAULT_LIST = immutableCopyOf(null);

    public static final String DEFAULT_LOCATION = "";

    @ProtoField(label = REPEATED, messageType = MFocus.class, tag = 1)
    public List<MFocus> list = immutableCopyOf(null);

    @ProtoField(tag = 2, type = STRING)
    public String location;

    public MFocusList() {
    }

    public MFocusList(List<MFocus> list, String location) {
        // Unlike location, the list is assigned unconditionally, so a null argument becomes
        // immutableCopyOf(null), the same value the field initializer produces.
        this.list = immutableCopyOf(list);
        this.location = location == null ? this.location : location;
    }

    private MFocusList(Builder builder) {
        this(builder.list, builder.location);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MFocusList))
            return false;
        MFocusList o = (MFocusList) obj;
        return equals(list, o.list) && equals(location, o.location);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1. An empty list also hashes to 1 under the List.hashCode
            // contract, so both give the same starting value.
            result = list != null ? list.hashCode() : 1;
            result = result * 37 + (location != null ? location.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MFocusList> {

        private static final long serialVersionUID = 1L;

        public List<MFocus> list;

        public String location;

        public Builder() {
        }

        public Builder(MFocusList message) {
            super(message);
            if (message == null)
                return;
            // The list goes through copyOf, while location is assigned directly.
            this.list = copyOf(message.list);
            this.location = message.location;
        }

        @Override
        public MFocusList build() {
            return new MFocusList(this);
        }
    }

}
