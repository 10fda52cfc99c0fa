/*
 * MCreditsGoods is a Wire protobuf message that holds twelve tagged fields, ten strings and two
 * int32 values, as public fields that are read and written directly. An instance comes from the
 * no-arg constructor, from the field-by-field constructor, or from Builder. Builder's build() goes
 * through a private constructor into the field-by-field one, so built and hand-made instances get
 * the same null handling. equals compares all twelve fields in tag order. hashCode folds the same
 * fields in the same order into a value cached in the inherited hashCode field, so equal messages
 * hash alike.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 积分商品结构体
 */
public final class MCreditsGoods extends Message {
    private static final long serialVersionUID = 1L;
    /**
     * The string defaults are declared, but no constructor assigns them, so a string field left
     * unset stays null rather than taking its default.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_CITYCODE = "";
    public static final String DEFAULT_NAME = "";
    /**
     * These two Integer defaults are the only ones the constructors apply: both constructors set
     * total and creadits to 0 before anything else.
     */
    public static final Integer DEFAULT_TOTAL = 0;
    public static final Integer DEFAULT_CREADITS = 0;
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_IMGS = "";
    public static final String DEFAULT_INFO = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_CASH = "";
    public static final String DEFAULT_FULLCREDITS = "";
    public static final String DEFAULT_REMARK = "";

    /**
     * The tag, not the field's name or position, is the number written on the wire, so changing a
     * tag makes earlier encoded messages decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String cityCode;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String name;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer total;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public Integer creadits;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String img;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public String imgs;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String info;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String price;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String cash;

    @ProtoField(tag = 11, type = Datatype.STRING)
    public String fullCredits;

    @ProtoField(tag = 12, type = Datatype.STRING)
    public String remark;

    public MCreditsGoods() {
        this.total = DEFAULT_TOTAL;
        this.creadits = DEFAULT_CREADITS;
    }

    /**
     * Passes each builder field straight to the public constructor, so a null builder field gets
     * the same fallback as a null argument; the builder then goes to the base class through
     * setBuilder.
     */
    private MCreditsGoods(Builder builder) {
        this(builder.id, builder.cityCode, builder.name, builder.total, builder.creadits, builder.img, builder.imgs, builder.info, builder.price, builder.cash, builder.fullCredits, builder.remark);
        setBuilder(builder);
    }

    /**
     * A null argument keeps whatever the field already holds: for total and creadits that is the 0
     * set just below, and for the strings it is null. For example, total = null and creadits = 5
     * give total 0 and creadits 5.
     */
    public MCreditsGoods(String id, String cityCode, String name, Integer total, Integer creadits, String img, String imgs, String info, String price, String cash, String fullCredits, String remark) {
        // These must run before the null checks, because those checks fall back to the current
        // field value.
        this.total = DEFAULT_TOTAL;
        this.creadits = DEFAULT_CREADITS;
        this.id = id == null ? this.id : id;
        this.cityCode = cityCode == null ? this.cityCode : cityCode;
        this.name = name == null ? this.name : name;
        this.total = total == null ? this.total : total;
        this.creadits = creadits == null ? this.creadits : creadits;
        this.img = img == null ? this.img : img;
        this.imgs = imgs == null ? this.imgs : imgs;
        this.info = info == null ? this.info : info;
        this.price = price == null ? this.price : price;
        this.cash = cash == null ? this.cash : cash;
        this.fullCredits = fullCredits == null ? this.fullCredits : fullCredits;
        this.remark = remark == null ? this.remark : remark;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MCreditsGoods)) {
            return false;
        }
        MCreditsGoods other = (MCreditsGoods) obj;
        // Compares the twelve declared fields with the base class's two-argument equals and stops
        // at the first mismatch.
        return equals(this.id, other.id) && equals(this.cityCode, other.cityCode) && equals(this.name, other.name) && equals(this.total, other.total) && equals(this.creadits, other.creadits) && equals(this.img, other.img) && equals(this.imgs, other.imgs) && equals(this.info, other.info) && equals(this.price, other.price) && equals(this.cash, other.cash) && equals(this.fullCredits, other.fullCredits) && equals(this.remark, other.remark);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field is a cache in which 0 means not yet computed. A message
        // from the no-arg constructor has null strings and zero Integers, all hashing to 0, so its
        // hash is 0 and is recomputed on every call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int left;
            if (this.id != null) {
                left = this.id.hashCode();
            } else {
                left = 0;
            }
            // left and right take turns holding the running value, so the whole chain equals
            // ((hash(id)*37 + hash(cityCode))*37 + hash(name))*37 … + hash(remark). A null field
            // counts as 0, and int overflow wraps silently.
            left *= 37;
            int right;
            if (this.cityCode != null) {
                right = this.cityCode.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.name != null) {
                left = this.name.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.total != null) {
                right = this.total.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.creadits != null) {
                left = this.creadits.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.img != null) {
                right = this.img.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.imgs != null) {
                left = this.imgs.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.info != null) {
                right = this.info.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.price != null) {
                left = this.price.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.cash != null) {
                right = this.cash.hashCode();
            } else {
                right = 0;
            }
            right = (right + left) * 37;
            if (this.fullCredits != null) {
                left = this.fullCredits.hashCode();
            } else {
                left = 0;
            }
            left = (left + right) * 37;
            if (this.remark != null) {
                right = this.remark.hashCode();
            } else {
                right = 0;
            }
            // remark is added without a final multiply, so with only remark = "a" set the hash is
            // 97, and with only fullCredits = "a" set it is 97 * 37 = 3589.
            hashCode = left + right;
            // The cache is not cleared when a public field is reassigned later, so hashCode keeps
            // returning the value computed from the earlier fields.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Mutable staging object with one public field per message field, all starting null; build()
     * hands them to the constructor, which turns a null total or creadits into 0.
     */
    public static final class Builder extends Message.Builder<MCreditsGoods> {
        private static final long serialVersionUID = 1L;
        public String cash;
        public String cityCode;
        public Integer creadits;
        public String fullCredits;
        public String id;
        public String img;
        public String imgs;
        public String info;
        public String name;
        public String price;
        public String remark;
        public Integer total;

        public Builder() {}

        /**
         * Copies each field reference from message; a null message skips the copy and leaves every
         * builder field null.
         */
        public Builder(MCreditsGoods message) {
            super(message);
            if (message != null) {
                this.id = message.id;
                this.cityCode = message.cityCode;
                this.name = message.name;
                this.total = message.total;
                this.creadits = message.creadits;
                this.img = message.img;
                this.imgs = message.imgs;
                this.info = message.info;
                this.price = message.price;
                this.cash = message.cash;
                this.fullCredits = message.fullCredits;
                this.remark = message.remark;
            }
        }

        @Override
        public MCreditsGoods build() {
            return new MCreditsGoods(this);
        }
    }
}
