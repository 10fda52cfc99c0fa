/*
 * Wire protobuf message for a delivery method: id, name, fee, tracking number and a default flag.
 * Each constructor argument that is null keeps the field's initial value, so id, name, price and
 * code stay null and isDefault stays 0. equals compares all five fields. hashCode combines them
 * with multiplier 37 and caches the result in the inherited field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 配送方式; also the shipment of an order (MOrder.press), where code is the tracking number.
 */
public final class MExpress extends Message {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_CODE = "";
    /**
     * 0 marks a method that is not the default; 1 marks the default one.
     */
    public static final Integer DEFAULT_ISDEFAULT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;

    /**
     * 运费
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String price;

    /**
     * 快递单号
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String code;

    /**
     * 1 = 默认
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer isDefault = DEFAULT_ISDEFAULT;

    public MExpress() {
    }

    public MExpress(String id, String name, String price, String code, Integer isDefault) {
        this.id = id == null ? this.id : id;
        this.name = name == null ? this.name : name;
        this.price = price == null ? this.price : price;
        this.code = code == null ? this.code : code;
        // A null isDefault keeps 0 rather than becoming null, so a method built without the flag
        // reads as not default.
        this.isDefault = isDefault == null ? this.isDefault : isDefault;
    }

    private MExpress(Builder builder) {
        this(builder.id, builder.name, builder.price, builder.code, builder.isDefault);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MExpress))
            return false;
        MExpress o = (MExpress) obj;
        // Two shipments with the same method but different tracking codes are not equal, since
        // code takes part in the comparison.
        return equals(id, o.id)
                && equals(name, o.name)
                && equals(price, o.price)
                && equals(code, o.code)
                && equals(isDefault, o.isDefault);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        // Caching applies only to a non-zero result. With id, name, price and code all null and
        // isDefault 0, each step gives 0*37+0, so the hash is 0 and is recomputed on every call.
        if (i == 0) {
            i = id != null ? id.hashCode() : 0;
            i = i * 37 + (name != null ? name.hashCode() : 0);
            i = i * 37 + (price != null ? price.hashCode() : 0);
            i = i * 37 + (code != null ? code.hashCode() : 0);
            i = i * 37 + (isDefault != null ? isDefault.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MExpress> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String name;
        public String price;
        public String code;
        public Integer isDefault;

        public Builder() {
        }

        /**
         * Copies every field as it is, including nulls, so build() on this builder reproduces the
         * message's values.
         */
        public Builder(MExpress message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.name = message.name;
            this.price = message.price;
            this.code = message.code;
            this.isDefault = message.isDefault;
        }

        @Override
        public MExpress build() {
            return new MExpress(this);
        }
    }

}
