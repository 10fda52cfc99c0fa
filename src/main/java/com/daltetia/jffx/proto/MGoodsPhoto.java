/*
 * Holds one photo entry of a goods item as a Wire message embedded in MGoods, with four string
 * fields tagged 1 to 4. The public constructor turns null arguments into unset fields, and
 * Builder.build() routes through it. equals and hashCode cover the same four fields in tag order.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/** 商品的相片 */
public final class MGoodsPhoto extends Message {

    private static final long serialVersionUID = 1L;

    /** ID */
    public static final String DEFAULT_ID = "";

    /** 标题 */
    public static final String DEFAULT_TITLE = "";

    /** 图片 */
    public static final String DEFAULT_IMG = "";

    /** 说明 */
    public static final String DEFAULT_INFO = "";

    /** ID */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /** 标题 */
    @ProtoField(tag = 2, type = STRING)
    public String title;

    /** 图片 */
    @ProtoField(tag = 3, type = STRING)
    public String img;

    /** 说明 */
    @ProtoField(tag = 4, type = STRING)
    public String info;

    /**
     * No field here has an initializer, so null arguments leave fields null and the empty DEFAULT_
     * strings are not filled in.
     */
    public MGoodsPhoto(String id, String title, String img, String info) {
        this.id = id == null ? this.id : id;
        this.title = title == null ? this.title : title;
        this.img = img == null ? this.img : img;
        this.info = info == null ? this.info : info;
    }

    public MGoodsPhoto() {
    }

    private MGoodsPhoto(Builder builder) {
        this(builder.id, builder.title, builder.img, builder.info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MGoodsPhoto))
            return false;
        MGoodsPhoto o = (MGoodsPhoto) obj;
        return equals(id, o.id)
                && equals(title, o.title)
                && equals(img, o.img)
                && equals(info, o.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked value: with only id "a" set, 97 is multiplied by 37 for each of the three
            // null fields that follow, giving 3589, 132793 and finally 4913341.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            // Caches the result in the inherited field. An all-null photo hashes to 0, so its hash
            // is computed again on every call.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MGoodsPhoto> {

        private static final long serialVersionUID = 1L;

        /** ID */
        public String id;

        /** 标题 */
        public String title;

        /** 图片 */
        public String img;

        /** 说明 */
        public String info;

        public Builder() {
        }

        /**
         * A null message leaves the four fields null after the super call; otherwise the strings
         * are assigned directly.
         */
        public Builder(MGoodsPhoto message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.title = message.title;
            this.img = message.img;
            this.info = message.info;
        }

        @Override
        public MGoodsPhoto build() {
            return new MGoodsPhoto(this);
        }
    }

}
