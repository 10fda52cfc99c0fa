/*
 * Describes one store as a Wire protobuf message of fourteen fields: ten strings and four 32-bit
 * integers. Builder.build goes through the private builder constructor into the public all-fields
 * constructor. That constructor keeps the 0 initializers of state, credit, jbcoin and isRecommend
 * when their arguments are null, and stores strings as given. equals and hashCode walk all
 * fourteen fields in tag order, and the hash is cached in the base class after first use.
 */
package com.daltetia.jffx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MStoreInfo extends Message {

	/**
	 * Only the four integer constants also serve as field initializers, so balance, for one,
	 * starts as null rather than the empty string.
	 */
	public static final String DEFAULT_ID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_CITYCODE = "";
	public static final String DEFAULT_REMARK = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final String DEFAULT_PHONE = "";
	public static final Integer DEFAULT_STATE = 0;
	public static final String DEFAULT_BALANCE = "";
	public static final Integer DEFAULT_CREDIT = 0;
	public static final Integer DEFAULT_JBCOIN = 0;
	public static final String DEFAULT_LOGO = "";
	public static final Integer DEFAULT_ISRECOMMEND = 0;
	public static final String DEFAULT_BGIMG = "";
	public static final String DEFAULT_ACCOUNT = "";

	/**
	 * Tag numbers identify fields in the encoded bytes; a Java name can change freely, but
	 * changing a tag breaks data encoded earlier.
	 */
	@ProtoField(tag = 1, type = STRING)
	public String id;

	@ProtoField(tag = 2, type = STRING)
	public String name;

	@ProtoField(tag = 3, type = STRING)
	public String cityCode;

	@ProtoField(tag = 4, type = STRING)
	public String remark;

	@ProtoField(tag = 5, type = STRING)
	public String address;

	@ProtoField(tag = 6, type = STRING)
	public String phone;

	@ProtoField(tag = 7, type = INT32)
	public Integer state = DEFAULT_STATE;

	@ProtoField(tag = 8, type = STRING)
	public String balance;

	@ProtoField(tag = 9, type = INT32)
	public Integer credit = DEFAULT_CREDIT;

	@ProtoField(tag = 10, type = INT32)
	public Integer jbcoin = DEFAULT_JBCOIN;

	@ProtoField(tag = 11, type = STRING)
	public String logo;

	@ProtoField(tag = 12, type = INT32)
	public Integer isRecommend = DEFAULT_ISRECOMMEND;

	@ProtoField(tag = 13, type = STRING)
	public String bgImg;

	@ProtoField(tag = 14, type = STRING)
	public String account;

	public MStoreInfo(String id, String name, String cityCode, String remark,
			String address, String phone, Integer state, String balance,
			Integer credit, Integer jbcoin, String logo, Integer isRecommend,
			String bgImg, String account) {
		this.id = id;
		this.name = name;
		this.cityCode = cityCode;
		this.remark = remark;
		this.address = address;
		this.phone = phone;
		// The null check runs after the field initializer, so a Builder that sets only id builds a
		// message with state, credit, jbcoin and isRecommend all 0.
		this.state = state == null ? this.state : state;
		this.balance = balance;
		this.credit = credit == null ? this.credit : credit;
		this.jbcoin = jbcoin == null ? this.jbcoin : jbcoin;
		this.logo = logo;
		this.isRecommend = isRecommend == null ? this.isRecommend : isRecommend;
		this.bgImg = bgImg;
		this.account = account;
	}

	public MStoreInfo() {
	}

	private MStoreInfo(Builder builder) {
		this(builder.id, builder.name, builder.cityCode, builder.remark,
				builder.address, builder.phone, builder.state, builder.balance,
				builder.credit, builder.jbcoin, builder.logo,
				builder.isRecommend, builder.bgImg, builder.account);
		// Passes the builder's base-class state, such as unknown fields, to the new message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MStoreInfo))
			return false;
		MStoreInfo o = (MStoreInfo) obj;
		// Because nulls become 0 in the constructor, a message built with credit unset equals one
		// built with credit 0.
		return equals(id, o.id) && equals(name, o.name)
				&& equals(cityCode, o.cityCode) && equals(remark, o.remark)
				&& equals(address, o.address) && equals(phone, o.phone)
				&& equals(state, o.state) && equals(balance, o.balance)
				&& equals(credit, o.credit) && equals(jbcoin, o.jbcoin)
				&& equals(logo, o.logo) && equals(isRecommend, o.isRecommend)
				&& equals(bgImg, o.bgImg) && equals(account, o.account);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not computed: a new MStoreInfo() has null strings and integers of 0, so
		// it hashes to 0 and is recomputed on every call.
		int hash = hashCode;
		if (hash == 0) {
			hash = id != null ? id.hashCode() : 0;
			hash = hash * 37 + (name != null ? name.hashCode() : 0);
			hash = hash * 37 + (cityCode != null ? cityCode.hashCode() : 0);
			hash = hash * 37 + (remark != null ? remark.hashCode() : 0);
			hash = hash * 37 + (address != null ? address.hashCode() : 0);
			hash = hash * 37 + (phone != null ? phone.hashCode() : 0);
			hash = hash * 37 + (state != null ? state.hashCode() : 0);
			hash = hash * 37 + (balance != null ? balance.hashCode() : 0);
			hash = hash * 37 + (credit != null ? credit.hashCode() : 0);
			hash = hash * 37 + (jbcoin != null ? jbcoin.hashCode() : 0);
			hash = hash * 37 + (logo != null ? logo.hashCode() : 0);
			hash = hash * 37 + (isRecommend != null ? isRecommend.hashCode() : 0);
			hash = hash * 37 + (bgImg != null ? bgImg.hashCode() : 0);
			hash = hash * 37 + (account != null ? account.hashCode() : 0);
			// Reassigning a public field after this point does not refresh the cached value.
			hashCode = hash;
		}
		return hash;
	}

	public static final class Builder extends Message.Builder<MStoreInfo> {

		public String id;
		public String name;
		public String cityCode;
		public String remark;
		public String address;
		public String phone;
		public Integer state;
		public String balance;
		public Integer credit;
		public Integer jbcoin;
		public String logo;
		public Integer isRecommend;
		public String bgImg;
		public String account;

		public Builder() {
		}

		/**
		 * Lets a caller edit a copy of an existing store message; the integer fields receive the
		 * message's values, which are 0 where they were defaulted.
		 */
		public Builder(MStoreInfo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.cityCode = message.cityCode;
			this.remark = message.remark;
			this.address = message.address;
			this.phone = message.phone;
			this.state = message.state;
			this.balance = message.balance;
			this.credit = message.credit;
			this.jbcoin = message.jbcoin;
			this.logo = message.logo;
			this.isRecommend = message.isRecommend;
			this.bgImg = message.bgImg;
			this.account = message.account;
		}

		@Override
		public MStoreInfo build() {
			return new MStoreInfo(this);
		}
	}

	private static final long serialVersionUID = 1L;

}
