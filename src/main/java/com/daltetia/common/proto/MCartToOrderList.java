/*
 * Wire protobuf message for placing an order from the cart: a showName flag, the delivery address
 * id and one entry per store. The constructors copy each non-null argument over the field's
 * initial value, and the builder path also records the builder. equals compares all three fields.
 * hashCode computes once and caches the result in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车下单: one MCartToOrder per store, sent as the body of MAddOrder.
 */
public final class MCartToOrderList extends Message {

    private static final long serialVersionUID = 1L;

    public static final Integer DEFAULT_SHOWNAME = 0;
    public static final String DEFAULT_ADDRESSID = "";
    public static final List<MCartToOrder> DEFAULT_STORE = immutableCopyOf(null);

    /**
     * Starts at 0, while addressId starts null because it is given no initial value.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer showName = DEFAULT_SHOWNAME;

    /**
     * 收货地址
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String addressId;

    /**
     * Starts as a mutable list, since callers add the stores to a new instance.
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = MCartToOrder.class)
    public List<MCartToOrder> store = new ArrayList<MCartToOrder>();

    public MCartToOrderList() {
    }

    public MCartToOrderList(Integer showName, String addressId, List<MCartToOrder> store) {
        this.showName = showName == null ? this.showName : showName;
        this.addressId = addressId == null ? this.addressId : addressId;
        // A supplied list is replaced by immutableCopyOf(store). A null store keeps the fresh
        // ArrayList, so the no-argument constructor is the path that leaves store open to add
        // calls.
        this.store = store == null ? this.store : immutableCopyOf(store);
    }

    private MCartToOrderList(Builder builder) {
        this(builder.showName, builder.addressId, builder.store);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MCartToOrderList))
            return false;
        MCartToOrderList o = (MCartToOrderList) obj;
        return equals(showName, o.showName)
                && equals(addressId, o.addressId)
                && equals(store, o.store);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed. A message whose hash really is 0 is therefore
        // recomputed on every call.
        int i = hashCode;
        if (i == 0) {
            i = showName != null ? showName.hashCode() : 0;
            i = i * 37 + (addressId != null ? addressId.hashCode() : 0);
            // A null store contributes 1, not 0, so a null store and an empty list give different
            // hashes.
            i = i * 37 + (store != null ? store.hashCode() : 1);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MCartToOrderList> {

        private static final long serialVersionUID = 1L;

        public Integer showName;
        public String addressId;
        public List<MCartToOrder> store;

        public Builder() {
        }

        public Builder(MCartToOrderList message) {
            super(message);
            // A null message leaves every builder field null.
            if (message == null)
                return;
            this.showName = message.showName;
            this.addressId = message.addressId;
            // copyOf gives the builder its own list, separate from the message's.
            this.store = copyOf(message.store);
        }

        @Override
        public MCartToOrderList build() {
            return new MCartToOrderList(this);
        }
    }

}
