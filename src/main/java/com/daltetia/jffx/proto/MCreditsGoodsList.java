/*
 * MCreditsGoodsList is a Wire message that wraps one repeated field of MCreditsGoods messages
 * under tag 1, and its equality and cached hash both come from that one list.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 积分商品列表
 */
public final class MCreditsGoodsList extends Message {
    private static final long serialVersionUID = 1L;
    public static final List<MCreditsGoods> DEFAULT_CREDITSGOODS = immutableCopyOf(null);

    /**
     * Datatype.MESSAGE with messageType makes each element encode as a nested MCreditsGoods, in
     * list order.
     */
    @ProtoField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED, messageType = MCreditsGoods.class)
    public List<MCreditsGoods> creditsGoods;

    public MCreditsGoodsList() {
        this.creditsGoods = immutableCopyOf(null);
    }

    private MCreditsGoodsList(Builder builder) {
        this(builder.creditsGoods);
        setBuilder(builder);
    }

    /**
     * Stores what immutableCopyOf returns, not the argument itself; the same helper applied to
     * null gives DEFAULT_CREDITSGOODS and the no-arg constructor's value.
     */
    public MCreditsGoodsList(List<MCreditsGoods> creditsGoods) {
        this.creditsGoods = immutableCopyOf(creditsGoods);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MCreditsGoodsList) {
            return equals(this.creditsGoods, ((MCreditsGoodsList) obj).creditsGoods);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list hashes to 1, not 0, so it never looks like an empty cache. A non-null
            // list uses List.hashCode, which is also 1 for an empty list.
            if (this.creditsGoods != null) {
                result = this.creditsGoods.hashCode();
            } else {
                result = 1;
            }
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MCreditsGoodsList> {
        private static final long serialVersionUID = 1L;
        public List<MCreditsGoods> creditsGoods;

        public Builder() {}

        public Builder(MCreditsGoodsList message) {
            super(message);
            if (message != null) {
                // The builder gets copyOf of the message's list rather than the message's own list
                // reference.
                this.creditsGoods = MCreditsGoodsList.copyOf(message.creditsGoods);
            }
        }

        @Override
        public MCreditsGoodsList build() {
            return new MCreditsGoodsList(this);
        }
    }
}
