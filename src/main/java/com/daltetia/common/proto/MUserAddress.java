/*
 * Holds one delivery address as a Wire message: id, recipient name, phone, region, street detail,
 * postal code and a default flag, under tags 1 to 7. Every field passes through the seven-argument
 * constructor, whether set directly or by Builder.build(), which also attaches the builder to the
 * result. equals compares all seven fields null-safely, and hashCode folds them in declaration
 * order with factor 37 and caches the result in the base class.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 收货地址
 */
public final class MUserAddress extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Only DEFAULT_ISDEFAULT seeds a field; the string fields start null.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_AREA = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_ZIPCODE = "";
    public static final Integer DEFAULT_ISDEFAULT = 0;

    /**
     * A new instance leaves id null; building without setting it gives an address with a null id.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    /**
     * 收货人
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;

    /**
     * Kept as free text; no format check happens in this class.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String phone;

    /**
     * 省市区
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String area;

    /**
     * 详细地址
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String address;

    /**
     * 邮编
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String zipCode;

    /**
     * 1 = 默认地址
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public Integer isDefault = DEFAULT_ISDEFAULT;

    public MUserAddress() {
    }

    public MUserAddress(String id, String name, String phone, String area, String address, String zipCode, Integer isDefault) {
        this.id = id == null ? this.id : id;
        this.name = name == null ? this.name : name;
        this.phone = phone == null ? this.phone : phone;
        this.area = area == null ? this.area : area;
        this.address = address == null ? this.address : address;
        this.zipCode = zipCode == null ? this.zipCode : zipCode;
        // A null flag keeps the starting 0, so an address counts as non-default unless 1 is
        // passed.
        this.isDefault = isDefault == null ? this.isDefault : isDefault;
    }

    private MUserAddress(Builder builder) {
        // Six String arguments come in a row; the order must match the constructor, or values land
        // in the wrong fields without any compile error.
        this(builder.id, builder.name, builder.phone, builder.area, builder.address, builder.zipCode, builder.isDefault);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MUserAddress))
            return false;
        MUserAddress o = (MUserAddress) obj;
        // isDefault is compared by Integer value, so two flags of 1 match.
        return equals(id, o.id)
                && equals(name, o.name)
                && equals(phone, o.phone)
                && equals(area, o.area)
                && equals(address, o.address)
                && equals(zipCode, o.zipCode)
                && equals(isDefault, o.isDefault);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Example with only isDefault set to 1: each null string adds 0 and 0 * 37 stays 0, so
            // the final step gives 0 * 37 + 1 = 1.
            i = id != null ? id.hashCode() : 0;
            i = i * 37 + (name != null ? name.hashCode() : 0);
            i = i * 37 + (phone != null ? phone.hashCode() : 0);
            i = i * 37 + (area != null ? area.hashCode() : 0);
            i = i * 37 + (address != null ? address.hashCode() : 0);
            i = i * 37 + (zipCode != null ? zipCode.hashCode() : 0);
            i = i * 37 + (isDefault != null ? isDefault.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MUserAddress> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String name;
        public String phone;
        public String area;
        public String address;
        public String zipCode;
        /**
         * Left null, it becomes 0 in the built message.
         */
        public Integer isDefault;

        public Builder() {
        }

        public Builder(MUserAddress message) {
            super(message);
            // A null message gives an empty builder; otherwise every field is copied by reference.
            if (message == null)
                return;
            this.id = message.id;
            this.name = message.name;
            this.phone = message.phone;
            this.area = message.area;
            this.address = message.address;
            this.zipCode = message.zipCode;
            this.isDefault = message.isDefault;
        }

        @Override
        public MUserAddress build() {
            return new MUserAddress(this);
        }
    }

}
