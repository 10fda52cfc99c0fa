/*
 * Holds one recommendation entry as a Wire protobuf message with five tagged fields. Fields are
 * set through the public constructor, which is called directly or by Builder.build(). equals
 * compares them one by one, and hashCode folds them into a cached hash. Null arguments keep the
 * field initializers, so builder fields left null behave like null constructor arguments.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/** 精彩推荐 */
public final class MFocus extends Message {

    private static final long serialVersionUID = 1L;

    /** 精彩推荐ID */
    public static final String DEFAULT_ID = "";

    /** 精彩推荐图片 */
    public static final String DEFAULT_IMG = "";

    /** 类型(0：游戏;1：热门商家;2：优惠活动;3：推荐游戏) */
    public static final Integer DEFAULT_TYPE = 0;

    /** 类型ID(0：游戏id;1：商家id,2,3：优惠活动id推荐游戏id) */
    public static final String DEFAULT_FID = "";

    /** 推荐语内容 */
    public static final String DEFAULT_CONTENT = "";

    /** 精彩推荐ID */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /** 精彩推荐图片 */
    @ProtoField(tag = 2, type = STRING)
    public String img;

    /** 类型(0：游戏;1：热门商家;2：优惠活动;3：推荐游戏) */
    @ProtoField(tag = 3, type = INT32)
    public Integer type = DEFAULT_TYPE;

    /** 类型ID(0：游戏id;1：商家id,2,3：优惠活动id推荐游戏id) */
    @ProtoField(tag = 4, type = STRING)
    public String fid;

    /** 推荐语内容 */
    @ProtoField(tag = 5, type = STRING)
    public String content;

    public MFocus() {
    }

    /**
     * A null argument keeps the initializer value, which is null for the four strings and
     * DEFAULT_TYPE for type. So new MFocus(null, null, null, null, null) ends with type 0 and all
     * strings null, not the empty DEFAULT_ strings.
     */
    public MFocus(String id, String img, Integer type, String fid, String content) {
        this.id = id == null ? this.id : id;
        this.img = img == null ? this.img : img;
        this.type = type == null ? this.type : type;
        this.fid = fid == null ? this.fid : fid;
        this.content = content == null ? this.content : content;
    }

    /**
     * Used only by build(). this(...) must come first, so setBuilder runs after all fields are
     * set.
     */
    private MFocus(Builder builder) {
        this(builder.id, builder.img, builder.type, builder.fid, builder.content);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MFocus))
            return false;
        MFocus o = (MFocus) obj;
        // All five fields must match through the inherited two-argument helper, and the chain
        // stops at the first mismatch.
        return equals(id, o.id)
                && equals(img, o.img)
                && equals(type, o.type)
                && equals(fid, o.fid)
                && equals(content, o.content);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not computed yet. A
        // default entry (strings null, type 0) also hashes to 0, so its hash is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (fid != null ? fid.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MFocus> {

        private static final long serialVersionUID = 1L;

        /** 精彩推荐ID */
        public String id;

        /** 精彩推荐图片 */
        public String img;

        /** 类型(0：游戏;1：热门商家;2：优惠活动;3：推荐游戏) */
        public Integer type;

        /** 类型ID(0：游戏id;1：商家id,2,3：优惠活动id推荐游戏id) */
        public String fid;

        /** 推荐语内容 */
        public String content;

        public Builder() {
        }

        /**
         * Seeds the builder from a message so it can be edited and rebuilt. A null message leaves
         * all fields null, and build() then gives type 0.
         */
        public Builder(MFocus message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.img = message.img;
            this.type = message.type;
            this.fid = message.fid;
            this.content = message.content;
        }

        @Override
        public MFocus build() {
            return new MFocus(this);
        }
    }

}
