/*
 * Defines one shopping-cart item as a Wire protobuf message with twelve tagged fields. An instance
 * is built either by the public all-fields constructor or by Builder.build(), which passes the
 * builder's fields to that same constructor, so both paths follow one rule: a null argument keeps
 * the field's initial value. A Builder can be seeded from an existing item, changed, and built
 * again. equals compares every field and hashCode folds the same fields into a cached value.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

/**
 * 购物车商品
 */
public final class MCart extends Message {

    private static final long serialVersionUID = 1L;

    /**
     * None of these String defaults is assigned here. The String fields have no initializer and
     * start null, while num, type, total and max start from their DEFAULT_ Integer values.
     */
    public static final String DEFAULT_GOODSID = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_IMG = "";
    public static final String DEFAULT_INFO = "";
    public static final String DEFAULT_NOWPRICE = "";
    public static final String DEFAULT_OLDPRICE = "";
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_NUM = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final List<MGoodsCode> DEFAULT_CODE = immutableCopyOf(null);
    public static final Integer DEFAULT_TOTAL = 0;
    public static final Integer DEFAULT_MAX = 0;

    /**
     * 商品编号
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;

    /**
     * 图片
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String img;

    /**
     * 标题
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String title;

    /**
     * 老价格
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String oldPrice;

    /**
     * 新价格
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String nowPrice;

    /**
     * 加入数量
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer num = DEFAULT_NUM;

    /**
     * 商品规格编号
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String goodsId;

    /**
     * 描述
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String info;

    /**
     * 搭配类型
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public Integer type = DEFAULT_TYPE;

    /**
     * 产品规格集合
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = MGoodsCode.class, tag = 10)
    public List<MGoodsCode> code = immutableCopyOf(null);

    /**
     * 购物车总个数
     */
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public Integer total = DEFAULT_TOTAL;

    /**
     * 最大消费
     */
    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public Integer max = DEFAULT_MAX;

    public MCart() {
    }

    public MCart(String id, String img, String title, String oldPrice,
                 String nowPrice, Integer num, String goodsId, String info,
                 Integer type, List<MGoodsCode> code, Integer total, Integer max) {
        // Each scalar field is replaced only by a non-null argument. So passing num = null and
        // type = 2 gives num 0 and type 2, and a null id leaves id null.
        this.id = id == null ? this.id : id;
        this.img = img == null ? this.img : img;
        this.title = title == null ? this.title : title;
        this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
        this.nowPrice = nowPrice == null ? this.nowPrice : nowPrice;
        this.num = num == null ? this.num : num;
        this.goodsId = goodsId == null ? this.goodsId : goodsId;
        this.info = info == null ? this.info : info;
        this.type = type == null ? this.type : type;
        // The list has no null check like the other fields. It is always replaced by
        // immutableCopyOf of the argument, even when that argument is null.
        this.code = immutableCopyOf(code);
        this.total = total == null ? this.total : total;
        this.max = max == null ? this.max : max;
    }

    private MCart(Builder builder) {
        // Routing builder fields through the public constructor gives unset builder fields the
        // same fallback. setBuilder must come after, because this(...) has to be the first
        // statement.
        this(builder.id, builder.img, builder.title, builder.oldPrice,
                builder.nowPrice, builder.num, builder.goodsId, builder.info,
                builder.type, builder.code, builder.total, builder.max);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MCart))
            return false;
        MCart o = (MCart) obj;
        // Every field takes part, including the code list, so two items that differ only in their
        // spec list are not equal.
        return (equals(id, o.id)) && (equals(img, o.img))
                && (equals(title, o.title)) && (equals(oldPrice, o.oldPrice))
                && (equals(nowPrice, o.nowPrice)) && (equals(num, o.num))
                && (equals(goodsId, o.goodsId)) && (equals(info, o.info))
                && (equals(type, o.type)) && (equals(code, o.code))
                && (equals(total, o.total)) && (equals(max, o.max));
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means "not computed yet". Fields
        // are folded in declaration order with multiplier 37, and a null String or Integer adds 0.
        int i = hashCode;
        if (i == 0) {
            i = id != null ? id.hashCode() : 0;
            i = i * 37 + (img != null ? img.hashCode() : 0);
            i = i * 37 + (title != null ? title.hashCode() : 0);
            i = i * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
            i = i * 37 + (nowPrice != null ? nowPrice.hashCode() : 0);
            i = i * 37 + (num != null ? num.hashCode() : 0);
            i = i * 37 + (goodsId != null ? goodsId.hashCode() : 0);
            i = i * 37 + (info != null ? info.hashCode() : 0);
            i = i * 37 + (type != null ? type.hashCode() : 0);
            // A null list adds 1 rather than 0. If every field were null, the code step would give
            // 1 and the last two steps 37 and 1369.
            i = i * 37 + (code != null ? code.hashCode() : 1);
            i = i * 37 + (total != null ? total.hashCode() : 0);
            i = i * 37 + (max != null ? max.hashCode() : 0);
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<MCart> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String img;

        public String title;

        public String oldPrice;

        public String nowPrice;

        public Integer num;

        public String goodsId;

        public String info;

        public Integer type;

        public List<MGoodsCode> code;

        public Integer total;

        public Integer max;

        public Builder() {

        }

        /**
         * A null message leaves every builder field null, and build() then turns those into the
         * constructor's fallbacks.
         */
        public Builder(MCart message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.img = message.img;
            this.title = message.title;
            this.oldPrice = message.oldPrice;
            this.nowPrice = message.nowPrice;
            this.num = message.num;
            this.goodsId = message.goodsId;
            this.info = message.info;
            this.type = message.type;
            // The list goes through copyOf instead of direct assignment. The other fields reuse
            // the message's String and Integer references.
            this.code = MCart.copyOf(message.code);
            this.total = message.total;
            this.max = message.max;
        }

        /**
         * For example, a builder with only id and num = 3 set builds an item with total, max and
         * type 0 and the other strings null.
         */
        public MCart build() {
            return new MCart(this);
        }
    }

}
