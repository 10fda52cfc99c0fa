/*
 * Describes a coupon as a Wire protobuf message with eleven tagged fields, all Strings except the
 * Integer source. The public constructor and Builder.build() share one assignment path, where a
 * null argument keeps the field's initial value, so source falls back to 0 and each String stays
 * null. equals compares all eleven fields, and hashCode folds the same fields into a cached value.
 * A Builder seeded from an existing coupon lets a caller change some fields and build a new
 * instance.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 优惠劵
 */
public final class MCoupon extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * This class assigns none of these String constants to its fields. Only DEFAULT_SOURCE is
     * used, as the initializer of source.
     */
    public static final String DEFAULT_BEGINTIME = "";
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_ENDTIME = "";
    public static final String DEFAULT_FULL = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_INFO = "";
    public static final String DEFAULT_STOREID = "";
    public static final String DEFAULT_STORENAME = "";
    public static final String DEFAULT_VALUE = "";
    public static final Integer DEFAULT_SOURCE = 0;

    /**
     * 优惠券编号
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    /**
     * 店铺编号
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String storeId;

    /**
     * 店铺名字
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String storeName;

    /**
     * 金额满减
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String full;

    /**
     * 优惠额度
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String value;

    /**
     * 图片
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String img;

    /**
     * 开始时间
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String beginTime;

    /**
     * 结束时间
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String endTime;

    /**
     * 描述
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String info;

    /**
     * 编号
     */
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String code;

    /**
     * 优惠券獲取来源
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public Integer source = DEFAULT_SOURCE;

    public MCoupon() {
    }

    public MCoupon(String id, String storeId, String storeName, String full,
                   String value, String img, String beginTime, String endTime,
                   String info, String code, Integer source) {
        // Each field is replaced only by a non-null argument. The String fields start null, so
        // passing null for one of them is the same as leaving it unset.
        this.id = id == null ? this.id : id;
        this.storeId = storeId == null ? this.storeId : storeId;
        this.storeName = storeName == null ? this.storeName : storeName;
        this.full = full == null ? this.full : full;
        this.value = value == null ? this.value : value;
        this.img = img == null ? this.img : img;
        this.beginTime = beginTime == null ? this.beginTime : beginTime;
        this.endTime = endTime == null ? this.endTime : endTime;
        this.info = info == null ? this.info : info;
        this.code = code == null ? this.code : code;
        // For example, new MCoupon with source = null yields source 0, and source = 2 yields 2.
        this.source = source == null ? this.source : source;
    }

    private MCoupon(Builder builder) {
        // The builder's fields go through the public constructor so the same null rule applies.
        // setBuilder runs afterward because this(...) must come first.
        this(builder.id, builder.storeId, builder.storeName, builder.full,
                builder.value, builder.img, builder.beginTime, builder.endTime,
                builder.info, builder.code, builder.source);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MCoupon))
            return false;
        MCoupon o = (MCoupon) obj;
        // Equality needs all eleven fields to match through the inherited null-tolerant
        // two-argument equals.
        return (equals(id, o.id)) && (equals(storeId, o.storeId))
                && (equals(storeName, o.storeName)) && (equals(full, o.full))
                && (equals(value, o.value)) && (equals(img, o.img))
                && (equals(beginTime, o.beginTime))
                && (equals(endTime, o.endTime)) && (equals(info, o.info))
                && (equals(code, o.code)) && (equals(source, o.source));
    }

    public int hashCode() {
        // The inherited hashCode field is the cache, and a stored 0 means not yet computed.
        int i = hashCode;
        if (i == 0) {
            // Fields are folded in declaration order with multiplier 37, and each null adds 0. A
            // coupon whose fields were all null would hash to 0, which the cache treats as
            // uncomputed, so it would be recomputed on every call.
            i = id != null ? id.hashCode() : 0;
            i = i * 37 + (storeId != null ? storeId.hashCode() : 0);
            i = i * 37 + (storeName != null ? storeName.hashCode() : 0);
            i = i * 37 + (full != null ? full.hashCode() : 0);
            i = i * 37 + (value != null ? value.hashCode() : 0);
            i = i * 37 + (img != null ? img.hashCode() : 0);
            i = i * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            i = i * 37 + (endTime != null ? endTime.hashCode() : 0);
            i = i * 37 + (info != null ? info.hashCode() : 0);
            i = i * 37 + (code != null ? code.hashCode() : 0);
            i = i * 37 + (source != null ? source.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MCoupon> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String storeId;

        public String storeName;

        public String full;

        public String value;

        public String img;

        public String beginTime;

        public String endTime;

        public String info;

        public String code;

        public Integer source;

        public Builder() {

        }

        /**
         * A null message leaves every builder field null. Otherwise each field is copied by
         * reference, and with no list field here, copyOf is not needed.
         */
        public Builder(MCoupon message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.storeId = message.storeId;
            this.storeName = message.storeName;
            this.full = message.full;
            this.value = message.value;
            this.img = message.img;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.info = message.info;
            this.code = message.code;
            this.source = message.source;
        }

        /**
         * A builder with only id and value set builds a coupon with source 0 and the other nine
         * Strings null.
         */
        public MCoupon build() {
            return new MCoupon(this);
        }
    }

}
