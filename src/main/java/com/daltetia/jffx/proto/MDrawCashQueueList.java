/*
 * MDrawCashQueueList is a Wire message that wraps one repeated field of MDrawCashQueue messages
 * under tag 1, and its equality and cached hash come only from that list.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MDrawCashQueueList extends Message {
    private static final long serialVersionUID = 1L;
    public static final List<MDrawCashQueue> DEFAULT_DRAWCASHQUEUE = immutableCopyOf(null);

    /**
     * Each element is encoded as a nested MDrawCashQueue, in list order.
     */
    @ProtoField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED, messageType = MDrawCashQueue.class)
    public List<MDrawCashQueue> drawCashQueue;

    public MDrawCashQueueList() {
        this.drawCashQueue = immutableCopyOf(null);
    }

    private MDrawCashQueueList(Builder builder) {
        this(builder.drawCashQueue);
        setBuilder(builder);
    }

    /**
     * Stores what immutableCopyOf returns, not the caller's list; the no-arg constructor and
     * DEFAULT_DRAWCASHQUEUE apply the same helper to null.
     */
    public MDrawCashQueueList(List<MDrawCashQueue> drawCashQueue) {
        this.drawCashQueue = immutableCopyOf(drawCashQueue);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MDrawCashQueueList) {
            return equals(this.drawCashQueue, ((MDrawCashQueueList) obj).drawCashQueue);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes to 1 rather than 0, so it is never mistaken for an empty cache.
            // An empty non-null list gives 1 as well under List.hashCode.
            if (this.drawCashQueue != null) {
                result = this.drawCashQueue.hashCode();
            } else {
                result = 1;
            }
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MDrawCashQueueList> {
        private static final long serialVersionUID = 1L;
        public List<MDrawCashQueue> drawCashQueue;

        public Builder() {}

        public Builder(MDrawCashQueueList message) {
            super(message);
            if (message != null) {
                // The builder gets copyOf of the message's list rather than the message's own list
                // reference.
                this.drawCashQueue = MDrawCashQueueList.copyOf(message.drawCashQueue);
            }
        }

        @Override
        public MDrawCashQueueList build() {
            return new MDrawCashQueueList(this);
        }
    }
}
