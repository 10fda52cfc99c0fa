/*
 * Wraps a single cart-line id as a Wire message under tag 1, built directly or through Builder.
 * With one field, equals and hashCode come down to the id's own equality and hash.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * One cart line sent with an order; only its id.
 */
public final class MStoreCart extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * The field does not start from this default, so a new instance has a null id.
     */
    public static final String DEFAULT_ID = "";

    /**
     * 购物车编号
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    public MStoreCart() {
    }

    public MStoreCart(String id) {
        // Null keeps null.
        this.id = id == null ? this.id : id;
    }

    private MStoreCart(Builder builder) {
        this(builder.id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MStoreCart))
            return false;
        MStoreCart o = (MStoreCart) obj;
        // Two carts are equal when both ids are null or the ids are equal strings.
        return equals(id, o.id);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Same as id.hashCode(); a null id gives 0, which is not cached.
            i = id != null ? id.hashCode() : 0;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MStoreCart> {

        private static final long serialVersionUID = 1L;

        public String id;

        public Builder() {
        }

        public Builder(MStoreCart message) {
            super(message);
            // A null message leaves the builder empty.
            if (message == null)
                return;
            this.id = message.id;
        }

        @Override
        public MStoreCart build() {
            return new MStoreCart(this);
        }
    }

}
