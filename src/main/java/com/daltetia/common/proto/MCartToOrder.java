/*
 * Carries the data sent back when a cart becomes an order: the list of per-store carts plus the
 * store, note, coupon, delivery address and payment type. Both the public constructor and
 * Builder.build() assign fields through one path, where a null argument keeps the initial value.
 * equals and the cached hashCode cover all six fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车成订单的回传数据
 */
public final class MCartToOrder extends Message {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_COUPONID = "";
    public static final String DEFAULT_EXPRESSID = "";
    public static final String DEFAULT_INFO = "";
    public static final String DEFAULT_STOREID = "";
    public static final List<MStoreCart> DEFAULT_CART = immutableCopyOf(null);
    public static final Integer DEFAULT_PAYTYPE = 0;

    /**
     * 购物车集合
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = MStoreCart.class, tag = 1)
    public List<MStoreCart> cart = new ArrayList<MStoreCart>();

    /**
     * 店铺编号
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String storeId;

    /**
     * 关于词订单的说明信息
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String info;

    /**
     * 用户使用的优惠劵
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String couponId;

    /**
     * 配送地址
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String expressId;

    /**
     * 支付方式
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer payType = DEFAULT_PAYTYPE;

    public MCartToOrder() {
    }

    public MCartToOrder(List<MStoreCart> cart, String storeId, String info,
                        String couponId, String expressId, Integer payType) {
        // cart starts as a new mutable ArrayList, but this constructor always replaces it with
        // immutableCopyOf(cart). Only an instance made with the no-argument constructor keeps that
        // initial list.
        this.cart = immutableCopyOf(cart);
        this.storeId = storeId == null ? this.storeId : storeId;
        this.info = info == null ? this.info : info;
        this.couponId = couponId == null ? this.couponId : couponId;
        this.expressId = expressId == null ? this.expressId : expressId;
        // Only payType has an initializer, so a null payType gives 0, while storeId, info,
        // couponId and expressId stay null when passed null.
        this.payType = payType == null ? this.payType : payType;
    }

    private MCartToOrder(Builder builder) {
        // Arguments must stay in constructor order. Four of them are Strings, so swapping two
        // would still compile.
        this(builder.cart, builder.storeId, builder.info, builder.couponId,
                builder.expressId, builder.payType);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MCartToOrder))
            return false;
        MCartToOrder o = (MCartToOrder) obj;
        // Compares the cart list and all five scalar fields.
        return (equals(cart, o.cart)) && (equals(storeId, o.storeId))
                && (equals(info, o.info)) && (equals(couponId, o.couponId))
                && (equals(expressId, o.expressId))
                && (equals(payType, o.payType));
    }

    public int hashCode() {
        // A cached value of 0 means not yet computed, so a hash that really is 0 is recomputed on
        // each call.
        int i = hashCode;
        if (i == 0) {
            // The list seeds the hash, with 1 for a null list, and the five other fields are then
            // folded in with multiplier 37. A cart hash of 1 with every other field null gives
            // 37^5 = 69343957.
            i = cart != null ? cart.hashCode() : 1;
            i = i * 37 + (storeId != null ? storeId.hashCode() : 0);
            i = i * 37 + (info != null ? info.hashCode() : 0);
            i = i * 37 + (couponId != null ? couponId.hashCode() : 0);
            i = i * 37 + (expressId != null ? expressId.hashCode() : 0);
            i = i * 37 + (payType != null ? payType.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MCartToOrder> {

        private static final long serialVersionUID = 1L;

        public List<MStoreCart> cart;

        public String storeId;

        public String info;

        public String couponId;

        public String expressId;

        public Integer payType;

        public Builder() {

        }

        /**
         * A null message leaves all builder fields null.
         */
        public Builder(MCartToOrder message) {
            super(message);
            if (message == null)
                return;
            // The list is passed through copyOf, while the other fields are assigned directly.
            this.cart = MCartToOrder.copyOf(message.cart);
            this.storeId = message.storeId;
            this.info = message.info;
            this.couponId = message.couponId;
            this.expressId = message.expressId;
            this.payType = message.payType;
        }

        /**
         * Unset builder fields follow the constructor's fallback, so an unset payType builds as 0.
         */
        public MCartToOrder build() {
            return new MCartToOrder(this);
        }
    }

}
