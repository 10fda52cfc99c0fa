/*
 * A Wire protocol-buffer message with eleven tagged fields: eight strings, three int32 values and
 * a repeated list of MGoodsCode messages. MOrderMini holds lists of this message in its field
 * tagged 3. An instance comes either from the public all-fields constructor or from filling a
 * Builder and calling build(). build() goes through the private constructor into those same field
 * assignments. equals compares all eleven fields, and hashCode folds them into one value that it
 * caches in the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderGoods extends Message {

	private static final long serialVersionUID = 1L;

	/**
	 * The field initializers below do not use the string defaults, so string fields start as null
	 * rather than "". Only num, type, hasComment and code get initial values.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_IMG = "";
	public static final String DEFAULT_TITLE = "";
	public static final String DEFAULT_OLDPRICE = "";
	public static final Integer DEFAULT_NUM = 0;
	public static final String DEFAULT_GOODSID = "";
	public static final String DEFAULT_INFO = "";
	public static final Integer DEFAULT_TYPE = 0;
	public static final List<MGoodsCode> DEFAULT_CODE = immutableCopyOf(null);
	public static final Integer DEFAULT_HASCOMMENT = 0;
	public static final String DEFAULT_ISFRESH = "";

	/**
	 * Tag numbers identify each field in the encoded form, so renumbering a field changes how data
	 * that is already encoded decodes.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String title;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String oldPrice;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer num = DEFAULT_NUM;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String goodsId;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 8, type = Datatype.INT32)
	public Integer type = DEFAULT_TYPE;

	@ProtoField(tag = 9, label = Label.REPEATED, messageType = MGoodsCode.class)
	public List<MGoodsCode> code = immutableCopyOf(null);

	@ProtoField(tag = 10, type = Datatype.INT32)
	public Integer hasComment = DEFAULT_HASCOMMENT;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String isFresh;

	public MOrderGoods() {
		super();
	}

	/**
	 * Builder values pass through the public constructor, so a null builder field keeps the
	 * field's initial value; the builder is then handed to setBuilder from Message. For example,
	 * new Builder().build() yields num 0 and id null.
	 */
	private MOrderGoods(Builder builder) {
		this(builder.id, builder.img, builder.title, builder.oldPrice,
				builder.num, builder.goodsId, builder.info, builder.type,
				builder.code, builder.hasComment, builder.isFresh);
		setBuilder(builder);
	}

	public MOrderGoods(String id, String img, String title, String oldPrice,
			Integer num, String goodsId, String info, Integer type,
			List<MGoodsCode> code, Integer hasComment, String isFresh) {
		super();
		// A null argument keeps the value set by the field initializer: null for every string, and
		// 0 for num, type and hasComment.
		this.id = id == null ? this.id : id;
		this.img = img == null ? this.img : img;
		this.title = title == null ? this.title : title;
		this.oldPrice = oldPrice == null ? this.oldPrice : oldPrice;
		this.num = num == null ? this.num : num;
		this.goodsId = goodsId == null ? this.goodsId : goodsId;
		this.info = info == null ? this.info : info;
		this.type = type == null ? this.type : type;
		// Unlike the scalar fields, code has no null check and always passes through
		// immutableCopyOf, the same helper that produces DEFAULT_CODE.
		this.code = immutableCopyOf(code);
		this.hasComment = hasComment == null ? this.hasComment : hasComment;
		this.isFresh = isFresh == null ? this.isFresh : isFresh;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MOrderGoods)) {
			return false;
		}
		MOrderGoods o = (MOrderGoods) obj;
		return equals(id, o.id) && equals(img, o.img)
				&& equals(title, o.title) && equals(oldPrice, o.oldPrice)
				&& equals(num, o.num) && equals(goodsId, o.goodsId)
				&& equals(info, o.info) && equals(type, o.type)
				&& equals(code, o.code) && equals(hasComment, o.hasComment)
				&& equals(isFresh, o.isFresh);
	}

	@Override
	public int hashCode() {
		// A cached 0 means "not computed yet", so the fold runs once and is stored; a fold that
		// itself comes to 0 is recomputed on every call.
		int hash = hashCode;
		if (hash == 0) {
			hash = id != null ? id.hashCode() : 0;
			hash = hash * 37 + (img != null ? img.hashCode() : 0);
			hash = hash * 37 + (title != null ? title.hashCode() : 0);
			hash = hash * 37 + (oldPrice != null ? oldPrice.hashCode() : 0);
			hash = hash * 37 + (num != null ? num.hashCode() : 0);
			hash = hash * 37 + (goodsId != null ? goodsId.hashCode() : 0);
			hash = hash * 37 + (info != null ? info.hashCode() : 0);
			hash = hash * 37 + (type != null ? type.hashCode() : 0);
			// A null list adds 1, not 0. Under the java.util.List contract an empty list also
			// hashes to 1, so null and empty lists contribute the same amount.
			hash = hash * 37 + (code != null ? code.hashCode() : 1);
			hash = hash * 37 + (hasComment != null ? hasComment.hashCode() : 0);
			hash = hash * 37 + (isFresh != null ? isFresh.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<MOrderGoods> {

		private static final long serialVersionUID = 1L;

		public String id;
		public String img;
		public String title;
		public String oldPrice;
		public Integer num;
		public String goodsId;
		public String info;
		public Integer type;
		public List<MGoodsCode> code;
		public Integer hasComment;
		public String isFresh;

		public Builder() {
			super();
		}

		/**
		 * Seeds the builder from an existing message so a caller can change a few fields and build
		 * a new message. With a null message every builder field stays null, and build() then
		 * gives the constructor defaults.
		 */
		public Builder(MOrderGoods message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.img = message.img;
			this.title = message.title;
			this.oldPrice = message.oldPrice;
			this.num = message.num;
			this.goodsId = message.goodsId;
			this.info = message.info;
			this.type = message.type;
			// Only the list is passed through copyOf; every other field is assigned directly.
			this.code = MOrderGoods.copyOf(message.code);
			this.hasComment = message.hasComment;
			this.isFresh = message.isFresh;
		}

		@Override
		public MOrderGoods build() {
			return new MOrderGoods(this);
		}
	}
}
