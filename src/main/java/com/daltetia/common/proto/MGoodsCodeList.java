/*
 * Wraps a list of MGoodsCode entries as one Wire message under repeated tag 1. Both the
 * constructor and Builder.build() store the list through immutableCopyOf, so the message never
 * holds the caller's own list object, and a null list becomes an empty one.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wire message wrapping a repeated list of MGoodsCode under tag 1.
 */
public final class MGoodsCodeList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MGoodsCode> DEFAULT_LIST = immutableCopyOf(null);

    /**
     * Starts as an empty list, so a new instance never reads null here.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MGoodsCode.class)
    public List<MGoodsCode> list = immutableCopyOf(null);

    public MGoodsCodeList() {
    }

    public MGoodsCodeList(List<MGoodsCode> list) {
        // The list is replaced even when null is passed, unlike the scalar messages, which keep
        // the old value on null.
        this.list = immutableCopyOf(list);
    }

    private MGoodsCodeList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MGoodsCodeList))
            return false;
        MGoodsCodeList o = (MGoodsCodeList) obj;
        return equals(list, o.list);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Null and empty lists both hash to 1.
            i = list != null ? list.hashCode() : 1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MGoodsCodeList> {

        private static final long serialVersionUID = 1L;

        public List<MGoodsCode> list;

        public Builder() {
        }

        public Builder(MGoodsCodeList message) {
            super(message);
            if (message == null)
                return;
            // The builder gets a mutable copy, so adding to it leaves the message's unmodifiable
            // list untouched.
            this.list = copyOf(message.list);
        }

        @Override
        public MGoodsCodeList build() {
            return new MGoodsCodeList(this);
        }
    }

}
