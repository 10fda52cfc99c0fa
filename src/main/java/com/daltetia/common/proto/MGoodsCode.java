/*
 * Carries one coupon code as a Wire message, with an id under tag 1 and the code text under tag 2.
 * Instances come from the two-argument constructor or from Builder.build(), which passes the
 * builder's fields through that same constructor, and equals and hashCode use both fields
 * null-safely.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 券码
 */
public final class MGoodsCode extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are not set from these defaults, so a new instance has a null id and a null code.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_CODE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String code;

    public MGoodsCode() {
    }

    public MGoodsCode(String id, String code) {
        // A null argument keeps the field's current value, which is null here.
        this.id = id == null ? this.id : id;
        this.code = code == null ? this.code : code;
    }

    private MGoodsCode(Builder builder) {
        this(builder.id, builder.code);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MGoodsCode))
            return false;
        MGoodsCode o = (MGoodsCode) obj;
        // The base-class equals treats two nulls as equal.
        return equals(id, o.id)
                && equals(code, o.code);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Example: id "a" (hash 97) with a null code gives 97 * 37 + 0 = 3589, which is then
            // cached; a result of 0 is not kept and is recomputed on each call.
            i = id != null ? id.hashCode() : 0;
            i = i * 37 + (code != null ? code.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MGoodsCode> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String code;

        public Builder() {
        }

        public Builder(MGoodsCode message) {
            super(message);
            // With a null message the builder stays empty.
            if (message == null)
                return;
            this.id = message.id;
            this.code = message.code;
        }

        @Override
        public MGoodsCode build() {
            return new MGoodsCode(this);
        }
    }

}
