/*
 * Carries one product review as a Wire message: review id, reviewer name and avatar, text, a star
 * count, comma-joined image ids and a time string, under tags 1 to 7. The seven-argument
 * constructor is the only place the fields are set; Builder.build() passes every builder field to
 * it and then attaches the builder. equals compares all seven fields null-safely, and hashCode
 * folds them in the same order with factor 37 and caches the result.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 商品评价
 */
public final class MGoodsComment extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * Of these defaults only DEFAULT_STARS seeds a field; the string fields start null.
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_HEADIMG = "";
    public static final String DEFAULT_CONTENT = "";
    public static final Integer DEFAULT_STARS = 0;
    public static final String DEFAULT_IMGS = "";
    public static final String DEFAULT_TIME = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String userName;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String headImg;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String content;

    /**
     * stars starts at 0 rather than null, so a comment created without a star count reads 0.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer stars = DEFAULT_STARS;

    /**
     * 图片, comma-joined ids
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String imgs;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String time;

    public MGoodsComment() {
    }

    public MGoodsComment(String id, String userName, String headImg, String content, Integer stars, String imgs, String time) {
        this.id = id == null ? this.id : id;
        this.userName = userName == null ? this.userName : userName;
        this.headImg = headImg == null ? this.headImg : headImg;
        this.content = content == null ? this.content : content;
        // Null for stars keeps the starting 0; null for a string field keeps null.
        this.stars = stars == null ? this.stars : stars;
        this.imgs = imgs == null ? this.imgs : imgs;
        this.time = time == null ? this.time : time;
    }

    private MGoodsComment(Builder builder) {
        // Six of the seven arguments are Strings, so the order must match the constructor exactly;
        // swapping two of them still compiles and silently moves data between fields.
        this(builder.id, builder.userName, builder.headImg, builder.content, builder.stars, builder.imgs, builder.time);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MGoodsComment))
            return false;
        MGoodsComment o = (MGoodsComment) obj;
        // Stops at the first field that differs; stars is compared by Integer value, not identity.
        return equals(id, o.id)
                && equals(userName, o.userName)
                && equals(headImg, o.headImg)
                && equals(content, o.content)
                && equals(stars, o.stars)
                && equals(imgs, o.imgs)
                && equals(time, o.time);
    }

    @Override
    public int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // Example with id "a", stars 5 and the rest null: 97, 3589, 132793, 4913341, then
            // 181793622 after stars; the last two steps overflow int and wrap, which a hash
            // allows.
            i = id != null ? id.hashCode() : 0;
            i = i * 37 + (userName != null ? userName.hashCode() : 0);
            i = i * 37 + (headImg != null ? headImg.hashCode() : 0);
            i = i * 37 + (content != null ? content.hashCode() : 0);
            i = i * 37 + (stars != null ? stars.hashCode() : 0);
            i = i * 37 + (imgs != null ? imgs.hashCode() : 0);
            i = i * 37 + (time != null ? time.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MGoodsComment> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String userName;
        public String headImg;
        public String content;
        /**
         * Left null here, the constructor turns it into 0 in the built message.
         */
        public Integer stars;
        public String imgs;
        public String time;

        public Builder() {
        }

        public Builder(MGoodsComment message) {
            super(message);
            // A null message leaves an empty builder; otherwise fields are copied by reference,
            // which needs no copy since String and Integer are immutable.
            if (message == null)
                return;
            this.id = message.id;
            this.userName = message.userName;
            this.headImg = message.headImg;
            this.content = message.content;
            this.stars = message.stars;
            this.imgs = message.imgs;
            this.time = message.time;
        }

        @Override
        public MGoodsComment build() {
            return new MGoodsComment(this);
        }
    }

}
