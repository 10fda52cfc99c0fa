/*
 * Carries the cart as a list of MShoppingCart groups under repeated tag 1, with a total string
 * under tag 2. The constructor stores the groups as an immutable copy and keeps the total unless
 * it is null; Builder.build() feeds both through it, so a null builder list becomes an empty list
 * in the message.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * The cart grouped by store, with the goods total of all stores.
 */
public final class MShoppingCartList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MShoppingCart> DEFAULT_CART = immutableCopyOf(null);
    public static final String DEFAULT_TOTAL = "";

    /**
     * Starts empty, so readers never see a null cart.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MShoppingCart.class)
    public List<MShoppingCart> cart = immutableCopyOf(null);

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String total;

    public MShoppingCartList() {
    }

    public MShoppingCartList(List<MShoppingCart> cart, String total) {
        // The list is replaced even for null, giving an empty list, while a null total keeps the
        // field null.
        this.cart = immutableCopyOf(cart);
        this.total = total == null ? this.total : total;
    }

    private MShoppingCartList(Builder builder) {
        this(builder.cart, builder.total);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MShoppingCartList))
            return false;
        MShoppingCartList o = (MShoppingCartList) obj;
        return equals(cart, o.cart)
                && equals(total, o.total);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Example: an empty cart with a null total gives 1 * 37 + 0 = 37; a null cart hashes
            // the same as an empty one.
            i = cart != null ? cart.hashCode() : 1;
            i = i * 37 + (total != null ? total.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MShoppingCartList> {

        private static final long serialVersionUID = 1L;

        public List<MShoppingCart> cart;
        /**
         * total is a String here too, so sums need parsing.
         */
        public String total;

        public Builder() {
        }

        public Builder(MShoppingCartList message) {
            super(message);
            if (message == null)
                return;
            // copyOf gives the builder its own mutable list, separate from the message's.
            this.cart = copyOf(message.cart);
            this.total = message.total;
        }

        @Override
        public MShoppingCartList build() {
            return new MShoppingCartList(this);
        }
    }

}
