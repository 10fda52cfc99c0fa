/*
 * Represents an order as a Wire protobuf message: id and state, a nested address message, a nested
 * delivery message, the list of ordered goods, and String fields for prices, store, codes, time
 * and return reason. Values enter through the public constructor or through Builder.build(), which
 * passes the builder's fields to that constructor, so both use one null fallback rule. equals
 * compares all fifteen fields, and the cached hashCode calls the nested messages' and list's own
 * hashCode.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 订单
 */
public final class MOrder extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * These String constants are not assigned by this class. Only state, total and detail receive
     * initial values.
     */
    public static final String DEFAULT_BACKREASON = "";
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_EXPRESSPRICE = "";
    public static final String DEFAULT_FRESHPRICE = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_PAYCODE = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_STOREID = "";
    public static final String DEFAULT_STORENAME = "";
    public static final String DEFAULT_TIME = "";
    public static final Integer DEFAULT_STATE = 0;
    public static final List<MOrderGoods> DEFAULT_DETAIL = immutableCopyOf(null);
    public static final Integer DEFAULT_TOTAL = 0;

    /**
     * 订单编号
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    /**
     * 订单状态
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer state = DEFAULT_STATE;

    /**
     * 地址信息
     */
    @ProtoField(tag = 3)
    public MUserAddress address;

    /**
     * 配送信息
     */
    @ProtoField(tag = 4)
    public MExpress press;

    /**
     * 商品信息
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = MOrderGoods.class, tag = 5)
    public List<MOrderGoods> detail = immutableCopyOf(null);

    /**
     * 总价
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String price;

    /**
     * 商品数量
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer total = DEFAULT_TOTAL;

    /**
     * 快递费
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String expressPrice;

    /**
     * 店铺名字
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String storeName;

    /**
     * 商铺编号
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String storeId;

    /**
     * 二维码
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String code;

    /**
     * 到店付款方式
     */
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String payCode;

    /**
     * 订单提交时间
     */
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String time;

    /**
     * 退货原因
     */
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String backReason;

    /**
     * 生鲜费
     */
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String freshPrice;

    public MOrder() {
    }

    public MOrder(String id, Integer state, MUserAddress address,
                  MExpress press, List<MOrderGoods> detail, String price,
                  Integer total, String expressPrice, String storeName,
                  String storeId, String code, String payCode, String time,
                  String backReason, String freshPrice) {
        // A non-null argument replaces its field. A null one keeps the initializer, so state and
        // total fall back to 0, while address, press and every String stay null.
        this.id = id == null ? this.id : id;
        this.state = state == null ? this.state : state;
        this.address = address == null ? this.address : address;
        this.press = press == null ? this.press : press;
        // detail has no null check and is always replaced by immutableCopyOf of the argument.
        this.detail = immutableCopyOf(detail);
        this.price = price == null ? this.price : price;
        this.total = total == null ? this.total : total;
        this.expressPrice = expressPrice == null ? this.expressPrice
                : expressPrice;
        this.storeName = storeName == null ? this.storeName : storeName;
        this.storeId = storeId == null ? this.storeId : storeId;
        this.code = code == null ? this.code : code;
        this.payCode = payCode == null ? this.payCode : payCode;
        this.time = time == null ? this.time : time;
        this.backReason = backReason == null ? this.backReason : backReason;
        this.freshPrice = freshPrice == null ? this.freshPrice : freshPrice;
    }

    private MOrder(Builder builder) {
        // The order must match the constructor's parameters exactly. Most of them are Strings, so
        // a swap such as storeName and storeId would compile and silently mix up values.
        this(builder.id, builder.state, builder.address, builder.press,
                builder.detail, builder.price, builder.total,
                builder.expressPrice, builder.storeName, builder.storeId,
                builder.code, builder.payCode, builder.time,
                builder.backReason, builder.freshPrice);
        // setBuilder runs only after the delegated constructor has assigned every field.
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MOrder))
            return false;
        MOrder o = (MOrder) obj;
        // Nested address and delivery messages are compared with the same two-argument equals as
        // the scalar fields.
        return (equals(id, o.id)) && (equals(state, o.state))
                && (equals(address, o.address)) && (equals(press, o.press))
                && (equals(detail, o.detail)) && (equals(price, o.price))
                && (equals(total, o.total))
                && (equals(expressPrice, o.expressPrice))
                && (equals(storeName, o.storeName))
                && (equals(storeId, o.storeId)) && (equals(code, o.code))
                && (equals(payCode, o.payCode)) && (equals(time, o.time))
                && (equals(backReason, o.backReason))
                && (equals(freshPrice, o.freshPrice));
    }

    public int hashCode() {
        // A cached 0 means not computed, so the fold below runs again until it yields a non-zero
        // value.
        int i = hashCode;
        if (i == 0) {
            i = id != null ? id.hashCode() : 0;
            i = i * 37 + (state != null ? state.hashCode() : 0);
            // Nested messages add their own hashCode, or 0 when null.
            i = i * 37 + (address != null ? address.hashCode() : 0);
            i = i * 37 + (press != null ? press.hashCode() : 0);
            // A null goods list adds 1, unlike the 0 used for null scalars and nested messages.
            i = i * 37 + (detail != null ? detail.hashCode() : 1);
            i = i * 37 + (price != null ? price.hashCode() : 0);
            i = i * 37 + (total != null ? total.hashCode() : 0);
            i = i * 37 + (expressPrice != null ? expressPrice.hashCode() : 0);
            i = i * 37 + (storeName != null ? storeName.hashCode() : 0);
            i = i * 37 + (storeId != null ? storeId.hashCode() : 0);
            i = i * 37 + (code != null ? code.hashCode() : 0);
            i = i * 37 + (payCode != null ? payCode.hashCode() : 0);
            i = i * 37 + (time != null ? time.hashCode() : 0);
            i = i * 37 + (backReason != null ? backReason.hashCode() : 0);
            // The fold ends with freshPrice, so fields are mixed in declaration order with
            // multiplier 37 at each step.
            i = i * 37 + (freshPrice != null ? freshPrice.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MOrder> {

        private static final long serialVersionUID = 1L;

        public String id;

        public Integer state;

        public MUserAddress address;

        public MExpress press;

        public List<MOrderGoods> detail;

        public String price;

        public Integer total;

        public String expressPrice;

        public String storeName;

        public String storeId;

        public String code;

        public String payCode;

        public String time;

        public String backReason;

        public String freshPrice;

        public Builder() {

        }

        /**
         * A null message leaves all builder fields null, and build() then gives state and total 0.
         */
        public Builder(MOrder message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.state = message.state;
            // address and press are assigned directly, so the builder holds the same nested
            // message objects as the source order.
            this.address = message.address;
            this.press = message.press;
            // Only the goods list goes through copyOf. Every other field is assigned directly.
            this.detail = MOrder.copyOf(message.detail);
            this.price = message.price;
            this.total = message.total;
            this.expressPrice = message.expressPrice;
            this.storeName = message.storeName;
            this.storeId = message.storeId;
            this.code = message.code;
            this.payCode = message.payCode;
            this.time = message.time;
            this.backReason = message.backReason;
            this.freshPrice = message.freshPrice;
        }

        /**
         * For example, a builder with only id and state = 3 set builds an order with total 0, an
         * immutableCopyOf(null) goods list, and null address, press and Strings.
         */
        public MOrder build() {
            return new MOrder(this);
        }
    }

}
