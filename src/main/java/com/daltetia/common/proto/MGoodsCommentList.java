/*
 * Wraps a list of MGoodsComment entries as a single Wire message under repeated tag 1. The list
 * always goes through immutableCopyOf, whether it arrives through the constructor or through
 * Builder.build(), so a message built from a null list holds an empty one and cannot be changed
 * through the caller's list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * Wire message wrapping a repeated list of MGoodsComment under tag 1.
 */
public final class MGoodsCommentList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MGoodsComment> DEFAULT_LIST = immutableCopyOf(null);

    /**
     * Initialized empty, so readers of a new instance never get null.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MGoodsComment.class)
    public List<MGoodsComment> list = immutableCopyOf(null);

    public MGoodsCommentList() {
    }

    public MGoodsCommentList(List<MGoodsComment> list) {
        // Replaced on every call, including for null, which yields an empty list.
        this.list = immutableCopyOf(list);
    }

    private MGoodsCommentList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MGoodsCommentList))
            return false;
        MGoodsCommentList o = (MGoodsCommentList) obj;
        return equals(list, o.list);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Example: an empty or null list gives 1.
            i = list != null ? list.hashCode() : 1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MGoodsCommentList> {

        private static final long serialVersionUID = 1L;

        public List<MGoodsComment> list;

        public Builder() {
        }

        public Builder(MGoodsCommentList message) {
            super(message);
            if (message == null)
                return;
            // A mutable copy for the builder; changes made there stay off the message's list.
            this.list = copyOf(message.list);
        }

        @Override
        public MGoodsCommentList build() {
            return new MGoodsCommentList(this);
        }
    }

}
