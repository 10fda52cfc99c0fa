/*
 * Holds an account message of five fields (id, verify, type, headImg and nickName) for the Wire
 * protobuf library, with protobuf tags 1 to 5 in that order. The fields are declared
 * alphabetically, while both constructors and the builder take them in tag order. Instances are
 * made directly or through Builder. Builder.build passes the builder's values to the all-fields
 * constructor, where a null keeps the field's default.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MAccount extends Message {
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_VERIFY = "";
    public static final Integer DEFAULT_TYPE = 0;
    private static final long serialVersionUID = 1;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String headImg;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String nickName;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer type = DEFAULT_TYPE;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String verify;

    public MAccount() {
    }

    /**
     * A null argument leaves the field as initialised, so new MAccount(null, null, null, null,
     * null) has four null strings and type 0.
     */
    public MAccount(String id, String verify, Integer type, String headImg, String nickName) {
        this.id = id == null ? this.id : id;
        this.verify = verify == null ? this.verify : verify;
        this.type = type == null ? this.type : type;
        this.headImg = headImg == null ? this.headImg : headImg;
        this.nickName = nickName == null ? this.nickName : nickName;
    }

    private MAccount(Builder builder) {
        this(builder.id, builder.verify, builder.type, builder.headImg, builder.nickName);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MAccount)) {
            return false;
        }
        MAccount mAccount = (MAccount) obj;
        return equals(this.id, mAccount.id) && equals(this.verify, mAccount.verify) && equals(this.type, mAccount.type) && equals(this.headImg, mAccount.headImg) && equals(this.nickName, mAccount.nickName);
    }

    public int hashCode() {
        // The inherited hashCode field acts as a cache in which 0 means not yet computed. Fields
        // changed after the first call are not reflected in the cached value.
        int result = this.hashCode;
        if (result == 0) {
            // Nulls count as 0. With only type set to 0, each step gives 0, so the result stays 0
            // and is recomputed on every call.
            result = ((((((((this.id != null ? this.id.hashCode() : 0) * 37) + (this.verify != null ? this.verify.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.headImg != null ? this.headImg.hashCode() : 0)) * 37) + (this.nickName != null ? this.nickName.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MAccount> {
        private static final long serialVersionUID = 1;
        public String headImg;
        public String id;
        public String nickName;
        /**
         * This field starts null, unlike the message's type field. build() with no type set still
         * yields type 0 through the constructor's null check.
         */
        public Integer type;
        public String verify;

        public Builder() {
        }

        /**
         * A null mAccount leaves all five builder fields null.
         */
        public Builder(MAccount mAccount) {
            super(mAccount);
            if (mAccount != null) {
                this.id = mAccount.id;
                this.verify = mAccount.verify;
                this.type = mAccount.type;
                this.headImg = mAccount.headImg;
                this.nickName = mAccount.nickName;
            }
        }

        public MAccount build() {
            return new MAccount(this);
        }
    }
}
