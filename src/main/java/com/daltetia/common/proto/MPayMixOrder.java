/*
 * Answers an order request with three strings under tags 1 to 3: the new order ids joined by
 * commas, the amount to pay, and an offline value. The three-argument constructor sets all fields,
 * skipping nulls, and Builder.build() goes through it before attaching the builder; equals and
 * hashCode use the fields in the same order.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Reply to an order: the new order ids (comma-joined), the amount to pay and offline.
 */
public final class MPayMixOrder extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are not initialized from these defaults, so each starts null.
     */
    public static final String DEFAULT_IDS = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_OFFLINE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String ids;

    /**
     * price is kept as text, not a number type, so any sum or comparison needs parsing by the
     * reader.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String price;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String offline;

    public MPayMixOrder() {
    }

    public MPayMixOrder(String ids, String price, String offline) {
        // Null keeps the prior value, which is null for all three fields.
        this.ids = ids == null ? this.ids : ids;
        this.price = price == null ? this.price : price;
        this.offline = offline == null ? this.offline : offline;
    }

    private MPayMixOrder(Builder builder) {
        this(builder.ids, builder.price, builder.offline);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MPayMixOrder))
            return false;
        MPayMixOrder o = (MPayMixOrder) obj;
        // Two replies are equal only when ids, price and offline all match, with nulls matching
        // nulls.
        return equals(ids, o.ids)
                && equals(price, o.price)
                && equals(offline, o.offline);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Example: ids "1" (hash 49), price "" and offline null give 49 * 37 = 1813, then 1813
            // * 37 = 67081.
            i = ids != null ? ids.hashCode() : 0;
            i = i * 37 + (price != null ? price.hashCode() : 0);
            i = i * 37 + (offline != null ? offline.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MPayMixOrder> {

        private static final long serialVersionUID = 1L;

        public String ids;
        public String price;
        public String offline;

        public Builder() {
        }

        public Builder(MPayMixOrder message) {
            super(message);
            // A null message gives an empty builder; otherwise all three strings are copied by
            // reference.
            if (message == null)
                return;
            this.ids = message.ids;
            this.price = message.price;
            this.offline = message.offline;
        }

        @Override
        public MPayMixOrder build() {
            return new MPayMixOrder(this);
        }
    }

}
