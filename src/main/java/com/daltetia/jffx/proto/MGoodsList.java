/*
 * Wraps a repeated list of MGoods in a Wire message with one field at tag 1. The field
 * initializer, the constructor and build() all route the list through immutableCopyOf. equals and
 * hashCode depend on that list alone.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MGoodsList extends Message {

    private static final long serialVersionUID = 1L;

    public static final List<MGoods> DEFAULT_GOODS = immutableCopyOf(null);

    @ProtoField(label = REPEATED, messageType = MGoods.class, tag = 1)
    public List<MGoods> goods = immutableCopyOf(null);

    public MGoodsList() {
    }

    public MGoodsList(List<MGoods> goods) {
        this.goods = immutableCopyOf(goods);
    }

    private MGoodsList(Builder builder) {
        this(builder.goods);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MGoodsList))
            return false;
        MGoodsList o = (MGoodsList) obj;
        return equals(goods, o.goods);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list gives 1, and so does an empty list under the List.hashCode contract;
            // either way the value 1 is cached.
            result = goods != null ? goods.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MGoodsList> {

        private static final long serialVersionUID = 1L;

        public List<MGoods> goods;

        public Builder() {
        }

        public Builder(MGoodsList message) {
            super(message);
            if (message == null)
                return;
            // A null message returns before this line and leaves goods null. build() then hands
            // that null to immutableCopyOf, just as the field initializer does.
            this.goods = copyOf(message.goods);
        }

        @Override
        public MGoodsList build() {
            return new MGoodsList(this);
        }
    }

}
