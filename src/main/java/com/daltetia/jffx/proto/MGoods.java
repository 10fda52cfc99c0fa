/*
 * Describes one goods item as a Wire protobuf message with nineteen tagged fields, including a
 * repeated list of MGoodsPhoto entries. Values enter through the public constructor, either
 * directly or from Builder.build(), and null arguments are replaced with the field initializers.
 * equals compares all nineteen fields, and hashCode folds them in the same order into a cached
 * value. Prices and discount travel as STRING fields, so the class keeps them as text.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

/** 商品 */
public final class MGoods extends Message {

    private static final long serialVersionUID = 1L;

    /** 商品id */
    public static final String DEFAULT_ID = "";

    /** 商品标题 */
    public static final String DEFAULT_TITLE = "";

    /** 商品的原价 */
    public static final String DEFAULT_OLDPRICE = "";

    /** 当前的价格 */
    public static final String DEFAULT_NOWPRICE = "";

    /** 折扣 */
    public static final String DEFAULT_DISCOUNT = "";

    /** 已经出售的数量 */
    public static final Integer DEFAULT_SELLCOUNT = 0;

    /** 说明 */
    public static final String DEFAULT_REMARK = "";

    /** 介绍说明 */
    public static final String DEFAULT_INFO = "";

    /** 详情说明 */
    public static final String DEFAULT_DETAIL = "";

    /** 商品的相片 */
    public static final List<MGoodsPhoto> DEFAULT_PHOTO = immutableCopyOf(null);

    /** 总数量 */
    public static final Integer DEFAULT_TOTAL = 0;

    /** 个数量 */
    public static final Integer DEFAULT_MAX = 0;

    /** 城市编号 */
    public static final String DEFAULT_CITYCODE = "";

    /** 二级分类编号 */
    public static final String DEFAULT_CATECODE = "";

    /** 商户编号 */
    public static final String DEFAULT_STOREID = "";

    /** 商户名称 */
    public static final String DEFAULT_STORENAME = "";

    /** 评论数 */
    public static final Integer DEFAULT_COMMENTS = 0;

    /** 图片 */
    public static final String DEFAULT_IMG = "";

    /** 1 正常 0详情h5页面地址 */
    public static final Integer DEFAULT_STATE = 0;

    /** 商品id */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /** 商品标题 */
    @ProtoField(tag = 2, type = STRING)
    public String title;

    /** 商品的原价 */
    @ProtoField(tag = 3, type = STRING)
    public String oldPrice;

    /** 当前的价格 */
    @ProtoField(tag = 4, type = STRING)
    public String nowPrice;

    /** 折扣 */
    @ProtoField(tag = 5, type = STRING)
    public String discount;

    /** 已经出售的数量 */
    @ProtoField(tag = 6, type = INT32)
    public Integer sellCount = DEFAULT_SELLCOUNT;

    /** 说明 */
    @ProtoField(tag = 7, type = STRING)
    public String remark;

    /** 介绍说明 */
    @ProtoField(tag = 8, type = STRING)
    public String info;

    /** 详情说明 */
    @ProtoField(tag = 9, type = STRING)
    public String detail;

    /** 商品的相片 */
    @ProtoField(label = REPEATED, messageType = MGoodsPhoto.class, tag = 10)
    public List<MGoodsPhoto> photo = immutableCopyOf(null);

    /** 总数量 */
    @ProtoField(tag = 11, type = INT32)
    public Integer total = DEFAULT_TOTAL;

    /** 个数量 */
    @ProtoField(tag = 12, type = INT32)
    public Integer max = DEFAULT_MAX;

    /** 城市编号 */
    @ProtoField(tag = 13, type = STRING)
    public String cityCode;

    /** 二级分类编号 */
    @ProtoField(tag = 14, type = STRING)
    public String cateCode;

    /** 商户编号 */
    @ProtoField(tag = 15, type = STRING)
    public String storeId;

    /** 商户名称 */
    @ProtoField(tag = 16, type = STRING)
    public String storeName;

    /** 评论数 */
    @ProtoField(tag = 17, type = INT32)
    public Integer comments = DEFAULT_COMMENTS;

    /** 图片 */
    @ProtoField(tag = 18, type = STRING)
    public String img;

    /** 1 正常 0详情h5页面地址 */
    @ProtoField(tag = 19, type = INT32)
    public Integer state = DEFAULT_STATE;

    public MGoods() {
    }

    /**
     * Parameter order follows tag numbers 1 to 19. The private builder constructor relies on the
     * same order, so both must change together.
     */
    public MGoods(String id, String title, String oldPrice, String nowPrice, String discount, Integer sellCount, String remark, String info, String detail, List<MGoodsPhoto> photo, Integer total, Integer max, String cityCode, String cateCode, String storeId, String storeName, Integer comments, String img, Integer state) {
        // Null means unset. Each string field without an initializer stays null, so passing a null
        // title leaves title null rather than DEFAULT_TITLE.
        this.id = id == null ? this.id : id;
        this.title = title == null ? this.title : title;
        this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
        this.nowPrice = nowPrice == null ? this.nowPrice : nowPrice;
        this.discount = discount == null ? this.discount : discount;
        // The five Integer fields (sellCount, total, max, comments, state) have initializers. A
        // null argument yields their DEFAULT_ value of 0, while an explicit value such as 12 is
        // kept as given.
        this.sellCount = sellCount == null ? this.sellCount : sellCount;
        this.remark = remark == null ? this.remark : remark;
        this.info = info == null ? this.info : info;
        this.detail = detail == null ? this.detail : detail;
        // The photo list has no null check; a null argument becomes immutableCopyOf(null), the
        // same value the field initializer holds.
        this.photo = immutableCopyOf(photo);
        this.total = total == null ? this.total : total;
        this.max = max == null ? this.max : max;
        this.cityCode = cityCode == null ? this.cityCode : cityCode;
        this.cateCode = cateCode == null ? this.cateCode : cateCode;
        this.storeId = storeId == null ? this.storeId : storeId;
        this.storeName = storeName == null ? this.storeName : storeName;
        this.comments = comments == null ? this.comments : comments;
        this.img = img == null ? this.img : img;
        this.state = state == null ? this.state : state;
    }

    /**
     * Used only by Builder.build(). Builder fields left null fall back exactly as null constructor
     * arguments do, and setBuilder can run only after this(...) completes.
     */
    private MGoods(Builder builder) {
        this(builder.id, builder.title, builder.oldPrice, builder.nowPrice, builder.discount, builder.sellCount, builder.remark, builder.info, builder.detail, builder.photo, builder.total, builder.max, builder.cityCode, builder.cateCode, builder.storeId, builder.storeName, builder.comments, builder.img, builder.state);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        // Only another MGoods can be equal; the class is final, so there are no subclasses to
        // consider.
        if (!(obj instanceof MGoods))
            return false;
        MGoods o = (MGoods) obj;
        // Compares field by field in tag order through the inherited equals helper, and the first
        // differing field ends the chain. Two goods with the same id but different prices are not
        // equal.
        return equals(id, o.id)
                && equals(title, o.title)
                && equals(oldPrice, o.oldPrice)
                && equals(nowPrice, o.nowPrice)
                && equals(discount, o.discount)
                && equals(sellCount, o.sellCount)
                && equals(remark, o.remark)
                && equals(info, o.info)
                && equals(detail, o.detail)
                && equals(photo, o.photo)
                && equals(total, o.total)
                && equals(max, o.max)
                && equals(cityCode, o.cityCode)
                && equals(cateCode, o.cateCode)
                && equals(storeId, o.storeId)
                && equals(storeName, o.storeName)
                && equals(comments, o.comments)
                && equals(img, o.img)
                && equals(state, o.state);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field serves as a cache, with 0 meaning not computed yet. A value
        // that truly hashes to 0 is computed again on each call.
        int result = hashCode;
        if (result == 0) {
            // Worked start: with id null and title "a", the running value is 0, then 0*37+97 = 97.
            // Each later field multiplies by 37 again before adding its own hash, and int overflow
            // wraps silently.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
            result = result * 37 + (nowPrice != null ? nowPrice.hashCode() : 0);
            result = result * 37 + (discount != null ? discount.hashCode() : 0);
            // A sellCount of 0 adds Integer(0).hashCode(), which is 0, the same as a null
            // sellCount, so only equals tells the two apart.
            result = result * 37 + (sellCount != null ? sellCount.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            result = result * 37 + (detail != null ? detail.hashCode() : 0);
            // A null photo list contributes 1, not 0. An empty list also gives 1 under the
            // List.hashCode contract.
            result = result * 37 + (photo != null ? photo.hashCode() : 1);
            result = result * 37 + (total != null ? total.hashCode() : 0);
            result = result * 37 + (max != null ? max.hashCode() : 0);
            result = result * 37 + (cityCode != null ? cityCode.hashCode() : 0);
            result = result * 37 + (cateCode != null ? cateCode.hashCode() : 0);
            result = result * 37 + (storeId != null ? storeId.hashCode() : 0);
            result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
            result = result * 37 + (comments != null ? comments.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            // Stores the result so later calls skip the nineteen-field walk. Assigning a public
            // field after this point would leave the cached hash stale.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable collector for the nineteen values. Every field starts null, so an untouched Builder
     * builds a goods item whose strings are null and whose Integer fields are 0.
     */
    public static final class Builder extends Message.Builder<MGoods> {

        private static final long serialVersionUID = 1L;

        /** 商品id */
        public String id;

        /** 商品标题 */
        public String title;

        /** 商品的原价 */
        public String oldPrice;

        /** 当前的价格 */
        public String nowPrice;

        /** 折扣 */
        public String discount;

        /** 已经出售的数量 */
        public Integer sellCount;

        /** 说明 */
        public String remark;

        /** 介绍说明 */
        public String info;

        /** 详情说明 */
        public String detail;

        /** 商品的相片 */
        public List<MGoodsPhoto> photo;

        /** 总数量 */
        public Integer total;

        /** 个数量 */
        public Integer max;

        /** 城市编号 */
        public String cityCode;

        /** 二级分类编号 */
        public String cateCode;

        /** 商户编号 */
        public String storeId;

        /** 商户名称 */
        public String storeName;

        /** 评论数 */
        public Integer comments;

        /** 图片 */
        public String img;

        /** 1 正常 0详情h5页面地址 */
        public Integer state;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing item so it can be edited and rebuilt. A null message
         * leaves every field null after the super call.
         */
        public Builder(MGoods message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.title = message.title;
            this.oldPrice = message.oldPrice;
            this.nowPrice = message.nowPrice;
            this.discount = message.discount;
            this.sellCount = message.sellCount;
            this.remark = message.remark;
            this.info = message.info;
            this.detail = message.detail;
            // Only the photo list goes through copyOf; all other values are assigned directly.
            this.photo = copyOf(message.photo);
            this.total = message.total;
            this.max = message.max;
            this.cityCode = message.cityCode;
            this.cateCode = message.cateCode;
            this.storeId = message.storeId;
            this.storeName = message.storeName;
            this.comments = message.comments;
            this.img = message.img;
            this.state = message.state;
        }

        @Override
        public MGoods build() {
            // Each call creates a new MGoods from the builder's current values, so the builder can
            // be changed and built again.
            return new MGoods(this);
        }
    }

}
